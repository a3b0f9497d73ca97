/*
 * Response of getFamilyDetail, adding the creator, name, room count, invite status and member list
 * to BaseRespV3; familyId arrives as a String, though the detail path takes a long.
 */
package com.dorrelix.family.http.bean.family;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.family.model.family.DorreLixFamilyMemberInfo;

import java.util.List;

public class GetFamilyDetailResp extends BaseRespV3 {
    /**
     * 创建者
     */
    public String creator;

    /**
     * 家庭名称
     */
    public String familyName;

    /**
     * 分组数量
     */
    public int roomNum;

    /**
     * 家庭 id
     */
    public String familyId;

    /**
     * 邀请状态
     */
    public int inviteStatus;

    /**
     * 成员信息
     */
    public List<DorreLixFamilyMemberInfo> memberVos;
}
