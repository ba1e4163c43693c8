/*
 * Carries one promotion, with its creative, actions and filter tree, across a binder call as
 * Android Parcelables. Each class writes its fields in writeToParcel and reads them back in its
 * CREATOR or private Parcel constructor, and the two must agree field by field in order and
 * encoding. Booleans travel as ints, nested objects go through writeTypedObject and
 * readTypedObject, and lists go through the typed-list calls, so an absent value comes back as
 * null. The filter tree is recursive: a BooleanFilter holds a root FilterClause, whose clauses are
 * more FilterClause objects read through the same CREATOR.
 */
package com.lorletix.aidl.quickpromotion.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A promotion as it crosses the binder to a client: the service and the client build this same
 * class, so the parcel layout is theirs to agree on. Nullable parts are written behind a presence
 * flag.
 */
public final class QuickPromotion implements Parcelable {
  public final String promotionId;
  /**
   * Travels as a string list and is rebuilt as a LinkedHashSet, so the receiver keeps the sender's
   * iteration order.
   */
  public final Set<String> triggers;
  public final boolean isServerForcePass;
  public final long startTimeEpochSeconds;
  public final long endTimeEpochSeconds;
  public final long clientTtlSeconds;
  public final boolean isUncancelable;
  public final boolean isBypassSurfaceDelay;
  public final boolean isExposureHoldout;
  public final int maxImpressions;
  public final Creative primaryCreative;
  public final BooleanFilter booleanFilter;
  public final boolean hasNativeTemplate;
  public final boolean hasBloks;
  public final boolean skipsContentValidation;
  public final long priority;
  public final String instanceLogData;
  public final String templateName;
  /**
   * The only boxed number: null means no duration and is kept apart from zero by a presence flag.
   */
  public final Long eligibilityDurationAfterImpressionMs;
  public final boolean clientSideDryRun;

  /**
   * Stores the given references as they are; the collections are not copied, so a caller that
   * later changes them changes this promotion.
   */
  public QuickPromotion(
      String promotionId,
      Set<String> triggers,
      boolean isServerForcePass,
      long startTimeEpochSeconds,
      long endTimeEpochSeconds,
      long clientTtlSeconds,
      boolean isUncancelable,
      boolean isBypassSurfaceDelay,
      boolean isExposureHoldout,
      int maxImpressions,
      Creative primaryCreative,
      BooleanFilter booleanFilter,
      boolean hasNativeTemplate,
      boolean hasBloks,
      boolean skipsContentValidation,
      long priority,
      String instanceLogData,
      String templateName,
      Long eligibilityDurationAfterImpressionMs,
      boolean clientSideDryRun) {
    this.promotionId = promotionId;
    this.triggers = triggers;
    this.isServerForcePass = isServerForcePass;
    this.startTimeEpochSeconds = startTimeEpochSeconds;
    this.endTimeEpochSeconds = endTimeEpochSeconds;
    this.clientTtlSeconds = clientTtlSeconds;
    this.isUncancelable = isUncancelable;
    this.isBypassSurfaceDelay = isBypassSurfaceDelay;
    this.isExposureHoldout = isExposureHoldout;
    this.maxImpressions = maxImpressions;
    this.primaryCreative = primaryCreative;
    this.booleanFilter = booleanFilter;
    this.hasNativeTemplate = hasNativeTemplate;
    this.hasBloks = hasBloks;
    this.skipsContentValidation = skipsContentValidation;
    this.priority = priority;
    this.instanceLogData = instanceLogData;
    this.templateName = templateName;
    this.eligibilityDurationAfterImpressionMs = eligibilityDurationAfterImpressionMs;
    this.clientSideDryRun = clientSideDryRun;
  }

  /**
   * Java evaluates arguments left to right, so the reads inside this this(...) call run in
   * parameter order, which is the order writeToParcel uses; swapping two arguments of the same
   * type would read the wrong field without any error.
   */
  private QuickPromotion(Parcel in) {
    // A boolean read treats any nonzero int as true; the duration reads its flag and then a long
    // only when that flag is nonzero.
    this(
        in.readString(),
        new LinkedHashSet<>(in.createStringArrayList()),
        in.readInt() != 0,
        in.readLong(),
        in.readLong(),
        in.readLong(),
        in.readInt() != 0,
        in.readInt() != 0,
        in.readInt() != 0,
        in.readInt(),
        in.readTypedObject(Creative.CREATOR),
        in.readTypedObject(BooleanFilter.CREATOR),
        in.readInt() != 0,
        in.readInt() != 0,
        in.readInt() != 0,
        in.readLong(),
        in.readString(),
        in.readString(),
        in.readInt() != 0 ? in.readLong() : null,
        in.readInt() != 0);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(promotionId);
    // The set is copied into an ArrayList because Parcel writes lists, not sets; the element order
    // is the set's iteration order.
    dest.writeStringList(new ArrayList<>(triggers));
    dest.writeInt(isServerForcePass ? 1 : 0);
    dest.writeLong(startTimeEpochSeconds);
    dest.writeLong(endTimeEpochSeconds);
    dest.writeLong(clientTtlSeconds);
    dest.writeInt(isUncancelable ? 1 : 0);
    dest.writeInt(isBypassSurfaceDelay ? 1 : 0);
    dest.writeInt(isExposureHoldout ? 1 : 0);
    dest.writeInt(maxImpressions);
    // writeTypedObject puts a presence int before each nested object, so a null creative or filter
    // is written as that flag alone.
    dest.writeTypedObject(primaryCreative, flags);
    dest.writeTypedObject(booleanFilter, flags);
    dest.writeInt(hasNativeTemplate ? 1 : 0);
    dest.writeInt(hasBloks ? 1 : 0);
    dest.writeInt(skipsContentValidation ? 1 : 0);
    dest.writeLong(priority);
    dest.writeString(instanceLogData);
    dest.writeString(templateName);
    // Example: a duration of 5000 writes 1 then 5000L; null writes only 0, and the reader then
    // skips the long.
    dest.writeInt(eligibilityDurationAfterImpressionMs != null ? 1 : 0);
    if (eligibilityDurationAfterImpressionMs != null) {
      dest.writeLong(eligibilityDurationAfterImpressionMs);
    }
    dest.writeInt(clientSideDryRun ? 1 : 0);
  }

  @Override
  public int describeContents() {
    // Zero, because none of these fields hold a file descriptor.
    return 0;
  }

  /**
   * readTypedObject in both binder stubs calls this to rebuild a promotion.
   */
  public static final Creator<QuickPromotion> CREATOR =
      new Creator<QuickPromotion>() {
        @Override
        public QuickPromotion createFromParcel(Parcel in) {
          return new QuickPromotion(in);
        }

        @Override
        public QuickPromotion[] newArray(int size) {
          return new QuickPromotion[size];
        }
      };

  /** How the filters and sub-clauses of a clause combine. */
  public enum BooleanType {
    /**
     * The ordinal is what travels, so reordering or inserting constants changes what each number
     * means, and both sides must agree on this order.
     */
    AND,
    OR,
    NOR,
    UNKNOWN
  }

  /** A tree of contextual filters; a null type is written as -1. */
  public static final class FilterClause implements Parcelable {
    /**
     * May be null, which is sent as -1.
     */
    public final BooleanType type;
    public final List<ContextualFilter> filters;
    public final List<FilterClause> clauses;

    public FilterClause(
        BooleanType type, List<ContextualFilter> filters, List<FilterClause> clauses) {
      this.type = type;
      this.filters = filters;
      this.clauses = clauses;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Example: OR is written as 1, and null as -1.
      dest.writeInt(type != null ? type.ordinal() : -1);
      // writeTypedList writes the count and then each element behind a presence flag; a null list
      // is written as -1 and read back as null.
      dest.writeTypedList(filters);
      dest.writeTypedList(clauses);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<FilterClause> CREATOR =
        new Creator<FilterClause>() {
          @Override
          public FilterClause createFromParcel(Parcel in) {
            // A negative number is the null marker; any other is an index into values().
            int type = in.readInt();
            // Each nested clause is read through this same CREATOR, so the tree is rebuilt
            // depth-first in the order it was written.
            return new FilterClause(
                type >= 0 ? BooleanType.values()[type] : null,
                in.createTypedArrayList(ContextualFilter.CREATOR),
                in.createTypedArrayList(FilterClause.CREATOR));
          }

          @Override
          public FilterClause[] newArray(int size) {
            return new FilterClause[size];
          }
        };
  }

  public static final class BooleanFilter implements Parcelable {
    /**
     * May be null; it is written behind its presence flag.
     */
    public final FilterClause rootClause;

    public BooleanFilter(FilterClause rootClause) {
      this.rootClause = rootClause;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Flags pass unchanged to the root clause.
      dest.writeTypedObject(rootClause, flags);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<BooleanFilter> CREATOR =
        new Creator<BooleanFilter>() {
          @Override
          public BooleanFilter createFromParcel(Parcel in) {
            return new BooleanFilter(in.readTypedObject(FilterClause.CREATOR));
          }

          @Override
          public BooleanFilter[] newArray(int size) {
            return new BooleanFilter[size];
          }
        };
  }

  public static final class ContextualFilter implements Parcelable {
    public final String value;
    public final String filterName;
    /**
     * Written as a count followed by alternating keys and values.
     */
    public final Map<String, String> extraData;
    public final boolean passIfNotSupported;

    public ContextualFilter(
        String value, String filterName, Map<String, String> extraData, boolean passIfNotSupported) {
      this.value = value;
      this.filterName = filterName;
      this.extraData = extraData;
      this.passIfNotSupported = passIfNotSupported;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value);
      dest.writeString(filterName);
      // Example: a map of a=1 and b=2 is written as 2, a, 1, b, 2.
      dest.writeInt(extraData.size());
      for (Map.Entry<String, String> entry : extraData.entrySet()) {
        dest.writeString(entry.getKey());
        dest.writeString(entry.getValue());
      }
      dest.writeInt(passIfNotSupported ? 1 : 0);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ContextualFilter> CREATOR =
        new Creator<ContextualFilter>() {
          @Override
          public ContextualFilter createFromParcel(Parcel in) {
            String value = in.readString();
            String filterName = in.readString();
            // A LinkedHashMap keeps the keys in the order they were written.
            Map<String, String> extraData = new LinkedHashMap<>();
            // The loop runs count times, so a count of zero or less leaves the map empty, and a
            // key repeated in the parcel keeps its last value.
            for (int i = in.readInt(); i > 0; i--) {
              extraData.put(in.readString(), in.readString());
            }
            // passIfNotSupported is read last, after the map, as writeToParcel writes it.
            return new ContextualFilter(value, filterName, extraData, in.readInt() != 0);
          }

          @Override
          public ContextualFilter[] newArray(int size) {
            return new ContextualFilter[size];
          }
        };
  }

  public static final class Action implements Parcelable {
    public final String title;
    public final String url;
    public final int limit;
    public final boolean dismissPromotion;

    public Action(String title, String url, int limit, boolean dismissPromotion) {
      this.title = title;
      this.url = url;
      this.limit = limit;
      this.dismissPromotion = dismissPromotion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(url);
      dest.writeInt(limit);
      dest.writeInt(dismissPromotion ? 1 : 0);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Action> CREATOR =
        new Creator<Action>() {
          @Override
          public Action createFromParcel(Parcel in) {
            // Arguments are read left to right in the order writeToParcel uses: title, url, limit,
            // then the flag.
            return new Action(in.readString(), in.readString(), in.readInt(), in.readInt() != 0);
          }

          @Override
          public Action[] newArray(int size) {
            return new Action[size];
          }
        };
  }

  public static final class Creative implements Parcelable {
    public final String title;
    public final String content;
    /**
     * Each action is optional; a null one is written as its presence flag alone.
     */
    public final Action primaryAction;
    public final Action secondaryAction;
    public final Action dismissAction;

    public Creative(
        String title,
        String content,
        Action primaryAction,
        Action secondaryAction,
        Action dismissAction) {
      this.title = title;
      this.content = content;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.dismissAction = dismissAction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(content);
      dest.writeTypedObject(primaryAction, flags);
      dest.writeTypedObject(secondaryAction, flags);
      dest.writeTypedObject(dismissAction, flags);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<Creative> CREATOR =
        new Creator<Creative>() {
          @Override
          public Creative createFromParcel(Parcel in) {
            // The three actions are read in the order primary, secondary, dismiss, each through
            // Action.CREATOR.
            return new Creative(
                in.readString(),
                in.readString(),
                in.readTypedObject(Action.CREATOR),
                in.readTypedObject(Action.CREATOR),
                in.readTypedObject(Action.CREATOR));
          }

          @Override
          public Creative[] newArray(int size) {
            return new Creative[size];
          }
        };
  }
}
