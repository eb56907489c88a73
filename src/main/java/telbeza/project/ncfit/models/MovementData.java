/*
 * Describes one movement entry parsed by Gson: ids, a featured marker, a nested
 * VirtualDescription, three image URLs and a video URL. Several Java field names differ from their
 * JSON keys, so the SerializedName values, not the field names, must match the server payload. The
 * object is Parcelable, and the Parcel constructor and writeToParcel must list the nine fields in
 * the same order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MovementData implements Parcelable {
    @SerializedName("_id")
    String id;
    @SerializedName("virtualMasterId")
    String virtualMasterId;
    /**
     * Kept as the String that Gson reads, with no boolean conversion here.
     */
    @SerializedName("isFeatured")
    String isFeatured;
    @SerializedName("desc")
    VirtualDescription desc;
    @SerializedName("heroImageUrl")
    String heroImageurl;
    @SerializedName("thumbnailImageUrl")
    String thumbnailImageurl;
    @SerializedName("detailImageUrl")
    String detailImageurl;
    /**
     * Filled from processedAthleteVideoUrl, not from a key named videoUrl.
     */
    @SerializedName("processedAthleteVideoUrl")
    String videoUrl;
    @SerializedName("movementLibraryId")
    String movementLibraryid;
    /**
     * Reads id, virtualMasterId, isFeatured, desc, the three image URLs, videoUrl and
     * movementLibraryid in that order. A new field must go in at the same position here and in
     * writeToParcel; otherwise every later value shifts into the wrong field.
     */
    protected MovementData(Parcel in) {
        id = in.readString();
        virtualMasterId = in.readString();
        isFeatured = in.readString();
        desc = in.readParcelable(VirtualDescription.class.getClassLoader());
        heroImageurl = in.readString();
        thumbnailImageurl = in.readString();
        detailImageurl = in.readString();
        videoUrl = in.readString();
        movementLibraryid = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild MovementData objects and arrays from a
     * Parcel.
     */
    public static final Creator<MovementData> CREATOR = new Creator<MovementData>() {
        @Override
        public MovementData createFromParcel(Parcel in) {
            return new MovementData(in);
        }

        @Override
        public MovementData[] newArray(int size) {
            return new MovementData[size];
        }
    };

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

    public String getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public VirtualDescription getDesc() {
        return desc;
    }

    public void setDesc(VirtualDescription desc) {
        this.desc = desc;
    }

    public String getHeroImageurl() {
        return heroImageurl;
    }

    public void setHeroImageurl(String heroImageurl) {
        this.heroImageurl = heroImageurl;
    }

    public String getThumbnailImageurl() {
        return thumbnailImageurl;
    }

    public void setThumbnailImageurl(String thumbnailImageurl) {
        this.thumbnailImageurl = thumbnailImageurl;
    }

    public String getDetailImageurl() {
        return detailImageurl;
    }

    public void setDetailImageurl(String detailImageurl) {
        this.detailImageurl = detailImageurl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMovementLibraryid() {
        return movementLibraryid;
    }

    public void setMovementLibraryid(String movementLibraryid) {
        this.movementLibraryid = movementLibraryid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(virtualMasterId);
        dest.writeString(isFeatured);
        // desc is written as a nested Parcelable together with its class name, so
        // VirtualDescription must stay Parcelable; a null desc round-trips as null.
        dest.writeParcelable(desc, flags);
        dest.writeString(heroImageurl);
        dest.writeString(thumbnailImageurl);
        dest.writeString(detailImageurl);
        dest.writeString(videoUrl);
        dest.writeString(movementLibraryid);
    }
}
