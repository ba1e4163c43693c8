/*
 * Debug helpers that turn config parameter JSON into readable text. One method pretty-prints a
 * params object and puts each entry of its "parameters" array on one line; the sort methods copy
 * an array of objects into a list, order it by the package and parameter parts of each "name",
 * optionally then by a second string field, and return a new array. Errors are logged, not thrown.
 */
package com.lorletix.deviceconfigclient.shared;

import com.facebook.debug.log.BLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugOutputUtil {
  public static final String TAG = "DebugOutputUtil";

  public static String formatParametersJsonAsOneParamPerLine(
      JSONObject paramsJson) {
    String paramsFormatted = "{}";
    try {
      paramsFormatted = paramsJson.toString(4);
      // A missing "parameters" key throws here, and the catch returns the already indented text.
      if (paramsJson.getJSONArray("parameters").length() == 0) {
        return paramsFormatted;
      }

      // collapse list to 1 param per line
      int indexArrayStart = paramsFormatted.indexOf('[');
      int indexArrayEnd = paramsFormatted.lastIndexOf(']');
      // The +2 skips the '[' and its newline. The regex turns each newline plus indent into one
      // space unless it follows "}" or "},", so each object's fields join on one line while
      // objects stay on separate lines, e.g. {\n "name": "a:b"\n}, becomes { "name": "a:b" },
      String formattedArrayContent =
          paramsFormatted
              .substring(indexArrayStart + 2, indexArrayEnd)
              .replaceAll("(?<!\\}|\\},)\\n\\s*", " ");
      paramsFormatted =
          paramsFormatted.substring(0, indexArrayStart + 2)
          + formattedArrayContent
          + paramsFormatted.substring(indexArrayEnd);
    } catch (JSONException e) {
      BLog.e(
          TAG,
          "formatHistoryJsonAsOneParamPerLine: exception while formatting json",
          e);
    }
    return paramsFormatted;
  }

  public static JSONArray sortJsonArrayByParamName(JSONArray jsonArray) {
    return sortJsonArrayByParamNameAndSecondaryProperty(jsonArray, null);
  }

  public static JSONArray sortJsonArrayByParamNameAndConsistency(
      JSONArray jsonArray) {
    return sortJsonArrayByParamNameAndSecondaryProperty(
        jsonArray, "consistency");
  }

  public static JSONArray sortJsonArrayByParamNameAndSecondaryProperty(
      JSONArray jsonArray, String secondaryPropertyKey) {
    JSONArray transformsSorted = new JSONArray();
    try {
      ArrayList<JSONObject> transformedJsonArrayList = new ArrayList<>();
      for (int i = 0; i < jsonArray.length(); i++) {
        transformedJsonArrayList.add(jsonArray.getJSONObject(i));
      }
      // Collections.sort is stable, so entries that compare equal keep their input order.
      Collections.sort(
          transformedJsonArrayList,
          new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
              try {
                // Names are expected as package:param; a name without ':' throws on index 1 and
                // the catch returns 0, so that pair counts as equal.
                String[] pkno1 = o1.getString("name").split(":");
                String[] pkno2 = o2.getString("name").split(":");

                // sort by pkg
                int cmp = pkno1[0].compareTo(pkno2[0]);
                if (cmp != 0) {
                  return cmp;
                }

                // sort by paramName
                cmp = pkno1[1].compareTo(pkno2[1]);
                if (cmp != 0) {
                  return cmp;
                }
                if (secondaryPropertyKey != null) {
                  return o1.getString(secondaryPropertyKey)
                      .compareTo(o2.getString(secondaryPropertyKey));
                }
                return cmp;
              } catch (Exception e) {
                BLog.e(
                    TAG,
                    "sortJsonArray: exception while"
                    + " sorting json",
                    e);
              }
              return 0;
            }
          });

      // Reached only after sorting; if an element is not a JSONObject, the catch leaves the result
      // empty.
      for (JSONObject jsonObject : transformedJsonArrayList) {
        transformsSorted.put(jsonObject);
      }
    } catch (JSONException e) {
      BLog.e(
          TAG,
          "sortJsonArray: exception while formatting json",
          e);
    }

    return transformsSorted;
  }
}
