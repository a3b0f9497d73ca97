/*
 * Request body whose list field carries DorreLixGroupDeviceInfo entries.
 */
package com.dorrelix.family.http.bean.group;

import com.dorrelix.family.model.group.DorreLixGroupDeviceInfo;

import java.util.List;

public class MoveDeviceReq {
    public List<DorreLixGroupDeviceInfo> list;
}
