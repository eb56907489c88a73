/*
 * Wraps a server response with an error flag and a UserExistsData payload under the JSON key
 * message, both filled by Gson.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

public class UserExists {

    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    UserExistsData message;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public UserExistsData getMessage() {
        return message;
    }

    public void setMessage(UserExistsData message) {
        this.message = message;
    }
}
