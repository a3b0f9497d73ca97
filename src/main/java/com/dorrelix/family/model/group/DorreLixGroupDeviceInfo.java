/*
 * Ties a device serial to an int group id and a long family id; MoveDeviceReq sends a list of
 * these. Setters store values unchecked, so an entry given only setDeviceSerial("A1") still
 * carries groupId 0 and familyId 0.
 */
package com.dorrelix.family.model.group;

public class DorreLixGroupDeviceInfo {
    /**
     * 分组ID
     */
    private int groupId;

    /**
     * 家庭ID
     */
    private long familyId;

    /**
     * 设备序列号
     */
    private String deviceSerial;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
