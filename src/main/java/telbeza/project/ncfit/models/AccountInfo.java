package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the account info call: the user's profile.
 */
public class AccountInfo {
    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    LoginUser accountInfoMessage;

    public LoginUser getAccountInfoMessage() {
        return accountInfoMessage;
    }
}
