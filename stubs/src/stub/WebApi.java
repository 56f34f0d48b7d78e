/*
 * Stand-in for the part of the app's backend API that the web pages' JS bridge calls, for tests
 * and local runs: it is NOT the real service and holds no real data. app/upload takes a
 * logged-in user's picture (multipart part "file") and answers the path it is filed under, named
 * by its content's hash; charging/owner finds a charging connector of
 * stubs/data/web.json by the name the scanned code carries.
 */
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.HexFormat;

class WebApi {
    private final AppApi api;
    private final JsonObject data;

    WebApi(AppApi api) throws IOException {
        this.api = api;
        this.data = api.data("web");
        api.route("app/upload", (body, exchange) -> upload(exchange));
        api.route("charging/owner", (body, exchange) -> connector(AppApi.query(exchange).getOrDefault("connectorName", "")));
    }

    /** The picture of the multipart part named "file": the path it is filed under, or a refusal. */
    private JsonElement upload(HttpExchange exchange) {
        String phone = api.userOf(exchange);
        if (phone == null) {
            return AppApi.loginRequired();
        }
        byte[] body = (byte[]) exchange.getAttribute(AppApi.RAW_BODY);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (body == null || at < 0) {
            return AppApi.refused("请选择要上传的图片");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int part = text.indexOf(boundary); part >= 0; ) {
            int next = text.indexOf(boundary, part + boundary.length());
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", part);
            String headers = headersEnd < 0 ? "" : text.substring(part, headersEnd);
            if (headers.contains("name=\"file\"")) {
                int start = headersEnd + 4;
                int end = next - 2;
                if (end <= start) {
                    return AppApi.refused("图片内容为空");
                }
                byte[] content = new byte[end - start];
                System.arraycopy(body, start, content, 0, content.length);
                String path = path(headers, content);
                JsonObject answer = new JsonObject();
                answer.addProperty("filePath", path);
                answer.addProperty("size", content.length);
                return AppApi.ok(answer);
            }
            part = next;
        }
        return AppApi.refused("请选择要上传的图片");
    }

    /** The path for the content: the day's folder, named by its SHA-256 and the sent file's extension. */
    private String path(String headers, byte[] content) {
        String extension = "";
        int name = headers.indexOf("filename=\"");
        if (name >= 0) {
            String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
            int dot = fileName.lastIndexOf('.');
            extension = dot < 0 ? "" : fileName.substring(dot).toLowerCase();
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(content);
            return "upload/" + LocalDate.now() + "/" + HexFormat.of().formatHex(hash, 0, 12) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The charging connector of that name, with its station. */
    private JsonElement connector(String connectorName) {
        for (JsonElement entry : data.getAsJsonArray("connectors")) {
            JsonObject connector = entry.getAsJsonObject();
            if (connector.get("connectorName").getAsString().equals(connectorName)) {
                return AppApi.ok(connector);
            }
        }
        return AppApi.refused("未找到充电桩：" + connectorName);
    }
}
