/*
 * A flat set of static helpers that each wrap one small step. They build strings and exception
 * messages, presize collections, box primitives into collections, cast iterator elements, keep
 * enum ordinals in int tables, and fill in and log DeviceConfigClientEvent telemetry. The class
 * has no fields, so every helper works only on its arguments and the objects they reach, such as
 * DeviceConfigTelemetryLogger.sOtaVersion. Many helpers return an exception for the caller to
 * throw, and the StringBuilder helpers append in place, so the caller's builder keeps the text
 * after toString. Iterator helpers advance the iterator they get and throw ClassCastException on a
 * mismatched element.
 */
package com.garsara;

import android.content.Context;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.common.stringformat.StringFormatUtil;
import com.facebook.debug.log.BLog;
import com.facebook.mobileconfig.specifier.UniverseType;
import com.lorletix.deviceconfigclient.DeviceConfigClient;
import com.lorletix.deviceconfigclient.DeviceConfigClient$InternalParam;
import com.lorletix.deviceconfigclient.MemoryStateValueSupplier;
import com.lorletix.deviceconfigclient.ValueInfo;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientSubEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigServiceSubEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.http.useragent.UserAgentBuilder;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okhttp3.internal.Util;
import okhttp3.internal.http2.Header;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Only static methods and no state, among them static factories and accessors; the class is
 * abstract, so it cannot be instantiated directly.
 */
public abstract class Outlined {

  /**
   * Only the first code point goes into the message, so codePoints must hold at least one valid
   * code point or the String constructor throws. The exception is returned, not thrown, so the
   * caller decides where to throw it.
   */
  public static IllegalArgumentException newIllegalArgumentExceptionAtStringIndex(
      final StringBuilder sb, final int[] codePoints, final int index) {
    // sb is extended in place; with sb holding "Bad ", code point '%' and index 7, the message is
    // "Bad % at string index 7".
    sb.append(new String(codePoints, 0, 1));
    sb.append(" at string index ");
    sb.append(index);
    return new IllegalArgumentException(sb.toString());
  }

  public static StringBuilder newStringBuilderAppendingInt(final String str, final int value) {
    // The int is appended in decimal after str, so ("id=", 42) gives "id=42", and the builder is
    // returned for more appends.
    return new StringBuilder(str).append(value);
  }

  /**
   * mapCapacity turns an element count into a table size that holds that many elements without
   * rehashing at the default 0.75 load factor; for example, 12 becomes 17. A negative size makes
   * the constructor throw.
   */
  public static LinkedHashSet newLinkedHashSetWithExpectedSize(int expectedSize) {
    return new LinkedHashSet(MapsKt.mapCapacity(expectedSize));
  }

  /**
   * A zero denominator yields NaN instead of the infinity that plain double division would give;
   * for example, 3.0 / 4 gives 0.75, while 5.0 / 0 gives NaN.
   */
  public static double divideOrNaN(final double numerator, final int denominator) {
    // Only an exact zero denominator is special; a zero numerator over a nonzero denominator still
    // gives 0.0.
    if (denominator == 0) return Double.NaN;
    return numerator / (double)denominator;
  }

  /**
   * Returns the real size for a Collection and 10 for any other Iterable, so the result is only a
   * capacity hint.
   */
  public static int collectionSizeOrTen(final Iterable iterable) {
    return CollectionsKt.collectionSizeOrDefault(iterable, 10);
  }

  /**
   * The mapping array must be longer than the enum's ordinal, or this throws
   * ArrayIndexOutOfBoundsException.
   */
  public static void setOrdinalMappingToTwo(final Enum enumValue, final int[] mapping) {
    mapping[enumValue.ordinal()] = 2;
  }

  public static String appendTwoStringsAndToString(final String str, final String str1, final StringBuilder sb) {
    // Both strings stay in the caller's builder after toString, and a null string appends the four
    // characters "null".
    sb.append(str);
    sb.append(str1);
    return sb.toString();
  }

  /**
   * Throws NoSuchElementException when the iterator is exhausted, and ClassCastException if the
   * element is not a Number.
   */
  public static float nextFloat(final Iterator iterator) {
    return ((Number)iterator.next()).floatValue();
  }

  /**
   * Starts the iterator after the last element, so only previous() yields anything and the list is
   * walked backwards; an empty list has no previous.
   */
  public static ListIterator listIteratorAtEnd(final List list) {
    return list.listIterator(list.size());
  }

  public static boolean isLessThan(final int left, final int right) {
    return left < right;
  }

  public static void setOrdinalMappingToThree(final Enum enumValue, final int[] mapping) {
    // Same contract as setOrdinalMappingToTwo but stores 3; a later call for the same ordinal
    // overwrites the earlier value.
    mapping[enumValue.ordinal()] = 3;
  }

  public static Map.Entry nextEntry(final Iterator iterator) {
    // Advances the iterator by one; an element that is not a Map.Entry throws ClassCastException.
    return (Map.Entry)iterator.next();
  }

  public static double nextDouble(final Iterator iterator) {
    // Like nextFloat but widens to double, so an Integer 3 comes back as 3.0.
    return ((Number)iterator.next()).doubleValue();
  }

  public static void setOrdinalMappingToOne(final Enum enumValue, final int[] mapping) {
    // Stores 1, the lowest value these setters write, so 0 stays free to mean that no value was
    // stored (see getOrdinalMapping).
    mapping[enumValue.ordinal()] = 1;
  }

  public static IllegalStateException newClosedIllegalStateException() {
    return new IllegalStateException("closed");
  }

  public static Iterator entrySetIterator(final Map map) {
    // The entry set is a view, so the iterator walks the map's live entries rather than a
    // snapshot.
    return map.entrySet().iterator();
  }

  /**
   * Catching InterruptedException clears the thread's interrupt flag; setting it again lets later
   * checks on this thread still see the interruption.
   */
  public static void reinterruptCurrentThread() {
    Thread.currentThread().interrupt();
  }

  /**
   * At most the first 32 bytes are copied into endWith for the hex dump; the reported limit is the
   * smaller of the buffer size and maxLength. For a 100-byte buffer and maxLength 64, this gives
   * limit=64 and 64 hex characters. Bytes already in endWith are also dumped, and reading endWith
   * drains it.
   */
  public static StringBuilder newlineNotFoundMessage(final Buffer buffer, final Buffer endWith, final long maxLength) {
    // Copying from offset 0 reads nothing out of buffer; only endWith receives bytes.
    final long min = Math.min(32L, buffer.size());
    buffer.copyTo(endWith, 0L, min);
    final StringBuilder append = new StringBuilder().append("\\n not found: limit=");
    long n2;
    // A buffer shorter than maxLength reports its own size: 10 bytes with maxLength 64 gives
    // limit=10 and, with endWith empty, 20 hex characters.
    if (buffer.size() < maxLength) {
      n2 = buffer.size();
    } else {
      n2 = maxLength;
    }
    // hex() writes two lowercase hex digits per byte.
    return append.append(n2).append(" content=").append(endWith.readByteString().hex());
  }

  /**
   * Copies only entries whose pair has been returned; other entries leave the map unchanged. Keys
   * must be Strings and values ValueInfo, or the casts throw.
   */
  public static void putNextReturnedValue(final AbstractMap abstractMap, final Iterator iterator) {
    // The iterator advances one entry whether or not that entry is copied, so callers loop once
    // per map entry.
    final Map.Entry entry = (Map.Entry)iterator.next();
    final ValueInfo valueInfo = (ValueInfo)entry.getValue();
    if (valueInfo.mPairToReturn.mReturned) {
      // Only the returned value is stored, not the ValueInfo, and a key already in the map is
      // overwritten.
      abstractMap.put((String)entry.getKey(), valueInfo.mPairToReturn.mValue);
    }
  }

  /**
   * Clamps negative differences to zero; for example, 3 - 5 gives 0, and 5 - 3 gives 2.
   */
  public static int nonNegativeDifference(final int minuend, final int subtrahend) {
    // Overflow is not checked: Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE, which is
    // positive and returned as is.
    final int n = minuend - subtrahend;
    if (n < 0) return 0;
    return n;
  }

  public static int nextInt(final Iterator iterator) {
    // Narrows any Number: a Long 5000000000 keeps only its low 32 bits, 705032704, and a Double
    // 2.9 becomes 2.
    return ((Number)iterator.next()).intValue();
  }

  public static void addBoxedInt(final AbstractCollection abstractCollection, final int v) {
    // The collection decides what happens to duplicates, so a set that already holds the value is
    // left as it is.
    abstractCollection.add(Integer.valueOf(v));
  }

  public static void addBoxedDouble(final AbstractCollection abstractCollection, final double v) {
    // The boolean from add is dropped, so a caller can't tell whether the value was actually
    // added; the same holds for each addBoxed helper.
    abstractCollection.add(Double.valueOf(v));
  }

  public static int asInt(final Object o) {
    // Same narrowing as nextInt, but on a value already in hand; null throws NullPointerException.
    return ((Number)o).intValue();
  }

  public static void addBoxedChar(final AbstractCollection abstractCollection, final char v) {
    abstractCollection.add(Character.valueOf(v));
  }

  public static void addBoxedFloat(final AbstractCollection abstractCollection, final float v) {
    abstractCollection.add(Float.valueOf(v));
  }

  public static void addBoxedByte(final AbstractCollection abstractCollection, final byte v) {
    abstractCollection.add(Byte.valueOf(v));
  }

  public static void addBoxedShort(final AbstractCollection abstractCollection, final short v) {
    abstractCollection.add(Short.valueOf(v));
  }

  public static void addBoxedLong(final AbstractCollection abstractCollection, final long v) {
    abstractCollection.add(Long.valueOf(v));
  }

  public static void addBoxedBoolean(final AbstractCollection abstractCollection, final boolean b) {
    abstractCollection.add(Boolean.valueOf(b));
  }

  public static Character boxCharAt(final char[] array, final int n) {
    // n must lie within the array, or ArrayIndexOutOfBoundsException is thrown before any boxing.
    return Character.valueOf(array[n]);
  }

  public static Integer boxIntAt(final int[] array, final int n) {
    return Integer.valueOf(array[n]);
  }

  public static Float boxFloatAt(final float[] array, final int n) {
    return Float.valueOf(array[n]);
  }

  public static Double boxDoubleAt(final double[] array, final int n) {
    return Double.valueOf(array[n]);
  }

  public static Byte boxByteAt(final byte[] array, final int n) {
    return Byte.valueOf(array[n]);
  }

  public static Short boxShortAt(final short[] array, final int n) {
    return Short.valueOf(array[n]);
  }

  public static Long boxLongAt(final long[] array, final int n) {
    return Long.valueOf(array[n]);
  }

  public static Boolean boxBooleanAt(final boolean[] array, final int n) {
    // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is allocated.
    return Boolean.valueOf(array[n]);
  }

  /**
   * Every event made here already has mShouldLogCalled set.
   */
  public static DeviceConfigClientEvent newEventForServiceSubEvent(final Context context, final DeviceConfigServiceSubEvent deviceConfigServiceSubEvent, final float n) {
    final DeviceConfigClientEvent deviceConfigClientEvent = new DeviceConfigClientEvent(context, n, deviceConfigServiceSubEvent);
    deviceConfigClientEvent.mShouldLogCalled = true;
    return deviceConfigClientEvent;
  }

  /**
   * Arrays.asList is fixed-size; copying it into an ArrayList gives a list the caller can grow.
   * The single filter matches only data with the "package" scheme.
   */
  public static ArrayList newPackageIntentFilterList(final String root) {
    final IntentFilter[] array = new IntentFilter[1];
    // The single-String IntentFilter constructor takes an action, so root becomes the filter's
    // only action.
    final IntentFilter intentFilter = new IntentFilter(root);
    intentFilter.addDataScheme("package");
    array[0] = intentFilter;
    return new ArrayList(Arrays.asList(array));
  }

  /**
   * The message is logged as an error whatever mShouldLog holds; only the return value depends on
   * it.
   */
  public static boolean logErrorAndShouldLog(final DeviceConfigClientEvent deviceConfigClientEvent, final String s) {
    BLog.e(DeviceConfigTelemetryLogger.TAG, s);
    // The flag is set before mShouldLog is read, the same way logParamError and the event
    // factories set it.
    deviceConfigClientEvent.mShouldLogCalled = true;
    return deviceConfigClientEvent.mShouldLog;
  }

  /**
   * mShouldLogCalled is set even when mShouldLog is false, and then no field is set and nothing is
   * logged.
   */
  public static void logParamError(final DeviceConfigClientEvent deviceConfigClientEvent, final String errorMessage, final String paramName) {
    deviceConfigClientEvent.mShouldLogCalled = true;
    // All three fields are set before log() is called, so log runs with them in place.
    if (deviceConfigClientEvent.mShouldLog) {
      deviceConfigClientEvent.setErrorMessage(errorMessage);
      deviceConfigClientEvent.setParamName(paramName);
      // sOtaVersion is read on each call, so a later change to it shows in events logged
      // afterwards.
      deviceConfigClientEvent.setOtaVersion(DeviceConfigTelemetryLogger.sOtaVersion);
      deviceConfigClientEvent.log();
    }
  }

  public static void logWithOtaVersion(final DeviceConfigClientEvent deviceConfigClientEvent) {
    // Unlike logParamError, this logs without checking mShouldLog.
    deviceConfigClientEvent.setOtaVersion(DeviceConfigTelemetryLogger.sOtaVersion);
    deviceConfigClientEvent.log();
  }

  /**
   * Always returns true after logging.
   */
  public static boolean logErrorAndReturnTrue(final Object o, final Object o2) {
    // The two objects fill the two %s slots in order, each rendered through its toString.
    BLog.e(DeviceConfigTelemetryLogger.TAG, "%s: %s", o, o2);
    return true;
  }

  public static DeviceConfigClientEvent newEventForClientSubEvent(final Context context, final DeviceConfigClientSubEvent deviceConfigClientSubEvent, final float n) {
    // Same as newEventForServiceSubEvent except for the sub-event type passed to the constructor.
    final DeviceConfigClientEvent deviceConfigClientEvent = new DeviceConfigClientEvent(context, n, deviceConfigClientSubEvent);
    deviceConfigClientEvent.mShouldLogCalled = true;
    return deviceConfigClientEvent;
  }

  public static void logWithUniverseTypeAndDebugJson(final UniverseType universeType, final DeviceConfigClientEvent deviceConfigClientEvent, final JSONObject debugOnlyJson) {
    // Universe type and debug JSON are set before log(); unlike logWithOtaVersion, no OTA version
    // is set here.
    deviceConfigClientEvent.setUniverseType(universeType);
    deviceConfigClientEvent.setDebugOnlyJson(debugOnlyJson);
    deviceConfigClientEvent.log();
  }

  /**
   * The fallback comes from the params map and is computed before the supplier is asked. A
   * non-Number result throws ClassCastException.
   */
  public static double getDoubleValueWithoutFreezing(final DeviceConfigClient$InternalParam deviceConfigClient$InternalParam, final DeviceConfigClient deviceConfigClient) {
    final MemoryStateValueSupplier doubleValueSupplier = deviceConfigClient.mMemoryState.mDoubleValueSupplier;
    final String paramName = deviceConfigClient$InternalParam.getParamName();
    // The supplier and the params map are both reached through the client's fields, so a null
    // mMemoryState or mParamsMap throws NullPointerException before any value is read.
    return ((Number)doubleValueSupplier.getValueWithoutFreezing(paramName, deviceConfigClient.mParamsMap.getDoubleDefault(paramName, deviceConfigClient.mAppContext))).doubleValue();
  }

  /**
   * Flags 0 makes this a blocking call that fills the reply. readException must run before any
   * reply value is read, so a remote exception is rethrown here rather than misread as data.
   */
  public static void transactAndReadException(final IBinder binder, final Parcel parcel, final Parcel parcel2, final int n) throws RemoteException {
    binder.transact(n, parcel, parcel2, 0);
    parcel2.readException();
  }

  public static boolean isNotNull(final Object o) {
    return o != null;
  }

  public static boolean isNonZero(int n) {
    return n != 0;
  }

  public static StringBuilder newStringBuilderAppending(final String s) {
    return new StringBuilder().append(s);
  }

  /**
   * Throws NullPointerException instead if o is null.
   */
  public static IllegalArgumentException newIllegalArgumentExceptionFromObject(final Object o) {
    return new IllegalArgumentException(o.toString());
  }

  public static boolean isEqualTo(final int left, final int right) {
    return left == right;
  }

  /**
   * The int is boxed into a one-element array, ready for a varargs format call.
   */
  public static Object[] intFormatArgs(final int n) {
    // Autoboxing places an Integer in the array, so 7 gives {7}, which a "%d" format prints as
    // "7".
    return new Object[] { n };
  }

  public static boolean isNull(final Object o) {
    return o == null;
  }

  public static String appendBraceAndToString(final StringBuilder sb) {
    // Closes a brace-delimited rendering such as "Point{x=1}" and returns it; the builder still
    // holds the brace afterwards.
    sb.append('}');
    return sb.toString();
  }

  /**
   * Identity hash ignores any overridden hashCode, so two equal objects still print different
   * suffixes.
   */
  public static void appendIdentityHashSuffix(final StringBuilder sb, final Object o) {
    sb.append('@');
    // An object with identity hash 255 adds "@ff"; toHexString uses lowercase and no leading
    // zeros.
    sb.append(Integer.toHexString(System.identityHashCode(o)));
  }

  public static String className(final Object o) {
    // getName gives the binary name, so a nested class reads "Outer$Inner", where simpleClassName
    // gives "Inner".
    return o.getClass().getName();
  }

  public static NullPointerException newInvokeNullPointerExceptionAfterArrayList(final Object o, final int initialCapacity) {
    // An initialCapacity below -1 makes the ArrayList constructor throw IllegalArgumentException
    // before any exception is returned.
    final ArrayList list = new ArrayList(initialCapacity + 1);
    list.add(o);
    return new NullPointerException("invoke$57fb6e09");
  }

  public static String appendObjectAndParenAndToString(final Object o, final StringBuilder sb) {
    // append(Object) goes through String.valueOf, so a null o appends "null".
    sb.append(o);
    sb.append(')');
    return sb.toString();
  }

  /**
   * A format and arguments that don't match make String.format throw an IllegalFormatException
   * subtype; ("%.2f", {1.5}) gives "1.50" on every device.
   */
  public static String formatLocaleUs(final String s, final Object[] array) {
    // Reading the field forces okhttp's Util class to be initialized.
    final byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
    // Locale.US keeps digits and decimal separators the same whatever the device's default locale
    // is.
    return String.format(Locale.US, s, array);
  }

  public static IllegalArgumentException newMoreThanOneMatchingElementException() {
    // Returned, not thrown, like the other factories here; the stack trace is filled in at
    // construction, so it includes this method's frame.
    return new IllegalArgumentException("Array contains more than one matching element.");
  }

  public static NoSuchElementException newNoSuchElementExceptionFrom(final Throwable t) {
    // Only the message carries over, not the cause or its stack trace; a Throwable with a null
    // message gives an exception with none.
    return new NoSuchElementException(t.getMessage());
  }

  public static NoSuchElementException newNoMatchingElementException() {
    return new NoSuchElementException("Array contains no element matching the predicate.");
  }

  public static boolean isPositive(final int n) {
    return n > 0;
  }

  public static String appendStringAndToString(final String s, final StringBuilder sb) {
    sb.append(s);
    return sb.toString();
  }

  public static String appendCharAndToString(final StringBuilder sb, final char c) {
    sb.append(c);
    return sb.toString();
  }

  public static String joinToBracketedString(final Iterable iterable) {
    // A limit of -1 means no truncation, so "..." never appears; three items give "[1, 2, 3]", and
    // an empty iterable gives "[]".
    return CollectionsKt.joinToString(iterable, ", ", "[", "]", -1, "...", null);
  }

  public static String concatObject(final String s, final Object o) {
    // new StringBuilder(s) throws NullPointerException for a null s, while a null o appends
    // "null".
    return new StringBuilder(s).append(o).toString();
  }

  public static NoSuchElementException newArrayIsEmptyException() {
    return new NoSuchElementException("Array is empty.");
  }

  public static UnsupportedOperationException newReadOnlyCollectionException() {
    return new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static String simpleClassName(final Object o) {
    // For a String array the result is "String[]", without the package.
    return o.getClass().getSimpleName();
  }

  // Returns 0 when bit 0 of the mask is set, otherwise the value.
  public static int zeroIfBit0Set(final int mask, final int value) {
    if ((mask & 1) != 0) return 0;
    return value;
  }

  // Returns 0 when bit 1 of the mask is set, otherwise the value.
  public static int zeroIfBit1Set(final int mask, final int value) {
    if ((mask & 2) != 0) return 0;
    return value;
  }

  // Returns 0 when bit 2 of the mask is set, otherwise the value.
  public static int zeroIfBit2Set(final int mask, final int value) {
    // With mask 5 (bits 0 and 2), this and zeroIfBit0Set return 0, while zeroIfBit1Set still
    // returns the value.
    if ((mask & 4) != 0) return 0;
    return value;
  }

  /**
   * Capacity is the smaller of the size hint and limit; an Iterable of 50 with limit 20 gives 20.
   * A negative limit makes the constructor throw.
   */
  public static ArrayList newArrayListSizedForAtMost(final Iterable iterable, final int limit) {
    final int capacity = Math.min(CollectionsKt.collectionSizeOrDefault(iterable, 10), limit);
    return new ArrayList(capacity);
  }

  /**
   * The key is boxed to Integer, so maps keyed by Long or another numeric type never match it.
   */
  public static Object getByIntKey(final Map map, final int key) {
    return map.get(key);
  }

  public static LinkedHashMap newLinkedHashMapWithExpectedSize(final int expectedSize) {
    // Same sizing as newLinkedHashSetWithExpectedSize: 12 expected entries give capacity 17, so
    // twelve puts fit without a resize at the default load factor.
    return new LinkedHashMap(MapsKt.mapCapacity(expectedSize));
  }

  public static ArrayList newArrayListSizedFor(final Iterable iterable) {
    // A non-Collection Iterable gets capacity 10, and the list grows past it as needed.
    return new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
  }

  public static UnsupportedOperationException newEmptyArrayReduceException() {
    return new UnsupportedOperationException("Empty array can't be reduced.");
  }

  /**
   * str seeds the builder, so the result starts with str and then str1; a null str throws
   * NullPointerException.
   */
  public static StringBuilder newStringBuilderAppendingString(final String str, final String str1) {
    return new StringBuilder(str).append(str1);
  }

  public static NullPointerException newInvokeNullPointerException() {
    return new NullPointerException("invoke$57fb6e09");
  }

  public static HashSet newHashSetWithExpectedSize(final int expectedSize) {
    // Same presizing as newLinkedHashSetWithExpectedSize, but without insertion order.
    return new HashSet(MapsKt.mapCapacity(expectedSize));
  }

  public static Iterator abstractMapEntrySetIterator(final AbstractMap map) {
    return map.entrySet().iterator();
  }

  public static StringBuilder newStringBuilderAppendingObject(final Object o, final String s) {
    // s comes first and o second, the reverse of the parameter order; (5, "n=") gives "n=5".
    return new StringBuilder(s).append(o);
  }

  /**
   * Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean.
   */
  public static boolean asBoolean(final Object o) {
    return (Boolean)o;
  }

  /**
   * Only the value is sanitized; the key is formatted as given, giving "key/value;".
   */
  public static void appendSanitizedProperty(final UserAgentBuilder userAgentBuilder, final Object key, final StringBuilder sb) {
    // formatStrLocaleSafe fills the two %s slots in order, and sb keeps growing across calls, one
    // "key/value;" per property.
    sb.append(StringFormatUtil.formatStrLocaleSafe("%s/%s;",
        new Object[] { key, userAgentBuilder.sanitize(userAgentBuilder.mProperties.get(key)) }));
  }

  /**
   * Capacity is one more than requested so o fits alongside initialCapacity further elements.
   */
  public static ArrayList newArrayListStartingWith(final Object o, final int initialCapacity) {
    final ArrayList list = new ArrayList(initialCapacity + 1);
    list.add(o);
    return list;
  }

  public static boolean isZero(final int n) {
    return n == 0;
  }

  public static NoSuchElementException newNoSuchElementException() {
    return new NoSuchElementException();
  }

  /**
   * Null hashes to 0, matching Objects.hashCode.
   */
  public static int hashCodeOrZero(final Object o) {
    if (o == null) return 0;
    return o.hashCode();
  }

  public static String appendObjectAndToString(final Object o, final StringBuilder sb) {
    // A null o appends "null", and the builder keeps the appended text after toString.
    sb.append(o);
    return sb.toString();
  }

  public static int nullSafeHashCode(final Object o) {
    // Same result as hashCodeOrZero.
    if (o != null) return o.hashCode();
    return 0;
  }

  public static String appendStringThenObjectAndToString(final Object o, final String s, final StringBuilder sb) {
    // s is appended before o, though o comes first among the parameters; with s "x=" and o 3 the
    // result is "x=3".
    sb.append(s);
    sb.append(o);
    return sb.toString();
  }

  /**
   * Nonzero sends o to first, and zero sends it to second; each call adds o to exactly one of
   * them.
   */
  public static void addToFirstOrSecond(final Object o, final AbstractCollection first,
      final AbstractCollection second, final int condition) {
    if (condition != 0) {
      first.add(o);
      return;
    }
    second.add(o);
  }

  public static String nextString(final Iterator iterator) {
    // A non-String element throws ClassCastException, while null passes the cast and is returned
    // as null.
    return (String)iterator.next();
  }

  /**
   * The plain replacement runs first, so line breaks it introduces are escaped too; a newline
   * becomes the two characters backslash and n.
   */
  public static String replaceAndEscapeLineBreaks(final CharSequence target, final CharSequence replacement, final String s) {
    // Carriage returns are escaped after newlines, so a CRLF pair becomes the four characters
    // backslash, r, backslash, n.
    return s.replace(target, replacement).replace("\n", "\\n").replace("\r", "\\r");
  }

  /**
   * Never below 16: expectedSize 3 maps to 5 and is raised to 16, while 20 maps to 27.
   */
  public static int mapCapacityAtLeast16(final int expectedSize) {
    final int mapCapacity = MapsKt.mapCapacity(expectedSize);
    if (mapCapacity < 16) return 16;
    return mapCapacity;
  }

  public static HashSet newHashSet() {
    return new HashSet();
  }

  public static ArrayList newArrayList() {
    return new ArrayList();
  }

  public static NullPointerException newNullPointerException(final String s) {
    return new NullPointerException(s);
  }

  public static StringBuilder newStringBuilder(final String str) {
    return new StringBuilder(str);
  }

  public static String getStringKey(final Map.Entry entry) {
    // A null key passes the cast and comes back as null; any other non-String key throws
    // ClassCastException.
    return (String) entry.getKey();
  }

  /**
   * A negative n makes the constructor throw IllegalArgumentException.
   */
  public static ArrayList newArrayListWithCapacity(final int n) {
    return new ArrayList(n);
  }

  public static JSONObject newJsonObject() {
    return new JSONObject();
  }

  /**
   * n is passed as the raw table capacity, with no load-factor adjustment.
   */
  public static LinkedHashMap newLinkedHashMapWithCapacity(final int n) {
    return new LinkedHashMap(n);
  }

  public static HashMap newHashMap() {
    return new HashMap();
  }

  public static IllegalStateException newIllegalStateException(final String s) {
    return new IllegalStateException(s);
  }

  public static IllegalArgumentException newIllegalArgumentException(final String s) {
    return new IllegalArgumentException(s);
  }

  public static IOException newIOException(final String s) {
    // IOException is checked, so only the code that throws it needs a throws clause, not this
    // factory.
    return new IOException(s);
  }

  public static StringBuilder newStringBuilder() {
    return new StringBuilder();
  }

  public static LinkedHashMap newLinkedHashMap() {
    return new LinkedHashMap();
  }

  /**
   * Throws NullPointerException for null and ClassCastException for a non-Number.
   */
  public static long asLong(final Object o) {
    // Wider than asInt: a Long 5000000000 keeps its full value here, and a Double 2.9 truncates to
    // 2.
    return ((Number) o).longValue();
  }

  public static Header newHeader(final String s, final String s2) {
    // Builds an okhttp HTTP/2 header from a name and then a value.
    return new Header(s, s2);
  }

  public static DeviceConfigServiceSubEvent newServiceSubEvent(final String useCaseId, final int rolloutPercent) {
    // Takes the same two arguments as newClientSubEvent; only the sub-event class differs.
    return new DeviceConfigServiceSubEvent(useCaseId, rolloutPercent);
  }

  public static DeviceConfigClientSubEvent newClientSubEvent(final String useCaseId, final int rolloutPercent) {
    return new DeviceConfigClientSubEvent(useCaseId, rolloutPercent);
  }

  /**
   * In a fresh int array, slots never written hold 0, so 0 means no value was stored for that
   * ordinal.
   */
  public static int getOrdinalMapping(final Enum enumValue, final int[] mapping) {
    // After setOrdinalMappingToThree for an enum value, this returns 3 for it; an ordinal at or
    // past the array length throws ArrayIndexOutOfBoundsException.
    return mapping[enumValue.ordinal()];
  }
}
