/*
 * Gson deserializer that builds a Language from a JSON object's name and language strings and its
 * optional supports_formality flag.
 */
package com.norlazo.api.parsing;

import com.deepl.api.Language;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/** JSON parser for Language objects. */
class LanguageDeserializer implements JsonDeserializer<Language> {
  @Override
  public Language deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    JsonObject object = json.getAsJsonObject();

    // An absent supports_formality yields null, while a missing name or language makes the call
    // fail.
    Boolean supportsFormality = OptionalJsonReader.getOptionalBoolean(object, "supports_formality");

    return new Language(
        object.get("name").getAsString(), object.get("language").getAsString(), supportsFormality);
  }
}
