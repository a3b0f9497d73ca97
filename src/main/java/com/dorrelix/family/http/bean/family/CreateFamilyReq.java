/*
 * Body for createFamily; the annotation pins its one field to the JSON key familyName.
 */
package com.dorrelix.family.http.bean.family;

import com.google.gson.annotations.SerializedName;

public class CreateFamilyReq {
    /**
     * 家庭名字
     */
    @SerializedName("familyName")
    public String familyName;
}
