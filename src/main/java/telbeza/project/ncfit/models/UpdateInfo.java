/*
 * Wraps a server response with an error flag and an UpdateInfoMessage payload, both filled by Gson
 * from the keys error and message.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    UpdateInfoMessage message;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public UpdateInfoMessage getMessage() {
        return message;
    }

    public void setMessage(UpdateInfoMessage message) {
        this.message = message;
    }
}
