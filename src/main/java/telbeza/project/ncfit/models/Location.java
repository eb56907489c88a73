/*
 * Carries one location's id and name from JSON through parcels. It appears in the location list
 * reply and also inside a user's profile.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A gym location: its id and its name.
 */
public class Location implements Parcelable {
    @SerializedName("locationId")
    String locationId;

    @SerializedName("locationName")
    String locationName;

    /**
     * Reads id, then name, matching the write order in writeToParcel.
     */
    protected Location(Parcel in) {
        locationId = in.readString();
        locationName = in.readString();
    }

    /**
     * Rebuilds Location objects from a parcel, one at a time or as an array.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationId);
        dest.writeString(locationName);
    }
}
