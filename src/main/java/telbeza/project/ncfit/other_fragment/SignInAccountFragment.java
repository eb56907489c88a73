/*
 * Signs a user in with email and password through Firebase Authentication, then exchanges a fresh
 * Firebase ID token for the app's own account record from the backend. The login button checks
 * that both fields are filled. signinWithFirebase signs in and stores a "Bearer" token in shared
 * preferences, and callLogin sends that stored token through RequestPresenter. The presenter
 * reports back through the ResponseView callbacks, where registerResponse copies the account into
 * preferences and picks the next screen from the user type. The fragment also offers a Firebase
 * password-reset dialog and a contact link that opens an email app.
 */
package telbeza.project.ncfit.other_fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.Platfrom;
import telbeza.project.ncfit.R;
import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.InfoActivity;
import telbeza.project.ncfit.activity.SignInActivity;
import telbeza.project.ncfit.helper.ContextUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.helper.ValidationHelper;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.GetTokenResult;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Acts as the ResponseView for its own RequestPresenter, so backend results come back to
 * ResponseOK or ResponseError carrying the Constants tag that was passed with the request.
 */
public class SignInAccountFragment extends Fragment implements ResponseView {

    private Button loginButton;
    private EditText emailEditText, passwordEditText;
    private TextView fpTextView, contactUsTextview;

    /**
     * Built from the shared client when the field is initialised, which happens as the fragment
     * object is constructed, before any view exists.
     */
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
    RequestPresenter requestPresenter;
    ValidationHelper validation;

    private ProgressBar progressBar;
    /**
     * Set only in onAttach, and only when the host is a SignInActivity; used for toasts and for
     * switching to account creation.
     */
    private SignInActivity mActivity;

    /**
     * Assigned in onViewCreated, so the sign-in and password-reset flows depend on the view having
     * been created first.
     */
    FirebaseAuth mAuth;

    public SignInAccountFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sign_in_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mAuth = FirebaseAuth.getInstance();
        requestPresenter = new RequestPresenter(this);
        validation = new ValidationHelper();
        progressBar = view.findViewById(R.id.progressBar);
        // Raises the spinner above its siblings so the input fields drawn later in the layout
        // cannot cover it.
        progressBar.bringToFront();

        emailEditText = view.findViewById(R.id.emailEditText);
        passwordEditText = view.findViewById(R.id.passwordEditText);
        contactUsTextview = view.findViewById(R.id.contact_usTextview);

        fpTextView = view.findViewById(R.id.fpTextView);

        loginButton = view.findViewById(R.id.loginButton);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here, and format problems come back later as Firebase
                // exceptions. The email check runs first, so when both fields are empty only the
                // email field shows an error.
                if (TextUtils.isEmpty(emailEditText.getText())) {
                    emailEditText.setError("Email Cannot be Empty.");
                } else if (TextUtils.isEmpty(passwordEditText.getText())) {
                    passwordEditText.setError("Password Cannot be Empty.");
                } else {
                    // The spinner is shown before the asynchronous sign-in starts, and one of the
                    // later callbacks has to hide it.
                    progressBar.setVisibility(View.VISIBLE);
                    signinWithFirebase(emailEditText.getText().toString(), passwordEditText.getText().toString());
                }
            }
        });

        fpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendForgotPasswordMail();
            }
        });

        contactUsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps and fills in
                // the recipient.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "contact@company.example", null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Crashlytics.logException(e);
                    Toast.makeText(mActivity, "There are no email applications installed.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Runs two asynchronous steps in sequence: the password sign-in, then on success an ID-token
     * fetch whose result is handed to callLogin. Failures of the first step are handled by the
     * failure listener attached to the same task.
     */
    private void signinWithFirebase(String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password).
                addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // An unsuccessful task is ignored here because the failure listener below
                        // receives the same outcome and handles it.
                        if (task.isSuccessful()) {
                            // Fetch a fresh ID token and store it as the bearer for backend calls
                            mAuth.getCurrentUser().
                                    getIdToken(true).
                                    addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<GetTokenResult> task1) {
                                            if (task1.isSuccessful()) {
                                                // getIdToken(true) forces a refresh, so the stored
                                                // bearer is a newly issued token rather than a
                                                // cached one.
                                                String idToken = task1.getResult().getToken();
                                                String token = "Bearer " + idToken;
                                                // callLogin reads the bearer back from preferences,
                                                // so this write must happen before the call.
                                                SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.bearer, token);
                                                callLogin();
                                            } else {
                                                progressBar.setVisibility(View.GONE);
                                                Toast.makeText(mActivity, task1.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only the failure path hides the progress bar here. After a successful sign-in it
                // stays visible until a failed token, ResponseOK or ResponseError hides it.
                progressBar.setVisibility(View.GONE);
                // Wrong-password and malformed-email errors arrive as this type, and Firebase's
                // own localized message is shown. Exceptions that match neither branch only hide
                // the spinner.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).
                            show();
                } else if (e instanceof FirebaseAuthInvalidUserException) {
                    String errorCode = ((FirebaseAuthInvalidUserException) e).getErrorCode();

                    // Only ERROR_USER_NOT_FOUND gets a custom message and moves the host activity
                    // to account creation. Disabled accounts and any other code show Firebase's
                    // message.
                    if (errorCode.equals("ERROR_USER_NOT_FOUND")) {
                        Toast.makeText(mActivity, "Account not found please create account", Toast.LENGTH_SHORT).show();
                        mActivity.showCreateAccount();
                    } else if (errorCode.equals("ERROR_USER_DISABLED")) {
                        Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).
                                show();
                    } else {
                        Toast.makeText(mActivity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).
                                show();
                    }
                }
            }
        });
    }

    private void callLogin() {
        // The request body is an empty map, so the backend is sent nothing but the bearer header
        // to identify the user.
        HashMap<String, String> request = new HashMap<>();

        // An empty string is sent as the header if no bearer has been stored.
        Call<NewLoginData> call = apiService.userLogin(SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer, ""), request);

        // The LOGIN_V4 tag is what ResponseOK and ResponseError switch on to route this result
        // back to registerResponse or the dialog.
        requestPresenter.request(call, "callLogin...", Constants.LOGIN_V4, null);
    }

    /**
     * Left empty, like dismissProgress, because this fragment drives its own progressBar directly.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void ResponseOK(Object response,
                           Constants constantName, Object responseCode) {

        // The spinner is hidden before the switch, so it disappears for any tag, not only
        // LOGIN_V4.
        progressBar.setVisibility(View.GONE);
        switch (constantName) {
            case LOGIN_V4:
                // The cast matches the Call<NewLoginData> created in callLogin for this tag.
                registerResponse((NewLoginData) response);
                break;
        }
    }

    @Override
    public void ResponseError(Object response,
                              Constants requestCode, Object classType) {
        progressBar.setVisibility(View.GONE);
        switch (requestCode) {
            case LOGIN_V4:
                // Logs the raw error response, then shows the same dialog used when a successful
                // reply carries no usable data.
                Log.e("error", response.toString());
                customDialog();
                break;
        }
    }

    /**
     * Empty, as is NetworkConnectivity, so these presenter callbacks show nothing and leave the
     * spinner as it is.
     */
    @Override
    public void Error() {

    }

    @Override
    public void NetworkConnectivity(String response) {

    }

    public void customDialog() {

        // The dialog takes 90% of the screen width, truncated to whole pixels: 1080 px gives 972
        // px.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        final Dialog openDialog = new Dialog(getContext());
        openDialog.setContentView(R.layout.limit_dialog);
        // The transparent window background lets the layout's own background show. setLayout comes
        // after setContentView so the width applies to the inflated dialog.
        openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        openDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView okButton = openDialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host only if it is a SignInActivity, since showCreateAccount is called on it
        // later.
        if (context instanceof SignInActivity) {
            mActivity = (SignInActivity) context;
        }
    }

    /**
     * Copies the login reply into shared preferences and then routes the user. Optional fields
     * each have their own try, so one missing value skips only that key. A failure in a required
     * read jumps to the outer catch before userType is set, and that null userType then selects
     * the error dialog.
     */
    private void registerResponse(NewLoginData response) {

        // Stays null when getData() is null: the read for kUserid throws and the outer catch skips
        // every assignment below.
        String userType = null;

        try {
            SharedPreferencesUtility.PutBoolean(Preferences.kFirebaseLogin, true);
            // Username, avatar, location and notification settings are optional. An exception in
            // any of them is printed and the remaining writes still run.
            try {
                SharedPreferencesUtility.PutString(Preferences.kUserName, response.getData().getUsername());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            SharedPreferencesUtility.PutString(Preferences.kUserid, response.getData().getUserId());
            SharedPreferencesUtility.PutString(Preferences.kFullName, response.getData().getFullName());

            // A missing user type is stored as "free", so a reply with data always yields a
            // non-null userType.
            if (response.getData().getUserType() == null) {
                userType = "free";
            } else {
                userType = response.getData().getUserType();
            }

            SharedPreferencesUtility.PutString(Preferences.kUserType, userType);

            SharedPreferencesUtility.PutBoolean(Preferences.kEmailVerified, response.getData().isEmailVerified());
            SharedPreferencesUtility.PutBoolean(Preferences.showBagde, true);
            SharedPreferencesUtility.PutString(Preferences.analytics_param_1,
                    response.getData().getAnalytics_param_1());
            SharedPreferencesUtility.PutString(Preferences.kEmail, response.getData().getEmail());

            try {
                SharedPreferencesUtility.PutString(Preferences.kAvatar, response.getData().getAvatar());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kLocationName, response.getData().getLocation().getLocationName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kLocationId, response.getData().getLocation().getLocationId());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kAppName, response.getData().getNotificationSetting().getAppName());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                SharedPreferencesUtility.PutString(Preferences.kEvent, response.getData().getNotificationSetting().getMyEvents());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kAllEvent, response.getData().getNotificationSetting().getAllEvents());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kGymCloser, response.getData().getNotificationSetting().getMyGymClosures());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kAllGymCloser, response.getData().getNotificationSetting().getAllGymClosures());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kScheduleChanges, response.getData().getNotificationSetting().getMyScheduleChanges());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                SharedPreferencesUtility.PutString(Preferences.kAllScheduleChanges, response.getData().getNotificationSetting().getAllScheduleChanges());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // A reply without its data leaves no user type: the sign-in failed, and the user stays
        // here.
        if (userType == null) {
            customDialog();
            return;
        }

        // The comparison ignores case, so "Member" or "STAFF" also go straight to the main screen.
        if (userType.equalsIgnoreCase("affiliate") || userType.equalsIgnoreCase("staff") || userType.equalsIgnoreCase("member")) {
            allowedToApp();
        } else {
            // Any other type, such as the "free" default, reaches the main screen only when
            // Platfrom.inAppPurchaseFound is true; otherwise InfoActivity opens with screen set to
            // "learn".
            if (Platfrom.inAppPurchaseFound) {
                allowedToApp();
            } else {
                Intent intent;
                if (getActivity() != null) {
                    intent = new Intent(getActivity(), InfoActivity.class);
                } else {
                    intent = new Intent(ContextUtility.GetContext(), InfoActivity.class);
                }
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
                // sign-in. NEW_TASK is also needed when the context used is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("screen", "learn");
                // A detached fragment cannot start an activity itself, so the context starts it.
                (getActivity() != null ? getActivity() : ContextUtility.GetContext()).startActivity(intent);
            }

        }


    }

    /**
     * Opens BottomTabbedActivity as the root of a fresh task, using the application context from
     * ContextUtility when the fragment is no longer attached.
     */
    private void allowedToApp() {
        Intent intent;
        if (getActivity() != null) {
            intent = new Intent(getActivity(), BottomTabbedActivity.class);
        } else {
            intent = new Intent(ContextUtility.GetContext(), BottomTabbedActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        (getActivity() != null ? getActivity() : ContextUtility.GetContext()).startActivity(intent);


    }

    private void sendForgotPasswordMail() {
        final AlertDialog.Builder builder;
        // API 21 and later get the Material light alert theme, and older versions use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Enter your email address.");

        // A plain EditText created in code serves as the dialog's whole content, with the email
        // keyboard variant.
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        builder.setView(input);

        builder.setPositiveButton("SEND EMAIL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String m_Text = input.getText().toString();
                // Only an empty entry is refused here. Whitespace or a malformed address is passed
                // to Firebase, and its error message comes back through createDialog.
                if (m_Text != null && !m_Text.equals("")) {
                    mAuth.sendPasswordResetEmail(m_Text).
                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        // This callback can arrive after the fragment has
                                        // detached, which is why createDialog checks getActivity.
                                        createDialog("Please check your email to reset your password.",
                                                "Success");
                                    } else {
                                        createDialog(task.getException().getLocalizedMessage(), "Try Again");
                                    }
                                }
                            });
                } else {
                    Toast.makeText(getContext(), "Please enter your email to reset your password", Toast.LENGTH_LONG).show();
                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog, and no reset request is sent.
                dialog.cancel();
            }
        });

        builder.show();
    }

    private void createDialog(final String message, final String title) {
        // With an activity present, the result is shown in a themed alert. When detached, it falls
        // back to a toast on the application context, because a dialog needs an activity window.
        if (getActivity() != null) {
            Log.e("getActivity", "notnull");
            AlertDialog.Builder alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
            } else {
                alertDialog = new AlertDialog.Builder(getActivity());
            }
            alertDialog.setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (message.equals("The email address is already in use by another account.")) {

                            }
                            // Every message, including the one compared above, simply closes the
                            // dialog on OK.
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            Toast.makeText(ContextUtility.GetContext(), message, Toast.LENGTH_LONG).show();
        }


    }
}
