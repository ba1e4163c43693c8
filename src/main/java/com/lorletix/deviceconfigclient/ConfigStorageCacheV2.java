/*
 * Persists a list of config params as a line-oriented text file in the app's files directory and
 * parses it back into a StorageInternalRepresentation. writeRepresentationToStorageCache formats a
 * header line plus one comma-separated line per param, then passes the string to writeCacheFile.
 * writeCacheFile replaces the file atomically under sDiskWriteLock and consults the shared
 * sBlockCacheWrites flag. readRepresentationFromStorageCache reads the header to pick a
 * SerializationVersion, whose field count and indices drive the parsing of each line. escape and
 * unescape keep each value on a single line.
 */
package com.lorletix.deviceconfigclient;

import android.content.Context;
import android.util.AtomicFile;

import com.facebook.common.preconditions.Preconditions;
import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * This class helps read and write Device Config params from the persistent V2 cache file to/from
 * StorageInternalRepresentations.
 */
public class ConfigStorageCacheV2 {
  /**
   * Resolved against Context.getFilesDir() by the write, read and delete paths, so all three act
   * on the same file.
   */
  public static final String CACHE_FILE_NAME = "deviceconfig_cache_v2.txt";
  public static final String TAG = ConfigStorageCacheV2.class.getSimpleName();

  /**
   * Every header this class writes carries this version's code, so files it produces are read with
   * 6-field lines; the version table is still consulted so headers with other codes or no code
   * parse.
   */
  public static final SerializationVersion
      CACHE_VERSION = SerializationVersion.V2;
  /**
   * Serializes writeCacheFile calls so the block-flag check, the atomic write and the flag update
   * happen as one step; otherwise a concurrent write could slip past a block while it is being
   * set.
   */
  public static final Object sDiskWriteLock = new Object();

  // Flag that determines if we should block cache writes. It is set after a foreground write
  // (mode 0) with doBlockWrites; background writes (mode 1) are then skipped. It is only read
  // while holding sDiskWriteLock.
  public static volatile boolean sBlockCacheWrites = false;

  /**
   * Lets mode 1 writes go through again after a blocking mode 0 write; it does not take
   * sDiskWriteLock.
   */
  public static void resetBlockCacheWriteFlag_FOR_TESTS() {
    sBlockCacheWrites = false;
  }

  /** Writes the contents of the StorageInternalRepresentation to the locally stored file. */
  public static void writeRepresentationToStorageCache(
      Context context,
      StorageInternalRepresentation representation,
      int cacheWriteMode,
      boolean doBlockWrites) {
    StringBuilder repAsStr = new StringBuilder();
    // The first line of the representation file is the ParamMapVersion, comma delimited with the
    // cache version.
    repAsStr.append(representation.ParamsMapVersion + "," + CACHE_VERSION.getCode());

    // Params are appended in list order, and the reader adds one entry per parsed line, so order
    // survives a round trip.
    for (StorageParam configParam : representation.Params) {
      // Each param line: name,loggingId,serverEvalTimestamp,source,valuePropagationMechanism,value
      try {
        long serverEvalTimestamp = configParam.mServerEvalTimestamp;
        // A zero timestamp is written as -1; the reader parses the field as-is, so such a param
        // comes back with -1 rather than 0.
        if (serverEvalTimestamp == 0) {
          serverEvalTimestamp = -1;
        }
        String loggingId = configParam.mLoggingId;
        // An absent logging id becomes an empty field, which the reader turns back into null.
        if (loggingId == null) {
          loggingId = "";
        }
        // The value goes last and is the only escaped field: the reader splits with a field limit,
        // so commas inside the value survive, while escaping newlines keeps the param on one line.
        repAsStr.append(
            "\n"
                + configParam.mName
                + ","
                + loggingId
                + ","
                + serverEvalTimestamp
                + ","
                + configParam.getMobileConfigValueSource().getSource()
                + ","
                + configParam.getValuePropagationMechanism().getCode()
                + ","
                + escape(configParam.mValue));
      } catch (Exception e) {
        // Any exception while formatting one param, such as a null value reaching escape, drops
        // only that param's line; the others are still written.
        BLog.e(TAG, "Failure to add line for config param '%s'", e, configParam.mName);
      }
    }

    final String representationAsString = repAsStr.toString();

    // Failures in locating the file are logged and reported rather than thrown; writeCacheFile
    // reports its own I/O failures the same way, so callers get no signal either way.
    try {
      File deviceAppDataDir = context.getFilesDir();
      File cacheFile = new File(deviceAppDataDir, CACHE_FILE_NAME);
      writeCacheFile(
          context, cacheFile, representationAsString, cacheWriteMode, doBlockWrites);
    } catch (Exception e) {
      BLog.e(TAG, "Failed to write config values to disk", e);
      DeviceConfigTelemetryLogger.logFailureToWriteCache(context, e);
    }
  }

  public static void writeRepresentationToStorageCache(
      Context context,
      StorageInternalRepresentation representation,
      int cacheWriteMode) {
    // Never sets the block: a mode 0 call through here writes but leaves sBlockCacheWrites
    // untouched.
    writeRepresentationToStorageCache(context, representation, cacheWriteMode, false /* doBlockWrites */);
  }

  /**
   * Backslashes are doubled first so the backslashes added for newline and carriage return are not
   * doubled again. Example: a, newline, b becomes a, backslash, n, b, while a value already
   * holding backslash, n becomes backslash, backslash, n, so unescape can tell them apart. A null
   * value throws NullPointerException.
   */
  public static String escape(String value) {
    return value.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
  }

  /** Unescapes the string. */
  public static String unescape(String value) {
    // A null input yields an empty string because len is 0.
    final int len = value == null ? 0 : value.length();
    int i = 0;
    final StringBuilder result = new StringBuilder(len);
    // Walks by code point; a supplementary code point occupies two chars, hence the double step,
    // so its low surrogate is never read as a separate character.
    while (i < len) {
      final int c = Character.codePointAt(value, i);
      if (Character.isSupplementaryCodePoint(c)) {
        result.appendCodePoint(c);
        i++;
        i++;
        continue;
      }
      final char ch = (char) c;
      if (ch != '\\') {
        result.append(ch);
        i++;
        continue;
      }
      // A backslash at the very end has no partner and is kept as-is.
      boolean match = i + 1 < len;
      if (!match) {
        result.append(ch);
        i++;
        continue;
      }
      final int d = Character.codePointAt(value, i + 1);
      // A backslash before a supplementary code point is not an escape; both are copied and the
      // index moves past three chars.
      if (Character.isSupplementaryCodePoint(d)) {
        result.appendCodePoint(c);
        result.appendCodePoint(d);
        // Skip the backslash and both chars of the supplementary code point
        i++;
        i++;
        i++;
        continue;
      }
      final char ch2 = (char) d;
      // Only backslash followed by backslash, n or r is decoded; any other pair is copied
      // unchanged. Example: backslash, backslash, n decodes to backslash, n, because the pair is
      // consumed before the n is seen.
      if (ch2 == '\\') {
        result.append('\\');
      } else if (ch2 == 'n') {
        result.append('\n');
      } else if (ch2 == 'r') {
        result.append('\r');
      } else {
        result.appendCodePoint(c);
        result.appendCodePoint(d);
      }
      i++;
      i++;
    }
    return result.toString();
  }

  /**
   * Reads the locally stored Device Config parameters from the V2 persistent cache file.
   *
   * @return StorageInternalRepresentation of the config params, or null if there is no cache file
   */
  public static StorageInternalRepresentation readRepresentationFromStorageCache(
      Context context) {
    // Returns null only when the file is absent or its path cannot be built; once reading starts,
    // errors leave whatever was already added and this object is still returned.
    StorageInternalRepresentation storageInternalRep = new StorageInternalRepresentation();
    File cacheFile;
    try {
      File deviceAppDataDir = context.getFilesDir();
      cacheFile = new File(deviceAppDataDir, CACHE_FILE_NAME);
      if (!fileExists(cacheFile)) {
        return null;
      }
    } catch (Exception e) {
      BLog.e(TAG, "Failure to read disk cache", e);
      DeviceConfigTelemetryLogger.logFailureToReadCache(context, e);
      return null;
    }
    try (FileReader fr = new FileReader(cacheFile)) {
      try (BufferedReader br = new BufferedReader(fr)) {
        String line = br.readLine();
        if (line == null) {
          throw new IllegalArgumentException("Empty cache file.");
        }
        // One header field means a file without a version code, read as V1; two means a versioned
        // file; more aborts the whole read. Example: header "42,v2" gives ParamsMapVersion "42"
        // and version V2.
        int numFieldsInLine = line.split(",").length;
        String paramsMapVersion;
        if (numFieldsInLine <= 2) {
          paramsMapVersion = line.split(",")[0];
          storageInternalRep.ParamsMapVersion = paramsMapVersion;
        } else {
          throw new IllegalArgumentException(
              "Expected 1 or 2 fields in first line of file. Number of fields: "
                  + numFieldsInLine);
        }

        SerializationVersion version = SerializationVersion.V1;
        // If serialization version exists
        if (numFieldsInLine == 2) {
          // An unrecognized code throws; the outer catch logs it, leaving a representation with
          // ParamsMapVersion set and no params.
          version = SerializationVersion.fromString(line.split(",")[1]);
          if (version == null) {
            throw new IllegalArgumentException(
                "Unexpected version code when reading disk cache. Version code: "
                    + line.split(",")[1]);
          }
        }

        // Fields per param line, 5 for V1 and 6 for V2, also used as the split limit below.
        int serializationVersionLength = version.getExpectedNumFields();
        String line2;
        int lineNumber = 0;
        // Failed lines and failed line numbers will be used for telemetry
        StringBuilder failedLines = new StringBuilder();
        StringBuilder failedLineNumbers = new StringBuilder();
        int numFailures = 0;
        while ((line2 = br.readLine()) != null) {
          lineNumber++;
          try {
            // The limit keeps everything after the last expected comma in the final field.
            // Example: with V2, "p,,5,1,2,a,b" splits into p, empty, 5, 1, 2 and "a,b". Lines with
            // fewer fields fail.
            String[] lineSplit = line2.split(",", serializationVersionLength);
            if (lineSplit.length < serializationVersionLength) {
              throw new IllegalArgumentException("Expected " + serializationVersionLength
                  + " fields. Number of fields: " + lineSplit.length
                  + "Line: " + line2);
            }

            String paramName = lineSplit[0];
            String loggingId = lineSplit[1];
            if (loggingId.isEmpty()) {
              loggingId = null;
            }
            // Number-format errors here and below fall into the per-line catch, so a bad line is
            // skipped and counted rather than ending the read.
            long serverEvalTimestamp = Long.parseLong(lineSplit[2]);
            MobileConfigValueSource mobileConfigValueSource =
                MobileConfigValueSource.fromInt(Integer.parseInt(lineSplit[3]));
            String value = unescape(lineSplit[version.getValueIndex()]);
            Integer valuePropagationMechanismIndex =
                version.getValuePropagationMechanismIndex();
            ValuePropagationMechanism valuePropagationMechanism =
                ValuePropagationMechanism.UNKNOWN;
            // V1 lines have no propagation field, so their params get UNKNOWN.
            if (valuePropagationMechanismIndex != null) {
              valuePropagationMechanism =
                  ValuePropagationMechanism.fromInt(
                      Integer.parseInt(lineSplit[valuePropagationMechanismIndex]));
            }

            // An empty name is counted as a failure without throwing, so it reaches telemetry the
            // same way as a parse error.
            if (paramName.isEmpty()) {
              BLog.e(TAG, "Param name missing in cached Config Param");
              failedLines.append(line2).append("\n");
              failedLineNumbers.append(lineNumber).append(",");
              numFailures++;
            } else {
              final StorageParam param =
                  new StorageParam(
                      paramName, value, loggingId, serverEvalTimestamp,
                      mobileConfigValueSource, valuePropagationMechanism);
              storageInternalRep.Params.add(param);
            }
          } catch (Exception e) {
            failedLines.append(line2).append("\n");
            failedLineNumbers.append(lineNumber).append(",");
            numFailures++;
            BLog.w(TAG, "Failed to parse line: %s, Exception: %s", line2, e);
          }
        }

        // Failures are reported once per read, with counts, line numbers, file size and the raw
        // failed lines.
        if (failedLines.length() > 0) {
          DeviceConfigTelemetryLogger.logInternalError(context,
            "Failed to parse " + numFailures + " of " + lineNumber
            + " lines from V2 storage cache. Failed line numbers: ["
            + failedLineNumbers + "]."
            + " File size: " + cacheFile.length()
            + " bytes. Failed lines:\n" + failedLines);
        }
      }
    } catch (Exception e) {
      BLog.e(TAG, "Failure to parse disk cache", e);
      DeviceConfigTelemetryLogger.logFailureToReadCache(context, e);
    }
    return storageInternalRep;
  }

  /** Convenient wrapper around `File.exists()`. */
  public static boolean fileExists(File file) {
    return file.exists();
  }

  public static void writeCacheFile(
      Context context,
      File toWrite,
      String contents,
      int cacheWriteMode,
      boolean doBlockWrites) {
    // AtomicFile writes to a separate file and replaces the target only on finishWrite, so a
    // failed write leaves the previous cache in place; failWrite discards the partial output.
    AtomicFile atomicFile = new AtomicFile(toWrite);

    synchronized (sDiskWriteLock) {
      FileOutputStream output = null;
      try {
        // Mode 1 writes are skipped once writes have been blocked
        if (cacheWriteMode == 1 && sBlockCacheWrites) {
          BLog.w(TAG, "Cache writes disabled, skipping");
          return;
        }

        output = atomicFile.startWrite();
        Preconditions.checkNotNull(output);

        output.write(contents.getBytes(StandardCharsets.UTF_8));
        atomicFile.finishWrite(output);

        // A mode 0 write with doBlockWrites blocks later mode 1 writes
        if (cacheWriteMode == 0 && doBlockWrites) {
          BLog.w(TAG, "Blocking future cache writes");
          sBlockCacheWrites = true;
        }
      } catch (Exception e) {
        if (output != null) {
          // output is null only when startWrite itself failed, so there is nothing to discard.
          atomicFile.failWrite(output);
        }

        BLog.e(TAG, "Failed to write to StorageCache asynchronously", e);
        DeviceConfigTelemetryLogger.logFailureToWriteCache(context, e);
      }
    }
  }

  /**
   * Attempts to delete the DeviceConfig cache.
   * @return true if deletion succeeded or if the file was already deleted
   */
  public static boolean deleteStorageCache(Context context) {
    try {
      File deviceAppDataDir = context.getFilesDir();
      File cacheFile = new File(deviceAppDataDir, CACHE_FILE_NAME);
      if (!cacheFile.exists()) {
        BLog.w(TAG, "No V2 cache file when deleting");
        return true;
      }

      // Returns File.delete's result, so false means the file could not be removed; exceptions
      // also yield false.
      return cacheFile.delete();
    } catch (Exception e) {
      BLog.e(TAG, "Failed to delete V2 cache from disk: %s", e);
      return false;
    }
  }

  /**
   * SerializationVersion represents the version of the serialization code for each line that
   * gets written/read/parsed to the config param cache file located on disk.
   */
  public enum SerializationVersion {
    V1("v1", 5, false),
    V2("v2", 6, true),
    ;
    public final String mCode;
    public final int mExpectedNumFields;
    public final int mValueIndex;
    public final Integer mValuePropagationMechanismIndex;

    /**
     * The value is always the last field and, when present, the propagation mechanism is the one
     * before it. V1: 5 fields, value at 4, no mechanism; V2: 6 fields, value at 5, mechanism at 4,
     * matching the write order.
     */
    private SerializationVersion(String code, int expectedNumFields, boolean hasVPM) {
      mCode = code;
      mExpectedNumFields = expectedNumFields;
      mValueIndex = expectedNumFields - 1;
      mValuePropagationMechanismIndex = hasVPM ? expectedNumFields - 2 : null;
    }

    /**
     * Filled in the static block after every constant exists; fromString returns null for any code
     * not listed, which the reader treats as an error.
     */
    public static final Map<String, SerializationVersion> sCodeToVersion = new HashMap<>();
    static {
      for (SerializationVersion version : SerializationVersion.values()) {
        sCodeToVersion.put(version.mCode, version);
      }
    }

    public static SerializationVersion fromString(String code) {
      return sCodeToVersion.get(code);
    }

    public final String getCode() {
      return mCode;
    }

    public final int getExpectedNumFields() {
      return mExpectedNumFields;
    }

    public final int getValueIndex() {
      return mValueIndex;
    }

    public final Integer getValuePropagationMechanismIndex() {
      return mValuePropagationMechanismIndex;
    }
  }

}
