/*
 * execute runs post and parse on an ApiManager background thread and hands exactly one outcome to
 * deliver, which switches to the main thread for the callback. post turns the JSON body into the
 * raw answer string; parse checks result_code, picks the apiName subtree and converts it with
 * Gson. Network errors, HTTP status and parse problems all become an exception passed to
 * onFailure. url and params are captured when execute is called, while type, apiName and callback
 * are read later on the worker, so the builder should not be changed after execute.
 */
package com.garnetix.wtcf.core.net;

import com.garnetix.wtcf.core.manager.ApiManager;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 接口请求：把参数（含 service）以 JSON POST 到接口地址，用 Gson 把返回解析成指定类型
 * （给了 setApiName 时只解析该键下的内容），在主线程回调。
 */
public class RequestBuilder {

    /**
     * 请求结果，在主线程回调
     */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    private String url;
    private JSONObject params;
    private Type type;
    private String apiName;
    /**
     * Raw type; it must be set before execute, since deliver calls it without checking.
     */
    private Callback callback;

    /**
     * 默认为 ApiConfig.getServiceUrl()
     */
    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * 结果类型：一个类，或 TypeToken 给出的列表类型
     */
    public RequestBuilder setType(Type type) {
        this.type = type;
        return this;
    }

    /**
     * 结果所在的键，不设时解析整个返回
     */
    public RequestBuilder setApiName(String apiName) {
        this.apiName = apiName;
        return this;
    }

    public RequestBuilder setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        final String target = url != null ? url : ApiConfig.getServiceUrl();
        // String.valueOf gives the text "null" when no params were set, and that text is what gets
        // posted.
        final String body = String.valueOf(params);
        ApiManager.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = parse(post(target, body));
                } catch (Exception e) {
                    deliver(null, e);
                    // Returning here ensures onSuccess is never delivered after a failure.
                    return;
                }
                deliver(result, null);
            }
        });
    }

    private void deliver(final Object result, final Exception error) {
        ApiManager.getInstance().runOnUiThread(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    private static String post(String target, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Any status other than 200, other 2xx codes included, is a failure carrying the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response declares.
            return bytes.toString("UTF-8");
        } finally {
            // Runs even when writing, the status check or reading throws.
            connection.disconnect();
        }
    }

    /**
     * result_code 不为 "0" 时视为服务器错误
     */
    private Object parse(String answer) throws IOException {
        JsonObject root;
        try {
            // The root must be an object; arrays and plain values are rejected too, and the
            // message includes the raw answer.
            root = JsonParser.parseString(answer).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("not a JSON object: " + answer, e);
        }
        // A missing result_code is accepted, and a numeric 0 passes because getAsString gives "0";
        // {"result_code":"1"} fails with "result_code 1".
        if (root.has("result_code") && !"0".equals(root.get("result_code").getAsString())) {
            throw new IOException("result_code " + root.get("result_code").getAsString());
        }
        // With apiName "list", {"result_code":"0","list":[...]} hands only the array to Gson.
        JsonElement data = apiName == null ? root : root.get(apiName);
        if (data == null) {
            throw new IOException("no " + apiName + " in answer");
        }
        try {
            return new Gson().fromJson(data, type);
        } catch (RuntimeException e) {
            throw new IOException("answer does not fit " + type, e);
        }
    }
}
