/*
 * Gson target for a notification reply: an error flag under error and a list of
 * NonMemberNotificationMessages under message. The getter returns the stored list itself, so
 * callers see the same instance that Gson created or a setter supplied.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Notifications {

    @SerializedName("error")
    boolean error;
    @SerializedName("message")
    List<NonMemberNotificationMessages> nonMemberNotificationMessages;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public List<NonMemberNotificationMessages> getNonMemberNotificationMessages() {
        return nonMemberNotificationMessages;
    }

    public void setNonMemberNotificationMessages(List<NonMemberNotificationMessages> nonMemberNotificationMessages) {
        this.nonMemberNotificationMessages = nonMemberNotificationMessages;
    }
}
