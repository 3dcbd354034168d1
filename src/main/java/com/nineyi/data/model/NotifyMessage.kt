/*
 * Holds a push message's target as three nullable strings and passes it through a Parcel.
 * @JvmField exposes the fields directly to Java. The private Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.nineyi.data.model

import android.os.Parcel
import android.os.Parcelable

/** A push message or a parsed link: the target type and its field. */
class NotifyMessage() : Parcelable {
    @JvmField
    var TargetType: String? = null

    @JvmField
    var CustomField1: String? = null

    @JvmField
    var TargetTypeCode: String? = null

    /**
     * Reads in the order writeToParcel writes: TargetType, CustomField1, then TargetTypeCode.
     * Changing one order without the other would swap the values between fields.
     */
    private constructor(parcel: Parcel) : this() {
        TargetType = parcel.readString()
        CustomField1 = parcel.readString()
        TargetTypeCode = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TargetType)
        dest.writeString(CustomField1)
        dest.writeString(TargetTypeCode)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android's Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<NotifyMessage> {
        override fun createFromParcel(parcel: Parcel) = NotifyMessage(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotifyMessage>(size)
    }
}
