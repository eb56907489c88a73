/*
 * Shows sign-up and sign-in as swipeable pages, with a TabLayout kept in step with the ViewPager.
 * showCreateAccount and showSignIn switch pages by position.
 */
package telbeza.project.ncfit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.adapter.SignInPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * The launcher: Sign Up and Sign In as two tabs, in SignInPagerAdapter's order.
 */
public class SignInActivity extends AppCompatActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // Titles are listed in page order. showCreateAccount and showSignIn rely on Sign Up being
        // page 0 and Sign In page 1.
        ArrayList<String> tabName = new ArrayList<>();
        tabName.add("Sign Up");
        tabName.add("Sign In");

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SignInPagerAdapter(getSupportFragmentManager(), tabName));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Builds one tab per adapter page and keeps tab selection and swiping in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showCreateAccount() {
        viewPager.setCurrentItem(0);
    }

    public void showSignIn() {
        viewPager.setCurrentItem(1);
    }
}
