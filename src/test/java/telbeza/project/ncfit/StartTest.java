/*
 * Checks the launch path. It asserts that the application object is a Platfrom and that the
 * package's launcher intent names SignInActivity. It then builds that activity from the launcher
 * intent and checks for two tabs, Sign Up then Sign In. Finally it walks the shown page's view
 * tree and prints the visible text.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telbeza.project.ncfit.activity.SignInActivity;

/**
 * The start: the launcher named in the manifest comes up under the real Platfrom with the server
 * replacement running. Run alone (see README) it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSignUpAndSignInTabs() throws Exception {
        // Checked before the server starts, so the application class comes from the manifest
        // alone.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Platfrom);
        TestServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launcher intent itself, so the screen receives what a real launch would
        // pass.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, launch).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sign Up", tabs.getTabAt(0).getText());
        assertEquals("Sign In", tabs.getTabAt(1).getText());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        System.out.println("First screen: " + activity.getClass().getSimpleName() + ", tabs ["
                + tabs.getTabAt(0).getText() + "] [" + tabs.getTabAt(1).getText() + "], showing "
                + tabs.getTabAt(pager.getCurrentItem()).getText() + ":");
        // Prints the pager child whose index equals the current item, with a two-space indent.
        print(pager.getChildAt(pager.getCurrentItem()), "  ");
    }

    /**
     * Returns at any view that isn't VISIBLE, so whole hidden subtrees are skipped. Any TextView,
     * including subclasses such as EditText and Button, prints its text, or its hint when the text
     * is empty. Every level uses the same indent, so the output is flat.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \""
                    + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
