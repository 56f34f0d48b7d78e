/*
 * Stand-in for the transit planning part of the app's backend (bus/integrated and
 * bus/transitPlan/<transitId> of okhttp.Config): it is NOT the real service and holds no real data.
 * It plans on BusApi's lines and stations (stubs/data/bus.json): walk from the origin to a
 * station within walking distance, ride a line, change at a station two lines share (at most once),
 * walk from the last station to the destination. Times come from the walking pace and the data's bus
 * speed, fares from the lines' fares. Each plan found gets an id (from its legs) under which
 * bus/transitPlan/<id> answers it again, with BusApi's buses still to reach each boarding station.
 */
package stub;

import static stub.AppApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TransitApi {
    /** Farthest walk to or from a station. */
    private static final double WALK_METERS = 1000;
    private static final double WALK_METERS_PER_MINUTE = 70;
    private static final int MAX_PLANS = 5;

    /** One ride: a direction of a line from the station at index from to the one at index to. */
    private record Leg(JsonObject line, int from, int to) {
    }

    private final AppApi api;
    /** The lines, stations and buses planned on. */
    private final BusApi bus;

    TransitApi(AppApi api) {
        this.api = api;
        this.bus = api.bus;
        api.route("bus/integrated", (body, exchange) -> integrated(body));
    }

    /**
     * bus/integrated {origin, destination ("lng,lat"), type 1 least walking / 2 fewest transfers /
     * 3 fastest}: the plans between the two places, in the order the type asks, the least walking,
     * fewest transfers and fastest one flagged; refused when no line joins them.
     */
    private JsonElement integrated(JsonObject body) {
        double[] origin = point(text(body, "origin"));
        double[] destination = point(text(body, "destination"));
        if (origin == null || destination == null) {
            return AppApi.refused("起点或终点无效");
        }
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (List<Leg> legs : routes(origin, destination)) {
            JsonObject plan = plan(origin, destination, legs);
            // of the rides on the same lines, the fastest
            String lines = legs.stream().map(leg -> leg.line().get("lineNo").getAsString() + leg.line().get("isUpDown")).toList().toString();
            if (!found.containsKey(lines) || seconds(plan) < seconds(found.get(lines))) {
                found.put(lines, plan);
            }
        }
        if (found.isEmpty()) {
            return AppApi.refused("未找到合适的公交换乘方案");
        }
        List<JsonObject> plans = new ArrayList<>(found.values());
        Comparator<JsonObject> walk = Comparator.comparingInt(p -> p.get("walking_distance").getAsInt());
        Comparator<JsonObject> transfers = Comparator.comparingInt(p -> p.get("busTimes").getAsInt());
        Comparator<JsonObject> time = Comparator.comparingInt(TransitApi::seconds);
        flag(plans, "minWalk", walk.thenComparing(time));
        flag(plans, "minBus", transfers.thenComparing(time));
        flag(plans, "minTime", time.thenComparing(walk));
        String type = text(body, "type");
        plans.sort(type.equals("1") ? walk.thenComparing(time) : type.equals("2") ? transfers.thenComparing(time) : time);
        JsonArray transits = new JsonArray();
        plans.stream().limit(MAX_PLANS).forEach(plan -> {
            transits.add(plan);
            api.route("bus/transitPlan/" + plan.get("transitId").getAsString(), (b, exchange) -> AppApi.ok(detail(plan)));
        });
        JsonObject data = new JsonObject();
        data.addProperty("origin", text(body, "origin"));
        data.addProperty("destination", text(body, "destination"));
        data.addProperty("distance", String.valueOf(Math.round(meters(origin, destination))));
        data.add("transits", transits);
        return AppApi.ok(data);
    }

    /** Every ride or ride-change-ride from a station near the origin to one near the destination. */
    private List<List<Leg>> routes(double[] origin, double[] destination) {
        List<List<Leg>> routes = new ArrayList<>();
        for (JsonObject first : bus.lines) {
            List<String> ids = BusApi.ids(first);
            for (int from = 0; from < ids.size(); from++) {
                if (meters(origin, at(ids.get(from))) > WALK_METERS) {
                    continue;
                }
                for (int to = from + 1; to < ids.size(); to++) {
                    if (meters(at(ids.get(to)), destination) <= WALK_METERS) {
                        routes.add(List.of(new Leg(first, from, to)));
                    }
                    for (JsonObject second : bus.lines) {
                        if (second.get("lineNo").equals(first.get("lineNo"))) {
                            continue;
                        }
                        List<String> next = BusApi.ids(second);
                        int change = next.indexOf(ids.get(to));
                        for (int end = change + 1; change >= 0 && end < next.size(); end++) {
                            // no change onto another line to a station the first line goes on to
                            boolean further = ids.subList(to, ids.size()).contains(next.get(end));
                            if (!further && meters(at(next.get(end)), destination) <= WALK_METERS) {
                                routes.add(List.of(new Leg(first, from, to), new Leg(second, change, end)));
                            }
                        }
                    }
                }
            }
        }
        return routes;
    }

    /** A plan in the app's form: one segment per ride (the walk to it, the ride), then the last walk. */
    private JsonObject plan(double[] origin, double[] destination, List<Leg> legs) {
        JsonArray segments = new JsonArray();
        StringBuilder id = new StringBuilder();
        int seconds = 0;
        int walked = 0;
        int stops = 0;
        int fee = 0;
        int distance = 0;
        double[] here = origin;
        for (Leg leg : legs) {
            List<String> ids = BusApi.ids(leg.line());
            double[] board = at(ids.get(leg.from()));
            JsonObject segment = new JsonObject();
            if (segments.isEmpty()) {
                // later rides start where the one before ended: a change at the same station
                JsonObject walking = walking(here, board);
                segment.add("walking", walking);
                walked += walking.get("distance").getAsInt();
                seconds += walking.getAsJsonObject("cost").get("duration").getAsInt();
            }
            JsonObject busline = busline(leg);
            JsonObject ride = new JsonObject();
            JsonArray buslines = new JsonArray();
            buslines.add(busline);
            ride.add("buslines", buslines);
            segment.add("bus", ride);
            segments.add(segment);
            seconds += busline.getAsJsonObject("cost").get("duration").getAsInt();
            distance += busline.get("distance").getAsInt();
            stops += leg.to() - leg.from();
            fee += Integer.parseInt(leg.line().get("fares").getAsString().replaceAll("\\D", ""));
            here = at(ids.get(leg.to()));
            id.append(leg.line().get("lineNo").getAsString()).append('-').append(leg.line().get("isUpDown").getAsInt())
                    .append('-').append(leg.from()).append('-').append(leg.to()).append('_');
        }
        JsonObject last = new JsonObject();
        JsonObject walking = walking(here, destination);
        last.add("walking", walking);
        segments.add(last);
        walked += walking.get("distance").getAsInt();
        seconds += walking.getAsJsonObject("cost").get("duration").getAsInt();
        JsonObject plan = new JsonObject();
        plan.addProperty("transitId", "T" + Integer.toHexString((id + pair(origin) + pair(destination)).hashCode()));
        plan.addProperty("busTimes", legs.size());
        JsonObject cost = new JsonObject();
        cost.addProperty("duration", seconds);
        cost.addProperty("transit_fee", fee);
        plan.add("cost", cost);
        plan.addProperty("distance", distance + walked);
        plan.addProperty("walking_distance", walked);
        plan.addProperty("stopTotal", stops);
        plan.addProperty("hasBus", true);
        plan.addProperty("nightflag", "0");
        plan.addProperty("minWalk", false);
        plan.addProperty("minBus", false);
        plan.addProperty("minTime", false);
        plan.add("segments", segments);
        return plan;
    }

    /** A straight walk between two points. */
    private static JsonObject walking(double[] from, double[] to) {
        int meters = (int) Math.round(meters(from, to));
        JsonObject cost = new JsonObject();
        cost.addProperty("duration", (int) Math.round(meters / WALK_METERS_PER_MINUTE * 60));
        JsonObject polyline = new JsonObject();
        polyline.addProperty("polyline", pair(from) + ";" + pair(to));
        JsonObject step = new JsonObject();
        step.addProperty("distance", meters);
        step.addProperty("instruction", "步行" + meters + "米");
        step.addProperty("road", "");
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject walking = new JsonObject();
        walking.addProperty("origin", pair(from));
        walking.addProperty("destination", pair(to));
        walking.addProperty("distance", meters);
        walking.add("cost", cost);
        walking.add("steps", steps);
        return walking;
    }

    /** The ride of a leg: its line named with its direction's terminals, stops, stations passed, polyline. */
    private JsonObject busline(Leg leg) {
        JsonObject line = leg.line();
        List<String> ids = BusApi.ids(line);
        StringBuilder polyline = new StringBuilder();
        JsonArray via = new JsonArray();
        double meters = 0;
        for (int i = leg.from(); i <= leg.to(); i++) {
            polyline.append(i > leg.from() ? ";" : "").append(pair(at(ids.get(i))));
            meters += i > leg.from() ? meters(at(ids.get(i - 1)), at(ids.get(i))) : 0;
            if (i > leg.from() && i < leg.to()) {
                via.add(stop(ids.get(i)));
            }
        }
        JsonObject busline = new JsonObject();
        busline.addProperty("id", line.get("lineNo").getAsString());
        busline.addProperty("isUpDown", line.get("isUpDown").getAsInt());
        busline.addProperty("name", line.get("lineName").getAsString() + "(" + name(ids.get(0)) + "--" + name(ids.get(ids.size() - 1)) + ")");
        busline.addProperty("type", "普通公交线路");
        busline.addProperty("stationId", ids.get(leg.from()));
        busline.add("departure_stop", stop(ids.get(leg.from())));
        busline.add("arrival_stop", stop(ids.get(leg.to())));
        busline.addProperty("via_num", via.size());
        busline.add("via_stops", via);
        busline.addProperty("distance", (int) Math.round(meters));
        busline.addProperty("start_time", line.get("firstTime").getAsString().replace(":", ""));
        busline.addProperty("end_time", line.get("lastTime").getAsString().replace(":", ""));
        JsonObject cost = new JsonObject();
        cost.addProperty("duration", (int) Math.round(meters / bus.speed * 60));
        busline.add("cost", cost);
        JsonObject shape = new JsonObject();
        shape.addProperty("polyline", polyline.toString());
        JsonArray shapes = new JsonArray();
        shapes.add(shape);
        busline.add("polyline", shapes);
        return busline;
    }

    /** bus/transitPlan/<id>: the plan again, each ride with the buses of its line still to reach the boarding station. */
    private JsonObject detail(JsonObject plan) {
        JsonObject detail = plan.deepCopy();
        for (JsonElement segment : detail.getAsJsonArray("segments")) {
            JsonObject ride = segment.getAsJsonObject().getAsJsonObject("bus");
            if (ride != null) {
                JsonObject busline = ride.getAsJsonArray("buslines").get(0).getAsJsonObject();
                JsonObject line = bus.line(busline.get("id").getAsString(), busline.get("isUpDown").getAsInt());
                JsonArray near = new JsonArray();
                bus.approaching(line, BusApi.ids(line).indexOf(busline.get("stationId").getAsString())).forEach(near::add);
                busline.add("nearBusInfoList", near);
            }
        }
        return detail;
    }

    /** Marks the first plan by this order with the flag. */
    private static void flag(List<JsonObject> plans, String flag, Comparator<JsonObject> order) {
        plans.stream().min(order).ifPresent(plan -> plan.addProperty(flag, true));
    }

    private static int seconds(JsonObject plan) {
        return plan.getAsJsonObject("cost").get("duration").getAsInt();
    }

    /** A station as {lat, lng}. */
    private double[] at(String stationId) {
        JsonObject station = bus.stations.get(stationId);
        return new double[] {station.get("lat").getAsDouble(), station.get("lng").getAsDouble()};
    }

    private String name(String stationId) {
        return bus.stations.get(stationId).get("stationName").getAsString();
    }

    private JsonObject stop(String stationId) {
        JsonObject stop = new JsonObject();
        stop.addProperty("id", stationId);
        stop.addProperty("name", name(stationId));
        stop.addProperty("location", pair(at(stationId)));
        return stop;
    }

    /** {lat, lng} written "lng,lat", as the app's polylines and places are. */
    private static String pair(double[] point) {
        return point[1] + "," + point[0];
    }

    /** "lng,lat" as {lat, lng}; null when it is none or the null island the app sends before a fix. */
    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        try {
            double[] point = {Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
            return parts.length == 2 && (point[0] != 0 || point[1] != 0) ? point : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle metres between two {lat, lng} points. */
    private static double meters(double[] a, double[] b) {
        return BusApi.distance(a[0], a[1], b[0], b[1]);
    }
}
