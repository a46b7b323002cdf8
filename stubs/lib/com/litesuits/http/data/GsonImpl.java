// Stands in for lite-http's GsonImpl: the JSON convertor that turns replies into objects with Gson.
package com.litesuits.http.data;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonImpl {
    private final Gson gson = new Gson();

    public <T> T toObject(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
