/*
 * Stand-in for the cloud server, which cannot be had here: keeps families, members and rooms in memory.
 * Sign-in is not rebuilt: signIn names the account. Unknown family, member or room: 404; missing value: 400.
 */
package com.dorrelix.stub;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;

public class FamilyServerStub extends Dispatcher {
    private static final Gson GSON = new Gson();
    private static final List<String> ROOM_NAMES = List.of("Living room", "Bedroom", "Kitchen", "Study", "Balcony");
    private final Map<Long, Family> families = new LinkedHashMap<>();
    private long nextFamilyId = 1;
    private long nextMemberId = 1;
    private int nextGroupId = 1;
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
                out.add("familyList", infos(this::belongs));
                return out;
            case "GET /v3/family/{}/detail": {
                Family family = family(pathId);
                JsonObject detail = info(family);
                detail.addProperty("familyId", String.valueOf(family.id));
                detail.addProperty("inviteStatus", member(family, this::mine).inviteStatus);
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
                family.members.remove(member(family, this::mine));
                return out;
            }
            case "GET /v3/devices/resources/group":
                out.add("groups", GSON.toJsonTree(family(query(url, "familyId")).rooms));
                return out;
            case "POST /v3/devices/resources/group": {
                Family family = family(text(in, "familyId"));
                text(in, "groupName");
                Room room = GSON.fromJson(in, Room.class);
                room.groupId = nextGroupId++;
                for (String key : new String[] {"cameraIds", "aiIds"}) {
                    String[] serials = GSON.fromJson(in.get(key), String[].class);
                    if (serials != null) {
                        room.deviceSerials.addAll(List.of(serials));
                    }
                }
                family.rooms.add(room);
                out.addProperty("groupId", room.groupId);
                return out;
            }
            case "PUT /v3/devices/resources/group/{}":
                room(family(text(in, "familyId")), pathId).groupName = text(in, "groupName");
                return out;
            case "DELETE /v3/devices/resources/group/{}": {
                Family family = family(query(url, "familyId"));
                Room room = room(family, pathId);
                room(family, query(url, "targetGroup")).deviceSerials.addAll(room.deviceSerials);
                family.rooms.remove(room);
                return out;
            }
            case "PUT /v3/devices/resources/group/names": {
                List<String> names = new ArrayList<>(ROOM_NAMES);
                families.values().stream().filter(this::belongs).forEach(family -> family.rooms.forEach(room -> names.remove(room.groupName)));
                out.addProperty("names", String.join(",", names));
                return out;
            }
            case "POST /v3/devices/resources/group/move/deviceSerials/to/{}":
                for (JsonElement element : need(in.get("list"), 400).getAsJsonArray()) {
                    JsonObject entry = element.getAsJsonObject();
                    Family family = family(text(entry, "familyId"));
                    String serial = text(entry, "deviceSerial");
                    room(family, text(entry, "groupId")).deviceSerials.remove(serial);
                    room(family, pathId).deviceSerials.add(serial);
                }
                return out;
            default:
                throw new Status(404);
        }
    }

    private boolean owns(Family family) {
        return family.creator.equals(account);
    }

    private boolean mine(Member member) {
        return member.account.equals(account);
    }

    private boolean joined(Family family) {
        return family.members.stream().anyMatch(m -> mine(m) && m.inviteStatus == 1);
    }

    private boolean belongs(Family family) {
        return owns(family) || joined(family);
    }

    private JsonElement infos(Predicate<Family> which) {
        return GSON.toJsonTree(families.values().stream().filter(which).map(FamilyServerStub::info).toArray());
    }

    private static JsonObject info(Family family) {
        JsonObject info = GSON.toJsonTree(family).getAsJsonObject();
        info.addProperty("deviceNum", family.rooms.stream().mapToInt(r -> r.deviceSerials.size()).sum());
        info.addProperty("roomNum", family.rooms.size());
        return info;
    }

    private Family family(String id) {
        return need(families.get(Long.valueOf(id)), 404);
    }

    private static Member member(Family family, String id) {
        return member(family, m -> m.id.equals(id));
    }

    private static Member member(Family family, Predicate<Member> which) {
        return family.members.stream().filter(which).findFirst().orElseThrow(() -> new Status(404));
    }

    private static Room room(Family family, String id) {
        return family.rooms.stream().filter(r -> r.groupId == Integer.parseInt(id)).findFirst().orElseThrow(() -> new Status(404));
    }

    private static <T> T need(T value, int status) {
        if (value == null) {
            throw new Status(status);
        }
        return value;
    }

    private static String query(HttpUrl url, String name) {
        return need(url.queryParameter(name), 400);
    }

    private static String text(JsonObject in, String key) {
        return need(in.get(key), 400).getAsString();
    }

    private static final class Family {
        long id;
        String familyName;
        String creator;
        final transient List<Member> members = new ArrayList<>();
        final transient List<Room> rooms = new ArrayList<>();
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
