/*
 * Provides debug-only tooling for the device config client. It reads query history and value
 * snapshots from ConfigMemoryState and logs them under TAG with a "##Maui##: " prefix, or writes
 * them to a file under the app's internal files directory. It also talks to the mobileconfig
 * service through content-provider queries to run a debug command, push parameter overrides and
 * fetch every cached parameter. Each provider method acquires an unstable ContentProviderClient
 * for a fixed URI, reads the returned cursor and releases the client in a finally block. Provider
 * failures end up as log lines and a null, empty or void result, not as exceptions to the caller.
 */
package com.lorletix.deviceconfigclient;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfig.factory.MobileConfigValueSourceData;
import com.facebook.mobileconfig.specifier.UniverseType;
import com.facebook.mobileconfigservice.serviceconstants.MobileConfigDebugCommands;
import com.facebook.mobileconfigservice.serviceconstants.MobileConfigServiceConstants;
import com.lorletix.deviceconfigclient.shared.Constants.DebugCommand;
import com.lorletix.deviceconfigclient.shared.Constants.DebugToolSource;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class DeviceConfigClientDebugHelper {

  public static final String TAG = DeviceConfigClientDebugHelper.class.getSimpleName();

  /**
   * writeToFile places files at getFilesDir()/device_config_debug/<name>, and this name is the
   * fallback when a caller passes a null file name.
   */
  public static final String DUMP_FILE_NAME = "device_config_debug_values.txt";
  public static final String DEVICE_CONFIG_DEBUG_DIRECTORY = "device_config_debug";

  /**
   * Written as the first line by debugOnlyPrintHistory in file mode;
   * debugOnlyExportAllCachedParams passes a null header, so its file holds only the JSON.
   */
  public static final String DUMP_FILE_VERSION_1 = "dc_dump:v1";

  // placeholder transmitted in place of an empty parameter value
  public static final String EMPTY_CONFIG_PARAM = "__DEVICE_CONFIG_EMPTY_VALUE__";
  /**
   * Joins key and value as "key:value", both in the history dump lines and in each override sent
   * to the service.
   */
  public static final String CONFIG_PARAM_INNER_SEPARATOR = ":";
  /**
   * Stands in for the source column when the fetch cursor has 7 or fewer columns; fetch compares
   * against it to decide whether to parse a source code.
   */
  public static final String NOT_AVAILABLE = "N/A";

  public final Context mContext;
  /**
   * Supplies every local view used here: the query log, the queried values, per-param snapshots,
   * predicted values and the cached value map.
   */
  public final ConfigMemoryState mMemoryState;

  /**
   * Counts only the message text; the "##Maui##: " prefix is added on top of this limit in each
   * log call.
   */
  public static final int MAX_MESSAGE_LENGTH = 3900;

  // Logs the given format string and arguments as a warning under TAG.
  private void logMessageForMaui(String message, Object... args) {
    BLog.w(TAG, message, args);
  }

  /**
   * Splits the message by lines and combines multiple lines into a single log message up to
   * MAX_MESSAGE_LENGTH. Lines longer than MAX_MESSAGE_LENGTH are logged in several chunks.
   */
  private void logLongMessageForMaui(String message) {
    // split drops trailing empty strings, so a message ending in newlines yields no blank final
    // entries.
    String[] lines = message.split("\n");
    int i = 0;
    while (i < lines.length) {
      String currLine = lines[i];
      // An over-long line is cut into fixed slices; a 9000-char line logs slices of 3900, 3900 and
      // 1200 characters, and the line is never merged with neighbours.
      if (currLine.length() > MAX_MESSAGE_LENGTH) {
        while (currLine.length() > MAX_MESSAGE_LENGTH) {
          BLog.w(TAG, "##Maui##: " + "%s", currLine.substring(0, MAX_MESSAGE_LENGTH));
          currLine = currLine.substring(MAX_MESSAGE_LENGTH);
        }
        BLog.w(TAG, "##Maui##: " + "%s", currLine);
        i++;
      } else {
        StringBuilder linesTogether = new StringBuilder(currLine + "\n");
        int j = i + 1;
        // Short lines are packed while the buffer plus the next line and its newline stays
        // strictly below the limit; lines "a" and "b" become one call logging "a\nb\n".
        while (j < lines.length
            && (linesTogether.length() + lines[j].length() + 1) < MAX_MESSAGE_LENGTH) {
          linesTogether.append(lines[j]).append("\n");
          j++;
        }
        BLog.w(TAG, "##Maui##: " + "%s", linesTogether.toString());
        // Resumes at the first line that did not fit, so each line is logged exactly once.
        i = j;
      }
    }
  }

  // checks that the value is present and isn't the empty-value placeholder
  private boolean debugOnlyCheckValueStr(String value) {
    if (value == null || value.equals(EMPTY_CONFIG_PARAM)) {
      return false;
    }

    return true;
  }

  @WorkerThread
  private Boolean debugOnlyParseAsBoolean(String value) {
    if (debugOnlyCheckValueStr(value)) {
      // parseBoolean never throws: only "true" in any case gives true, any other text gives false.
      return Boolean.parseBoolean(value);
    }

    return null;
  }

  @WorkerThread
  private Double debugOnlyParseAsDouble(String value) {
    if (value == null || !debugOnlyCheckValueStr(value)) {
      return null;
    }

    // parseDouble can throw NumberFormatException; debugOnlyFetchAllParams catches it and drops
    // the whole row.
    return Double.parseDouble(value);
  }

  @WorkerThread
  private Long debugOnlyParseAsLong(String value) {
    if (value == null || !debugOnlyCheckValueStr(value)) {
      return null;
    }

    // Long.parseLong rejects decimals and out-of-range numbers with NumberFormatException, handled
    // the same way by the fetch caller.
    return Long.parseLong(value);
  }

  private String debugOnlyParseAsString(String value) {
    // Returns the raw text unchanged; null only for a missing value or the empty-value
    // placeholder.
    if (!debugOnlyCheckValueStr(value)) {
      return null;
    }

    return value;
  }

  public DeviceConfigClientDebugHelper(Context context, ConfigMemoryState memoryState) {
    mContext = context;
    mMemoryState = memoryState;
  }

  public String debugOnlyGetClientAccessLog() {
    return mMemoryState.debugOnlyGetAllQueriedParamsJsonString();
  }

  public void debugOnlyPrintHistory(boolean printToFile, String exportFileName) {
    final Map<String, Object> params = mMemoryState.debugOnlyGetAllQueriedParamValues();
    StringBuilder logLines = new StringBuilder();
    // One "key:value" line per queried param; StringBuilder.append renders a null value as "null".
    for (Map.Entry<String, Object> entry : params.entrySet()) {
      logLines.append(entry.getKey()).append(CONFIG_PARAM_INNER_SEPARATOR)
          .append(entry.getValue()).append("\n");
    }

    final String output = logLines.toString();
    // The header is written only in file mode, and a null export name falls back to
    // DUMP_FILE_NAME.
    if (printToFile) {
      writeToFile(
          output,
          exportFileName != null ? exportFileName : DUMP_FILE_NAME,
          DUMP_FILE_VERSION_1);
    } else {
      logLongMessageForMaui(output);
    }
  }

  public void debugOnlyPrintTroubleshootingInfo(String param) {
    String p = mMemoryState.debugOnlyGetFullMemorySnapshot(param);
    // A null snapshot means the memory state has no entry for this param.
    if (p == null) {
      BLog.w(TAG, "##Maui##: Param %s is not found. ", param);
    } else {
      BLog.w(TAG, "##Maui##: MDC client troubleshooting info: \n" + p, new Object[0]);
    }
  }

  public void debugOnlyPrintPredictedValue(String key) {
    // first is what the next get call returns; second is the value serialized for the next app
    // start.
    final Pair<Object, String> returnValueAndSerializationValue =
        mMemoryState.debugOnlyGetValueToReturnAndValueForSerializationString(key);
    if (returnValueAndSerializationValue == null) {
      BLog.w(
          TAG,
          "##Maui##: Param %s is not found. The next API call will return type default. ",
          key);
    } else {
      BLog.w(
          TAG,
          "##Maui##: The next GET API will return %s, if app is restarted, the value will be %s",
          returnValueAndSerializationValue.first,
          returnValueAndSerializationValue.second);
    }
  }

  public void debugOnlyExportAllCachedParams(String fileName) {
    String dumpFileName = fileName != null ? fileName : DUMP_FILE_NAME;

    final Map<String, Object> params = mMemoryState.debugOnlyGetValues();
    // The map becomes one JSON object, with no header line.
    final String output = new JSONObject(params).toString();

    writeToFile(output, dumpFileName, null);
  }

  private void closeContentProviderClientSafely(@Nullable ContentProviderClient providerClient) {
    if (providerClient != null) {
      // Releasing the client is the only cleanup needed; a null client means acquisition failed or
      // never ran.
      providerClient.release();
    }
  }

  @WorkerThread
  public String debugOnlyHandleCommand(
      MobileConfigDebugCommands command,
      DebugToolSource debugToolSource,
      String commandArgs) {
    // Telemetry is recorded only for FORCE_MC_FETCH; every other command goes to the provider
    // without a usage log.
    if (command == MobileConfigDebugCommands.FORCE_MC_FETCH) {
      DeviceConfigTelemetryLogger.logDebuggingToolUsage(
          mContext, debugToolSource, DebugCommand.FORCE_MC_FETCH, null);
    }
    ContentProviderClient providerClient = null;
    try {
      final ContentResolver contentResolver = mContext.getContentResolver();
      // An unstable client means the service process dying surfaces as a RemoteException, such as
      // DeadObjectException, which the catch below logs.
      providerClient =
          contentResolver.acquireUnstableContentProviderClient(
              MobileConfigServiceConstants.DEBUG_ONLY_SERVICE_COMMAND_URI);
      if (providerClient == null) {
        BLog.e(TAG, "Content provider for the mobileconfig service not found");
        return null;
      }
      // The command name and its argument travel in the projection array, while selection is
      // empty; the provider reads them from there.
      try (Cursor result =
          providerClient.query(
              MobileConfigServiceConstants.DEBUG_ONLY_SERVICE_COMMAND_URI,
              new String[] {command.toString(), commandArgs},
              /* selection */ "",
              /* selection args */ new String[0],
              /* order */ null)) {

        if (result != null && result.moveToFirst()) {
          // Only the first row is read, and the reply text is in its third column.
          return result.getString(2);
        } else {
          BLog.e(TAG, "no results returned from mobile config content provider");
        }
      }
    } catch (RemoteException | SecurityException se) {
      BLog.e(
          TAG,
          "Could not find mobileconfigservice; is the service running?",
          se);
    } finally {
      closeContentProviderClientSafely(providerClient);
    }
    // Null covers a missing provider, an empty or null cursor, and a RemoteException or
    // SecurityException.
    return null;
  }

  @WorkerThread
  public void debugOnlySetOverriddenParams(
      Map<String, DebugOnlyValueInfo> overriddenParamsToBeSentToServer,
      DebugCommand command,
      DebugToolSource commandSource) {
    // Telemetry gets the override keys joined by commas, in the map's iteration order, before any
    // provider call.
    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        mContext,
        commandSource,
        command,
        overriddenParamsToBeSentToServer.keySet().stream().collect(Collectors.joining(",")));

    ContentProviderClient providerClient = null;
    try {
      final ContentResolver contentResolver = mContext.getContentResolver();
      providerClient =
          contentResolver.acquireUnstableContentProviderClient(
              MobileConfigServiceConstants.DEBUG_ONLY_OVERRIDE_CONFIGS_URI);
      if (providerClient == null) {
        BLog.e(TAG, "Content provider for the mobileconfig service not found");
        return;
      }

      // each param is sent as "key" or "key:overriddenValue"
      final List<String> serializedOverriddenParamsList = new ArrayList<>();
      for (Map.Entry<String, DebugOnlyValueInfo> entry
          : overriddenParamsToBeSentToServer.entrySet()) {
        String serializedParam = entry.getKey();
        final Object overriddenValue = entry.getValue().mOverriddenValue;
        // A null override sends the bare key, and a value sends "key:value"; key "foo" with
        // override 5 is sent as "foo:5".
        if (overriddenValue != null) {
          serializedParam =
              serializedParam + CONFIG_PARAM_INNER_SEPARATOR + overriddenValue.toString();
        }
        serializedOverriddenParamsList.add(serializedParam);
      }

      String[] serializedOverriddenParams = serializedOverriddenParamsList.toArray(
          new String[0]);
      // The serialized overrides are passed as the projection argument, one array entry per param.
      try (Cursor result = providerClient.query(
          MobileConfigServiceConstants.DEBUG_ONLY_OVERRIDE_CONFIGS_URI,
          serializedOverriddenParams,
          /* selection */ "",
          /* selection args */ new String[0],
          /* order */ null)) {

        // The method returns nothing, so the rows are only walked; an empty or null cursor is
        // logged as an error.
        if (result != null && result.moveToFirst()) {
          for (boolean hasMoreKeys = result.moveToFirst();
               hasMoreKeys;
               hasMoreKeys = result.moveToNext()) {
            result.getString(0); // key
            result.getString(1); // new value
          }
        } else {
          BLog.e(
              TAG,
              "no results returned from mobile config content provider");
        }
      }
    } catch (RemoteException | SecurityException se) {
      BLog.e(
          TAG,
          "Could not find mobileconfigservice; is the service running?",
          se);
    } finally {
      closeContentProviderClientSafely(providerClient);
    }
  }

  /**
   * Fetches all params cached in the mobileconfig service.
   */
  @WorkerThread
  public List<DebugOnlyValueInfo> debugOnlyFetchAllParams(DebugToolSource debugToolSource) {
    DeviceConfigTelemetryLogger.logDebuggingToolUsage(
        mContext, debugToolSource, DebugCommand.FETCH_ALL_PARAMS, null);
    // Always returned, empty when the provider is missing, the query fails or no row can be
    // parsed.
    final List<DebugOnlyValueInfo> overriddenVersionParams = new ArrayList<>();
    ContentProviderClient providerClient = null;
    try {
      final ContentResolver contentResolver = mContext.getContentResolver();
      providerClient =
          contentResolver.acquireUnstableContentProviderClient(
              MobileConfigServiceConstants.DEBUG_ONLY_GET_ALL_CONFIGS_URI);
      if (providerClient == null) {
        BLog.e(TAG, "Content provider for the mobileconfig service not found");
        return overriddenVersionParams;
      }
      try (Cursor result = providerClient.query(
          MobileConfigServiceConstants.DEBUG_ONLY_GET_ALL_CONFIGS_URI,
          /* projection */ new String[0],
          /* selection */ "",
          /* selection args */ new String[0],
          /* order */ null)) {

        if (result != null && result.moveToFirst()) {
          for (boolean hasMoreKeys = result.moveToFirst(); hasMoreKeys;
               hasMoreKeys = result.moveToNext()) {
            String key = result.getString(0);
            final String mobileConfigType = result.getString(1);
            String cachedValue = result.getString(2);
            String mobileConfigValue = result.getString(3);
            String overriddenValue = result.getString(4);
            String source = result.getString(5);
            String isOverridden = result.getString(6);

            // Columns 7 to 9 are optional; with exactly 7 columns the source is N/A, the universe
            // is null and the TTL is -1.
            final String mobileConfigParamSource =
                result.getColumnCount() <= 7 ? NOT_AVAILABLE : result.getString(7);
            final UniverseType universeType;
            if (result.getColumnCount() > 8) {
              String universe = result.getString(8);
              // The universe column holds an integer code that UniverseType.fromInt maps, and a
              // null column gives a null type.
              universeType =
                  universe != null ? UniverseType.fromInt(Integer.parseInt(universe)) : null;
            } else {
              universeType = null;
            }

            final long timeToLive;
            if (result.getColumnCount() > 9) {
              String ttlString = result.getString(9);
              // -1 marks a TTL that is absent, either because the column is missing or because it
              // is null.
              timeToLive = ttlString != null ? Long.parseLong(ttlString) : -1;
            } else {
              timeToLive = -1;
            }

            // Rows without a key or a type code are logged and skipped; the rest are parsed.
            if (key == null) {
              BLog.e(TAG, "Null type for config param name");
            } else if (mobileConfigType == null) {
              BLog.e(
                  TAG,
                  "Null type for config param %s", key);
            } else {
              MobileConfigValueSource mobileConfigValueSource = MobileConfigValueSource.UNKNOWN;
              // A source is parsed only when the column exists and is non-null; text that does not
              // parse is logged and leaves UNKNOWN.
              boolean shouldMutateValueSource = !NOT_AVAILABLE.equals(mobileConfigParamSource);
              if (shouldMutateValueSource && mobileConfigParamSource != null) {
                try {
                  int mobileConfigParamSourceInt = Integer.parseInt(mobileConfigParamSource);
                  mobileConfigValueSource =
                      MobileConfigValueSource.fromInt(mobileConfigParamSourceInt);
                } catch (NumberFormatException nfe) {
                  BLog.e(
                      TAG,
                      "Could not convert source string '%s'", mobileConfigParamSource, nfe);
                }
              }
              final boolean isOverriddenBool = Boolean.parseBoolean(isOverridden);
              final int typeFromDatabase;
              try {
                // The type code must be numeric; otherwise the row is logged and the loop moves to
                // the next row.
                typeFromDatabase = Integer.parseInt(mobileConfigType);
              } catch (NumberFormatException nfe) {
                BLog.e(
                    TAG,
                    "Cannot format unrecognized type %s for config param %s",
                    mobileConfigType,
                    key,
                    nfe);
                continue;
              }
              try {
                final Object cachedObj;
                final Object mobileConfigObj;
                final Object overriddenObj;
                // All three values of a row are parsed with the same type rule: 1 boolean, 2 long,
                // 3 string, 4 double; null or the placeholder becomes null.
                switch (typeFromDatabase) {
                  case 1: // boolean
                    cachedObj = debugOnlyParseAsBoolean(cachedValue);
                    mobileConfigObj = debugOnlyParseAsBoolean(mobileConfigValue);
                    overriddenObj = debugOnlyParseAsBoolean(overriddenValue);
                    break;
                  case 2: // integer
                    cachedObj = debugOnlyParseAsLong(cachedValue);
                    mobileConfigObj = debugOnlyParseAsLong(mobileConfigValue);
                    overriddenObj = debugOnlyParseAsLong(overriddenValue);
                    break;
                  case 3: // string
                    cachedObj = debugOnlyParseAsString(cachedValue);
                    mobileConfigObj = debugOnlyParseAsString(mobileConfigValue);
                    overriddenObj = debugOnlyParseAsString(overriddenValue);
                    break;
                  case 4: // floating point
                    cachedObj = debugOnlyParseAsDouble(cachedValue);
                    mobileConfigObj = debugOnlyParseAsDouble(mobileConfigValue);
                    overriddenObj = debugOnlyParseAsDouble(overriddenValue);
                    break;
                  default:
                    BLog.e(
                        TAG,
                        "Unrecognized type %s for config param %s", mobileConfigType, key);
                    // In this switch, continue skips to the next cursor row, so unknown type codes
                    // add nothing to the list.
                    continue;
                }

                // The source falls back to UNKNOWN when the column was N/A; the TTL from column 9
                // goes into the same value.
                final MobileConfigValueSourceData mobileConfigValueSourceData
                    = new MobileConfigValueSourceData(
                    shouldMutateValueSource ?
                        mobileConfigValueSource : MobileConfigValueSource.UNKNOWN, timeToLive);
                overriddenVersionParams.add(
                    new DebugOnlyValueInfo(
                        mobileConfigValueSourceData,
                        universeType,
                        cachedObj,
                        mobileConfigObj,
                        overriddenObj,
                        key,
                        source != null ? source : "",
                        typeFromDatabase,
                        isOverriddenBool));
              } catch (NumberFormatException nfe) {
                // A number that fails to parse in any of the three values drops the whole row,
                // logging all three raw strings.
                BLog.e(
                    TAG,
                    "Cannot parse received cached value %s, mobile config value %s, or overridden value"
                        + " %s for config param %s", cachedValue, mobileConfigValue, overriddenValue,
                    key, nfe);
              }
            }
          }
        } else {
          BLog.e(
              TAG,
              "no results returned from mobile config content provider");
        }
      }
    } catch (RemoteException | SecurityException se) {
      BLog.e(
          TAG,
          "Could not find mobileconfigservice; is the service running?",
          se);
    } finally {
      closeContentProviderClientSafely(providerClient);
    }
    return overriddenVersionParams;
  }

  public void writeToFile(String data, String fileName, String header) {
    File logsFile;
    FileOutputStream fos;
    try {
      // mkdirs creates the debug directory if needed, and its result is not checked; a failure
      // surfaces when the stream is opened.
      File debugDirectory = new File(mContext.getFilesDir(), DEVICE_CONFIG_DEBUG_DIRECTORY);
      debugDirectory.mkdirs();
      logsFile = new File(debugDirectory, fileName);
      // FileOutputStream without the append flag truncates an existing file, so each export
      // replaces the last one.
      fos = new FileOutputStream(logsFile);
      // OutputStreamWriter uses the platform default charset.
      Writer out = new OutputStreamWriter(fos);

      if (header != null) {
        out.write(header + "\n");
      }

      out.write(data);
      // Closing the writer flushes buffered text and also closes the underlying stream.
      out.close();
      logsFile.getCanonicalPath();
      BLog.w(
          TAG,
          "##Maui##: Wrote export content to %s", logsFile.getCanonicalPath());
    } catch (IOException e) {
      // IOException is reported to telemetry and logged; the caller gets no signal that the write
      // failed.
      DeviceConfigTelemetryLogger.logInternalError(mContext, e);
      BLog.w(TAG, "##Maui##: Exception while writing export content.", new Object[] {e});
    }
  }
}
