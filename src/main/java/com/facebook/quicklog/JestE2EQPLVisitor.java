/*
 * When an end-to-end test is running, or the debug config sets JSON logcat output to YES, visit
 * turns the finished event into a JSON-style line prefixed "QPLSent - " and logs it in chunks of
 * 1000 characters. getQplLogJsonFormatted builds the line and uses appendJsonArray, appendJsonMap
 * and escapeJson for the nested parts. The file-writing step runs only in end-to-end tests.
 */
package com.facebook.quicklog;

import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.endtoend.EndToEnd;
import com.facebook.quicklog.arvr.ArvrQPLDebugTestConfig;
import com.facebook.quicklog.utils.android.LogProxyAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class JestE2EQPLVisitor implements QuickEventVisitor {
  public final LogProxyAndroid logProxy;
  public final List<Integer> triggerUploadQPLList;
  public final ArvrQPLDebugTestConfig debugAndTestConfig;
  public final Provider nameProvider;

  private synchronized void writeQPLLogToFileForE2ETests() {
  }

  /**
   * Returns the largest int, so no visitor can report a higher priority.
   */
  public final int getPriority() {
    return Integer.MAX_VALUE;
  }

  /**
   * The end-to-end check is repeated so that turning on the debug config alone logs the JSON but
   * skips the file step.
   */
  public final void visit(QuickEvent event) {
    if (EndToEnd.isRunningEndToEndTest()
        || this.debugAndTestConfig.isOutputToLogcatJsonEnabled() == TriState.YES) {
      logLongMessageString(getQplLogJsonFormatted(event, this.nameProvider));
      BLog.w("QuickPerformanceLoggerImpl", "EndQPLSentJson");
      if (EndToEnd.isRunningEndToEndTest()) {
        writeQPLLogToFileForE2ETests();
        this.triggerUploadQPLList.contains(Integer.valueOf(event.getMarkerId()));
      }
    }
  }

  /**
   * Backslashes are doubled first, so the backslashes added by later replacements are not doubled
   * again; for example a"b becomes a\"b. A null value returns null, which StringBuilder writes as
   * the text null.
   */
  public static String escapeJson(Object value) {
    if (value == null) {
      return null;
    }
    return value
        .toString()
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\b", "\\b")
        .replace("\f", "\\f")
        .replace("\t", "\\t");
  }

  /**
   * Every element is quoted as a string. For example, tags [a, 1] gives "tags":["a","1"], and an
   * empty list gives "tags":[]. A null list throws, because the loop dereferences it.
   */
  public static void appendJsonArray(String key, StringBuilder builder, List<?> objects) {
    builder.append('"').append(key).append("\":[");
    boolean first = true;
    for (Object obj : objects) {
      if (!first) {
        builder.append(',');
      }
      builder.append('"').append(escapeJson(obj)).append('"');
      first = false;
    }
    builder.append("]");
  }

  /**
   * Map values go through escapeJson but keys are written with toString as they are. A value that
   * is itself a Map recurses, nesting an object under that key.
   */
  public static void appendJsonMap(String key, StringBuilder builder, Map<?, ?> hashMap) {
    builder.append('"').append(key).append("\":{");
    boolean first = true;
    Iterator<?> it =
        hashMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<?, ?> entry =
          (Map.Entry<?, ?>) it.next();
      if (!first) {
        builder.append(",");
      }
      Object obj = entry.getValue();
      if (obj instanceof Map) {
        appendJsonMap(entry.getKey().toString(), builder, (Map) obj);
      } else {
        builder
            .append('"')
            .append(entry.getKey())
            .append("\":\"")
            .append(escapeJson(entry.getValue()))
            .append('"');
      }
      first = false;
    }
    builder.append("}");
  }

  /**
   * The output looks like QPLSent - {"id":5,"event":"5","action":"2",...}. The event and action
   * fields repeat the numeric ids as quoted strings.
   */
  public static String getQplLogJsonFormatted(QuickEvent traceEvent, Provider provider) {
    StringBuilder sb = new StringBuilder("QPLSent - ");
    sb.append("{");
    sb.append("\"id\":");
    sb.append(traceEvent.getMarkerId());
    sb.append(",");
    sb.append("\"event\":\"");
    provider.get();
    sb.append(String.valueOf(traceEvent.getMarkerId()));
    sb.append("\",");
    sb.append("\"action\":\"");
    provider.get();
    sb.append(String.valueOf(traceEvent.getActionId()));
    sb.append("\",");
    sb.append("\"unique_marker_debug_id\":");
    sb.append("\"" + traceEvent.getUniqueMarkerIdDebugOnly() + "\"");
    sb.append(",");
    sb.append("\"timestamp\":");
    sb.append(traceEvent.getTimestamp());
    sb.append(",");
    sb.append("\"duration\":");
    sb.append(traceEvent.getDurationMs());
    sb.append(",");
    sb.append("\"duration_nano\":");
    sb.append(traceEvent.getDurationNanos());
    sb.append(",");
    appendJsonArray("tags", sb, traceEvent.getTags());
    sb.append(",");
    appendJsonArray("extra", sb, traceEvent.getExtra());
    // The metadata key appears only when the metadata has entries.
    if (!traceEvent.getMetadata().mMetadata.isEmpty()) {
      sb.append(",");
      appendJsonMap("metadata", sb, traceEvent.getMetadata().toMap());
    }
    // Null points leave out the points key completely.
    IntermediatePoints points = traceEvent.getPoints();
    if (points != null) {
      sb.append(",");
      sb.append("\"points\":[");
      boolean first = true;
      int n = 0;
      // Only the first index entries of the parallel timestamps, names and pointData arrays are
      // valid.
      int index = points.index;
      while (n < index) {
        long j = points.timestamps[n];
        String str = points.names[n];
        if (str == null) {
          str = "";
        }
        PointData pointData = points.pointData[n];
        if (!first) {
          sb.append(',');
        } else {
          first = false;
        }
        sb.append("{");
        sb.append("\"name\"");
        sb.append(":\"").append(escapeJson(str)).append('"');
        sb.append(",");
        sb.append("\"value\"");
        // Timestamps are nanoseconds, cut down to milliseconds; for example 1999999 ns becomes 1.
        sb.append(":").append(TimeUnit.NANOSECONDS.toMillis(j));
        if (pointData != null) {
          sb.append(",");
          sb.append("\"data\"");
          sb.append(":{");
          boolean first1 = true;
          int n1 = 0;
          int n2 = 0;
          // mKeyVals holds key/value pairs back to back
          while (n1 < pointData.mIndex) {
            // n1 counts pairs up to mIndex and n2 is twice n1, so mIndex 2 reads slots 0,1 and
            // then 2,3.
            final String s2 = pointData.mKeyVals[n2];
            final String s3 = pointData.mKeyVals[n2 + 1];
            if (!first1) {
              sb.append(",");
            } else {
              first1 = false;
            }
            sb.append('\"').append(escapeJson(s2)).append("\":\"").append(escapeJson(s3)).append('\"');
            ++n1;
            n2 += 2;
          }
          sb.append("}");
        }
        sb.append("}");
        ++n;
      }
      sb.append("]");
    }
    sb.append("}");
    return sb.toString();
  }

  /**
   * Ceiling division: 2500 characters give 3 chunks (0-999, 1000-1999, 2000-2499), and every chunk
   * after the first starts with "...". An empty string logs nothing. Synchronization keeps one
   * message's chunks together against other calls on the same visitor.
   */
  private synchronized void logLongMessageString(String str) {
    int length = str.length();
    int numChunks = (length + 1000 - 1) / 1000;
    for (int j = 0; j < numChunks; j++) {
      BLog.w(
          "QuickPerformanceLoggerImpl",
          (j > 0 ? "..." : "")
              + str.substring(j * 1000, Math.min((j + 1) * 1000, length)));
    }
  }

  /**
   * The runnable is passed on, and the list is null.
   */
  public JestE2EQPLVisitor(
      ArvrQPLDebugTestConfig config,
      LogProxyAndroid logProxy,
      Runnable runnable,
      Provider provider) {
    this(config, logProxy, null, null, provider);
  }

  public JestE2EQPLVisitor(
      ArvrQPLDebugTestConfig config,
      LogProxyAndroid logProxy,
      Provider build) {
    // Passes a null runnable to the constructor above.
    this(config, logProxy, null, build);
  }

  public JestE2EQPLVisitor(
      ArvrQPLDebugTestConfig debugAndTestConfig,
      LogProxyAndroid logProxy,
      Runnable runnable,
      List list,
      Provider nameProvider) {
    // Always starts with one fixed marker id, whatever list is given; the runnable and list
    // parameters are not stored.
    this.triggerUploadQPLList = new ArrayList<>(Arrays.asList(27792138));
    this.debugAndTestConfig = debugAndTestConfig;
    this.nameProvider = nameProvider;
    this.logProxy = logProxy;
  }
}
