package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the v5 registration and the v4 login: the signed-in user's profile.
 */
public class NewLoginData {
    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    LoginUser data;

    public LoginUser getData() {
        return data;
    }
}
