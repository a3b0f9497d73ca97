/*
 * Tests each family and room call end to end through DorreLixCall against FamilyServerStub. Every
 * test starts with alice signed in and one family, Home, so the family id 1 and room ids counting
 * from 1 are predictable. The helpers chain multi-step flows: inviteBob adds bob as a pending
 * member and returns his member id, and joinAsBob accepts that invitation as bob. Assertions check
 * results through later read requests, not through the stub's fields.
 */
package com.dorrelix.family;

import static org.junit.Assert.*;

import com.dorrelix.example.FamilyExample;
import com.dorrelix.family.http.api.*;
import com.dorrelix.family.http.bean.family.*;
import com.dorrelix.family.http.bean.group.*;
import com.dorrelix.family.model.group.*;
import com.dorrelix.stub.FamilyServerStub;

import java.io.IOException;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.*;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public class FamilyModuleTest {
    /**
     * JUnit makes a new test instance per test, and the rule starts this server before setUp and
     * shuts it down afterwards, so no state carries over between tests.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final FamilyServerStub stub = new FamilyServerStub();
    private FamilyApi familyApi;
    private RoomApi roomApi;
    private CreateFamilyResp home;

    @Before
    public void setUp() throws IOException {
        // Must come before createFamily, because the stub takes the creator from the signed-in
        // account; the createFamily test expects "alice".
        stub.signIn("alice");
        server.setDispatcher(stub);
        Retrofit retrofit = FamilyExample.retrofit(server.url("/"));
        familyApi = retrofit.create(FamilyApi.class);
        roomApi = retrofit.create(RoomApi.class);
        CreateFamilyReq req = new CreateFamilyReq();
        req.familyName = "Home";
        // Home is the stub's first family, so it gets id 1; every helper below hardcodes that id.
        home = familyApi.createFamily(req).execute();
    }

    private GetFamilyDetailResp detail() throws IOException {
        return familyApi.getFamilyDetail(1).execute();
    }

    private String inviteBob() throws IOException {
        InviteFamilyReq req = new InviteFamilyReq();
        req.familyId = "1";
        req.account = "bob";
        familyApi.inviteFamilyMember(req).execute();
        // Index 1 because alice, the creator, is member 0 and bob is appended after her. His id is
        // "2", since member ids count across the whole stub and alice took 1.
        return detail().memberVos.get(1).getId();
    }

    private void joinAsBob() throws IOException {
        OperateInviteFamilyReq req = new OperateInviteFamilyReq();
        req.familyId = "1";
        req.memberId = inviteBob();
        // Status "1" accepts. The stub stores it as inviteStatus, and only 1 makes a member count
        // as joined in the family lists.
        req.status = "1";
        // The stub keeps a single signed-in account, so every later request in the calling test is
        // also made as bob.
        stub.signIn("bob");
        familyApi.memberInviteOperation(req).execute();
    }

    /**
     * The varargs become cameraIds, and no ids gives an empty array. aiIds stays null, which the
     * stub skips.
     */
    private static AddGroupReq room(String name, String... cameraIds) {
        AddGroupReq req = new AddGroupReq();
        req.familyId = 1;
        req.groupName = name;
        req.cameraIds = cameraIds;
        return req;
    }

    /**
     * Returns the new room's groupId, for use as the path id of later room calls.
     */
    private int addRoom(String name, String... cameraIds) throws IOException {
        return roomApi.addRoom(room(name, cameraIds)).execute().groupId;
    }

    private List<DorreLixRoomInfo> rooms() throws IOException {
        return roomApi.getRoomGroup(1).execute().groups;
    }

    @Test
    public void createFamily() {
        assertEquals(1, home.id);
        assertEquals("Home", home.familyName);
        assertEquals("alice", home.creator);
    }

    @Test
    public void listFamilies() throws IOException {
        assertEquals("Home", familyApi.getFamilyList().execute().ownFamilyInfos.get(0).getFamilyName());
        assertEquals(1, familyApi.getFamilySimpleList().execute().familyList.get(0).getId());
    }

    @Test
    public void familyDetail() throws IOException {
        GetFamilyDetailResp detail = detail();
        assertEquals("1", detail.familyId);
        // Alice is the creator, so her own member entry was stored with status 1.
        assertEquals(1, detail.inviteStatus);
        assertEquals("alice", detail.memberVos.get(0).getAccount());
        // Family 9 does not exist, so the stub answers 404 and DorreLixCall raises an
        // HttpException carrying that code.
        assertEquals(404, assertThrows(HttpException.class, () -> familyApi.getFamilyDetail(9).execute()).code());
    }

    @Test
    public void renameFamily() throws IOException {
        ModifyFamilyNameReq req = new ModifyFamilyNameReq();
        req.id = 1L;
        req.familyName = "Flat";
        familyApi.modifyFamilyName(req).execute();
        assertEquals("Flat", detail().familyName);
    }

    @Test
    public void deleteFamily() throws IOException {
        int sent = server.getRequestCount();
        assertThrows(IllegalArgumentException.class, () -> familyApi.deleteFamily(null).execute());
        // The unchanged request count shows the null id failed on the client, before anything
        // reached the server.
        assertEquals(sent, server.getRequestCount());
        familyApi.deleteFamily(1L).execute();
        // The simple list shows only families alice owns or has joined, so it is empty once Home
        // is removed.
        assertTrue(familyApi.getFamilySimpleList().execute().familyList.isEmpty());
    }

    @Test
    public void inviteMember() throws IOException {
        inviteBob();
        assertEquals("bob", detail().memberVos.get(1).getAccount());
    }

    @Test
    public void answerInvitation() throws IOException {
        joinAsBob();
        assertEquals(1, familyApi.getFamilyList().execute().joinFamilyInfos.get(0).getId());
    }

    @Test
    public void removeMember() throws IOException {
        familyApi.removeFamilyMember(1L, inviteBob()).execute();
        // Only alice is left after bob's entry is removed.
        assertEquals(1, detail().memberVos.size());
    }

    @Test
    public void changeNickname() throws IOException {
        ModifyMemoryNickNameReq req = new ModifyMemoryNickNameReq();
        req.memberId = inviteBob();
        req.nickName = "Bobby";
        req.familyId = 1L;
        familyApi.modifyMemberNickName(req).execute();
        // Bob's nick starts equal to his account, so "Bobby" proves the update was applied.
        assertEquals("Bobby", detail().memberVos.get(1).getNick());
    }

    @Test
    public void leaveFamily() throws IOException {
        joinAsBob();
        familyApi.exitFamily(1L).execute();
        // Leaving removes bob's member entry, so Home no longer counts as joined for him.
        assertTrue(familyApi.getFamilyList().execute().joinFamilyInfos.isEmpty());
    }

    @Test
    public void addRoomWithDevices() throws IOException {
        AddGroupReq req = room("Den", "C1");
        req.aiIds = new String[] {"A1"};
        assertEquals(1, roomApi.addRoom(req).execute().groupId);
        // Camera serials come first, then AI ones. deviceNum sums the serials over all rooms: 1 +
        // 1 = 2.
        assertEquals(List.of("C1", "A1"), rooms().get(0).getDeviceSerials());
        assertEquals(2, familyApi.getFamilyList().execute().ownFamilyInfos.get(0).getDeviceNum());
    }

    @Test
    public void renameRoom() throws IOException {
        // room("Study") is reused only for its familyId 1 and groupName; its empty cameraIds play
        // no part in a rename.
        roomApi.modifyRoomName(addRoom("Den"), room("Study")).execute();
        assertEquals("Study", rooms().get(0).getGroupName());
    }

    @Test
    public void deleteRoomMovesItsDevices() throws IOException {
        int den = addRoom("Den", "C1");
        // Den is created first (id 1), then Hall (id 2). Deleting Den appends its serials to Hall
        // before Den is removed, so the one room left is Hall, holding C1.
        roomApi.deleteRoom(den, addRoom("Hall"), 1).execute();
        assertEquals(1, rooms().size());
        assertEquals(List.of("C1"), rooms().get(0).getDeviceSerials());
    }

    @Test
    public void recommendedNamesLeaveOutUsedNames() throws IOException {
        addRoom("Kitchen");
        String names = roomApi.getRecommendRoomName().execute().names;
        // The reply is a comma-joined fixed list minus the room names used in families the account
        // belongs to.
        assertFalse(names.contains("Kitchen"));
        assertTrue(names.contains("Bedroom"));
    }

    @Test
    public void moveDevice() throws IOException {
        DorreLixGroupDeviceInfo device = new DorreLixGroupDeviceInfo();
        // The device's groupId names its current room, which the stub removes it from; the target
        // room goes in the path.
        device.setGroupId(addRoom("Den", "C1"));
        device.setFamilyId(1);
        device.setDeviceSerial("C1");
        MoveDeviceReq req = new MoveDeviceReq();
        req.list = List.of(device);
        roomApi.roomDevicesOperation(addRoom("Hall"), req).execute();
        // Rooms come back in creation order: Den at 0, now empty, and Hall at 1.
        assertEquals(List.of(), rooms().get(0).getDeviceSerials());
        assertEquals(List.of("C1"), rooms().get(1).getDeviceSerials());
    }
}
