/*
 * Response of createFamily, read into these public fields on top of BaseRespV3; the new family's
 * id arrives as a primitive long.
 */
package com.dorrelix.family.http.bean.family;

import com.dorrelix.common.http.bean.BaseRespV3;

public class CreateFamilyResp extends BaseRespV3 {
    /**
     * 创建者
     */
    public String creator;

    /**
     * 家庭 id
     */
    public long id;

    /**
     * 家庭名称
     */
    public String familyName;

    /**
     * 设备数量
     */
    public int deviceNum;

    /**
     * 分组数量
     */
    public int roomNum;
}
