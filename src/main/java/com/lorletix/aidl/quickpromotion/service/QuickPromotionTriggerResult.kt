/*
 * Enumerates the four outcomes of a quick-promotion trigger and parcels each as its ordinal int;
 * CREATOR maps 0 to 3 back to constants in declaration order and throws a RuntimeException for any
 * other value.
 */
package com.lorletix.aidl.quickpromotion.service

import android.os.Parcel
import android.os.Parcelable

enum class QuickPromotionTriggerResult : Parcelable {
    DISPLAYED,
    HELD_OUT_FROM_DISPLAY,
    SURFACE_UNAVAILABLE,
    REJECTED;

    companion object CREATOR : Parcelable.Creator<QuickPromotionTriggerResult> {
        override fun createFromParcel(parcel: Parcel) =
            when (parcel.readInt()) {
                0 -> QuickPromotionTriggerResult.DISPLAYED
                1 -> QuickPromotionTriggerResult.HELD_OUT_FROM_DISPLAY
                2 -> QuickPromotionTriggerResult.SURFACE_UNAVAILABLE
                3 -> QuickPromotionTriggerResult.REJECTED
                else -> throw RuntimeException("Unable to unparcel QuickPromotionTriggerResult")
            }
        override fun newArray(size: Int) = arrayOfNulls<QuickPromotionTriggerResult>(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering or inserting constants changes these ints, so the when table in
        // createFromParcel must change with them.
        dest.writeInt(this.ordinal)
    }
}
