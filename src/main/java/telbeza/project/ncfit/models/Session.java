package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the session pack call: the sessions of the asked date.
 */
public class Session {
    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    ArrayList<SessionMessage> sessionListMessage;

    public ArrayList<SessionMessage> getSessionListMessage() {
        return sessionListMessage;
    }
}
