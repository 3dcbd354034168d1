/*
 * Carries one customer-service contact between screens as a Parcelable, writing and reading its
 * two strings in the same order.
 */
package com.nineyi.data.model.shopintroduction

import android.os.Parcel
import android.os.Parcelable

/** One way to reach the shop's customer service: its title and the contact. */
class CustomerService(@JvmField val Title: String? = null, @JvmField val Content: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Title)
        dest.writeString(Content)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CustomerService> {
        /**
         * Reads Title, then Content, which is the order writeToParcel writes them; swapping either
         * side mixes up the two fields.
         */
        override fun createFromParcel(parcel: Parcel) = CustomerService(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<CustomerService>(size)
    }
}
