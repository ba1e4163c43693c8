/*
 * Enumerates the three quick-promotion actions, each paired with the action string a client event
 * carries, and sends them across a Parcel as a single int: writeToParcel writes the ordinal and
 * CREATOR maps that int back, throwing for any value outside 0 to 2.
 */
package com.lorletix.aidl.quickpromotion.service

import android.os.Parcel
import android.os.Parcelable

/** [oculusAction] is the action name a client event carries for this action. */
enum class QuickPromotionActionType(val oculusAction: String) : Parcelable {
    PRIMARY("primary_action"),
    SECONDARY("secondary_action"),
    DISMISS("dismiss_action");

    companion object CREATOR : Parcelable.Creator<QuickPromotionActionType> {
        override fun createFromParcel(parcel: Parcel) =
            when (parcel.readInt()) {
                0 -> QuickPromotionActionType.PRIMARY
                1 -> QuickPromotionActionType.SECONDARY
                2 -> QuickPromotionActionType.DISMISS
                else ->
                    throw RuntimeException("Unable to unparcel QuickPromotionActionType")
            }
        override fun newArray(size: Int) = arrayOfNulls<QuickPromotionActionType>(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Declaration order of the constants is the wire format, so it must match the when table
        // in createFromParcel.
        dest.writeInt(this.ordinal)
    }
}
