/*
 * Carries a banner's mobile and PC images, their replacement texts, link and background color, and
 * implements Parcelable by hand.
 */
package app.brand

import android.os.Parcel
import android.os.Parcelable

data class Banner(
    val mobileBannerImageUrl: String? = "",
    val mobileBannerReplaceText: String? = "",
    val pcBannerImageUrl: String? = "",
    val pcBannerReplaceText: String? = "",
    val linkUrl: String? = "",
    val backgroundColor: String? = null
) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both sequences must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileBannerImageUrl)
        out.writeString(mobileBannerReplaceText)
        out.writeString(pcBannerImageUrl)
        out.writeString(pcBannerReplaceText)
        out.writeString(linkUrl)
        out.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // writeString keeps nulls, so a null field comes back null after the round trip rather
            // than reverting to its empty default.
            return Banner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
