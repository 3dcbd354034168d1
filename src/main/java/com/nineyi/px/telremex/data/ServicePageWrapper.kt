package com.nineyi.px.telremex.data

import android.os.Parcel
import android.os.Parcelable
import app.service.ServiceType

/** One tab of the sale-page browser: a service type and its title. */
data class ServicePageWrapper(val serviceType: ServiceType, val title: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceType.name)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ServicePageWrapper> {
        override fun createFromParcel(source: Parcel) =
            ServicePageWrapper(ServiceType.valueOf(source.readString()!!), source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<ServicePageWrapper>(size)
    }
}

/** A service type as the web API sends it, with its sale-page categories. */
data class TelreMexService(val ServiceType: String, val Title: String, val Categories: List<TelreMexCategory>?)

data class TelreMexCategory(val id: Int, val name: String)

data class TelreMexSalePage(val SalePageId: Int, val Title: String, val Price: Double)

/** One page of a category's sale pages. */
data class TelreMexPage(val TotalCount: Int, val SalePageList: List<TelreMexSalePage>)

/** The share link of a category page. */
data class TelreMexShareInfo(val title: String, val url: String, val dismissProgress: Boolean)
