/*
 * Holds one product entry with its id, prize type, name, picture, exchange ratio and price, and is
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package moc.ytibeno.ing.football.bean

import android.os.Parcel
import android.os.Parcelable

data class HasProduct(
    val id: Int,
    val prize_type: Int,
    val name: String,
    val pic: String,
    val gold_coin_exchange_ratio: String,
    val price:String

):Parcelable{
    /**
     * Reads two ints and then four strings, in the order writeToParcel writes them; a null string
     * read back becomes the text "null" through toString().
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(prize_type)
        parcel.writeString(name)
        parcel.writeString(pic)
        parcel.writeString(gold_coin_exchange_ratio)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HasProduct> {
        override fun createFromParcel(parcel: Parcel): HasProduct {
            return HasProduct(parcel)
        }

        override fun newArray(size: Int): Array<HasProduct?> {
            return arrayOfNulls(size)
        }
    }
}
