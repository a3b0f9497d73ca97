package com.dorrelix.family.model.family;

/**
 * One family of the list replies, under the same JSON keys as CreateFamilyResp. Gson fills the fields.
 */
public class DorreLixFamilyInfo {
    /**
     * 家庭 id
     */
    private long id;

    /**
     * 家庭名称
     */
    private String familyName;

    /**
     * 创建者
     */
    private String creator;

    /**
     * 设备数量
     */
    private int deviceNum;

    /**
     * 分组数量
     */
    private int roomNum;

    public long getId() {
        return id;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getCreator() {
        return creator;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getRoomNum() {
        return roomNum;
    }
}
