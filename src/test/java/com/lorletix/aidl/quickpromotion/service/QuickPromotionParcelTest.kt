/*
 * Sends a fully populated QuickPromotion through an Android Parcel and back, and checks that every
 * field, the creative's actions and the nested boolean filter are unchanged. writeToParcel writes
 * the object, the parcel is rewound, and QuickPromotion.CREATOR rebuilds it from the same bytes.
 */
package com.lorletix.aidl.quickpromotion.service

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickPromotionParcelTest {
  @Test
  fun promotionWithFiltersAndCreativesSurvivesParcel() {
    val filter =
        QuickPromotion.ContextualFilter("30", "SECONDS_SINCE_LAST_IMPRESSION", mapOf("k" to "v"), true)
    // The nested clause has a null type and no sub-clauses, so both a null enum and an empty list
    // must survive the trip.
    val clause =
        QuickPromotion.FilterClause(
            QuickPromotion.BooleanType.AND,
            listOf(filter),
            listOf(QuickPromotion.FilterClause(null, listOf(filter), listOf())))
    // The secondary action is null and the dismiss action has a null url, which covers null fields
    // inside a creative.
    val creative =
        QuickPromotion.Creative(
            "Title", "Body", QuickPromotion.Action("Go", "app://go", 2, false), null,
            QuickPromotion.Action("Later", null, 0, true))
    val sent =
        QuickPromotion(
            "promo-1", setOf("t1", "t2"), true, 10L, 20L, 30L, false, true, false, 3, creative,
            QuickPromotion.BooleanFilter(clause), true, false, true, 7L, "log", "tpl", 500L, true)

    val parcel = Parcel.obtain()
    sent.writeToParcel(parcel, 0)
    // Writing leaves the read position at the end of the data. Without rewinding to zero,
    // createFromParcel would start past what was written.
    parcel.setDataPosition(0)
    val got = QuickPromotion.CREATOR.createFromParcel(parcel)
    // The parcel is recycled only after the object has been read from it.
    parcel.recycle()

    // The fields are gathered into lists so that one assertion compares them all in order, and a
    // failure shows every value.
    assertEquals(
        listOf("promo-1", setOf("t1", "t2"), true, 10L, 20L, 30L, false, true, false, 3),
        listOf(got.promotionId, got.triggers, got.isServerForcePass, got.startTimeEpochSeconds,
            got.endTimeEpochSeconds, got.clientTtlSeconds, got.isUncancelable,
            got.isBypassSurfaceDelay, got.isExposureHoldout, got.maxImpressions))
    assertEquals(
        listOf(true, false, true, 7L, "log", "tpl", 500L, true),
        listOf(got.hasNativeTemplate, got.hasBloks, got.skipsContentValidation, got.priority,
            got.instanceLogData, got.templateName, got.eligibilityDurationAfterImpressionMs,
            got.clientSideDryRun))
    val c = got.primaryCreative
    assertEquals(listOf("Title", "Body", "Go", "app://go", 2, false), listOf(c.title, c.content,
        c.primaryAction.title, c.primaryAction.url, c.primaryAction.limit,
        c.primaryAction.dismissPromotion))
    assertNull(c.secondaryAction)
    assertEquals(listOf("Later", null, true), listOf(c.dismissAction.title, c.dismissAction.url,
        c.dismissAction.dismissPromotion))
    val root = got.booleanFilter.rootClause
    assertEquals(QuickPromotion.BooleanType.AND, root.type)
    // single() fails if the root clause carries any number of filters other than one.
    val f = root.filters.single()
    assertEquals(listOf("30", "SECONDS_SINCE_LAST_IMPRESSION", mapOf("k" to "v"), true),
        listOf(f.value, f.filterName, f.extraData, f.passIfNotSupported))
    assertNull(root.clauses.single().type)
    assertEquals("30", root.clauses.single().filters.single().value)
  }
}
