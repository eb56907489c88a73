/*
 * Models one workout session as returned by the server: identifiers and date, the workout master,
 * session details, intro, timeline and warmup sections, lists of highlights, teaching, scaling and
 * notes, two processed video URLs and a myWorkout record. Gson fills the fields from the annotated
 * JSON keys. The Parcelable methods copy every field, including a local selection flag, so a
 * session can be handed between Android components. The field order in writeToParcel and in the
 * Parcel constructor must match exactly.
 */
package telbeza.project.ncfit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionMessage implements Parcelable {
    @SerializedName("_id")
    String id;

    @SerializedName("sessionPackId")
    String sessionPackId;

    @SerializedName("date")
    String date;

    @SerializedName("workoutMaster")
    WorkoutMaster workoutMaster;

    /**
     * The JSON key is workoutDetails, not the field name. Changing the annotation would stop Gson
     * from filling this field.
     */
    @SerializedName("workoutDetails")
    WorkoutSessionDetail workoutSessionDetail;

    /**
     * A nested Parcelable holding the intro and stimulus details.
     */
    @SerializedName("intro")
    SessionIntro sessionIntro;

    @SerializedName("timeline")
    WorkoutDetail timeline;

    @SerializedName("warmup")
    WorkoutDetail warmup;

    /**
     * Each list maps to its JSON array. If the key is absent, Gson leaves the list null, so
     * callers should check before iterating.
     */
    @SerializedName("highlights")
    List<WorkoutDetail> highlight;

    @SerializedName("teaching")
    List<WorkoutDetail> teaching;

    @SerializedName("scaling")
    List<WorkoutDetail> sessionScaling;

    @SerializedName("notes")
    List<WorkoutDetail> sessionNotes;

    @SerializedName("processedAthleteVideoUrl")
    String processedAthleteVideoUrl;

    @SerializedName("processedVideoUrl")
    String processedVideoUrl;

    @SerializedName("myWorkout")
    MyWorkoutSession myWorkoutSession;

    /**
     * This field has no annotation, so Gson maps it by its own name, isSelected. It defaults to
     * false and travels through parcels as a single byte.
     */
    boolean isSelected=false;

    /**
     * Restores the fields in the exact order writeToParcel wrote them; reading one out of place
     * would shift every later value. Typed lists come back as new ArrayLists, or as null if null
     * was written.
     */
    protected SessionMessage(Parcel in) {
        id = in.readString();
        sessionPackId = in.readString();
        date = in.readString();
        workoutMaster = in.readParcelable(WorkoutMaster.class.getClassLoader());
        workoutSessionDetail = in.readParcelable(WorkoutSessionDetail.class.getClassLoader());
        sessionIntro = in.readParcelable(SessionIntro.class.getClassLoader());
        timeline = in.readParcelable(WorkoutDetail.class.getClassLoader());
        warmup = in.readParcelable(WorkoutDetail.class.getClassLoader());
        highlight = in.createTypedArrayList(WorkoutDetail.CREATOR);
        teaching = in.createTypedArrayList(WorkoutDetail.CREATOR);
        sessionScaling = in.createTypedArrayList(WorkoutDetail.CREATOR);
        sessionNotes = in.createTypedArrayList(WorkoutDetail.CREATOR);
        processedAthleteVideoUrl = in.readString();
        processedVideoUrl = in.readString();
        myWorkoutSession = in.readParcelable(MyWorkoutSession.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        isSelected = in.readByte() != 0;
    }

    /**
     * Nested objects use writeParcelable, which records their class name so the reader can find
     * their CREATOR. Lists use writeTypedList, which writes the element count and then each
     * element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sessionPackId);
        dest.writeString(date);
        dest.writeParcelable(workoutMaster, flags);
        dest.writeParcelable(workoutSessionDetail, flags);
        dest.writeParcelable(sessionIntro, flags);
        dest.writeParcelable(timeline, flags);
        dest.writeParcelable(warmup, flags);
        dest.writeTypedList(highlight);
        dest.writeTypedList(teaching);
        dest.writeTypedList(sessionScaling);
        dest.writeTypedList(sessionNotes);
        dest.writeString(processedAthleteVideoUrl);
        dest.writeString(processedVideoUrl);
        dest.writeParcelable(myWorkoutSession, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionPackId() {
        return sessionPackId;
    }

    public void setSessionPackId(String sessionPackId) {
        this.sessionPackId = sessionPackId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public WorkoutMaster getWorkoutMaster() {
        return workoutMaster;
    }

    public void setWorkoutMaster(WorkoutMaster workoutMaster) {
        this.workoutMaster = workoutMaster;
    }

    public WorkoutSessionDetail getWorkoutSessionDetail() {
        return workoutSessionDetail;
    }

    public void setWorkoutSessionDetail(WorkoutSessionDetail workoutSessionDetail) {
        this.workoutSessionDetail = workoutSessionDetail;
    }

    public SessionIntro getSessionIntro() {
        return sessionIntro;
    }

    public void setSessionIntro(SessionIntro sessionIntro) {
        this.sessionIntro = sessionIntro;
    }

    public WorkoutDetail getTimeline() {
        return timeline;
    }

    public void setTimeline(WorkoutDetail timeline) {
        this.timeline = timeline;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this message and in
     * anything parceled from it later.
     */
    public List<WorkoutDetail> getTeaching() {
        return teaching;
    }

    public void setTeaching(List<WorkoutDetail> teaching) {
        this.teaching = teaching;
    }

    public WorkoutDetail getWarmup() {
        return warmup;
    }

    public void setWarmup(WorkoutDetail warmup) {
        this.warmup = warmup;
    }

    public List<WorkoutDetail> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<WorkoutDetail> highlight) {
        this.highlight = highlight;
    }

    public List<WorkoutDetail> getSessionScaling() {
        return sessionScaling;
    }

    public void setSessionScaling(List<WorkoutDetail> sessionScaling) {
        this.sessionScaling = sessionScaling;
    }

    public List<WorkoutDetail> getSessionNotes() {
        return sessionNotes;
    }

    public void setSessionNotes(List<WorkoutDetail> sessionNotes) {
        this.sessionNotes = sessionNotes;
    }

    public String getProcessedAthleteVideoUrl() {
        return processedAthleteVideoUrl;
    }

    public void setProcessedAthleteVideoUrl(String processedAthleteVideoUrl) {
        this.processedAthleteVideoUrl = processedAthleteVideoUrl;
    }

    public String getProcessedVideoUrl() {
        return processedVideoUrl;
    }

    public void setProcessedVideoUrl(String processedVideoUrl) {
        this.processedVideoUrl = processedVideoUrl;
    }

    public MyWorkoutSession getMyWorkoutSession() {
        return myWorkoutSession;
    }

    public void setMyWorkoutSession(MyWorkoutSession myWorkoutSession) {
        this.myWorkoutSession = myWorkoutSession;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The flag is included in writeToParcel, so a selection set here survives passing the message
     * through a Parcel.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR that Parcel reading requires. createFromParcel delegates to the
     * protected constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<SessionMessage> CREATOR = new Creator<SessionMessage>() {
        @Override
        public SessionMessage createFromParcel(Parcel in) {
            return new SessionMessage(in);
        }

        @Override
        public SessionMessage[] newArray(int size) {
            return new SessionMessage[size];
        }
    };
}
