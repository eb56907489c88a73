/*
 * Sends a Retrofit call asynchronously and routes its outcome to a ResponseView: 200 and 201
 * bodies go to ResponseOK, transport failures go to NetworkConnectivity or Error, and other codes
 * go to ResponseError with the error body parsed as JSON. When the error text reports an expired
 * Firebase ID token, it forces a token refresh, stores the new bearer string in
 * Platfrom.beararToken and shared preferences, and enqueues a clone of the same call. A 400 error
 * whose "id" is "U22" opens SignInActivity instead. The retry counter is an instance field, so
 * every request made through one presenter shares it.
 */
package telbeza.project.ncfit.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.ContextUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.RequestView;
import telbeza.project.ncfit.webapi.ResponseView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;

import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPresenter implements RequestView {

    /**
     * Counts token-refresh retries since the last success. Once it reaches 2, later expired-token
     * errors go straight to ResponseError.
     */
    int retryCount = 0;
    /**
     * Receives every callback; it is set once in the constructor and never replaced.
     */
    ResponseView view;

    public RequestPresenter(ResponseView view) {
        this.view = view;
    }

    @Override
    public void request(final Call call, final String msg, final Constants contextType, final Object context) {
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> called, Response<Object> response) {
                int response_code = response.code();
                Log.e("url",response.raw().request().url().toString());
                // Runs before any branching, so progress is hidden for success, error and retry
                // alike, and a retried call does not show it again.
                dismissProgress();
                if (response_code == 200 || response_code == 201) {
                    // Resetting here gives a later expired-token error its full two retries again.
                    retryCount = 0;
                    Object object = response.body();
                    object.toString();

                    // The body is turned back into JSON only for the log line; the view gets the
                    // deserialized object itself.
                    String response_string = new Gson().toJson(object);
                    System.out.println("response is " + response_string);

                    view.ResponseOK(object, contextType, context);
                } else {

                    // Both stay null if the error body cannot be read or is not a JSON object. The
                    // null check on the U22 branch then skips it, and ResponseError receives null.
                    String response_string = null;
                    JSONObject jObjError = null;
                    try {
                        response_string = response.errorBody().string();
                        System.out.println("response is " + response_string);
                        jObjError = new JSONObject(response_string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // Matched on the raw text rather than the parsed object, so this check
                        // still works when the body is not valid JSON.
                        if (response_string != null && response_string.contains("Firebase ID token has expired")) {

                            // Refresh the Firebase token and retry the request, at most twice
                            if (retryCount < 2) {

                                final JSONObject finalJObjError = jObjError;

                                FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
                                if(mUser != null) {
                                    // Passing true forces a new token from the server instead of
                                    // the cached one.
                                    mUser.getIdToken(true)
                                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                                @Override
                                                public void onComplete(Task<GetTokenResult> task) {
                                                    if (task.isSuccessful()) {
                                                        String idToken = task.getResult().getToken();

                                                        Platfrom.beararToken = "Bearer "+idToken;

                                                        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.bearer, "Bearer " + idToken);

                                                        // A Retrofit Call can be executed only once, so the
                                                        // retry enqueues a clone. For example, the first
                                                        // expiry moves retryCount from 0 to 1 and the second
                                                        // from 1 to 2. A third expiry before any success
                                                        // reaches the ResponseError below.
                                                        Call doneCall = call.clone();

                                                        retryCount++;
                                                        request(doneCall, msg, contextType, context);

                                                    } else {
                                                        view.ResponseError(finalJObjError, contextType, null);
                                                    }
                                                }
                                            });
                                }else{
                                    view.ResponseError(jObjError, contextType, null);
                                }
                            } else {
                                view.ResponseError(jObjError, contextType, null);
                            }
                        } else if(response_code == 400 && jObjError != null && jObjError.get("id").equals("U22")){
                            try {

                                Intent mainIntent = new Intent(ContextUtility.GetApplicationContext(), SignInActivity.class);
                                // Started from the application context, so it needs a task of its own.
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ContextUtility.GetApplicationContext().startActivity(mainIntent);
                                // Only a view that is an Activity is closed; other views stay as
                                // they are.
                                if(view instanceof Activity)
                                    ((Activity) view).finish();

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        else {
                            view.ResponseError(jObjError, contextType, null);
                        }
                    } catch (JSONException e) {
                        view.ResponseError(jObjError, contextType, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Called when no HTTP response arrived at all, so there is no status code or body
                // to inspect.
                dismissProgress();
                // Host lookup failing is reported as having no connection; every other transport
                // error goes to Error.
                if (t instanceof UnknownHostException) {
                    view.NetworkConnectivity("No internet connection");
                } else {
                    view.Error();
                }
            }
        });
    }

    @Override
    public void error() {
        view.Error();
    }

    @Override
    public void dismissProgress() {
        view.dismissProgress();
    }

    @Override
    public void showProgress(String message) {
        view.showProgress(message);
    }

}
