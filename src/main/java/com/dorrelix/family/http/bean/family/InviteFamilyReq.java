/*
 * Body for inviteFamilyMember: a String family id plus the invited account.
 */
package com.dorrelix.family.http.bean.family;

public class InviteFamilyReq {
    /**
     * 家庭ID
     */
    public String familyId;

    /**
     * 被邀请人账号
     */
    public String account;
}
