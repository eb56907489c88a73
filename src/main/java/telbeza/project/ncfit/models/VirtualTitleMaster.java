/*
 * Wraps a JSON object that has an error flag and a "message" array of VirtualTitleMasterMessage
 * entries, each carrying a master id and name. It parcels as the flag byte followed by a typed
 * list, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VirtualTitleMaster implements Parcelable {
    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    ArrayList<VirtualTitleMasterMessage> virtualTitleMasterMessage;

    protected VirtualTitleMaster(Parcel in) {
        error = in.readByte() != 0;
        // VirtualTitleMasterMessage.CREATOR rebuilds each element. A null list written by
        // writeTypedList reads back as null.
        virtualTitleMasterMessage = in.createTypedArrayList(VirtualTitleMasterMessage.CREATOR);
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public ArrayList<VirtualTitleMasterMessage> getVirtualTitleMasterMessage() {
        return virtualTitleMasterMessage;
    }

    public void setVirtualTitleMasterMessage(ArrayList<VirtualTitleMasterMessage> virtualTitleMasterMessage) {
        this.virtualTitleMasterMessage = virtualTitleMasterMessage;
    }

    public static final Creator<VirtualTitleMaster> CREATOR = new Creator<VirtualTitleMaster>() {
        @Override
        public VirtualTitleMaster createFromParcel(Parcel in) {
            return new VirtualTitleMaster(in);
        }

        @Override
        public VirtualTitleMaster[] newArray(int size) {
            return new VirtualTitleMaster[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false; the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (error ? 1 : 0));
        dest.writeTypedList(virtualTitleMasterMessage);
    }
}
