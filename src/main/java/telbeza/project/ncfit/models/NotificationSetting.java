/*
 * Plain holder of seven notification preference strings: an app name, plus three all-scope and
 * three my-scope settings for events, gym closures and schedule changes. It has no serialisation
 * annotations and is not Parcelable. Values are stored as given, with no conversion.
 */
package telbeza.project.ncfit.models;

public class NotificationSetting {
    String appName;
    /**
     * Each setting is text rather than a boolean, so its meaning is left to the code that sets and
     * reads it.
     */
    String allEvents;
    String allGymClosures;
    String allScheduleChanges;
    String myEvents;
    String myGymClosures;
    String myScheduleChanges;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMyEvents() {
        return myEvents;
    }

    public void setMyEvents(String myEvents) {
        this.myEvents = myEvents;
    }

    public String getMyGymClosures() {
        return myGymClosures;
    }

    public void setMyGymClosures(String myGymClosures) {
        this.myGymClosures = myGymClosures;
    }

    public String getMyScheduleChanges() {
        return myScheduleChanges;
    }

    public void setMyScheduleChanges(String myScheduleChanges) {
        this.myScheduleChanges = myScheduleChanges;
    }

    public String getAllEvents() {
        return allEvents;
    }

    public void setAllEvents(String allEvents) {
        this.allEvents = allEvents;
    }

    public String getAllGymClosures() {
        return allGymClosures;
    }

    public void setAllGymClosures(String allGymClosures) {
        this.allGymClosures = allGymClosures;
    }

    public String getAllScheduleChanges() {
        return allScheduleChanges;
    }

    public void setAllScheduleChanges(String allScheduleChanges) {
        this.allScheduleChanges = allScheduleChanges;
    }
}
