/*
 * Holds four response strings and implements Parcelable by hand, so it can be passed between
 * Android components inside an Intent or Bundle.
 */
package `in`.calvaria.mesanger.models

import android.os.Parcel
import android.os.Parcelable

data class MarathiResponse(val description: String, val  message: String, val status: String, val url: String):
    Parcelable{

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarathiResponse> {
        /**
         * The !! throws if a read string is null.
         */
        override fun createFromParcel(parcel: Parcel): MarathiResponse {
            return MarathiResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MarathiResponse?> {
            return arrayOfNulls(size)
        }
    }

}
