/*
 * Holds one master entry (its own _id, a virtualMasterId and a virtualMasterName) that Gson fills
 * from JSON. It travels as a Parcelable on its own, inside VirtualData's virtualMaster, or in
 * VirtualTitleMaster's list. Unlike the other Parcel constructors here, this one is public, and a
 * no-arg constructor lets code build an entry by hand and fill it through addVertualData or the
 * setters.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VirtualTitleMasterMessage implements Parcelable {
    @SerializedName("_id")
    String id;
    @SerializedName("virtualMasterId")
    String virtualMasterId;
    @SerializedName("virtualMasterName")
    String virtualMasterName;

    /**
     * Reads id, virtualMasterId and virtualMasterName in the order writeToParcel writes them.
     */
    public VirtualTitleMasterMessage(Parcel in) {
        id = in.readString();
        virtualMasterId = in.readString();
        virtualMasterName = in.readString();
    }

    public VirtualTitleMasterMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVirtualMasterId() {
        return virtualMasterId;
    }

    public void setVirtualMasterId(String virtualMasterId) {
        this.virtualMasterId = virtualMasterId;
    }

    public String getVirtualMasterName() {
        return virtualMasterName;
    }

    public void setVirtualMasterName(String virtualMasterName) {
        this.virtualMasterName = virtualMasterName;
    }

    public static final Creator<VirtualTitleMasterMessage> CREATOR = new Creator<VirtualTitleMasterMessage>() {
        @Override
        public VirtualTitleMasterMessage createFromParcel(Parcel in) {
            return new VirtualTitleMasterMessage(in);
        }

        @Override
        public VirtualTitleMasterMessage[] newArray(int size) {
            return new VirtualTitleMasterMessage[size];
        }
    };

    /**
     * Sets only the master id and name; id, the JSON _id, keeps its current value. For example,
     * addVertualData("a", "Core") on an entry from the no-arg constructor leaves id null and sets
     * virtualMasterId to "a" and virtualMasterName to "Core".
     */
    public void addVertualData(String id, String name) {
        this.virtualMasterName = name;
        this.virtualMasterId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(virtualMasterId);
        dest.writeString(virtualMasterName);
    }

}
