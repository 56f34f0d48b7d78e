/*
 * Stand-in for the search paths of the app's backend API (tests and local runs): it is NOT the
 * real service and holds no real data. It searches for the keyword each request carries: the bus
 * lines (each direction, with the requesting user's collectId when collected) and stations, with
 * the lines through them, of the real-time bus area (BusApi, stubs/data/bus.json), and the places,
 * shop items and other services of its own made-up city (stubs/data/search.json); distances are
 * computed from the position the request sends. Hot keywords are the data's keywords, the most
 * searched first.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SearchApi {
    private final AppApi api;
    private final JsonObject data;
    /** How often each keyword was searched (bus search and shop/other search), for the hot keywords. */
    private final Map<String, Integer> searched = new ConcurrentHashMap<>();

    SearchApi(AppApi api) throws IOException {
        this.api = api;
        this.data = api.data("search");
        api.route("bus/byKeyword", (body, exchange) -> byKeyword(body, api.userOf(exchange)));
        api.route("search/home", (body, exchange) -> home(body));
        api.route("search/hot", (body, exchange) -> AppApi.ok(hot()));
        api.route("search/module", (body, exchange) -> AppApi.ok(titles()));
        api.route("search/moduleCodes", (body, exchange) -> AppApi.ok(modules()));
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static int number(JsonObject body, String key, int otherwise) {
        try {
            return Integer.parseInt(text(body, key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The "lng,lat" the request sends as {lat, lng}, or null when it sends none. */
    private static double[] position(String lngLat) {
        String[] parts = lngLat.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between the request's position and a point of the data (great-circle). */
    private static int metres(double[] from, JsonObject to) {
        return (int) Math.round(BusApi.distance(from[0], from[1], to));
    }

    private static String distanceText(int metres) {
        return metres < 1000 ? metres + "m" : String.format("%.1fkm", metres / 1000.0);
    }

    private static boolean has(JsonObject item, String keyword, String... keys) {
        for (String key : keys) {
            if (item.has(key) && item.get(key).getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private void count(String keyword) {
        searched.merge(keyword, 1, Integer::sum);
    }

    /**
     * Lines (one entry per direction) whose number, name or terminus holds the keyword; stations
     * whose name holds it, each with the lines through it; places whose name or address holds it.
     * At most pageSize of each; a kind with no match is left out.
     */
    private JsonObject byKeyword(JsonObject body, String user) {
        String keyword = text(body, "keyword");
        if (keyword.isEmpty()) {
            return AppApi.refused("请输入搜索关键词");
        }
        int pageSize = Math.max(1, number(body, "pageSize", 10));
        double[] from = position(text(body, "position"));

        JsonArray lines = new JsonArray();
        for (JsonElement line : api.bus.lineInfos(user)) {
            if (lines.size() < pageSize && has(line.getAsJsonObject(), keyword, "lineNo", "lineName", "stationFirst", "stationLast")) {
                lines.add(line);
            }
        }

        JsonArray stations = new JsonArray();
        for (JsonObject station : api.bus.stations()) {
            if (stations.size() < pageSize && has(station, keyword, "stationName")) {
                JsonObject found = new JsonObject();
                JsonObject copy = station.deepCopy();
                copy.addProperty("distance", from == null ? 0 : metres(from, station));
                found.add("station", copy);
                // the app reads these lines' stationId as a number, but never uses it: left out (the bus data's ids are not numbers)
                found.add("lineInfoList", api.bus.linesThrough(station, user));
                stations.add(found);
            }
        }

        JsonArray places = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if (places.size() < pageSize && has(place, keyword, "name", "address")) {
                JsonObject poi = new JsonObject();
                for (String key : new String[] {"id", "name", "address", "adname", "type"}) {
                    poi.add(key, place.get(key));
                }
                poi.addProperty("location", place.get("lng").getAsString() + "," + place.get("lat").getAsString());
                poi.addProperty("distance", from == null ? "" : String.valueOf(metres(from, place)));
                places.add(poi);
            }
        }

        JsonObject found = new JsonObject();
        if (lines.size() > 0) {
            found.add("lineInfos", lines);
        }
        if (stations.size() > 0) {
            found.add("stations", stations);
        }
        if (places.size() > 0) {
            found.add("poiInfos", places);
        }
        if (found.size() > 0) {
            count(keyword);
        }
        return AppApi.ok(found);
    }

    /**
     * Shop items or other services (module "shop" / "other") whose title, category or address
     * holds the keyword, one page of them, with the distance from the request's location.
     */
    private JsonObject home(JsonObject body) {
        String module = text(body, "module");
        if (!data.has(module) || !("shop".equals(module) || "other".equals(module))) {
            return AppApi.refused("未知的搜索模块：" + module);
        }
        String keyword = text(body, "keyword");
        int pageNo = Math.max(1, number(body, "pageNo", 1));
        int pageSize = Math.max(1, number(body, "pageSize", 10));
        double[] from = position(text(body, "location"));

        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(module)) {
            JsonObject item = element.getAsJsonObject();
            if (!keyword.isEmpty() && has(item, keyword, "title", "category", "subCategory", "address")) {
                matches.add(item);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < matches.size() && i < pageNo * pageSize; i++) {
            JsonObject item = matches.get(i);
            JsonObject found = new JsonObject();
            for (String key : new String[] {"title", "category", "subCategory", "address"}) {
                found.add(key, item.get(key));
            }
            found.addProperty("coverImg", api.image(item.get("image").getAsString()));
            String link = item.get("link").getAsString();
            found.addProperty("link", link.isEmpty() ? "" : api.page(link));
            found.addProperty("distance", from == null ? "" : distanceText(metres(from, item)));
            items.add(found);
        }
        if (!matches.isEmpty()) {
            count(keyword);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", matches.size());
        page.add("items", items);
        JsonArray answer = new JsonArray();
        answer.add(page);
        return AppApi.ok(answer);
    }

    /** The data's hot keywords, the most searched first (ties keep the data's order). */
    private JsonArray hot() {
        List<String> keywords = new ArrayList<>();
        data.getAsJsonArray("hot").forEach(keyword -> keywords.add(keyword.getAsString()));
        keywords.sort(Comparator.comparingInt(keyword -> -searched.getOrDefault(keyword, 0)));
        JsonArray answer = new JsonArray();
        keywords.forEach(answer::add);
        return answer;
    }

    private JsonArray titles() {
        JsonArray answer = new JsonArray();
        for (JsonElement title : data.getAsJsonArray("titles")) {
            JsonObject tab = new JsonObject();
            tab.add("moduleName", title);
            answer.add(tab);
        }
        return answer;
    }

    /** The module shortcuts, their icons served by the stand-in and their pages on it. */
    private JsonArray modules() {
        JsonArray answer = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject().deepCopy();
            module.addProperty("icon", api.image(module.remove("image").getAsString()));
            String link = module.get("link").getAsString();
            module.addProperty("link", link.isEmpty() ? "" : api.page(link));
            answer.add(module);
        }
        return answer;
    }
}
