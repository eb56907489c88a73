/*
 * Collects an email and a password with confirmation, creates an account through Firebase
 * email/password auth, then registers that account with the app's backend and sends the user on.
 * The register button's checks gate registerUsingEmailPassword. On success it requests a
 * verification email and a fresh ID token, and stores the token in shared preferences as a
 * "Bearer" string. callRegistration reads that string back to sign the backend request it sends
 * through RequestPresenter, which answers through ResponseOK or ResponseError with the
 * REGISTRATION_V5 tag. registerResponse copies the returned profile into shared preferences and
 * chooses between the main tabbed screen and the info screen.
 */
package telbeza.project.ncfit.other_fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.InfoActivity;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.ContextUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.ValidationHelper;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * A simple {@link Fragment} subclass.
 *
 */
public class SignUpAccountFragment extends Fragment implements ResponseView {

    /**
     * Host activity, set in onAttach only when the context is a SignInActivity. The toasts and the
     * showSignIn calls on auth failures use it.
     */
    private SignInActivity mActivity;
    private ProgressBar progressBar;
    private EditText emailEditText, passwordEditText, confirmPasswordEditText;
    private TextView createTextView, contactUsTextview, termsTextview, andTextView, privacyTextview;
    private Button registerButton;
    /**
     * Assigned in onViewCreated; after account creation succeeds, the new user is read back from
     * it with getCurrentUser.
     */
    FirebaseAuth mAuth;
    /**
     * Retrofit service built when the fragment instance is constructed; callRegistration uses it
     * for the registration call.
     */
    ApiInterface apiService =
            ApiClient.getClient().create(ApiInterface.class);
    /**
     * Runs the backend call and reports the outcome back to this fragment, which it receives as
     * its ResponseView.
     */
    RequestPresenter requestPresenter;
    ValidationHelper validation;
    public SignUpAccountFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout without attaching it to the container; views are looked up afterwards in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_sign_up_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Auth and presenter are created here, before any click listener is attached, so each
        // handler below finds them already set.
        mAuth = FirebaseAuth.getInstance();
        requestPresenter = new RequestPresenter(this);
        validation = new ValidationHelper();
        progressBar = view.findViewById(R.id.progressBar);
        // Raises the progress bar above its sibling views so it stays visible over the form while
        // a request runs.
        progressBar.bringToFront();
        emailEditText = view.findViewById(R.id.emailEditText);
        passwordEditText = view.findViewById(R.id.passwordEditText);
        confirmPasswordEditText = view.findViewById(R.id.confirmPasswordEditText);

        createTextView = view.findViewById(R.id.createTextView);

        contactUsTextview = view.findViewById(R.id.contact_usTextview);

        termsTextview = view.findViewById(R.id.termsTextview);

        andTextView = view.findViewById(R.id.andTextView);

        privacyTextview = view.findViewById(R.id.privacyTextview);

        registerButton = view.findViewById(R.id.registerButton);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, which marks only that field;
                // an empty email with an empty password marks just the email. Only when all four
                // checks pass is the progress bar shown and registration started.
                if (TextUtils.isEmpty(emailEditText.getText())) {
                    emailEditText.setError("Email Cannot be Empty.");
                } else if (TextUtils.isEmpty(passwordEditText.getText())) {
                    passwordEditText.setError("Password Cannot be Empty.");
                } else if (TextUtils.isEmpty(confirmPasswordEditText.getText())) {
                    confirmPasswordEditText.setError("Confirm password cannot be Empty.");
                } else if (!TextUtils.equals(passwordEditText.getText(), confirmPasswordEditText.getText())) {
                    confirmPasswordEditText.setError("Passwords do not match.");

                } else {
                    // The progress bar stays visible until an auth or token failure, ResponseOK or
                    // ResponseError hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    registerUsingEmailPassword(emailEditText.getText().toString(), passwordEditText.getText().toString());
                }
            }
        });

        contactUsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SENDTO with a mailto URI is offered only to email apps, so the user gets
                // a composer already addressed to the support mailbox.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@company.example", null));
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Crashlytics.logException(e);
                    Toast.makeText(mActivity, "There are no email applications installed.", Toast.LENGTH_LONG).show();
                }
            }
        });

        termsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Falls back to the context from ContextUtility when the fragment has no activity,
                // so the intent can still be built.
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), InfoActivity.class);
                } else {
                    intent = new Intent(ContextUtility.GetContext(), InfoActivity.class);
                }
                intent.putExtra("screen", "terms");
                // NEW_TASK together with CLEAR_TASK empties the current task, so the sign-in
                // screen is not kept underneath the terms screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        privacyTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // Same flow as the terms link; only the "screen" extra differs, set to "privacy".
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), InfoActivity.class);
                } else {
                    intent = new Intent(ContextUtility.GetContext(), InfoActivity.class);
                }
                intent.putExtra("screen", "privacy");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * This method will create a new firebase account
     *
     * @param email
     * @param password
     */
    private void registerUsingEmailPassword(String email, String password) {
        //Register New User

        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // On success, the new user is taken from mAuth and a verification email is
                        // requested without waiting for its result. getIdToken(true) forces a
                        // fresh token from the server instead of a cached one, and the backend
                        // registration runs only after that token arrives.
                        if (task.isSuccessful()) {
                            //Get User with FirebaseUser
                            final FirebaseUser user = mAuth.getCurrentUser();
                            //Send Email Verification
                            user.sendEmailVerification();
                            user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(Task<GetTokenResult> task) {
                                    if (task.isSuccessful()) {
                                        // The stored value is the header-ready string "Bearer "
                                        // plus the token; callRegistration reads it back and
                                        // passes it unchanged.
                                        String idToken = "Bearer " + task.getResult().getToken();
                                        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.bearer, idToken);
                                        // The backend is registered with the email as Firebase
                                        // recorded it for the user, not the raw text from the
                                        // field.
                                        callRegistration(user.getEmail());
                                    } else {
                                        // Token failure: the Firebase account already exists at
                                        // this point. The progress bar is hidden and the toast is
                                        // chosen by exception type.
                                        Exception e = task.getException();
                                        progressBar.setVisibility(View.GONE);
                                        if (e instanceof FirebaseAuthInvalidCredentialsException) {
                                            Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        } else if (e instanceof FirebaseAuthUserCollisionException) {
                                            String errorCode = ((FirebaseAuthUserCollisionException) e).getErrorCode();
                                            // For the address-in-use code, a fixed message is
                                            // shown and the host activity switches to its sign-in
                                            // view; any other collision code shows the exception's
                                            // own message.
                                            if (errorCode.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
                                                Toast.makeText(mActivity, "It looks like this email is already In use by another account. Please sign in.", Toast.LENGTH_SHORT).show();
                                                mActivity.showSignIn();

                                            } else if (errorCode.equals("ERROR_USER_DISABLED")) {
                                                Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                        } else {
                            // Creation failure follows the same handling as a token failure; for
                            // example, a malformed email raises
                            // FirebaseAuthInvalidCredentialsException, and its localized message
                            // appears in a short toast.
                            Exception e = task.getException();
                            progressBar.setVisibility(View.GONE);
                            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                                Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            } else if (e instanceof FirebaseAuthUserCollisionException) {
                                String errorCode = ((FirebaseAuthUserCollisionException) e).getErrorCode();
                                // An email already taken by another account sends the user to sign
                                // in instead of leaving them on this form.
                                if (errorCode.equals("ERROR_EMAIL_ALREADY_IN_USE")) {
                                    Toast.makeText(mActivity, "It looks like this email is already In use by another account. Please sign in.", Toast.LENGTH_SHORT).show();
                                    mActivity.showSignIn();

                                } else if (errorCode.equals("ERROR_USER_DISABLED")) {
                                    Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * This method will call registration api.
     *
     * @param email
     */
    private void callRegistration(String email) {
        // The request body holds exactly two keys: the email and isAdmin fixed to false.
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("isAdmin", false);
        // Reads back the bearer string saved after the token step and sends it with the body.
        Call<NewLoginData> call = apiService.userRegister(SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer, ""), map);
        // The REGISTRATION_V5 tag comes back with the result, so ResponseOK and ResponseError can
        // tell which request finished; the message string and a null context are passed along as
        // well.
        requestPresenter.request(call, "registration....", Constants.REGISTRATION_V5, null);
    }

    /**
     * Left empty: this fragment shows its own progress bar on the register click and hides it in
     * ResponseOK and ResponseError.
     */
    @Override
    public void showProgress(String message) {

    }

    /**
     * Hides the progress bar for every tag; only REGISTRATION_V5 is then handled, by casting the
     * response to NewLoginData.
     */
    @Override
    public void ResponseOK(Object response, Constants tag, Object context) {
        progressBar.setVisibility(View.GONE);
        switch (tag) {
            case REGISTRATION_V5:
                registerResponse((NewLoginData) response);
                break;
        }
    }

    /**
     * This method will handle error for all request.
     *
     * @param response
     * @param tag
     * @param context
     */
    @Override
    public void ResponseError(Object response, Constants tag, Object context) {
        // The error text is logged and shown in a dialog titled "Error", or as a toast when the
        // fragment is detached.
        progressBar.setVisibility(View.GONE);
        switch (tag) {
            case REGISTRATION_V5:
                Log.e("error", response.toString());
                createDialog(response.toString(), "Error");
                break;
        }

    }

    /**
     * The remaining ResponseView callbacks do nothing in this fragment.
     */
    @Override
    public void NetworkConnectivity(String isNetworkConnected) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void Error() {

    }


    /**
     * Show dialog for error message and success message.
     *
     * @param message
     */
    private void createDialog(String message, String title) {
        // A dialog needs an activity; when the fragment is detached, a long toast on the context
        // from ContextUtility carries the message instead.
        if (getActivity() != null) {
            Log.e("getActivity", "notnull");
            AlertDialog.Builder builder;
            // The Material light alert theme is only requested from API 21 (Lollipop) on; older
            // devices get the default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            if (message.equals("The email address is already in use by another account.")) {

                            }
                            // OK only closes the dialog, and the user stays on the form.
                            dialog.dismiss();

                        }
                    })
                    .show();

        } else {
            Toast.makeText(ContextUtility.GetContext(), message, Toast.LENGTH_LONG).show();

        }


    }


    /**
     * This method will handle success for registration
     *
     * @param response Contain object of NewLoginData
     */
    private void registerResponse(NewLoginData response) {
        // userType stays null if reading the user id, full name or any other write outside the
        // inner try blocks throws; the outer catch then swallows the error, and the check below
        // treats it as a failed registration.
        String userType = null;
        try {
            // The Firebase-login flag is written first, so it is stored even when the reads that
            // follow fail.
            SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kFirebaseLogin, true);
            try {
                // Optional fields each sit in their own try, so a missing username, avatar,
                // location or notification setting skips only that key and the rest are still
                // stored.
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUserName, response.getData().getUsername());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These writes are guarded only by the outer try; a failure here skips every later
            // write and leaves userType null.
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUserid, response.getData().getUserId());
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kFullName, response.getData().getFullName());
            // A null type from the server is stored as "free".
            if (response.getData().getUserType() == null) {
                userType = "free";
            } else {
                userType = response.getData().getUserType();
            }
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUserType, userType);
            SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.kEmailVerified, response.getData().isEmailVerified());
            SharedPreferencesUtility.PutBoolean(SharedPreferencesUtility.Preferences.showBagde, true);
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.analytics_param_1, response.getData().getAnalytics_param_1());
            SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kEmail, response.getData().getEmail());
            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kAvatar, response.getData().getAvatar());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If getLocation() returns null, the call throws, and only this key is skipped.
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kLocationName, response.getData().getLocation().getLocationName());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kLocationId, response.getData().getLocation().getLocationId());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Each notification setting is stored under its own key, read from the same nested
                // settings object.
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kAppName, response.getData().getNotificationSetting().getAppName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kEvent, response.getData().getNotificationSetting().getMyEvents());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kAllEvent, response.getData().getNotificationSetting().getAllEvents());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kGymCloser, response.getData().getNotificationSetting().getMyGymClosures());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kAllGymCloser, response.getData().getNotificationSetting().getAllGymClosures());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kScheduleChanges, response.getData().getNotificationSetting().getMyScheduleChanges());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kAllScheduleChanges, response.getData().getNotificationSetting().getAllScheduleChanges());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reply without its data leaves no user type: the registration failed, and the user
        // stays here.
        if (userType == null) {
            createDialog("We could not register you. Please try again later.", "Error");
            return;
        }
        // Affiliate, staff and member match case-insensitively, so "Member" goes to the main
        // screen. Any other type, including "free", reaches it only when
        // Platfrom.inAppPurchaseFound is set; otherwise InfoActivity opens with screen "info".
        if (userType.equalsIgnoreCase("affiliate") || userType.equalsIgnoreCase("staff") || userType.equalsIgnoreCase("member")) {

            allowedToApp();
        } else if (Platfrom.inAppPurchaseFound) {

            allowedToApp();
        } else {
            Intent intent;
            if (getActivity() != null) {
                intent = new Intent(getActivity(), InfoActivity.class);
            } else {
                intent = new Intent(ContextUtility.GetContext(), InfoActivity.class);
            }

            // Clearing the task means Back from the info screen cannot return to sign-up.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("screen", "info");

            // A detached fragment cannot start an activity itself, so the context starts it.
            (getActivity() != null ? getActivity() : ContextUtility.GetContext()).startActivity(intent);
        }


    }

    /**
     * This method will call on successfully registration or in app purchse
     */
    private void allowedToApp() {

        // Opens BottomTabbedActivity as the only activity of a fresh task, with the same
        // detached-fragment fallback as the other intents.
        Intent intent;
        if (getActivity() != null) {
            intent = new Intent(getActivity(), BottomTabbedActivity.class);
        } else {
            intent = new Intent(ContextUtility.GetContext(), BottomTabbedActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        (getActivity() != null ? getActivity() : ContextUtility.GetContext()).startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host leaves mActivity null, and the toasts and showSignIn calls depend on it.
        if (context instanceof SignInActivity) {
            mActivity = (SignInActivity) context;
        }
    }
}
