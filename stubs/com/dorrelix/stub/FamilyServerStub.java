/*
 * Stand-in for the family cloud server, which cannot be had here: a MockWebServer dispatcher keeping
 * families, members and rooms in memory. Sign-in is not rebuilt: signIn names the account. Requests
 * are read by JSON key and query name; an unknown family, member or room answers 404, a missing value 400.
 */
package com.dorrelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class FamilyServerStub extends Dispatcher {
    private final Map<Long, Family> families = new LinkedHashMap<>();
    private long nextFamilyId = 1;
    private long nextMemberId = 1;
    private String account;

    public synchronized void signIn(String account) {
        this.account = account;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String body = request.getBody().readUtf8();
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String route = request.getMethod() + " " + url.encodedPath().replaceAll("/\\d+(?=/|$)", "/{}");
        try {
            return new MockResponse().setBody(answer(route, url, in).toString());
        } catch (Status status) {
            return new MockResponse().setResponseCode(status.code);
        }
    }

    private JsonObject answer(String route, HttpUrl url, JsonObject in) {
        JsonObject out = new JsonObject();
        switch (route) {
            case "POST /v3/family/add": {
                Family family = new Family();
                family.id = nextFamilyId++;
                family.familyName = text(in, "familyName");
                family.creator = account;
                family.members.add(new Member(String.valueOf(nextMemberId++), account, 1));
                families.put(family.id, family);
                return info(family);
            }
            case "GET /v3/family/info/list":
                out.add("ownFamilyInfos", infos(this::owns));
                out.add("joinFamilyInfos", infos(family -> !owns(family) && joined(family)));
                return out;
            case "GET /v3/family/list":
                out.add("familyList", infos(family -> owns(family) || joined(family)));
                return out;
            default:
                throw new Status(404);
        }
    }

    private boolean owns(Family family) {
        return family.creator.equals(account);
    }

    private boolean joined(Family family) {
        return family.members.stream().anyMatch(m -> m.account.equals(account) && m.inviteStatus == 1);
    }

    private JsonArray infos(Predicate<Family> which) {
        JsonArray list = new JsonArray();
        families.values().stream().filter(which).forEach(family -> list.add(info(family)));
        return list;
    }

    private static JsonObject info(Family family) {
        JsonObject info = new JsonObject();
        info.addProperty("id", family.id);
        info.addProperty("familyName", family.familyName);
        info.addProperty("creator", family.creator);
        info.addProperty("deviceNum", family.rooms.stream().mapToInt(r -> r.deviceSerials.size()).sum());
        info.addProperty("roomNum", family.rooms.size());
        return info;
    }

    private static String text(JsonObject in, String key) {
        JsonElement value = in.get(key);
        if (value == null || value.isJsonNull()) {
            throw new Status(400);
        }
        return value.getAsString();
    }

    private static final class Family {
        long id;
        String familyName;
        String creator;
        final List<Member> members = new ArrayList<>();
        final List<Room> rooms = new ArrayList<>();
    }

    private static final class Member {
        final String id;
        final String account;
        String nick;
        int inviteStatus;

        Member(String id, String account, int inviteStatus) {
            this.id = id;
            this.account = account;
            this.nick = account;
            this.inviteStatus = inviteStatus;
        }
    }

    private static final class Room {
        int groupId;
        String groupName;
        String background;
        String icon;
        boolean top;
        List<String> deviceSerials = new ArrayList<>();
    }

    private static final class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
