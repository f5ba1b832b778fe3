/*
 * Collects request fields in one JSONObject and turns it into a UTF-8 JSON RequestBody.
 * Construction seeds the object, optionally from a source object, and always adds a sessionContext
 * entry built from UserManager, the current time and a fresh reference number. The put methods
 * then add or replace top-level keys, and build serializes whatever is present at that moment.
 * Conversion errors are printed and swallowed, so a failing put leaves its key out instead of
 * throwing.
 */
package com.alrivel.superemployee.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.alrivel.superemployee.util.JsonUtils;
import com.alrivel.superemployee.util.UserManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建JSONArray\JSONObject\RequestBody等对象
 * <ul>
 *     <li>JSONArray:字段值为List集合</li>
 *     <li>JSONObject:字段值为Map集合或自定义对象</li>
 * </ul>
 */
public class JsonRequestParams implements RequestParams{

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private JSONObject params;

    @Override
    public RequestParams putLong(String key, long value) {
        return storeLong(key, value);
    }

    @Override
    public RequestParams putString(String key, String value) {
        return storeString(key, value);
    }

    public JsonRequestParams() {
        this(null);
    }

    /**
     * If converting requestParam fails or yields null, the object falls back to empty, so
     * sessionContext can still be added.
     */
    public JsonRequestParams(Object requestParam) {
        try {
            params = requestParam == null ? new JSONObject() : JsonUtils.toJsonObject(requestParam);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (params == null) {
            params = new JSONObject();
        }
        // 每个请求都附带会话上下文
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // One reference number per request fills all three reference fields.
        String referenceNo = generateReferenceNo();
        String date = format.format(new Date());
        SessionContext sessionContext = new SessionContext();
        String userId = UserManager.getUserId();
        sessionContext.setUserId(userId == null ? "" : userId);
        sessionContext.setAuthorizationReason(UserManager.getAuthorizationReason());
        sessionContext.setPostingDateText(date);
        sessionContext.setValueDateText(date);
        sessionContext.setLocalDateTimeText(date);
        sessionContext.setExternalReferenceNo(referenceNo);
        sessionContext.setUserReferenceNumber(referenceNo);
        sessionContext.setOriginalReferenceNo(referenceNo);
        try {
            // A later put or putAll with the key sessionContext replaces this block, since
            // JSONObject.put overwrites.
            params.put("sessionContext", JsonUtils.toJsonObject(sessionContext));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String generateReferenceNo() {
        String uuid = UUID.randomUUID().toString();
        // A UUID string has 36 characters including four hyphens, so this yields 32 uppercase hex
        // digits.
        String referenceNo = uuid.replace("-", "").toUpperCase();
        return referenceNo;
    }

    @Override
    public RequestBody build() {
        // Can be called more than once; each call serializes the current fields.
        return RequestBody.create(JSON_MEDIA_TYPE, params.toString());
    }

    public JsonRequestParams storeString(String key, String value) {
        try {
            // With a null value, Android's JSONObject.put removes the key rather than storing JSON
            // null.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsonRequestParams storeLong(String key, long value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public RequestParams putDouble(String key, double value) {
        try {
            // NaN or infinite values make put throw JSONException, which is printed, leaving the
            // key unset.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public RequestParams putBoolean(String key, boolean value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public RequestParams putList(String key, List values) {
        try {
            JSONArray array = new JSONArray();
            // Every element becomes a JSON object, never a plain string or number; the array is
            // stored only after the loop, so a conversion failure midway leaves the key unset.
            // values must not be null.
            for (Object object : values) {
                array.put(object instanceof JSONObject ? (JSONObject)object : JsonUtils.toJsonObject(object));
            }
            params.put(key, array);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public RequestParams putObject(String key, Object object) {
        try {
            JSONObject json = JsonUtils.toJsonObject(object);
            params.put(key, json);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public RequestParams putAll(Object object) {
        try {
            JSONObject json = JsonUtils.toJsonObject(object);
            // Each top-level field of the converted object is copied over, replacing any existing
            // key including sessionContext; a failure midway keeps the fields copied so far.
            Iterator<String> iterator = json.keys();
            String key;
            Object value;
            while (iterator.hasNext()) {
                key = iterator.next();
                value = json.get(key);
                params.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
}
