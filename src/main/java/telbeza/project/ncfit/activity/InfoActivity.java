/*
 * Picks one fragment from the launching intent and shows it in infoFrame. Web pages go to
 * WebViewFragment, with webPage packing the title and URL into its arguments. gotoHome restarts
 * the app at SignInActivity.
 */
package telbeza.project.ncfit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.fragment.WebViewFragment;
import telbeza.project.ncfit.other_fragment.LearnMoreFragment;

/**
 * Hosts the page named by the "screen" extra: "terms" and "privacy" show those pages, and
 * "learn" or "info" shows LearnMoreFragment.
 */
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // After recreation the fragment manager has already restored the shown fragment; returning
        // early avoids stacking a second one on top.
        if (savedInstanceState != null) {
            return;
        }
        String screen = getIntent().getStringExtra("screen");
        Fragment fragment;
        if ("terms".equals(screen)) {
            fragment = webPage("terms & conditions", "https://trainer.example/terms-conditions/");
        } else if ("privacy".equals(screen)) {
            fragment = webPage("privacy policy", "https://trainer.example/privacy-policy/");
        } else {
            // Any other value lands here, and so does a missing extra, because the literal-first
            // equals calls are false for null.
            fragment = new LearnMoreFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.infoFrame, fragment).commit();
    }

    /**
     * The keys "title" and "url" must match the ones WebViewFragment reads from its arguments.
     */
    private Fragment webPage(String title, String url) {
        Fragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back to sign-in, as a new task.
     */
    public void gotoHome() {
        Intent intent = new Intent(this, SignInActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back cannot return here
        // or to any screen beneath.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
