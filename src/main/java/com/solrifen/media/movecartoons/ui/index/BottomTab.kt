package com.solrifen.media.movecartoons.ui.index

import android.os.Parcel
import android.os.Parcelable

/** The section a home list belongs to: HomeTab is comics, NovelTab novels. */
enum class BottomTab : Parcelable {
    HomeTab, NovelTab;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<BottomTab> {
        override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BottomTab>(size)
    }
}
