/*
 * Declares the Retrofit endpoints for rooms (groups) under v3/devices/resources/group, each
 * returning a DorreLixCall typed to its response bean. Groups are addressed by an Int id in the
 * path, while families are identified by a Long.
 */
package com.dorrelix.family.http.api

import com.dorrelix.common.http.bean.BaseRespV3
import com.dorrelix.common.http.core.adapter.call.DorreLixCall
import com.dorrelix.family.http.bean.group.AddGroupReq
import com.dorrelix.family.http.bean.group.AddGroupResp
import com.dorrelix.family.http.bean.group.GetGroupResp
import com.dorrelix.family.http.bean.group.GetRecommandGroupResp
import com.dorrelix.family.http.bean.group.MoveDeviceReq
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 房间管理
 *
 */
interface RoomApi {

    //----------------------------------- 房间(group)接口
    @GET("v3/devices/resources/group")
    fun getRoomGroup(@Query("familyId") familyId: Long): DorreLixCall<GetGroupResp>

    /**
     * Same path as the GET above; only the HTTP method differs.
     */
    @POST("v3/devices/resources/group")
    fun addRoom(@Body req: AddGroupReq): DorreLixCall<AddGroupResp>

    /**
     * Reuses AddGroupReq as the body, while groupId fills the path placeholder.
     */
    @PUT("v3/devices/resources/group/{groupId}")
    fun modifyRoomName(@Path("groupId") groupId: Int, @Body req: AddGroupReq): DorreLixCall<BaseRespV3>

    /**
     * Besides the path id, targetGroup and familyId go in the query string, so the request has no
     * body.
     */
    @DELETE("v3/devices/resources/group/{groupId}")
    fun deleteRoom(
        @Path("groupId") groupId: Int,
        @Query("targetGroup") targetGroup: Int,
        @Query("familyId") familyId: Long
    ): DorreLixCall<BaseRespV3>

    /**
     * Sent as a PUT with no parameters or body.
     */
    @PUT("v3/devices/resources/group/names")
    fun getRecommendRoomName(): DorreLixCall<GetRecommandGroupResp>

    /**
     * groupId fills the trailing placeholder after "to".
     */
    @POST("v3/devices/resources/group/move/deviceSerials/to/{groupId}")
    fun roomDevicesOperation(@Path("groupId") groupId: Int, @Body req: MoveDeviceReq): DorreLixCall<BaseRespV3>
}
