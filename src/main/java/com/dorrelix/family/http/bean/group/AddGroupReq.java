package com.dorrelix.family.http.bean.group;

/**
 * familyId and top are primitives, so when unset they are still sent, as 0 and false.
 */
public class AddGroupReq {
    /**
     * 房间名
     */
    public String groupName;

    /**
     * 房间背景
     */
    public String background;

    /**
     * 房间图标
     */
    public String icon;

    /**
     * 家庭 id
     */
    public long familyId;

    /**
     * 添加的摄像机
     */
    public String[] cameraIds;

    /**
     * 添加的 AI 设备
     */
    public String[] aiIds;

    /**
     * 是否是最顶层分组
     */
    public boolean top;
}
