/*
 * Wraps one shared, pre-configured Jackson ObjectMapper that reads JSON into classes and turns
 * objects into org.json JSONObjects.
 */
package com.alrivel.superemployee.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON through Jackson. Properties that a class does not declare are ignored when reading.
 */
public class JsonUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T fromJson(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }

    /**
     * The object's bean properties as a JSONObject (null values included).
     */
    public static JSONObject toJsonObject(Object object) throws IOException, JSONException {
        // Serialises with Jackson to text, then parses that text with org.json.
        return new JSONObject(MAPPER.writeValueAsString(object));
    }
}
