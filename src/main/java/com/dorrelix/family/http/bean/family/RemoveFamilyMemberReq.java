/*
 * Member and family ids as Strings; memberId is serialized under the JSON key id.
 */
package com.dorrelix.family.http.bean.family;

import com.google.gson.annotations.SerializedName;

public class RemoveFamilyMemberReq {
    /**
     * 成员 id
     */
    @SerializedName("id")
    public String memberId;

    /**
     * 家庭 id
     */
    public String familyId;
}
