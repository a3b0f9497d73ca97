/*
 * Response of getFamilySimpleList: one familyList of DorreLixFamilyInfo, the element type
 * getFamilyList also uses.
 */
package com.dorrelix.family.http.bean.family;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.family.model.family.DorreLixFamilyInfo;

import java.util.List;

public class GetSimpleFamilyListResp extends BaseRespV3 {
    public List<DorreLixFamilyInfo> familyList;
}
