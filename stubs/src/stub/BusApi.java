/*
 * Stand-in for the real-time bus part of the app's backend (paths bus/index, bus/collectList,
 * bus/collectLine, bus/cancelCollect, bus/byStation, bus/route of okhttp.Config): it is NOT the real
 * service and holds no real data. Stations, lines and a snapshot of bus positions come from
 * stubs/data/bus.json; every answer is computed from them and the request: nearest stations by
 * distance from the request's position, arrivals from the buses' positions along their line at the
 * data's speed, and each logged-in user's collected lines (from the data's collects, then kept while
 * the service runs; HomeApi's favourites and SearchApi's lines and stations are these). The line
 * detail (bus/lineDetail, bus/drawLine, bus/stationsRealTime) is computed from the same data: the
 * direction's stations in order, the chosen or nearest station, the live buses with their positions
 * and next stations, and the other lines through the station as transfers. The buses run on from
 * the snapshot at the data's speed, round their direction (from its last station they start again
 * at its first), in real time from the service's start or to the time a test sets (busTime).
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class BusApi {
    /** Stations nearer than this to the position are "nearby" (bus/index). */
    private static final double NEARBY_METERS = 1000;
    /** A bus nearer than this to the station is arriving (type 2). */
    private static final double ARRIVING_METERS = 200;
    private static final int MAX_NEARBY = 4;

    final Map<String, JsonObject> stations = new LinkedHashMap<>();
    final List<JsonObject> lines = new ArrayList<>();
    private final List<JsonObject> buses = new ArrayList<>();
    final double speed;
    /** Each user's collected lines: collectId to {lineNo, isUpDown}, in the order collected. */
    private final Map<String, Map<String, JsonObject>> collected = new ConcurrentHashMap<>();
    private final AtomicInteger collectIds = new AtomicInteger();
    private final AppApi api;
    private final long started = System.nanoTime();
    /** How long after the snapshot the buses stand, once a test set it; null: real time since the start. */
    private volatile Duration busTime;

    BusApi(AppApi api) throws IOException {
        this.api = api;
        JsonObject data = api.data("bus");
        for (JsonElement station : data.getAsJsonArray("stations")) {
            stations.put(station.getAsJsonObject().get("stationId").getAsString(), station.getAsJsonObject());
        }
        data.getAsJsonArray("lines").forEach(line -> lines.add(line.getAsJsonObject()));
        data.getAsJsonArray("buses").forEach(bus -> buses.add(bus.getAsJsonObject()));
        speed = data.get("speedMetersPerMinute").getAsDouble();
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("collects").entrySet()) {
            for (JsonElement line : user.getValue().getAsJsonArray()) {
                collected.computeIfAbsent(user.getKey(), u -> new LinkedHashMap<>()).put("C" + collectIds.incrementAndGet(), line.getAsJsonObject());
            }
        }
        api.route("bus/index", (body, exchange) -> nearby(body, exchange));
        api.route("bus/collectList", (body, exchange) -> collectList(body, exchange));
        api.route("bus/collectLine", (body, exchange) -> collectLine(body, exchange));
        api.route("bus/cancelCollect", (body, exchange) -> cancelCollect(body, exchange));
        api.route("bus/byStation", (body, exchange) -> byStation(body, exchange));
        api.route("bus/route", (body, exchange) -> arrivals(body));
        api.route("bus/lineDetail", (body, exchange) -> lineDetail(body, exchange));
        api.route("bus/drawLine", (body, exchange) -> drawLine(body));
        api.route("bus/stationsRealTime", (body, exchange) -> stationsRealTime(body));
    }

    /**
     * bus/lineDetail {lineNo, isUpDown, stationNo, position "lat,lng", type}: one direction of a line
     * at a station: the station given by id (type 1) or by name (type 2), else the line's station
     * nearest the position, else its first; every bus of the direction (those still to reach the
     * station first, nearest first), the buses standing at the station, the other lines through it,
     * and the user's collection of the direction.
     */
    private JsonElement lineDetail(JsonObject body, HttpExchange exchange) {
        JsonObject line = line(text(body, "lineNo"), (int) number(body, "isUpDown"));
        if (line == null) {
            return AppApi.refused("线路不存在");
        }
        List<String> ids = ids(line);
        String wanted = text(body, "stationNo");
        int index = -1;
        for (int i = 0; i < ids.size() && !wanted.isEmpty(); i++) {
            JsonObject station = stations.get(ids.get(i));
            if ("2".equals(text(body, "type")) ? station.get("stationName").getAsString().equals(wanted) : ids.get(i).equals(wanted)) {
                index = i;
            }
        }
        String[] latLng = text(body, "position").split(",");
        if (index < 0 && latLng.length == 2) {
            double[] at = position(latLng[1] + "," + latLng[0]);
            for (int i = 0; at != null && i < ids.size(); i++) {
                if (index < 0 || distance(at[0], at[1], stations.get(ids.get(i))) < distance(at[0], at[1], stations.get(ids.get(index)))) {
                    index = i;
                }
            }
        }
        index = Math.max(index, 0);
        JsonObject station = stations.get(ids.get(index));
        JsonObject data = new JsonObject();
        JsonObject info = stationInfo(station);
        info.addProperty("subway", "");
        data.add("stationInfo", info);
        JsonObject lineInfo = new JsonObject();
        lineInfo.addProperty("lineId", line.get("lineNo").getAsString() + "-" + line.get("isUpDown").getAsInt());
        lineInfo.addProperty("lineNo", line.get("lineNo").getAsString());
        lineInfo.addProperty("lineName", line.get("lineName").getAsString());
        lineInfo.addProperty("stationFirst", stations.get(ids.get(0)).get("stationName").getAsString());
        lineInfo.addProperty("stationLast", stations.get(ids.get(ids.size() - 1)).get("stationName").getAsString());
        lineInfo.addProperty("firstTime", line.get("firstTime").getAsString());
        lineInfo.addProperty("lastTime", line.get("lastTime").getAsString());
        lineInfo.addProperty("fares", line.get("fares").getAsString());
        lineInfo.addProperty("stationSum", ids.size());
        lineInfo.addProperty("isUpDown", line.get("isUpDown").getAsInt());
        data.add("lineInfo", lineInfo);
        String collectId = collectIdOf(api.userOf(exchange), line.get("lineNo").getAsString(), line.get("isUpDown").getAsInt());
        data.addProperty("isCollect", collectId != null);
        if (collectId != null) {
            data.addProperty("collectId", collectId);
        }
        data.addProperty("updateTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        data.addProperty("workDateDescription", "首班" + line.get("firstTime").getAsString() + " 末班" + line.get("lastTime").getAsString() + " 票价" + line.get("fares").getAsString());
        JsonArray near = new JsonArray();
        JsonArray all = new JsonArray();
        JsonArray standing = new JsonArray();
        List<String> listed = new ArrayList<>();
        for (JsonObject arrival : approaching(line, index)) {
            near.add(nearBus(arrival, ids));
            listed.add(arrival.get("busNo").getAsString());
            if (arrival.get("type").getAsInt() == 3) {
                standing.add(arrival.get("busNo").getAsString());
            }
        }
        for (JsonObject bus : busesOf(line)) {
            JsonObject item = new JsonObject();
            item.addProperty("busNo", bus.get("busNo").getAsString());
            item.addProperty("lat", bus.get("lat").getAsDouble());
            item.addProperty("lng", bus.get("lng").getAsDouble());
            item.addProperty("nearIndex", bus.get("nearIndex").getAsInt());
            item.addProperty("sort", bus.get("sort").getAsDouble());
            item.addProperty("type", 4);
            all.add(item);
            if (!listed.contains(bus.get("busNo").getAsString())) {
                // a bus that has passed the station: no arrival, only its place on the line
                JsonObject passed = nearBus(bus, ids);
                passed.addProperty("type", 4);
                passed.addProperty("toTime", 0);
                passed.addProperty("num", 0);
                near.add(passed);
            }
        }
        data.add("busInfoList", all);
        data.add("nearBusInfoList", near);
        data.add("zdzBusInfoList", standing);
        JsonArray transfers = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject other : lines) {
            String otherNo = other.get("lineNo").getAsString();
            if (!otherNo.equals(line.get("lineNo").getAsString()) && !seen.contains(otherNo) && ids(other).contains(station.get("stationId").getAsString())) {
                seen.add(otherNo);
                JsonObject transfer = new JsonObject();
                transfer.addProperty("lineNo", otherNo);
                transfers.add(transfer);
            }
        }
        data.add("transferLineInfoList", transfers);
        return AppApi.ok(data);
    }

    /** A bus as nearBusInfoList gives it: locate is the index of the station it last left, distanceToFollow its place in stations (locate + the part of the way to the next). */
    private JsonObject nearBus(JsonObject arrival, List<String> ids) {
        JsonObject item = new JsonObject();
        int at = arrival.get("nearIndex").getAsInt();
        item.addProperty("busNo", arrival.get("busNo").getAsString());
        item.addProperty("lat", arrival.get("lat").getAsDouble());
        item.addProperty("lng", arrival.get("lng").getAsDouble());
        item.addProperty("nearIndex", at);
        item.addProperty("type", arrival.has("type") ? arrival.get("type").getAsInt() : 4);
        item.addProperty("toTime", arrival.has("toTime") ? arrival.get("toTime").getAsInt() : 0);
        item.addProperty("num", arrival.has("num") ? arrival.get("num").getAsInt() : 0);
        item.addProperty("distance", arrival.has("distance") ? arrival.get("distance").getAsInt() : 0);
        item.addProperty("locate", at);
        item.addProperty("distanceToFollow", at + progressOf(arrival.get("busNo").getAsString(), ids));
        return item;
    }

    private double progressOf(String busNo, List<String> ids) {
        for (JsonObject bus : buses) {
            if (bus.get("busNo").getAsString().equals(busNo)) {
                return place(bus, ids)[1];
            }
        }
        return 0;
    }

    /**
     * Where a bus of the line's direction is now: {index of the station it last left, part of the
     * way to the next, lat, lng}; null for a bus of another line or direction.
     */
    private double[] position(JsonObject bus, JsonObject line, List<String> ids) {
        if (!bus.get("lineNo").getAsString().equals(line.get("lineNo").getAsString())
                || bus.get("isUpDown").getAsInt() != line.get("isUpDown").getAsInt()) {
            return null;
        }
        double[] place = place(bus, ids);
        int at = (int) place[0];
        JsonObject from = stations.get(ids.get(at));
        JsonObject to = stations.get(ids.get(Math.min(at + 1, ids.size() - 1)));
        return new double[] {at, place[1], lerp(from, to, "lat", place[1]), lerp(from, to, "lng", place[1])};
    }

    /** The buses stand where they are this long after the snapshot (a test's own call). */
    void busTime(Duration sinceSnapshot) {
        busTime = sinceSnapshot;
    }

    /** Where the bus of this direction's stations is now: {index of the station it last left, part of the way to the next}. */
    private double[] place(JsonObject bus, List<String> ids) {
        int at = bus.get("at").getAsInt();
        double progress = bus.get("progress").getAsDouble();
        Duration time = busTime;
        double meters = speed * (time != null ? time.toMillis() : (System.nanoTime() - started) / 1e6) / 60000;
        while (meters > 0) {
            double leg = distance(stations.get(ids.get(at)), stations.get(ids.get(at + 1)));
            if (meters < (1 - progress) * leg) {
                return new double[] {at, progress + meters / leg};
            }
            meters -= (1 - progress) * leg;
            at = (at + 1) % (ids.size() - 1);
            progress = 0;
        }
        return new double[] {at, progress};
    }

    /** Every bus of the line's direction with its position, nearIndex and sort (its place in stations). */
    private List<JsonObject> busesOf(JsonObject line) {
        List<String> ids = ids(line);
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject bus : buses) {
            double[] position = position(bus, line, ids);
            if (position == null) {
                continue;
            }
            int at = (int) position[0];
            double progress = position[1];
            JsonObject item = new JsonObject();
            item.addProperty("busNo", bus.get("busNo").getAsString());
            item.addProperty("lat", position[2]);
            item.addProperty("lng", position[3]);
            item.addProperty("nearIndex", at);
            item.addProperty("sort", at + progress);
            answer.add(item);
        }
        return answer;
    }

    /** bus/drawLine {lineNo, isUpDown}: the direction's stations in order and its polyline ("lng,lat" through the stations). */
    private JsonElement drawLine(JsonObject body) {
        JsonObject line = line(text(body, "lineNo"), (int) number(body, "isUpDown"));
        if (line == null) {
            return AppApi.refused("线路不存在");
        }
        JsonArray infos = new JsonArray();
        JsonArray polyline = new JsonArray();
        for (String id : ids(line)) {
            JsonObject info = stationInfo(stations.get(id));
            info.add("subway", JsonNull.INSTANCE);
            info.addProperty("isShortestDistance", false);
            infos.add(info);
            polyline.add(stations.get(id).get("lng").getAsDouble() + "," + stations.get(id).get("lat").getAsDouble());
        }
        JsonObject data = new JsonObject();
        data.add("lineStationInfos", infos);
        data.add("linePolyline", polyline);
        data.add("lineStatus", new JsonArray());
        data.add("stationStatusList", new JsonArray());
        return AppApi.ok(data);
    }

    /** bus/stationsRealTime {lineNo, isUpDown, busNo}: the direction's stations, each still ahead of the bus with its arrival there, the others passed. */
    private JsonElement stationsRealTime(JsonObject body) {
        JsonObject line = line(text(body, "lineNo"), (int) number(body, "isUpDown"));
        if (line == null) {
            return AppApi.refused("线路不存在");
        }
        List<String> ids = ids(line);
        String busNo = text(body, "busNo");
        JsonArray answer = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("stationId", ids.get(i));
            row.addProperty("stationName", stations.get(ids.get(i)).get("stationName").getAsString());
            row.addProperty("subway", "");
            // type 5 at a station the bus has passed
            JsonObject dto = new JsonObject();
            dto.addProperty("busNo", busNo);
            dto.addProperty("type", 5);
            for (JsonObject arrival : approaching(line, i)) {
                if (arrival.get("busNo").getAsString().equals(busNo)) {
                    dto.addProperty("distance", arrival.get("distance").getAsInt());
                    dto.addProperty("num", arrival.get("num").getAsInt());
                    dto.addProperty("type", arrival.get("type").getAsInt());
                    dto.addProperty("toTime", String.valueOf(arrival.get("toTime").getAsInt()));
                    dto.addProperty("arriveTime", LocalTime.now().plusMinutes(arrival.get("toTime").getAsInt()).format(DateTimeFormatter.ofPattern("HH:mm")));
                    dto.addProperty("lat", arrival.get("lat").getAsDouble());
                    dto.addProperty("lng", arrival.get("lng").getAsDouble());
                    dto.addProperty("nearIndex", arrival.get("nearIndex").getAsInt());
                }
            }
            row.add("busInfoV1Dto", dto);
            answer.add(row);
        }
        return AppApi.ok(answer);
    }

    /** The collectId of this user's collection of the line's direction, or null. */
    synchronized String collectIdOf(String user, String lineNo, int isUpDown) {
        if (user == null) {
            return null;
        }
        for (Map.Entry<String, JsonObject> entry : collected.getOrDefault(user, Map.of()).entrySet()) {
            if (entry.getValue().get("lineNo").getAsString().equals(lineNo) && entry.getValue().get("isUpDown").getAsInt() == isUpDown) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** bus/index {position: "lng,lat"}: the stations near the position, nearest first, with their lines' next buses. */
    JsonElement nearby(JsonObject body, HttpExchange exchange) {
        double[] at = position(text(body, "position"));
        if (at == null) {
            return AppApi.refused("位置参数错误");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject station : stations.values()) {
            if (distance(at[0], at[1], station) <= NEARBY_METERS) {
                near.add(station);
            }
        }
        near.sort(Comparator.comparingDouble(station -> distance(at[0], at[1], station)));
        JsonArray answer = new JsonArray();
        String user = api.userOf(exchange);
        for (JsonObject station : near.subList(0, Math.min(MAX_NEARBY, near.size()))) {
            JsonObject item = new JsonObject();
            JsonObject info = stationInfo(station);
            info.addProperty("distance", Math.round(distance(at[0], at[1], station)));
            info.addProperty("subway", "");
            item.add("stationInfoVo", info);
            item.add("lineInfoVos", linesThrough(station, user));
            answer.add(item);
        }
        return AppApi.ok(answer);
    }

    /** bus/collectList {lat, lon, type}: the user's collected lines, each at its station nearest the position. */
    JsonElement collectList(JsonObject body, HttpExchange exchange) {
        String user = api.userOf(exchange);
        if (user == null) {
            return AppApi.loginRequired();
        }
        double lat = number(body, "lat");
        double lng = number(body, "lon");
        JsonArray answer = new JsonArray();
        Map<String, JsonObject> mine;
        synchronized (this) {
            mine = new LinkedHashMap<>(collected.getOrDefault(user, Map.of()));
        }
        for (Map.Entry<String, JsonObject> entry : mine.entrySet()) {
            JsonObject line = line(entry.getValue().get("lineNo").getAsString(), entry.getValue().get("isUpDown").getAsInt());
            List<String> ids = ids(line);
            int nearest = 0;
            for (int i = 1; i < ids.size(); i++) {
                if (distance(lat, lng, stations.get(ids.get(i))) < distance(lat, lng, stations.get(ids.get(nearest)))) {
                    nearest = i;
                }
            }
            JsonObject station = stations.get(ids.get(nearest));
            JsonObject item = new JsonObject();
            JsonObject near = stationInfo(station);
            near.addProperty("distance", Math.round(distance(lat, lng, station)));
            item.add("nearStation", near);
            item.addProperty("lineName", line.get("lineName").getAsString());
            item.addProperty("isUpDown", line.get("isUpDown").getAsInt());
            item.addProperty("memberId", user);
            item.addProperty("lineNo", line.get("lineNo").getAsString());
            item.addProperty("stationLast", stations.get(ids.get(ids.size() - 1)).get("stationName").getAsString());
            item.addProperty("collectId", entry.getKey());
            item.addProperty("fares", line.get("fares").getAsString());
            item.addProperty("status", 1);
            JsonArray next = new JsonArray();
            for (JsonObject arrival : nextTwo(line, nearest)) {
                // this answer carries minutes and stops as text
                arrival.addProperty("toTime", arrival.get("toTime").getAsString());
                arrival.addProperty("num", arrival.get("num").getAsString());
                next.add(arrival);
            }
            item.add("busInfoVo", next);
            answer.add(item);
        }
        return AppApi.ok(answer);
    }

    /** bus/collectLine {lineNo, isUpDown}: collects one direction of a line for the user; its collectId. */
    private synchronized JsonElement collectLine(JsonObject body, HttpExchange exchange) {
        String user = api.userOf(exchange);
        if (user == null) {
            return AppApi.loginRequired();
        }
        String lineNo = text(body, "lineNo");
        int isUpDown = (int) number(body, "isUpDown");
        if (line(lineNo, isUpDown) == null) {
            return AppApi.refused("线路不存在");
        }
        if (collectIdOf(user, lineNo, isUpDown) != null) {
            return AppApi.refused("已收藏该线路");
        }
        String collectId = "C" + collectIds.incrementAndGet();
        JsonObject entry = new JsonObject();
        entry.addProperty("lineNo", lineNo);
        entry.addProperty("isUpDown", isUpDown);
        collected.computeIfAbsent(user, u -> new LinkedHashMap<>()).put(collectId, entry);
        return AppApi.ok(new com.google.gson.JsonPrimitive(collectId));
    }

    /** bus/cancelCollect {collectId}: removes one of the user's collected lines. */
    private synchronized JsonElement cancelCollect(JsonObject body, HttpExchange exchange) {
        String user = api.userOf(exchange);
        if (user == null) {
            return AppApi.loginRequired();
        }
        Map<String, JsonObject> mine = collected.get(user);
        if (mine == null || mine.remove(text(body, "collectId")) == null) {
            return AppApi.refused("未收藏该线路");
        }
        return AppApi.ok(JsonNull.INSTANCE);
    }

    /** bus/byStation {stationId, position}: one station and the lines through it with their next buses. */
    private JsonElement byStation(JsonObject body, HttpExchange exchange) {
        JsonObject station = stations.get(text(body, "stationId"));
        if (station == null) {
            return AppApi.refused("站点不存在");
        }
        JsonObject item = new JsonObject();
        JsonObject info = stationInfo(station);
        double[] at = position(text(body, "position"));
        info.addProperty("distance", at == null ? 0 : Math.round(distance(at[0], at[1], station)));
        item.add("stationInfoVo", info);
        item.add("lineInfoVos", linesThrough(station, api.userOf(exchange)));
        JsonArray answer = new JsonArray();
        answer.add(item);
        return AppApi.ok(answer);
    }

    /** bus/route {lineNo, isUpDown, stationNo}: every bus of the line's direction still to reach the station, nearest first. */
    private JsonElement arrivals(JsonObject body) {
        JsonObject line = line(text(body, "lineNo"), (int) number(body, "isUpDown"));
        if (line == null) {
            return AppApi.refused("线路不存在");
        }
        List<String> ids = ids(line);
        int index = ids.indexOf(text(body, "stationNo"));
        if (index < 0) {
            return AppApi.refused("该线路不经过此站点");
        }
        JsonArray answer = new JsonArray();
        for (JsonObject arrival : approaching(line, index)) {
            JsonObject row = new JsonObject();
            row.addProperty("busNo", arrival.get("busNo").getAsString());
            row.addProperty("distance", arrival.get("distance").getAsInt());
            row.addProperty("type", arrival.get("type").getAsInt());
            row.addProperty("toTime", arrival.get("toTime").getAsInt());
            row.addProperty("toTimeDate", LocalTime.now().plusMinutes(arrival.get("toTime").getAsInt()).format(DateTimeFormatter.ofPattern("HH:mm")));
            row.addProperty("num", arrival.get("num").getAsInt());
            int at = arrival.get("nearIndex").getAsInt();
            row.addProperty("nextStation", arrival.get("type").getAsInt() == 3 ? "" : stations.get(ids.get(at + 1)).get("stationName").getAsString());
            answer.add(row);
        }
        return AppApi.ok(answer);
    }

    /** Every direction of every line that stops at the station and goes on from it, with its next two buses there. */
    JsonArray linesThrough(JsonObject station, String user) {
        JsonArray answer = new JsonArray();
        for (JsonObject line : lines) {
            List<String> ids = ids(line);
            int index = ids.indexOf(station.get("stationId").getAsString());
            if (index < 0 || index == ids.size() - 1) {
                continue;
            }
            JsonObject item = lineInfo(line, user);
            JsonArray next = new JsonArray();
            nextTwo(line, index).forEach(next::add);
            item.add("busInfoVoList", next);
            answer.add(item);
        }
        return answer;
    }

    /** Every direction of every line as the line lists give it (SearchApi searches them). */
    JsonArray lineInfos(String user) {
        JsonArray answer = new JsonArray();
        lines.forEach(line -> answer.add(lineInfo(line, user)));
        return answer;
    }

    /** The stations, each {stationId, stationName, lat, lng} (SearchApi searches them). */
    Iterable<JsonObject> stations() {
        return stations.values();
    }

    /** One direction of a line: number, name, ends, hours, fares, and the user's collectId when collected. */
    private JsonObject lineInfo(JsonObject line, String user) {
        List<String> ids = ids(line);
        JsonObject item = new JsonObject();
        item.addProperty("lineId", line.get("lineNo").getAsString() + "-" + line.get("isUpDown").getAsInt());
        item.addProperty("lineNo", line.get("lineNo").getAsString());
        item.addProperty("lineName", line.get("lineName").getAsString());
        item.addProperty("stationFirst", stations.get(ids.get(0)).get("stationName").getAsString());
        item.addProperty("stationLast", stations.get(ids.get(ids.size() - 1)).get("stationName").getAsString());
        item.addProperty("firstTime", line.get("firstTime").getAsString());
        item.addProperty("lastTime", line.get("lastTime").getAsString());
        item.addProperty("stationSum", ids.size());
        item.addProperty("isUpDown", line.get("isUpDown").getAsInt());
        item.addProperty("lineType", 0);
        item.addProperty("fares", line.get("fares").getAsString());
        String collectId = collectIdOf(user, line.get("lineNo").getAsString(), line.get("isUpDown").getAsInt());
        if (collectId != null) {
            item.addProperty("collectId", collectId);
        }
        return item;
    }

    /** The next two buses at the station of this index: those approaching, then "waiting to depart" (type 1) for any missing. */
    private List<JsonObject> nextTwo(JsonObject line, int index) {
        List<JsonObject> next = approaching(line, index);
        next = new ArrayList<>(next.subList(0, Math.min(2, next.size())));
        while (next.size() < 2) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("type", 1);
            waiting.addProperty("toTime", 0);
            waiting.addProperty("num", 0);
            waiting.addProperty("distance", 0);
            next.add(waiting);
        }
        return next;
    }

    /**
     * The buses of the line's direction that have not yet passed the station of this index, nearest
     * first: type 3 standing at it, type 2 nearer than ARRIVING_METERS, else type 4 with minutes at
     * the data's speed and the stops still to go.
     */
    List<JsonObject> approaching(JsonObject line, int index) {
        List<String> ids = ids(line);
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject bus : buses) {
            double[] position = position(bus, line, ids);
            if (position == null) {
                continue;
            }
            int at = (int) position[0];
            double progress = position[1];
            if (at > index || at == index && progress > 0) {
                continue;
            }
            double lat = position[2];
            double lng = position[3];
            double meters = at == index ? 0 : distance(lat, lng, stations.get(ids.get(at + 1)));
            for (int i = at + 1; i < index; i++) {
                meters += distance(stations.get(ids.get(i)), stations.get(ids.get(i + 1)));
            }
            JsonObject arrival = new JsonObject();
            arrival.addProperty("busNo", bus.get("busNo").getAsString());
            arrival.addProperty("lat", lat);
            arrival.addProperty("lng", lng);
            arrival.addProperty("nearIndex", at);
            arrival.addProperty("distance", Math.round(meters));
            arrival.addProperty("type", at == index ? 3 : meters < ARRIVING_METERS ? 2 : 4);
            arrival.addProperty("toTime", (int) Math.ceil(meters / speed));
            arrival.addProperty("num", index - at);
            answer.add(arrival);
        }
        answer.sort(Comparator.comparingInt(arrival -> arrival.get("distance").getAsInt()));
        return answer;
    }

    JsonObject line(String lineNo, int isUpDown) {
        for (JsonObject line : lines) {
            if (line.get("lineNo").getAsString().equals(lineNo) && line.get("isUpDown").getAsInt() == isUpDown) {
                return line;
            }
        }
        return null;
    }

    static List<String> ids(JsonObject line) {
        List<String> ids = new ArrayList<>();
        line.getAsJsonArray("stations").forEach(id -> ids.add(id.getAsString()));
        return ids;
    }

    private static JsonObject stationInfo(JsonObject station) {
        JsonObject info = new JsonObject();
        info.addProperty("stationId", station.get("stationId").getAsString());
        info.addProperty("stationName", station.get("stationName").getAsString());
        info.addProperty("lat", station.get("lat").getAsDouble());
        info.addProperty("lng", station.get("lng").getAsDouble());
        return info;
    }

    private static double lerp(JsonObject from, JsonObject to, String field, double progress) {
        return from.get(field).getAsDouble() + (to.get(field).getAsDouble() - from.get(field).getAsDouble()) * progress;
    }

    /** "lng,lat" as {lat, lng}, or null. */
    private static double[] position(String position) {
        String[] parts = position.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(JsonObject body, String name) {
        try {
            return Double.parseDouble(text(body, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double distance(JsonObject a, JsonObject b) {
        return distance(a.get("lat").getAsDouble(), a.get("lng").getAsDouble(), b);
    }

    /** Great-circle metres from (lat, lng) to the station (or place). */
    static double distance(double lat, double lng, JsonObject station) {
        return distance(lat, lng, station.get("lat").getAsDouble(), station.get("lng").getAsDouble());
    }

    /** Great-circle metres between two points. */
    static double distance(double lat, double lng, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
