/*
 * Wraps a single Location read from a JSON object's location key, so it can be nested as
 * ModelMessages' _id object and passed through a Parcel.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationWrapper implements Parcelable {
    @SerializedName("location")
    Location location;

    /**
     * Location must be Parcelable for this to work; a null location written by writeToParcel is
     * read back as null.
     */
    protected LocationWrapper(Parcel in) {
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<LocationWrapper> CREATOR = new Creator<LocationWrapper>() {
        @Override
        public LocationWrapper createFromParcel(Parcel in) {
            return new LocationWrapper(in);
        }

        @Override
        public LocationWrapper[] newArray(int size) {
            return new LocationWrapper[size];
        }
    };

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
    }
}
