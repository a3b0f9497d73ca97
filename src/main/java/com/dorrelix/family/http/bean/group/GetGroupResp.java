/*
 * Response whose groups field holds a list of DorreLixRoomInfo entries.
 */
package com.dorrelix.family.http.bean.group;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.family.model.group.DorreLixRoomInfo;

import java.util.List;

public class GetGroupResp extends BaseRespV3 {
    public List<DorreLixRoomInfo> groups;
}
