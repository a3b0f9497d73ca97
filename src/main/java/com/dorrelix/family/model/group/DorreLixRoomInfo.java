/*
 * Has no setters, so values come only from Gson decoding a reply. A key missing from the JSON
 * leaves its field at the default: 0, false or null.
 */
package com.dorrelix.family.model.group;

import java.util.List;

/**
 * One entry of GetGroupResp.groups. groupId is an int, as in DorreLixGroupDeviceInfo.
 */
public class DorreLixRoomInfo {
    /**
     * 分组ID
     */
    private int groupId;

    /**
     * 房间名
     */
    private String groupName;

    /**
     * 房间背景
     */
    private String background;

    /**
     * 房间图标
     */
    private String icon;

    /**
     * 是否是最顶层分组
     */
    private boolean top;

    /**
     * 房间内的设备序列号
     */
    private List<String> deviceSerials;

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBackground() {
        return background;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isTop() {
        return top;
    }

    public List<String> getDeviceSerials() {
        // Returns the decoded list itself, in reply order; FamilyServerStub lists camera serials
        // before AI ones.
        return deviceSerials;
    }
}
