/*
 * Abstract Volley request that carries one of three bodies (form parameters, a raw JSON string or
 * a multipart entity) and reports its own content type to match. It also stores whatever results
 * subclasses parse (JSON, string, status, error model or any object). When ready, sendMessage
 * hands the whole task to the AppRequest listener on the main thread. Error responses are kept as
 * JSON so a listener can read the server's error body through getResponse.
 */
package com.app.twoway.network.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.app.twoway.object.ErrorJsonModel;
import com.app.twoway.object.JsonModels;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTask<T> extends Request<T> {
    /**
     * Receives the whole task in onRequestCompleted, so it can read any stored result field.
     */
    protected AppRequest requestlistener;

    public void setRequestlistener(AppRequest listener) {
        requestlistener = listener;
    }

    public AppRequest getRequestlistener() {
        return requestlistener;
    }

    /**
     * Default timeout and retry settings
     */
    protected static final int MY_SOCKET_TIMEOUT_MS = 25000;
    protected static final int DEFAULT_MAX_RETRIES = 2;
    protected static final int DEFAULT_BACKOFF_MULT = 2;

    /**
     * The full constructor also uses this as the Volley tag, so queued requests can be cancelled
     * by tag. setRequestTag updates only this field, not the Volley tag.
     */
    protected String requestTag;

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getRequestTag() {
        return requestTag;
    }

    /**
     * Form parameters returned by getParams; Volley encodes them into the body only when neither
     * entity nor mRequestBody is set.
     */
    protected Map<String, String> mBundle;
    /**
     * Raw body sent as UTF-8 bytes with the JSON content type, used when no multipart entity
     * exists.
     */
    protected String mRequestBody;

    /**
     * Default charset for JSON request.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Default content type for request.
     */
    protected static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    protected Map<String, String> headers;
    protected JSONObject jsonResponse;
    protected JSONArray jsonArrayResponse;
    /**
     * Parsed results are public or exposed through accessors so the listener can read them after
     * delivery.
     */
    public ErrorJsonModel.ErrorResponse errorResponse;
    protected String response;
    public JsonModels.Status status;
    protected MultipartEntity entity;
    /**
     * Holds any parsed payload that does not fit the typed fields.
     */
    private Object mObject;
    protected Handler mHandler;

    /**
     * Turns off response caching. The retry policy has a 0 ms timeout, zero retries and zero
     * backoff, so a failed attempt is not repeated.
     */
    public BaseTask(int method, String url, Response.ErrorListener listener, String requestTag, AppRequest requestlistener) {
        super(method, url, listener);
        setShouldCache(false);

        setRetryPolicy(new DefaultRetryPolicy(0,
                0, 0));

        this.requestTag = requestTag;
        this.requestlistener = requestlistener;
        setTag(requestTag);
    }

    /**
     * Keeps Volley's default retry policy and sets no tag or listener; use the setters for those.
     */
    public BaseTask(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
        setShouldCache(false);
    }

    public abstract void processData();

    /**
     * Returns null when no pairs were added, so Volley sends no form body.
     */
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return this.mBundle;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        if (volleyError.networkResponse != null) {
            try {
                if (volleyError.networkResponse.data != null) {
                    setResponse(new JSONObject(new String(volleyError.networkResponse.data)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.parseNetworkError(volleyError);
    }

    /**
     * The entity takes priority, and its own content type includes the multipart boundary. A raw
     * body gives "application/json; charset=utf-8". With neither set, Volley's default form type
     * applies.
     */
    public String getBodyContentType() {
        if (entity == null && mRequestBody == null) {
            return super.getBodyContentType();
        }
        return entity == null ? PROTOCOL_CONTENT_TYPE : entity.getContentType().getValue();
    }

    /**
     * Follows the same priority as getBodyContentType. An IOException is logged, and the bytes
     * written so far are still returned. An encoding failure returns null, which sends no body.
     */
    public byte[] getBody() throws AuthFailureError {
        if (entity != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                entity.writeTo(bos);
            } catch (IOException e) {
                VolleyLog.e("IOException writing to ByteArrayOutputStream");
            }
            return bos.toByteArray();
        } else {
            try {
                return mRequestBody == null ? super.getBody() : mRequestBody.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException uee) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, PROTOCOL_CHARSET);
                return null;
            }
        }
    }

    protected Map<String, String> getmBundle() {
        return mBundle;
    }

    protected void setmBundle(Map<String, String> mBundle) {
        this.mBundle = mBundle;
    }

    /**
     * Expects a subclass to have assigned the headers map first.
     */
    protected void setHeader(String key, String value) {
        headers.put(key, value);
    }

    public JSONObject getResponse() {
        return jsonResponse;
    }

    public void setResponse(JSONObject jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    public void setArrayResponse(JSONArray jsonResponse) {
        this.jsonArrayResponse = jsonResponse;
    }

    public void setStringResponse(String response) {
        this.response = response;
    }

    public String getStringResponse() {
        return this.response;
    }

    public void setStatus(JsonModels.Status status) {
        this.status = status;

    }

    public JsonModels.Status getStatus() {
        return status;
    }

    public void setErrorResponse(ErrorJsonModel.ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public ErrorJsonModel.ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public Object getResponseObject() {
        return mObject;
    }

    public void setResponseObject(Object object) {
        this.mObject = object;
    }

    /**
     * Empty hook for subclasses.
     */
    public void finish() {

    }

    /**
     * Replaces any earlier map. Arguments alternate key and value, so ("a","1","b","2") gives
     * {a=1, b=2}. A repeated key keeps the later value, and an odd count throws on the last key.
     */
    protected void addNameValuePairs(String... nameValuePair) {
        int size = nameValuePair.length;
        mBundle = new HashMap<String, String>();
        for (int i = 0; i < size; i += 2) {
            mBundle.put(nameValuePair[i], nameValuePair[i + 1]);

        }
    }

    /**
     * Creates the entity on first use and adds each name/value pair as a UTF-8 text part. Pairs
     * with a null name or value are skipped, and an odd count throws.
     */
    protected void addStringBody(String... nameValuePair) throws UnsupportedEncodingException {
        if (entity == null) {
            entity = new MultipartEntity();
        }
        int size = nameValuePair.length;
        for (int i = 0; i < size; i += 2) {
            if (nameValuePair[i] != null && nameValuePair[i + 1] != null) {
                entity.addPart(nameValuePair[i], new StringBody(nameValuePair[i + 1], Charset.forName(PROTOCOL_CHARSET)));
            }
        }
    }

    /**
     * Needs the entity already created by the string overload. Parts are named name plus index,
     * such as "photo0" and "photo1". A null array is skipped but still uses up its index, and each
     * part is sent as JPEG with a millisecond-timestamp file name.
     */
    protected void addStringBody(String name, byte[]... nameValuePair) throws UnsupportedEncodingException {
        int size = nameValuePair.length;
        for (int i = 0; i < size; i++) {
            if (nameValuePair[i] != null)
                entity.addPart(name + i, new ByteArrayBody(nameValuePair[i], "image/jpeg", System.currentTimeMillis() + ".jpg"));
        }
    }

    /**
     * A handler on the main looper makes deliverresponse run on the UI thread, whichever thread
     * parsed the response. A new handler is created on each call.
     */
    protected void sendMessage() {
        mHandler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                deliverresponse();
            }
        };
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Without a listener the result is not delivered.
     */
    protected void deliverresponse() {
        if (requestlistener != null) {
            requestlistener.onRequestCompleted(this);
        }
    }
}
