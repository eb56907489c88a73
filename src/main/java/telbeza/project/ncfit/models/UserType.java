/*
 * Wraps a server response whose message key Gson parses into a LoginUser, next to an error flag.
 * getLoginUser returns that payload.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

public class UserType {

    @SerializedName("error")
    boolean error;

    @SerializedName("message")
    LoginUser loginUser;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUser loginUser) {
        this.loginUser = loginUser;
    }
}
