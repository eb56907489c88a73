/*
 * Carries one subheader and body pair from JSON through parcels, written and read in that order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a session section: an optional subheader and its body text.
 */
public class WorkoutDetail implements Parcelable {
    @SerializedName("subHeader")
    String subHeader;

    @SerializedName("body")
    String body;

    /**
     * Reads subHeader, then body, matching writeToParcel.
     */
    protected WorkoutDetail(Parcel in) {
        subHeader = in.readString();
        body = in.readString();
    }

    public static final Creator<WorkoutDetail> CREATOR = new Creator<WorkoutDetail>() {
        @Override
        public WorkoutDetail createFromParcel(Parcel in) {
            return new WorkoutDetail(in);
        }

        @Override
        public WorkoutDetail[] newArray(int size) {
            return new WorkoutDetail[size];
        }
    };

    public String getSubHeader() {
        return subHeader;
    }

    public String getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subHeader);
        dest.writeString(body);
    }
}
