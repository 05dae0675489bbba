/*
 * Stand-in for the kzingsdk CoreRequest: the base of every request that ObraroAPI creates.
 *
 * Wire format (the server stand-in in stubs/server answers the same):
 * - A request is POST <custom URL>/<action>, Content-Type application/json. The custom URL is the
 *   first entry of ObraroSDK's custom URL set; the action is the lower-camel name of the ObraroAPI
 *   factory (ObraroAPI.getMemberInfo() -> "getMemberInfo").
 * - The body is a JSON object of the request's parameters, plus the settings ObraroSDK keeps:
 *   "token" (brand token), "appVersion", "lang" (e.g. "eng"), "aid", and "vc"/"cc" (the session
 *   tokens, once an answer gave them). A setter's key is its name without "set"/"add" and a
 *   leading "Param", lower-camel: setParamLoginName -> "loginName", setUuid -> "uuid". Calendars go
 *   as "yyyy-MM-dd HH:mm:ss", entities as their JSON, "add" setters append to an array.
 * - The answer is {"status":0,"data":...} (with optional "message", "vc", "cc") or
 *   {"status":<non-0>,"message":"..."}. A non-0 status, or an HTTP code other than 200, becomes an
 *   ObraroRequestException with the server's message (unless setIgnoreStatusCode(true)). HTTP 401
 *   and 403 mean an expired session, 503 maintenance (see BaseKzSdkRx in the app).
 * - The data is parsed into the entities with their newInstance(JSONObject); when the data is not
 *   an object, the answer object itself is handed over.
 */
package com.kzingsdk.core;

import android.content.Context;

import com.google.gson.Gson;
import com.kzingsdk.requests.ObraroRequestException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CoreRequest<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String action;
    private final JSONObject params = new JSONObject();
    private boolean ignoreStatusCode;
    private boolean runWithDiffHttpClient;

    protected CoreRequest(String action) {
        this.action = action;
    }

    protected abstract T parse(JSONObject answer) throws Exception;

    /**
     * With true, an answer with a non-0 status is parsed like a success (the entity reads the
     * status and message from the answer itself).
     */
    public CoreRequest<T> setIgnoreStatusCode(boolean ignoreStatusCode) {
        this.ignoreStatusCode = ignoreStatusCode;
        return this;
    }

    /**
     * With true, the request goes through its own HTTP client instead of the shared one.
     */
    public CoreRequest<T> setRunWithDiffHttpClient(boolean runWithDiffHttpClient) {
        this.runWithDiffHttpClient = runWithDiffHttpClient;
        return this;
    }

    /**
     * Sends the request when subscribed and emits the parsed answer once.
     */
    public Observable<T> requestRx(Context context) {
        return Observable.fromCallable(() -> parse(send(context)));
    }

    private JSONObject send(Context context) throws Exception {
        ObraroSDK sdk = ObraroSDK.getInstance();
        JSONObject body = new JSONObject(params.toString());
        // A request's own "token" (the password reset's) is sent as it is.
        if (!body.has("token")) {
            body.put("token", sdk.getToken());
        }
        body.put("appVersion", sdk.getAppVersion());
        body.put("lang", sdk.getLangCode().name().toLowerCase(Locale.US));
        body.put("aid", sdk.getAid());
        body.put("vc", sdk.getSession(context, true));
        body.put("cc", sdk.getSession(context, false));
        Request request = new Request.Builder()
                .url(sdk.getUrl() + "/" + action)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        OkHttpClient client = runWithDiffHttpClient ? new OkHttpClient() : CLIENT;
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject answer;
            try {
                answer = new JSONObject(text);
            } catch (JSONException e) {
                answer = new JSONObject();
            }
            int status = answer.optInt("status", response.code() == 200 ? 0 : response.code());
            if (response.code() != 200 || (status != 0 && !ignoreStatusCode)) {
                String message = answer.optString("message", response.message());
                throw new ObraroRequestException(response.code(), status, message, "", "", answer.optJSONObject("data"));
            }
            sdk.keepSession(context, answer);
            return answer;
        }
    }

    protected void put(String key, Object value) {
        try {
            if (value instanceof Calendar) {
                value = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(((Calendar) value).getTime());
            }
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    protected void add(String key, Object value) {
        try {
            JSONArray array = params.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                params.put(key, array);
            }
            array.put(value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /**
     * An entity (or a list of them) as JSON, for parameters that carry one.
     */
    protected static Object entity(Object entity) {
        if (entity == null) {
            return null;
        }
        String json = new Gson().toJson(entity);
        try {
            return json.startsWith("[") ? new JSONArray(json) : new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(json, e);
        }
    }

    /**
     * The answer's data object, or the answer itself when its data is not an object.
     */
    protected static JSONObject data(JSONObject answer) {
        JSONObject data = answer.optJSONObject("data");
        return data != null ? data : answer;
    }

    protected static JSONObject object(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }

    protected static <E> ArrayList<E> list(JSONArray array, Function<JSONObject, E> newInstance) {
        ArrayList<E> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                try {
                    list.add(newInstance.apply(item != null ? item : new JSONObject()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }

    protected static String string(JSONObject answer) {
        Object data = answer.opt("data");
        return data == null ? answer.optString("message") : data.toString();
    }

    protected static Boolean bool(JSONObject answer) {
        Object data = answer.opt("data");
        return data == null || data instanceof JSONObject || answer.optBoolean("data");
    }
}
