package com.dorrelix.family.http.bean.group;

import com.dorrelix.common.http.bean.BaseRespV3;

/**
 * groupId is an int, the same type DorreLixGroupDeviceInfo uses for a group id.
 */
public class AddGroupResp extends BaseRespV3 {
    /**
     * 创建的房间 id
     */
    public int groupId;
}
