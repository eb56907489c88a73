/*
 * Holds one record that Gson fills from JSON: ids, a name, a sort order, two descriptions, a type,
 * colour combinations and detail entries. It is parceled for passing between Android components.
 * writeToParcel writes eight values in a sequence that differs from the field declarations, and
 * the Parcel constructor reads them in that same sequence. Both methods must keep that sequence,
 * not the declaration order.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WorkoutMaster implements Parcelable {

    String _id;
    @SerializedName("sortOrder")
    double sortOrder;

    /**
     * Likewise mapped by field name, to the JSON keys "workoutName" and "workoutMasterId".
     */
    String workoutName, workoutMasterId;
    @SerializedName("description")
    String description;
    @SerializedName("description_2")
    String description_2;
    @SerializedName("type")
    String type;
    @SerializedName("colorCombo")
    List<ColorCombo> colorCombos;

    @SerializedName("details")
    ArrayList<Details> details;

    /**
     * Reads in this order: _id, workoutMasterId, workoutName, sortOrder as a double, colorCombos,
     * type, description, description_2. Reading sortOrder out of place would misalign every later
     * read.
     */
    protected WorkoutMaster(Parcel in) {
        _id = in.readString();
        workoutMasterId = in.readString();
        workoutName = in.readString();
        sortOrder = in.readDouble();
        // ColorCombo.CREATOR rebuilds each element. The result is an ArrayList, which satisfies
        // the List field.
        colorCombos = in.createTypedArrayList(ColorCombo.CREATOR);
        type = in.readString();
        description = in.readString();
        description_2 = in.readString();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getWorkoutMasterId() {
        return workoutMasterId;
    }

    public void setWorkoutMasterId(String workoutMasterId) {
        this.workoutMasterId = workoutMasterId;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public List<ColorCombo> getColorCombos() {
        return colorCombos;
    }

    public void setColorCombos(List<ColorCombo> colorCombos) {
        this.colorCombos = colorCombos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription_2() {
        return description_2;
    }

    public void setDescription_2(String description_2) {
        this.description_2 = description_2;
    }

    public ArrayList<Details> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Details> details) {
        this.details = details;
    }

    public static final Creator<WorkoutMaster> CREATOR = new Creator<WorkoutMaster>() {
        @Override
        public WorkoutMaster createFromParcel(Parcel in) {
            return new WorkoutMaster(in);
        }

        @Override
        public WorkoutMaster[] newArray(int size) {
            return new WorkoutMaster[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(workoutMasterId);
        dest.writeString(workoutName);
        dest.writeDouble(sortOrder);
        dest.writeTypedList(colorCombos);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(description_2);
    }
}
