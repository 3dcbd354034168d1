/*
 * Parcelable data for a popup ad, so it can travel in a Bundle to PopupAd. writeToParcel and
 * createFromParcel must keep the same field order: five strings, three ints, linkPara, linkPage,
 * then adId.
 */
package com.nineyi.popupad

import android.os.Parcel
import android.os.Parcelable

/** A popup ad: its texts, picture and link. Built with an id only, it is empty. */
class PopupAdWrapper(
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String,
    val url: String,
    val appPage: Int,
    val action: Int,
    val objectType: Int,
    val linkPara: String,
    val linkPage: Int,
    val adId: Int = 0,
) : Parcelable {
    /**
     * An empty ad: all strings are empty and all ints are 0 except linkPage, which is 1, with the
     * given adId. isEmpty is true for it.
     */
    constructor(adId: Int) : this("", "", "", "", "", 0, 0, 0, "", 1, adId)

    /**
     * True only when both the image url and the title are empty, so an ad that has only a
     * description counts as empty.
     */
    val isEmpty: Boolean get() = imageUrl.isEmpty() && title.isEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(title, description, imageUrl, buttonText, url).forEach(dest::writeString)
        listOf(appPage, action, objectType).forEach(dest::writeInt)
        dest.writeString(linkPara)
        dest.writeInt(linkPage)
        dest.writeInt(adId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PopupAdWrapper> {
        /**
         * Reads in exactly the order writeToParcel wrote. The !! checks rely on strings written
         * from non-null fields.
         */
        override fun createFromParcel(p: Parcel) = PopupAdWrapper(
            p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!,
            p.readInt(), p.readInt(), p.readInt(), p.readString()!!, p.readInt(), p.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<PopupAdWrapper>(size)
    }
}
