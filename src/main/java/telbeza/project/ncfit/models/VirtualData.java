/*
 * Holds one workout entry that Gson fills from JSON, using the keys named in each @SerializedName,
 * and carries it between Android components as a Parcelable. writeToParcel flattens fifteen fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The nested VirtualDescription and VirtualTitleMasterMessage objects go through their
 * own writeToParcel, and the five Header lists go through Header.CREATOR. Any new field must be
 * written and read at the same position in both methods.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VirtualData implements Parcelable {
    @SerializedName("_id")
    String _id;
    /**
     * Kept as a String rather than a boolean, so getIsFeatured returns text and callers must
     * compare strings instead of testing a flag.
     */
    @SerializedName("isFeatured")
    String isFeatured;
    @SerializedName("desc")
    VirtualDescription virtualDescription;
    @SerializedName("heroImageUrl")
    String heroImageUrl;
    @SerializedName("thumbnailImageUrl")
    String thumbnailImageUrl;
    /**
     * Filled from the JSON key "workouts"; Gson maps by the annotation, not by this field name.
     */
    @SerializedName("workouts")
    ArrayList<Header> workoutDetails;
    @SerializedName("briefs")
    ArrayList<Header> briefs;
    @SerializedName("durations")
    ArrayList<Header> durations;
    @SerializedName("equipments")
    ArrayList<Header> equipments;
    @SerializedName("targets")
    ArrayList<Header> targets;
    @SerializedName("virtualWorkoutV2Id")
    String virtualWorkoutV2Id;
    @SerializedName("virtualMaster")
    VirtualTitleMasterMessage virtualMaster;
    /**
     * Filled from the JSON key processedAthleteVideoUrl. Renaming the field is harmless to Gson,
     * but the annotation key must stay.
     */
    @SerializedName("processedAthleteVideoUrl")
    String videoUrl;
    @SerializedName("movementLibraryId")
    String movementLibraryId;
    @SerializedName("detailImageUrl")
    String detailImageUrl;

    /**
     * Reads values in writeToParcel's exact order. The values carry no tags, so swapping two
     * adjacent string reads, for example heroImageUrl and thumbnailImageUrl, silently exchanges
     * their values instead of failing.
     */
    protected VirtualData(Parcel in) {
        _id = in.readString();
        isFeatured = in.readString();
        // The VirtualDescription class loader lets the parcel find that type's CREATOR. A null
        // written by writeParcelable reads back as null.
        virtualDescription = in.readParcelable(VirtualDescription.class.getClassLoader());
        heroImageUrl = in.readString();
        thumbnailImageUrl = in.readString();
        // createTypedArrayList returns null when a null list was written and an empty list when an
        // empty one was, so these getters may return either.
        workoutDetails = in.createTypedArrayList(Header.CREATOR);
        briefs = in.createTypedArrayList(Header.CREATOR);
        durations = in.createTypedArrayList(Header.CREATOR);
        equipments = in.createTypedArrayList(Header.CREATOR);
        targets = in.createTypedArrayList(Header.CREATOR);
        virtualWorkoutV2Id = in.readString();
        virtualMaster = in.readParcelable(VirtualTitleMasterMessage.class.getClassLoader());
        videoUrl = in.readString();
        movementLibraryId = in.readString();
        detailImageUrl = in.readString();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(String isFeatured) {
        this.isFeatured = isFeatured;
    }

    public VirtualDescription getVirtualDescription() {
        return virtualDescription;
    }

    public void setVirtualDescription(VirtualDescription virtualDescription) {
        this.virtualDescription = virtualDescription;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public void setHeroImageUrl(String heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public ArrayList<Header> getWorkoutDetails() {
        return workoutDetails;
    }

    public void setWorkoutDetails(ArrayList<Header> workoutDetails) {
        this.workoutDetails = workoutDetails;
    }

    public ArrayList<Header> getBriefs() {
        return briefs;
    }

    public void setBriefs(ArrayList<Header> briefs) {
        this.briefs = briefs;
    }

    public ArrayList<Header> getDurations() {
        return durations;
    }

    public void setDurations(ArrayList<Header> durations) {
        this.durations = durations;
    }

    public ArrayList<Header> getEquipments() {
        return equipments;
    }

    public void setEquipments(ArrayList<Header> equipments) {
        this.equipments = equipments;
    }

    public ArrayList<Header> getTargets() {
        return targets;
    }

    public void setTargets(ArrayList<Header> targets) {
        this.targets = targets;
    }

    public String getVirtualWorkoutV2Id() {
        return virtualWorkoutV2Id;
    }

    public void setVirtualWorkoutV2Id(String virtualWorkoutV2Id) {
        this.virtualWorkoutV2Id = virtualWorkoutV2Id;
    }

    public VirtualTitleMasterMessage getVirtualMaster() {
        return virtualMaster;
    }

    public void setVirtualMaster(VirtualTitleMasterMessage virtualMaster) {
        this.virtualMaster = virtualMaster;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMovementLibraryId() {
        return movementLibraryId;
    }

    public void setMovementLibraryId(String movementLibraryId) {
        this.movementLibraryId = movementLibraryId;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    /**
     * Used by Android, and by VirtualMessage's createTypedArrayList, to rebuild instances from a
     * parcel.
     */
    public static final Creator<VirtualData> CREATOR = new Creator<VirtualData>() {
        @Override
        public VirtualData createFromParcel(Parcel in) {
            return new VirtualData(in);
        }

        @Override
        public VirtualData[] newArray(int size) {
            return new VirtualData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(isFeatured);
        // flags are passed through unchanged to the nested Parcelable.
        dest.writeParcelable(virtualDescription, flags);
        dest.writeString(heroImageUrl);
        dest.writeString(thumbnailImageUrl);
        // Each list is written as a count followed by its elements. The five lists must stay in
        // the order the constructor reads them.
        dest.writeTypedList(workoutDetails);
        dest.writeTypedList(briefs);
        dest.writeTypedList(durations);
        dest.writeTypedList(equipments);
        dest.writeTypedList(targets);
        dest.writeString(virtualWorkoutV2Id);
        dest.writeParcelable(virtualMaster, flags);
        dest.writeString(videoUrl);
        dest.writeString(movementLibraryId);
        dest.writeString(detailImageUrl);
    }
}
