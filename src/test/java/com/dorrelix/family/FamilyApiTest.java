package com.dorrelix.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dorrelix.example.FamilyExample;
import com.dorrelix.family.http.api.FamilyApi;
import com.dorrelix.family.http.bean.family.CreateFamilyReq;
import com.dorrelix.family.http.bean.family.CreateFamilyResp;
import com.dorrelix.stub.FamilyServerStub;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import retrofit2.HttpException;

public class FamilyApiTest {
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
}
