/*
 * One saved workout session for a user: its own id, the user and workout ids, a nested
 * SessionMessage and a date string. Gson fills it from JSON, and it is Parcelable so it can be
 * passed between components.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyWorkoutSession implements Parcelable {
    @SerializedName("_id")
    String _id;
    @SerializedName("userId")
    String userId;
    @SerializedName("myWorkoutId")
    String myWorkoutId;
    /**
     * The sessionPack key is read as a SessionMessage here, while MyWorkoutItem reads the same key
     * as a SessionPack.
     */
    @SerializedName("sessionPack")
    SessionMessage sessionPack;
    @SerializedName("date")
    String date;
    /**
     * Reads _id, userId, myWorkoutId, sessionPack and date; writeToParcel must keep this order, or
     * the strings land in the wrong fields.
     */
    protected MyWorkoutSession(Parcel in) {
        _id = in.readString();
        userId = in.readString();
        myWorkoutId = in.readString();
        sessionPack = in.readParcelable(SessionMessage.class.getClassLoader());
        date = in.readString();
    }

    public static final Creator<MyWorkoutSession> CREATOR = new Creator<MyWorkoutSession>() {
        @Override
        public MyWorkoutSession createFromParcel(Parcel in) {
            return new MyWorkoutSession(in);
        }

        @Override
        public MyWorkoutSession[] newArray(int size) {
            return new MyWorkoutSession[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    public SessionMessage getSessionPack() {
        return sessionPack;
    }

    public void setSessionPack(SessionMessage sessionPack) {
        this.sessionPack = sessionPack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(userId);
        dest.writeString(myWorkoutId);
        // SessionMessage must be Parcelable; a null session writes and reads back as null.
        dest.writeParcelable(sessionPack, flags);
        dest.writeString(date);
    }
}
