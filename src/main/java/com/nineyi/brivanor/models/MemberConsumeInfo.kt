/*
 * Holds a title and an amount that can travel through a Parcel. writeToParcel writes the title and
 * then the amount, and createFromParcel reads them back in that same order.
 */
package com.nineyi.brivanor.models

import android.os.Parcel
import android.os.Parcelable

/** One line of the member's spending at another shop: its name and amount. */
class MemberConsumeInfo(val title: String = "", val amount: String = "") : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<MemberConsumeInfo> {
        /**
         * A null string read from the parcel becomes an empty one, matching the constructor's
         * defaults.
         */
        override fun createFromParcel(source: Parcel) = MemberConsumeInfo(source.readString().orEmpty(), source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<MemberConsumeInfo>(size)
    }
}
