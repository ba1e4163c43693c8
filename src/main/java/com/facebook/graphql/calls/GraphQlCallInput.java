/*
 * Subclasses fill a sorted map through put or the static put helpers. getValuesCopy then turns
 * that map, recursively, into plain maps and lists for serialization.
 */
package com.facebook.graphql.calls;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of every GraphQL call input: a set of named values, sent as the query's variables. Values
 * are strings, numbers, booleans, nested inputs, or lists of those.
 */
public abstract class GraphQlCallInput {

  /**
   * The TreeMap keeps keys sorted, so copies come out in key order. A null key throws
   * NullPointerException, while null values are kept.
   */
  private final TreeMap<String, Object> mValues = new TreeMap<>();

  protected final void put(final String key, final Object value) {
    // A later put under the same key replaces the earlier value.
    mValues.put(key, value);
  }

  /**
   * A copy in key order, nested inputs as maps and lists as new lists, so that org.json writes
   * them out instead of dropping objects it does not know.
   */
  public final TreeMap<String, Object> getValuesCopy() {
    final TreeMap<String, Object> copy = new TreeMap<>();
    for (final Map.Entry<String, Object> entry : mValues.entrySet()) {
      copy.put(entry.getKey(), copyValue(entry.getValue()));
    }
    return copy;
  }

  /**
   * The copy recurses, so {b: [child{x: 1}], a: "s"} becomes {a: "s", b: [{x: 1}]}. Values other
   * than inputs and lists, maps included, are returned as the same object.
   */
  private static Object copyValue(final Object value) {
    if (value instanceof GraphQlCallInput) {
      return ((GraphQlCallInput) value).getValuesCopy();
    }
    if (value instanceof List) {
      final List<Object> list = new ArrayList<>();
      for (final Object item : (List<?>) value) {
        list.add(copyValue(item));
      }
      return list;
    }
    return value;
  }

  /** The value under key when it is a string, else null. */
  public final String getStringParamSlowly(final String key) {
    final Object value = mValues.get(key);
    // Absent and non-string values both give null, so a stored 5 reads as null.
    return value instanceof String ? (String) value : null;
  }

  /**
   * The static helpers write fixed keys, so every input type shares these names.
   */
  public static void putAppId(final String value, final GraphQlCallInput input) {
    input.put("app_id", value);
  }

  public static void putClientMutationId(final String value, final GraphQlCallInput input) {
    input.put("client_mutation_id", value);
  }

  public static void putActorId(final String value, final GraphQlCallInput input) {
    input.put("actor_id", value);
  }

  public static void putDeviceSerial(final String value, final GraphQlCallInput input) {
    input.put("device_serial", value);
  }

  public static void putSource(final String value, final GraphQlCallInput input) {
    input.put("source", value);
  }
}
