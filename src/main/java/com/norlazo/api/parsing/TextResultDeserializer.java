/*
 * Gson deserializer that builds a TextResult from the text and detected_source_language strings of
 * a JSON object.
 */
package com.norlazo.api.parsing;

import com.deepl.api.TextResult;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/** JSON parser for TextResult objects. */
class TextResultDeserializer implements JsonDeserializer<TextResult> {
  @Override
  public TextResult deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    JsonObject object = json.getAsJsonObject();

    // Both fields are required; neither is read through OptionalJsonReader, so a missing one makes
    // the call fail.
    return new TextResult(
        object.get("text").getAsString(), object.get("detected_source_language").getAsString());
  }
}
