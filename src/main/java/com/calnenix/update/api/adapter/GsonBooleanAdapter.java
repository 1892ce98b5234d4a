/*
 * Gson deserializer for Boolean fields. JSON null maps to a null Boolean, and arrays and objects
 * are rejected with JsonParseException.
 */
package com.calnenix.update.api.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads booleans sent as true/false, as numbers (0 is false) or as strings ("true", "1").
 */
public class GsonBooleanAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Not a boolean: " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            // Any nonzero number is true, so 2 and 0.5 both give true, while 0 and 0.0 give false.
            return primitive.getAsDouble() != 0;
        }
        String text = primitive.getAsString().trim();
        // The true check ignores case and surrounding blanks: " TRUE " gives true, while "yes",
        // "0" and "" give false.
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }
}
