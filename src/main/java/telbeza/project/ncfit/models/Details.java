/*
 * Holds one heading and description parsed from JSON by Gson and passed between screens as a
 * Parcelable. The parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One detail row of a workout master's resources: a heading and its description.
 */
public class Details implements Parcelable {
    @SerializedName("heading")
    String heading;

    @SerializedName("description")
    String description;

    /**
     * Reads heading, then description. If this order and writeToParcel's ever differ, the two
     * strings come back swapped.
     */
    protected Details(Parcel in) {
        heading = in.readString();
        description = in.readString();
    }

    /**
     * Android rebuilds Details from a parcel through CREATOR, and Resource's typed-list read uses
     * it for each detail row.
     */
    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeString(description);
    }
}
