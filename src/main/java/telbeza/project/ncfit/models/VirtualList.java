/*
 * Wraps a JSON object that has an error flag and a "message" object, whose VirtualMessage holds
 * the lists, and carries both as a Parcelable. The flag is parceled as one byte ahead of the
 * nested message.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VirtualList implements Parcelable {
    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    VirtualMessage virtualMessage;

    protected VirtualList(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        error = in.readByte() != 0;
        virtualMessage = in.readParcelable(VirtualMessage.class.getClassLoader());
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public VirtualMessage getVirtualMessage() {
        return virtualMessage;
    }

    public void setVirtualMessage(VirtualMessage virtualMessage) {
        this.virtualMessage = virtualMessage;
    }

    public static final Creator<VirtualList> CREATOR = new Creator<VirtualList>() {
        @Override
        public VirtualList createFromParcel(Parcel in) {
            return new VirtualList(in);
        }

        @Override
        public VirtualList[] newArray(int size) {
            return new VirtualList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (error ? 1 : 0));
        // The message follows the flag byte, matching the constructor. A null message reads back
        // as null.
        dest.writeParcelable(virtualMessage, flags);
    }
}
