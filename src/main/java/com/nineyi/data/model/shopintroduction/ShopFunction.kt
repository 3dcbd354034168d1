package com.nineyi.data.model.shopintroduction

import android.os.Parcel
import android.os.Parcelable

/** The shop's functions, passed to the customer service tab as they came. */
class ShopFunction : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ShopFunction> {
        override fun createFromParcel(parcel: Parcel) = ShopFunction()
        override fun newArray(size: Int) = arrayOfNulls<ShopFunction>(size)
    }
}
