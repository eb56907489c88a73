/*
 * Holds a pair of ModelColor values with a string id and a numeric combo id. Gson fills it from
 * JSON, and it is passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ColorCombo implements Parcelable {
   @SerializedName("_id")
   String _id;
    @SerializedName("comboId")
   int comboId;
   /**
    * With no SerializedName, Gson matches this field and color2 by their own names.
    */
   ModelColor color1;
   ModelColor color2;

    /**
     * Reads _id, comboId, color1 and color2 in that order; a null colour written by
     * writeParcelable comes back as null.
     */
    protected ColorCombo(Parcel in) {
        _id = in.readString();
        comboId = in.readInt();
        color1 = in.readParcelable(ModelColor.class.getClassLoader());
        color2 = in.readParcelable(ModelColor.class.getClassLoader());
    }

    public static final Creator<ColorCombo> CREATOR = new Creator<ColorCombo>() {
        @Override
        public ColorCombo createFromParcel(Parcel in) {
            return new ColorCombo(in);
        }

        @Override
        public ColorCombo[] newArray(int size) {
            return new ColorCombo[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public ModelColor getColor1() {
        return color1;
    }

    public void setColor1(ModelColor color1) {
        this.color1 = color1;
    }

    public ModelColor getColor2() {
        return color2;
    }

    public void setColor2(ModelColor color2) {
        this.color2 = color2;
    }

    /**
     * Zero tells Android that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeInt(comboId);
        dest.writeParcelable(color1, flags);
        dest.writeParcelable(color2, flags);
    }
}
