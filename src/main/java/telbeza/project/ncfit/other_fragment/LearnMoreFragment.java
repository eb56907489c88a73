/*
 * Shows the learn-more screen inside InfoActivity and, each time it resumes, asks the server for
 * account info through RequestPresenter, which answers through the ResponseView callbacks. The
 * returned user type is saved to shared preferences. Affiliate, staff and member users, and any
 * user when Platfrom.inAppPurchaseFound is set, go on to BottomTabbedActivity in a fresh task;
 * other users get a toast pointing them to the learn-more button. The button opens a web page and
 * the contact text opens an email composer. callAccountInfo uses the views and the presenter set
 * in onViewCreated, so it relies on onResume running after view creation.
 */
package telbeza.project.ncfit.other_fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import telbeza.project.ncfit.helper.ContextUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.models.AccountInfo;
import telbeza.project.ncfit.presenter.RequestPresenter;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;
import telbeza.project.ncfit.webapi.Constants;
import telbeza.project.ncfit.webapi.ResponseView;

import com.crashlytics.android.Crashlytics;

import retrofit2.Call;

public class LearnMoreFragment extends Fragment implements ResponseView {

    private ImageView ivBack;
    /**
     * Set only when the host is InfoActivity; with another host it stays null.
     */
    private InfoActivity mActivity;

    private Button buttonLearnMore;
    private TextView contactUsTextview;
    private ProgressBar mProgressBar;
    private ApiInterface apiService;
    private RequestPresenter requestPresenter;

    /**
     * The Retrofit service is built when the fragment is constructed, before any view exists, so
     * it is ready for the first onResume.
     */
    public LearnMoreFragment() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InfoActivity) {
            mActivity = (InfoActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen checks the account type again and
        // may forward the user.
        callAccountInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_learn_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is given this fragment as its ResponseView, so results come back to
        // ResponseOK, ResponseError or Error.
        requestPresenter = new RequestPresenter(this);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        buttonLearnMore = (Button) view.findViewById(R.id.buttonLearnMore);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        contactUsTextview = (TextView) view.findViewById(R.id.contact_usTextview);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mActivity.gotoHome();
            }
        });

        buttonLearnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that handles ACTION_VIEW for this web URI can open the learn-more page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/plus"));
                startActivity(browserIntent);
            }
        });


        contactUsTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps; if none is
                // installed, startActivity throws, and the catch below handles it.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@company.example", null));

                try {
                    startActivity(intent);
                }catch (ActivityNotFoundException e)
                {
                    // Records the exception and tells the user, instead of letting the click crash
                    // the screen.
                    Crashlytics.logException(e);
                    Toast.makeText(mActivity, "There are no email applications installed." , Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    private void callAccountInfo()
    {
        // The spinner shown here is hidden again by ResponseOK, ResponseError or Error.
        mProgressBar.setVisibility(View.VISIBLE);
        // The bearer token and the user id come from preferences and default to an empty string
        // when they were never stored.
        Call<AccountInfo> call = apiService.accountInfo(SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.bearer, ""), SharedPreferencesUtility.GetString(SharedPreferencesUtility.Preferences.kUserid, ""));
        // GET_ACCOUNT_INFO comes back as requestType in the callbacks, where the switch statements
        // use it to route the result; no tag is passed.
        requestPresenter.request(call, "accountInfo...", Constants.GET_ACCOUNT_INFO, null);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void Error() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void ResponseOK(Object response, Constants requestType, Object requestTag) {

        mProgressBar.setVisibility(View.GONE);
        // Only GET_ACCOUNT_INFO is handled; for any other type the spinner is hidden and nothing
        // else happens.
        switch (requestType) {

            case GET_ACCOUNT_INFO:
                Log.e("GET_ACCOUNT_INFO_OK", response.toString());
                getAccountInfo((AccountInfo) response);
                break;

        }
    }

    private void getAccountInfo(AccountInfo accInfo)
    {
        // A null user type is treated as "free", which falls into the restricted branch below.
        String userType = accInfo.getAccountInfoMessage().getUserType() == null ? "free" : accInfo.getAccountInfoMessage().getUserType();
        // The type is saved before the branch, so it is stored whatever the outcome.
        SharedPreferencesUtility.PutString(SharedPreferencesUtility.Preferences.kUserType, userType);

        // The match ignores case. For example, "Member" is let through directly, while "free" is
        // let through only if an in-app purchase was found, and otherwise gets the toast.
        if (!userType.equalsIgnoreCase("affiliate") && !userType.equalsIgnoreCase("staff") && !userType.equalsIgnoreCase("member")) {

            if (Platfrom.inAppPurchaseFound) {

                allowedToApp();
            } else {
                Toast.makeText(mActivity, "Please tap on learn more for more information", Toast.LENGTH_SHORT).show();
            }

        } else {
            allowedToApp();

        }
    }

    /**
     * Uses the host activity as the context while the fragment is attached, and the context from
     * ContextUtility otherwise.
     */
    private void allowedToApp(){

        Intent intent = null;
        if(getActivity() != null) {
            intent = new Intent(getActivity(), BottomTabbedActivity.class);
        }else{
            intent = new Intent(ContextUtility.GetContext(), BottomTabbedActivity.class);
        }
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from
        // BottomTabbedActivity does not return here; NEW_TASK is also what lets a non-activity
        // context start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A detached fragment cannot start an activity itself, so the context starts it.
        (getActivity() != null ? getActivity() : ContextUtility.GetContext()).startActivity(intent);
    }

    @Override
    public void ResponseError(Object response, Constants requestType, Object requestTag) {
        // On an error the spinner is hidden and the error is only logged; the user stays on this
        // screen with no message.
        mProgressBar.setVisibility(View.GONE);
        switch (requestType)
        {

            case GET_ACCOUNT_INFO:
                Log.e("GET_ACCOUNT_INFO_Error", "Error");
                break;
        }
    }

    @Override
    public void NetworkConnectivity(String message) {

    }
}
