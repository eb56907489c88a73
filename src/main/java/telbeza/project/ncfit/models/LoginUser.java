/*
 * Maps the user object found in login, registration and account-info replies. Gson fills each
 * field from the JSON key named in its annotation, and the class exposes them only through
 * getters. It nests a Location and a NotificationSetting, which are parsed from nested JSON
 * objects.
 */
package telbeza.project.ncfit.models;

import com.google.gson.annotations.SerializedName;

/**
 * A user's profile as the server keeps it. A user type of null means a free user.
 */
public class LoginUser {
    @SerializedName("userId")
    String userId;
    @SerializedName("username")
    String username;
    @SerializedName("fullName")
    String fullName;
    @SerializedName("email")
    String email;
    @SerializedName("userType")
    String userType;
    @SerializedName("isEmailVerified")
    boolean isEmailVerified;
    @SerializedName("analytics_param_1")
    String analytics_param_1;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("location")
    Location location;
    @SerializedName("notificationSetting")
    NotificationSetting notificationSetting;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public String getAnalytics_param_1() {
        return analytics_param_1;
    }

    public String getAvatar() {
        return avatar;
    }

    public Location getLocation() {
        return location;
    }

    public NotificationSetting getNotificationSetting() {
        return notificationSetting;
    }
}
