/*
 * Top-level reply for a user's workouts: an error flag and a list of workout groups, both parsed
 * by Gson. To travel in a Parcel it writes the flag as one byte and the whole group list as a JSON
 * string. The Parcel constructor turns that string back into objects using a TypeToken.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MyWorkout implements Parcelable {
   @SerializedName("error")
    boolean error;
   @SerializedName("message")
    ArrayList<MyWorkoutMessageList> myWorkoutMessageLists;

    protected MyWorkout(Parcel in) {
        // Any non-zero byte means true; writeToParcel only ever writes 1 or 0.
        error = in.readByte() != 0;
        // The groups are not Parcelable, so they travel as their JSON.
        myWorkoutMessageLists = new Gson().fromJson(in.readString(), new TypeToken<ArrayList<MyWorkoutMessageList>>() {}.getType());
    }

    public static final Creator<MyWorkout> CREATOR = new Creator<MyWorkout>() {
        @Override
        public MyWorkout createFromParcel(Parcel in) {
            return new MyWorkout(in);
        }

        @Override
        public MyWorkout[] newArray(int size) {
            return new MyWorkout[size];
        }
    };

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public ArrayList<MyWorkoutMessageList> getMyWorkoutMessageLists() {
        return myWorkoutMessageLists;
    }

    public void setMyWorkoutMessageLists(ArrayList<MyWorkoutMessageList> myWorkoutMessageLists) {
        this.myWorkoutMessageLists = myWorkoutMessageLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (error ? 1 : 0));
        // A null list serialises to the JSON text null and is read back as null.
        dest.writeString(new Gson().toJson(myWorkoutMessageLists));
    }
}
