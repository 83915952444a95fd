package com.norlazo.api.parsing;

import com.google.gson.JsonObject;

/** Provides functions to read JSON values that might not exist. */
public abstract class OptionalJsonReader {
  /**
   * Returns null rather than false for an absent key; a present non-boolean value still throws.
   */
  static Boolean getOptionalBoolean(JsonObject object, String name) {
    if (!object.has(name)) {
      return null;
    }

    return object.get(name).getAsBoolean();
  }

  /**
   * Same rule as getOptionalBoolean: absent key gives null, not zero.
   */
  static Integer getOptionalInt(JsonObject object, String name) {
    if (!object.has(name)) {
      return null;
    }

    return object.get(name).getAsInt();
  }
}
