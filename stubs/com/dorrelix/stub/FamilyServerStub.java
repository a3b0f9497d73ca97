/*
 * Stand-in for the family cloud server, which cannot be had here: a MockWebServer dispatcher keeping
 * families, members and rooms in memory. Sign-in is not rebuilt: signIn names the account. Requests
 * are read by JSON key and query name; an unknown family, member or room answers 404, a missing value 400.
 */
package com.dorrelix.stub;

import com.google.gson.Gson;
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
    private static final Gson GSON = new Gson();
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
        String pathId = url.pathSegments().stream().filter(s -> s.matches("\\d+")).findFirst().orElse(null);
        JsonObject out = new JsonObject();
        switch (route) {
            case "POST /v3/family/add": {
                Family family = new Family();
                family.id = nextFamilyId++;
                family.familyName = text(in, "familyName");
                family.creator = account;
                family.members.add(new Member(nextMemberId++, account, 1));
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
            case "GET /v3/family/{}/detail": {
                Family family = family(pathId);
                JsonObject detail = info(family);
                detail.addProperty("familyId", String.valueOf(family.id));
                detail.addProperty("inviteStatus", member(family, m -> m.account.equals(account)).inviteStatus);
                detail.add("memberVos", GSON.toJsonTree(family.members));
                return detail;
            }
            case "POST /v3/family/modify":
                family(text(in, "id")).familyName = text(in, "familyName");
                return out;
            case "DELETE /v3/family/{}/delete":
                families.remove(family(pathId).id);
                return out;
            case "POST /v3/family/member/invite":
                family(text(in, "familyId")).members.add(new Member(nextMemberId++, text(in, "account"), 0));
                return out;
            case "POST /v3/family/member/invite/operation":
                member(family(text(in, "familyId")), text(in, "memberId")).inviteStatus = Integer.parseInt(text(in, "status"));
                return out;
            case "DELETE /v3/family/member/remove": {
                Family family = family(query(url, "familyId"));
                family.members.remove(member(family, query(url, "id")));
                return out;
            }
            case "POST /v3/family/member/update":
                member(family(text(in, "familyId")), text(in, "id")).nick = text(in, "nick");
                return out;
            case "DELETE /v3/family/member/signout": {
                Family family = family(query(url, "familyId"));
                family.members.remove(member(family, m -> m.account.equals(account)));
                return out;
            }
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

    private Family family(String id) {
        Family family = families.get(Long.valueOf(id));
        if (family == null) {
            throw new Status(404);
        }
        return family;
    }

    private static Member member(Family family, String id) {
        return member(family, m -> m.id.equals(id));
    }

    private static Member member(Family family, Predicate<Member> which) {
        return family.members.stream().filter(which).findFirst().orElseThrow(() -> new Status(404));
    }

    private static String query(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        if (value == null) {
            throw new Status(400);
        }
        return value;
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

        Member(long id, String account, int inviteStatus) {
            this.id = String.valueOf(id);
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
