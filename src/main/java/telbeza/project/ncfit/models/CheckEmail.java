/*
 * Gson target for a reply holding an error flag under the key error and a CheckEmailMessage under
 * the key message; the getters and setters only read and replace those two fields.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

public class CheckEmail {
    @SerializedName("error")
    boolean isError;
    @SerializedName("message")
    CheckEmailMessage emailMessage;

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public CheckEmailMessage getEmailMessage() {
        return emailMessage;
    }

    public void setEmailMessage(CheckEmailMessage emailMessage) {
        this.emailMessage = emailMessage;
    }
}
