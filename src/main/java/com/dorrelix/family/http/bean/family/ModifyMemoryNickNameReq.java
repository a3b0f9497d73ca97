/*
 * Body for modifyMemberNickName; its annotations send memberId under the JSON key id and nickName
 * under the key nick.
 */
package com.dorrelix.family.http.bean.family;

import com.google.gson.annotations.SerializedName;

public class ModifyMemoryNickNameReq {
    /**
     * 被修改的成员 id
     */
    @SerializedName("id")
    public String memberId;

    /**
     * 成员昵称
     */
    @SerializedName("nick")
    public String nickName;

    /**
     * 家庭 id
     */
    public Long familyId;
}
