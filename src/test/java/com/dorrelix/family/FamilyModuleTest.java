package com.dorrelix.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import com.dorrelix.example.FamilyExample;
import com.dorrelix.family.http.api.FamilyApi;
import com.dorrelix.family.http.bean.family.CreateFamilyReq;
import com.dorrelix.family.http.bean.family.CreateFamilyResp;
import com.dorrelix.family.http.bean.family.GetFamilyDetailResp;
import com.dorrelix.family.http.bean.family.InviteFamilyReq;
import com.dorrelix.family.http.bean.family.ModifyFamilyNameReq;
import com.dorrelix.family.http.bean.family.ModifyMemoryNickNameReq;
import com.dorrelix.family.http.bean.family.OperateInviteFamilyReq;
import com.dorrelix.stub.FamilyServerStub;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import retrofit2.HttpException;

public class FamilyModuleTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final FamilyServerStub stub = new FamilyServerStub();
    private FamilyApi familyApi;

    @Before
    public void setUp() {
        stub.signIn("alice");
        server.setDispatcher(stub);
        familyApi = FamilyExample.retrofit(server.url("/")).create(FamilyApi.class);
    }

    private CreateFamilyResp create(String name) throws IOException {
        CreateFamilyReq req = new CreateFamilyReq();
        req.familyName = name;
        return familyApi.createFamily(req).execute();
    }

    private GetFamilyDetailResp detail() throws IOException {
        return familyApi.getFamilyDetail(1).execute();
    }

    /** Alice creates family 1 and invites bob, whose member id is returned. */
    private String inviteBob() throws IOException {
        create("Home");
        InviteFamilyReq req = new InviteFamilyReq();
        req.familyId = "1";
        req.account = "bob";
        familyApi.inviteFamilyMember(req).execute();
        return detail().memberVos.get(1).getId();
    }

    private void joinAsBob() throws IOException {
        OperateInviteFamilyReq req = new OperateInviteFamilyReq();
        req.familyId = "1";
        req.memberId = inviteBob();
        req.status = "1";
        stub.signIn("bob");
        familyApi.memberInviteOperation(req).execute();
    }

    @Test
    public void createFamily() throws IOException {
        CreateFamilyResp family = create("Home");
        assertEquals(1, family.id);
        assertEquals("Home", family.familyName);
        assertEquals("alice", family.creator);
    }

    @Test
    public void listFamilies() throws IOException {
        create("Home");
        assertEquals("Home", familyApi.getFamilyList().execute().ownFamilyInfos.get(0).getFamilyName());
        assertEquals(1, familyApi.getFamilySimpleList().execute().familyList.get(0).getId());
    }

    @Test
    public void errorStatusThrows() {
        HttpException e = assertThrows(HttpException.class, () -> create(null));
        assertEquals(400, e.code());
    }

    @Test
    public void familyDetail() throws IOException {
        create("Home");
        GetFamilyDetailResp detail = detail();
        assertEquals("1", detail.familyId);
        assertEquals("Home", detail.familyName);
        assertEquals(1, detail.inviteStatus);
        assertEquals("alice", detail.memberVos.get(0).getAccount());
    }

    @Test
    public void unknownFamilyDetailThrows() {
        assertEquals(404, assertThrows(HttpException.class, this::detail).code());
    }

    @Test
    public void renameFamily() throws IOException {
        create("Home");
        ModifyFamilyNameReq req = new ModifyFamilyNameReq();
        req.id = 1L;
        req.familyName = "Flat";
        familyApi.modifyFamilyName(req).execute();
        assertEquals("Flat", detail().familyName);
    }

    @Test
    public void deleteFamily() throws IOException {
        create("Home");
        familyApi.deleteFamily(1L).execute();
        assertTrue(familyApi.getFamilySimpleList().execute().familyList.isEmpty());
    }

    @Test
    public void deleteFamilyWithNullIdSendsNothing() {
        assertThrows(IllegalArgumentException.class, () -> familyApi.deleteFamily(null).execute());
        assertEquals(0, server.getRequestCount());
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
        assertEquals(1, detail().memberVos.size());
    }

    @Test
    public void changeNickname() throws IOException {
        ModifyMemoryNickNameReq req = new ModifyMemoryNickNameReq();
        req.memberId = inviteBob();
        req.nickName = "Bobby";
        req.familyId = 1L;
        familyApi.modifyMemberNickName(req).execute();
        assertEquals("Bobby", detail().memberVos.get(1).getNick());
    }

    @Test
    public void leaveFamily() throws IOException {
        joinAsBob();
        familyApi.exitFamily(1L).execute();
        assertTrue(familyApi.getFamilyList().execute().joinFamilyInfos.isEmpty());
    }
}
