/*
 * Holds one colour as four ints parsed from JSON and carried in parcels. They are written and read
 * in a, r, g, b order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One colour of a ColorCombo. a is 0 or 1 (callers multiply it by 255); r, g and b run 0 to 255.
 */
public class ModelColor implements Parcelable {
    @SerializedName("a")
    int a;
    @SerializedName("r")
    int r;
    @SerializedName("g")
    int g;
    @SerializedName("b")
    int b;

    /**
     * Reads in a, r, g, b order to match writeToParcel.
     */
    protected ModelColor(Parcel in) {
        a = in.readInt();
        r = in.readInt();
        g = in.readInt();
        b = in.readInt();
    }

    public static final Creator<ModelColor> CREATOR = new Creator<ModelColor>() {
        @Override
        public ModelColor createFromParcel(Parcel in) {
            return new ModelColor(in);
        }

        @Override
        public ModelColor[] newArray(int size) {
            return new ModelColor[size];
        }
    };

    /**
     * Returns 0 or 1, not a 0 to 255 alpha. For example, a=1, r=255, g=128, b=0 becomes alpha 1 *
     * 255 = 255 once scaled, giving opaque orange.
     */
    public int getA() {
        return a;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(r);
        dest.writeInt(g);
        dest.writeInt(b);
    }
}
