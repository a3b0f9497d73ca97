/*
 * Declares the family endpoints as a Retrofit interface. Each annotation fixes the HTTP verb and a
 * path relative to the client's base URL, and each call is typed by the bean its response is read
 * into. Create, invite, rename and nickname edits send a request bean as the body. Detail and
 * delete put the family id in the path, and removal and exit pass ids as query parameters.
 */
package com.dorrelix.family.http.api;

import com.dorrelix.common.http.bean.BaseRespV3;
import com.dorrelix.common.http.core.adapter.call.DorreLixCall;
import com.dorrelix.family.http.bean.family.CreateFamilyReq;
import com.dorrelix.family.http.bean.family.CreateFamilyResp;
import com.dorrelix.family.http.bean.family.GetFamilyDetailResp;
import com.dorrelix.family.http.bean.family.GetFamilyListResp;
import com.dorrelix.family.http.bean.family.GetSimpleFamilyListResp;
import com.dorrelix.family.http.bean.family.InviteFamilyReq;
import com.dorrelix.family.http.bean.family.ModifyFamilyNameReq;
import com.dorrelix.family.http.bean.family.ModifyMemoryNickNameReq;
import com.dorrelix.family.http.bean.family.OperateInviteFamilyReq;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FamilyApi {
    @POST("v3/family/add")
    DorreLixCall<CreateFamilyResp> createFamily(@Body CreateFamilyReq createFamilyReq);

    @GET("v3/family/info/list")
    DorreLixCall<GetFamilyListResp> getFamilyList();

    @GET("v3/family/list")
    DorreLixCall<GetSimpleFamilyListResp> getFamilySimpleList();

    /**
     * The id fills the {familyId} segment, so 42 requests v3/family/42/detail.
     */
    @GET("v3/family/{familyId}/detail")
    DorreLixCall<GetFamilyDetailResp> getFamilyDetail(@Path("familyId") long familyId);

    @POST("v3/family/member/invite")
    DorreLixCall<BaseRespV3> inviteFamilyMember(@Body InviteFamilyReq inviteFamilyMemberReq);

    @POST("v3/family/member/invite/operation")
    DorreLixCall<BaseRespV3> memberInviteOperation(@Body OperateInviteFamilyReq operateInviteFamilyReq);

    @POST("v3/family/modify")
    DorreLixCall<BaseRespV3> modifyFamilyName(@Body ModifyFamilyNameReq modifyFamilyNameReq);

    /**
     * No body is sent; family 7 and member m1 become v3/family/member/remove?familyId=7&id=m1.
     */
    @DELETE("v3/family/member/remove")
    DorreLixCall<BaseRespV3> removeFamilyMember(@Query("familyId") Long familyId, @Query("id") String id);

    @POST("v3/family/member/update")
    DorreLixCall<BaseRespV3> modifyMemberNickName(@Body ModifyMemoryNickNameReq modifyMemoryNickNameReq);

    /**
     * The id is a boxed Long here, unlike the primitive long of getFamilyDetail.
     */
    @DELETE("v3/family/{familyId}/delete")
    DorreLixCall<BaseRespV3> deleteFamily(@Path("familyId") Long familyId);

    @DELETE("v3/family/member/signout")
    DorreLixCall<BaseRespV3> exitFamily(@Query("familyId") Long familyId);
}
