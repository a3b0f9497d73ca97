/*
 * Body for modifyFamilyName; the family id goes in field id as a boxed Long.
 */
package com.dorrelix.family.http.bean.family;

public class ModifyFamilyNameReq {
    /**
     * 家庭 ID
     */
    public Long id;

    /**
     * 家庭名字
     */
    public String familyName;
}
