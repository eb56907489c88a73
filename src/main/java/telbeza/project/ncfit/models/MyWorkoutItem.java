/*
 * One scheduled workout entry from the my-workout reply: its workout id, a date string, a nested
 * SessionPack and free-text notes. Gson fills it from JSON. It is Parcelable, so it can be handed
 * to other components on its own or inside MyWorkoutItemModel.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyWorkoutItem implements Parcelable {
    @SerializedName("myWorkoutId")
    String myWorkoutId;
    /**
     * The date stays as the raw string from JSON; nothing here parses it.
     */
    @SerializedName("date")
    String date;
    @SerializedName("sessionPack")
    SessionPack sessionPack;
    @SerializedName("myWorkoutNotes")
    String myWorkoutNotes;

    /**
     * Reads myWorkoutId, date, sessionPack and myWorkoutNotes in the order writeToParcel writes
     * them; any mismatch would put values in the wrong fields.
     */
    protected MyWorkoutItem(Parcel in) {
        myWorkoutId = in.readString();
        date = in.readString();
        sessionPack = in.readParcelable(SessionPack.class.getClassLoader());
        myWorkoutNotes = in.readString();
    }

    public static final Creator<MyWorkoutItem> CREATOR = new Creator<MyWorkoutItem>() {
        @Override
        public MyWorkoutItem createFromParcel(Parcel in) {
            return new MyWorkoutItem(in);
        }

        @Override
        public MyWorkoutItem[] newArray(int size) {
            return new MyWorkoutItem[size];
        }
    };

    public String getMyWorkoutId() {
        return myWorkoutId;
    }

    public void setMyWorkoutId(String myWorkoutId) {
        this.myWorkoutId = myWorkoutId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public SessionPack getSessionPack() {
        return sessionPack;
    }

    public void setSessionPack(SessionPack sessionPack) {
        this.sessionPack = sessionPack;
    }

    public String getMyWorkoutNotes() {
        return myWorkoutNotes;
    }

    public void setMyWorkoutNotes(String myWorkoutNotes) {
        this.myWorkoutNotes = myWorkoutNotes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myWorkoutId);
        dest.writeString(date);
        // SessionPack must be Parcelable; a null pack round-trips as null.
        dest.writeParcelable(sessionPack, flags);
        dest.writeString(myWorkoutNotes);
    }
}
