/*
 * Holds one workout entry that Gson fills from JSON and carries between Android components as a
 * Parcelable. Six simple fields are parceled directly. The picture, detail and file objects are
 * turned into JSON strings by a new Gson instance on write and parsed back on read. The round trip
 * therefore needs those three types to be readable by Gson, and it needs both methods to keep the
 * same order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class VirtualityMessage implements Parcelable {
    @SerializedName("_id")
    String id;
    @SerializedName("vWorkoutId")
    String vWorkoutId;
    @SerializedName("url")
    String url;
    @SerializedName("title")
    String title;
    /**
     * A JSON boolean, parceled as a single byte holding 1 or 0.
     */
    @SerializedName("isTop")
    boolean isTop;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("pictures")
    VirtualitytyPicture virtualitytyPicture;
    @SerializedName("details")
    VirtualityDetail virtualityDetail;
    @SerializedName("files")
    List<VirtualityFile> virtualityFiles;

    /**
     * Reads nine values in writeToParcel's order: four strings, the isTop byte, createdAt, then
     * pictures, details and files. Moving createdAt before the byte would misread both values.
     */
    protected VirtualityMessage(Parcel in) {
        id = in.readString();
        vWorkoutId = in.readString();
        url = in.readString();
        title = in.readString();
        isTop = in.readByte() != 0;
        createdAt = in.readString();
        // The last three are not Parcelable, so they travel as their JSON.
        Gson gson = new Gson();
        // readString returns the JSON text written by writeToParcel. Gson writes a null object as
        // "null", which fromJson turns back into null, so a missing picture stays missing.
        virtualitytyPicture = gson.fromJson(in.readString(), VirtualitytyPicture.class);
        virtualityDetail = gson.fromJson(in.readString(), VirtualityDetail.class);
        // The TypeToken keeps the List element type that a class literal would lose to erasure.
        // Without it, Gson would build generic maps instead of VirtualityFile objects.
        virtualityFiles = gson.fromJson(in.readString(), new TypeToken<List<VirtualityFile>>() {}.getType());
    }

    public List<VirtualityFile> getVirtualityFiles() {
        return virtualityFiles;
    }

    public void setVirtualityFiles(List<VirtualityFile> virtualityFiles) {
        this.virtualityFiles = virtualityFiles;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public VirtualitytyPicture getVirtualitytyPicture() {
        return virtualitytyPicture;
    }

    public void setVirtualitytyPicture(VirtualitytyPicture virtualitytyPicture) {
        this.virtualitytyPicture = virtualitytyPicture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getvWorkoutId() {
        return vWorkoutId;
    }

    public void setvWorkoutId(String vWorkoutId) {
        this.vWorkoutId = vWorkoutId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public VirtualityDetail getVirtualityDetail() {
        return virtualityDetail;
    }

    public void setVirtualityDetail(VirtualityDetail virtualityDetail) {
        this.virtualityDetail = virtualityDetail;
    }

    /**
     * Used by Android, and by any createTypedArrayList over this type, to rebuild entries from a
     * parcel.
     */
    public static final Creator<VirtualityMessage> CREATOR = new Creator<VirtualityMessage>() {
        @Override
        public VirtualityMessage createFromParcel(Parcel in) {
            return new VirtualityMessage(in);
        }

        @Override
        public VirtualityMessage[] newArray(int size) {
            return new VirtualityMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings and the byte go first, exactly as the constructor reads them.
        dest.writeString(id);
        dest.writeString(vWorkoutId);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeString(createdAt);
        Gson gson = new Gson();
        // Three JSON strings follow createdAt, in the order the constructor parses them: pictures,
        // details, files.
        dest.writeString(gson.toJson(virtualitytyPicture));
        dest.writeString(gson.toJson(virtualityDetail));
        dest.writeString(gson.toJson(virtualityFiles));
    }
}
