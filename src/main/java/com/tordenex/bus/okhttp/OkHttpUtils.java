/*
 * Funnels every request form through the same steps: build a Request on the address that
 * Config.url maps to the current environment, add the user's Bearer token unless a caller-supplied
 * Authorization replaces it, and hand it to send on the single shared client. send turns the raw
 * response into exactly one NetCallBack call, reading the whole body first and closing the
 * response in every case. Callers reach it only through getInstance, since the constructor is
 * private.
 */
package com.tordenex.bus.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tordenex.bus.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client: one OkHttp client for every request to the app server (addresses in
 * Config). Every call is asynchronous and answers through a NetCallBack on OkHttp's worker thread.
 *
 * Wire format:
 * - Header "Authorization: Bearer &lt;access_token&gt;" on every request, where access_token is the
 *   logged-in user's token (Utils.getToken, preference "access_token"); left out while it is
 *   empty. The form post(url, params, authorization, ...) sends its own Authorization value
 *   instead (for example "Basic ..." for the token refresh) and never the user's token.
 * - get(url, ...): GET of the URL as given (callers put any query into it), no body.
 * - post(url, ...) without parameters: POST of the JSON body "{}".
 * - post(url, params, ...) and post(url, params, authorization, ...): POST, body the Gson JSON of
 *   params, "Content-Type: application/json; charset=utf-8". Map entries whose value is null are
 *   left out of the JSON.
 * - post(url, ivHex, params, ...), the SM4 form: POST of the JSON of params with "iv" added, i.e.
 *   {"data": "&lt;hex SM4/CBC/PKCS5 ciphertext&gt;", "iv": "&lt;hex IV, 32 digits&gt;"}; the key is
 *   Config.SM4_KEY. This mirrors the encrypted answers, whose "data" object holds "data" and "iv".
 * - post(url, file, ...), the upload: POST multipart/form-data with one part named "file"
 *   (filename = the file's name, type application/octet-stream).
 * Answers: an HTTP 2xx status calls Success with the whole body text; the app's own errors are
 * answered that way too, as {"code":"1","msg":...,"errorCode":...} (errorCode "401" or "424"
 * when the login is no longer valid). Any other status calls Fail with "HTTP &lt;status&gt; &lt;body&gt;",
 * and a failed connection calls Fail with the exception's text.
 */
public class OkHttpUtils {
    /**
     * The charset in the type makes OkHttp encode the JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OkHttpUtils instance;

    /**
     * One client for all calls, so its connection pool and dispatcher threads are shared instead
     * of being built per request.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /** GET of url. */
    public void get(String url, Context context, NetCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(Config.url(url, context)).get();
        userToken(builder, context);
        send(builder.build(), callBack);
    }

    /** POST of the empty JSON object. */
    public void post(String url, Context context, NetCallBack callBack) {
        Request.Builder builder = new Request.Builder().url(Config.url(url, context)).post(RequestBody.create(JSON, "{}"));
        userToken(builder, context);
        send(builder.build(), callBack);
    }

    /** POST of params (a Map or a bean) as JSON. */
    public void post(String url, Object params, Context context, NetCallBack callBack) {
        // A null params becomes the body "null", since Gson writes null as that literal.
        Request.Builder builder = new Request.Builder().url(Config.url(url, context)).post(json(params));
        userToken(builder, context);
        send(builder.build(), callBack);
    }

    /** POST of an SM4-encrypted body: params holds "data" (hex ciphertext), ivHex is its hex IV. */
    public void post(String url, String ivHex, Map<?, ?> params, Context context, NetCallBack callBack) {
        // Copies params so the caller's map is left as it was; entries keep their order and "iv"
        // is appended after them, unless params already had an "iv", whose value is then replaced
        // in place.
        Map<Object, Object> body = new LinkedHashMap<>(params);
        body.put("iv", ivHex);
        Request.Builder builder = new Request.Builder().url(Config.url(url, context)).post(json(body));
        userToken(builder, context);
        send(builder.build(), callBack);
    }

    /** POST of params as JSON with the given Authorization header instead of the user's token. */
    public void post(String url, Map<?, ?> params, String authorization, Context context, NetCallBack callBack) {
        // header sets the single Authorization value and userToken is not called, so this form
        // never sends the user's token.
        Request request = new Request.Builder().url(Config.url(url, context))
                .header("Authorization", authorization)
                .post(json(params))
                .build();
        send(request, callBack);
    }

    /** Upload of file as the multipart part "file". */
    public void post(String url, File file, Context context, NetCallBack callBack) {
        // The file is read only when the request is written on the worker thread, so a missing
        // file ends in Fail rather than an exception here.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE, file))
                .build();
        Request.Builder builder = new Request.Builder().url(Config.url(url, context)).post(body);
        userToken(builder, context);
        send(builder.build(), callBack);
    }

    private RequestBody json(Object params) {
        return RequestBody.create(JSON, gson.toJson(params));
    }

    private static void userToken(Request.Builder builder, Context context) {
        String token = Utils.getToken(context);
        // isEmpty covers both null and "", so a logged-out user sends no Authorization header at
        // all.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", "Bearer " + token);
        }
    }

    private void send(Request request, final NetCallBack callBack) {
        // enqueue returns at once; both callbacks run later on OkHttp's dispatcher threads.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.Fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    // The whole body is read into memory as one string, decoded with the charset
                    // of its Content-Type.
                    text = response.body().string();
                } catch (IOException e) {
                    callBack.Fail(e.toString());
                    return;
                } finally {
                    // Closing in finally releases the connection even when reading fails; code and
                    // isSuccessful stay readable afterwards because they do not depend on the
                    // body.
                    response.close();
                }
                // isSuccessful holds for codes 200 to 299, so a 404 goes to Fail as "HTTP 404 "
                // followed by the body text.
                if (response.isSuccessful()) {
                    callBack.Success(text);
                } else {
                    callBack.Fail("HTTP " + response.code() + " " + text);
                }
            }
        });
    }
}
