/*
 * Holds the two lists inside a VirtualList message: VirtualData entries from the JSON "virtual"
 * array and MovementData entries from "movement". Both are parceled as typed lists, featuredData
 * first, and each is rebuilt through its element type's CREATOR.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VirtualMessage implements Parcelable {
    /**
     * Filled from the JSON key "virtual"; the field name plays no part in Gson's mapping.
     */
    @SerializedName("virtual")
    ArrayList<VirtualData> featuredData;
    @SerializedName("movement")
    ArrayList<MovementData> movementData;

    protected VirtualMessage(Parcel in) {
        // The read order must match writeToParcel. A null list comes back null rather than empty.
        featuredData = in.createTypedArrayList(VirtualData.CREATOR);
        movementData = in.createTypedArrayList(MovementData.CREATOR);
    }

    public ArrayList<VirtualData> getFeaturedData() {
        return featuredData;
    }

    public void setFeaturedData(ArrayList<VirtualData> featuredData) {
        this.featuredData = featuredData;
    }

    public ArrayList<MovementData> getMovementData() {
        return movementData;
    }

    public void setMovementData(ArrayList<MovementData> movementData) {
        this.movementData = movementData;
    }

    public static final Creator<VirtualMessage> CREATOR = new Creator<VirtualMessage>() {
        @Override
        public VirtualMessage createFromParcel(Parcel in) {
            return new VirtualMessage(in);
        }

        @Override
        public VirtualMessage[] newArray(int size) {
            return new VirtualMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(featuredData);
        dest.writeTypedList(movementData);
    }
}
