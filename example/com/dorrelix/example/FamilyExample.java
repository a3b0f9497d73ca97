/*
 * Builds a Retrofit client aimed at a MockWebServer whose dispatcher is FamilyServerStub, then
 * runs two passes over the API. The first creates two families and prints the list the account
 * owns. The second adds a room holding one camera and one AI device to the first family and prints
 * its rooms. The try-with-resources block shuts the server down when main ends.
 */
package com.dorrelix.example;

import com.dorrelix.common.http.core.adapter.DorreLixCallAdapterFactory;
import com.dorrelix.family.http.api.FamilyApi;
import com.dorrelix.family.http.api.RoomApi;
import com.dorrelix.family.http.bean.family.CreateFamilyReq;
import com.dorrelix.family.http.bean.group.AddGroupReq;
import com.dorrelix.family.model.family.DorreLixFamilyInfo;
import com.dorrelix.family.model.group.DorreLixRoomInfo;
import com.dorrelix.stub.FamilyServerStub;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the family and room APIs against the cloud server's stand-in on loopback.
 */
public class FamilyExample {
    /**
     * The same builder serves FamilyModuleTest. The call adapter factory is what lets interface
     * methods return DorreLixCall, whose execute() is used throughout.
     */
    public static Retrofit retrofit(HttpUrl baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new DorreLixCallAdapterFactory())
                .build();
    }

    public static void main(String[] args) throws IOException {
        FamilyServerStub stub = new FamilyServerStub();
        // Sign in before any request: the stub records the current account as creator and first
        // member of each new family, and filters the family lists by it.
        stub.signIn("alice@example.com");
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(stub);
            server.start();
            // server.url("/") gives the loopback base URL with the port the server bound in
            // start().
            Retrofit retrofit = retrofit(server.url("/"));
            FamilyApi familyApi = retrofit.create(FamilyApi.class);
            for (String name : new String[] {"Home", "Cottage"}) {
                CreateFamilyReq req = new CreateFamilyReq();
                req.familyName = name;
                familyApi.createFamily(req).execute();
            }
            // Prints both families, Home with id 1 and Cottage with id 2, since the stub counts
            // family ids from 1.
            for (DorreLixFamilyInfo family : familyApi.getFamilyList().execute().ownFamilyInfos) {
                System.out.println(family.getId() + " " + family.getFamilyName() + " by " + family.getCreator());
            }
            RoomApi roomApi = retrofit.create(RoomApi.class);
            AddGroupReq room = new AddGroupReq();
            // Id 1 is Home, the first family created above.
            room.familyId = 1;
            room.groupName = "Living room";
            room.cameraIds = new String[] {"C001"};
            room.aiIds = new String[] {"A001"};
            roomApi.addRoom(room).execute();
            // Prints [C001, A001]: the stub stores camera ids first, then AI ids.
            for (DorreLixRoomInfo info : roomApi.getRoomGroup(1).execute().groups) {
                System.out.println("Home: " + info.getGroupName() + " " + info.getDeviceSerials());
            }
        }
    }
}
