/*
 * Lets the shop's introduction travel in a Bundle as a Parcelable holding a single nullable
 * string.
 */
package com.nineyi.data.model.shopintroduction

import android.os.Parcel
import android.os.Parcelable

/** The shop's introduction (HTML). */
class ShopIntroduceData(@JvmField val Introduce: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Introduce)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShopIntroduceData> {
        /**
         * Reads back the one string that writeToParcel wrote, null included.
         */
        override fun createFromParcel(parcel: Parcel) = ShopIntroduceData(parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ShopIntroduceData>(size)
    }
}
