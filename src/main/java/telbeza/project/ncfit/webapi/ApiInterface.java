/*
 * Declares the backend's Retrofit contract: each method maps to a relative HTTP path, and Retrofit
 * generates an implementation returning a Call that the caller runs. Request payloads are raw Maps
 * serialized by the client's converter. Authenticated calls take the token as an explicit
 * Authorization header, and responses are parsed into the model class named in each Call type.
 */
package telbeza.project.ncfit.webapi;

import telbeza.project.ncfit.models.AccountInfo;
import telbeza.project.ncfit.models.ChangePassword;
import telbeza.project.ncfit.models.CheckEmail;
import telbeza.project.ncfit.models.Community;
import telbeza.project.ncfit.models.ForgotPassword;
import telbeza.project.ncfit.models.GetLocation;
import telbeza.project.ncfit.models.LoginData;
import telbeza.project.ncfit.models.LogoutData;
import telbeza.project.ncfit.models.LogoutSession;
import telbeza.project.ncfit.models.MyWorkout;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.models.Notifications;
import telbeza.project.ncfit.models.Schedule;
import telbeza.project.ncfit.models.Session;
import telbeza.project.ncfit.models.UpdateInfo;
import telbeza.project.ncfit.models.UserExists;
import telbeza.project.ncfit.models.UserType;
import telbeza.project.ncfit.models.VirtualList;
import telbeza.project.ncfit.models.VirtualTitleMaster;
import telbeza.project.ncfit.models.Virtuality;
import telbeza.project.ncfit.models.WorkOutList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

     /**
      * Credentials travel as an untyped Map, so the keys must match what the server expects;
      * nothing here checks them.
      */
     @POST("user/login/v3")
    Call<LoginData> login(@Body Map body);

    /**
     * When the OkHttp client carries ApiInterceptor, the Authorization value passed here is
     * removed and replaced by the bearer token that interceptor resolves.
     */
    @GET("user/logout/v2")
    Call<LogoutData> logout(@Header("Authorization") String authorization);

     @POST("user/register/v4")
     Call<LoginData> userRegistration(@Body Map body);

    @GET("user/logout")
    Call<ForgotPassword> forgotPassword(@Body Map body);

     /**
      * A null date makes Retrofit omit the query parameter instead of sending an empty one.
      */
     @GET("workout/list/v3")
     Call<WorkOutList> workoutList(@Header("Authorization") String authorization, @Query("date") String date);

     @GET("location/list")
     Call<GetLocation> locationList();

     @GET("schedule/list/v2")
     Call<Schedule> schedule(@Header("Authorization") String authorization, @Query("locationId") String locationid);

     @GET("event/list")
     Call<Community> communityList(@Header("Authorization") String authorization);

     @GET("vworkout/list")
    Call<Virtuality> virtualList(@Header("Authorization") String authorization);

     @POST("check/email/exist")
     Call<CheckEmail> checkEmail(@Body Map body);

     /**
      * userId is URL-encoded into the path segment; a null value makes Retrofit throw while
      * building the request.
      */
     @GET("user/info/v2/{userId}")
     Call<AccountInfo> accountInfo(@Header("Authorization") String authorization, @Path("userId") String userid);

     @POST("user/edit/info/v2")
     Call<UpdateInfo> editAccountInfo(@Header("Authorization") String authorization, @Body Map body);

     @GET("myworkout/month/v3")
     Call<MyWorkout> myWorkout(@Header("Authorization") String authorization, @Query("date") String date);


     /**
      * These write endpoints type the response as Object, so callers receive whatever structure
      * the converter yields instead of a model class.
      */
     @POST("myworkout/update/notes/v2")
     Call<Object> updateWorkoutNotes(@Header("Authorization") String authorization, @Body Map body);

     @POST("myworkout/add/v2")
     Call<Object> addMyWorkout(@Header("Authorization") String authorization, @Body Map body);

     @POST("myworkout/delete/v2")
     Call<Object> delMyWorkout(@Header("Authorization") String authorization, @Body Map body);

     @POST("profile/edit/avatar")
     Call<Object> changeAvatar(@Header("Authorization") String authorization, @Body Map body);

     /**
      * The leading slash resolves this path from the host root, dropping any path segment of the
      * base URL, unlike the relative paths elsewhere.
      */
     @POST("/user/changepassword/v2")
     Call<ChangePassword> changePassword(@Header("Authorization") String authorization, @Body Map body);

     @GET("sessionpack/list/v3")
     Call<Session> sessionWorkoutList(@Header("Authorization") String authorization, @Query("date") String date);

     @GET("virtualmaster/list")
     Call<VirtualTitleMaster> virtualMasterTitle(@Header("Authorization") String authorization);

     @GET("virtualworkout/list/app/v2/{virtualMasterId}")
     Call<VirtualList> virtualMasterList(@Header("Authorization") String authorization, @Path("virtualMasterId") String virtualMasterId);

     @GET("general/notification/list")
     Call<Notifications> generalNotification(@Header("Authorization") String authorization);

     @GET("get/usertype")
     Call<UserType> getUserType(@Header("Authorization") String authorization);

     @POST("user/notification/update")
     Call<UserType> notificationUpdate(@Header("Authorization") String authorization, @Body Map body);

     /**
      * The unversioned invalidate call parses its reply as LoginData, while the v2 variant below
      * parses it as LogoutSession.
      */
     @GET("user/invalidate/session")
     Call<LoginData> invalidateSession(@Header("Authorization") String authorization);

     @GET("user/invalidate/session/v2")
     Call<LogoutSession> logoutSession(@Header("Authorization") String authorization);

     /**
      * These register and login variants also send an Authorization header and parse NewLoginData,
      * unlike the body-only login and userRegistration above.
      */
     @POST("user/register/v5")
     Call<NewLoginData> userRegister(@Header("Authorization") String authorization, @Body Map body);

     @POST("user/login/v4")
     Call<NewLoginData> userLogin(@Header("Authorization") String authorization,@Body Map body);

     @GET("user/check/exists")
     Call<UserExists> checkUser(@Header("Authorization") String authorization);

}
