/*
 * Response of getFamilyList; it carries families in two lists, ownFamilyInfos and joinFamilyInfos,
 * both of DorreLixFamilyInfo.
 */
package com.dorrelix.family.http.bean.family;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.family.model.family.DorreLixFamilyInfo;

import java.util.List;

public class GetFamilyListResp extends BaseRespV3 {
    /**
     * 我管理的家庭列表
     */
    public List<DorreLixFamilyInfo> ownFamilyInfos;

    /**
     * 管理员为别人的家庭列表
     */
    public List<DorreLixFamilyInfo> joinFamilyInfos;
}
