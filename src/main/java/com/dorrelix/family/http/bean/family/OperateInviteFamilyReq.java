/*
 * Body for memberInviteOperation, naming family, member and a status string; it extends BaseRespV3
 * like the response beans.
 */
package com.dorrelix.family.http.bean.family;

import com.dorrelix.common.http.bean.BaseRespV3;

public class OperateInviteFamilyReq extends BaseRespV3 {
    /**
     * 家庭 id
     */
    public String familyId;

    /**
     * 被邀请成员 ID
     */
    public String memberId;

    /**
     * 对邀请的操作
     */
    public String status;
}
