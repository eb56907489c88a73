/*
 * Holds the three text fields of a description that Gson fills from the JSON object under
 * VirtualData's "desc" key, and is parceled as part of VirtualData. Its Parcel constructor reads
 * the strings in the order writeToParcel writes them: videoTitle, header, subHeader.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VirtualDescription implements Parcelable {
    @SerializedName("videoTitle")
    String videoTitle;
    @SerializedName("header")
    String header;
    @SerializedName("subHeader")
    String subHeader;

    /**
     * Strings travel by position with no tags, so reordering either set of three calls swaps
     * values. A null string reads back as null.
     */
    protected VirtualDescription(Parcel in) {
        videoTitle = in.readString();
        header = in.readString();
        subHeader = in.readString();
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public static final Creator<VirtualDescription> CREATOR = new Creator<VirtualDescription>() {
        @Override
        public VirtualDescription createFromParcel(Parcel in) {
            return new VirtualDescription(in);
        }

        @Override
        public VirtualDescription[] newArray(int size) {
            return new VirtualDescription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTitle);
        dest.writeString(header);
        dest.writeString(subHeader);
    }
}
