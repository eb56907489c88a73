/*
 * Groups two WorkoutDetail sections of a session, read by Gson from the keys intro and stimulus,
 * and passes them between Android components as a Parcelable.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SessionIntro implements Parcelable {
    @SerializedName("intro")
    WorkoutDetail intro;

    @SerializedName("stimulus")
    WorkoutDetail stimulus;

    /**
     * Reads both details in the order writeToParcel writes them. Each is loaded with
     * WorkoutDetail's class loader and may be null.
     */
    protected SessionIntro(Parcel in) {
        intro = in.readParcelable(WorkoutDetail.class.getClassLoader());
        stimulus = in.readParcelable(WorkoutDetail.class.getClassLoader());
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intro, flags);
        dest.writeParcelable(stimulus, flags);
    }

    public WorkoutDetail getIntro() {
        return intro;
    }

    public void setIntro(WorkoutDetail intro) {
        this.intro = intro;
    }

    public WorkoutDetail getStimulus() {
        return stimulus;
    }

    public void setStimulus(WorkoutDetail stimulus) {
        this.stimulus = stimulus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. It rebuilds an instance through the protected Parcel constructor and
     * allocates arrays of the requested size.
     */
    public static final Creator<SessionIntro> CREATOR = new Creator<SessionIntro>() {
        @Override
        public SessionIntro createFromParcel(Parcel in) {
            return new SessionIntro(in);
        }

        @Override
        public SessionIntro[] newArray(int size) {
            return new SessionIntro[size];
        }
    };
}
