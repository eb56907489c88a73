/*
 * Drives the About tab of BottomTabbedActivity under Robolectric after TestServer.signIn, and
 * checks the version label, the website row, the terms page and the acknowledgment link. Each step
 * clicks a row, waits for the expected fragment in contentFrame, then asserts on what the shadows
 * recorded: the data URI of the next started activity, or the WebView's last loaded URL. The order
 * matters, because the acknowledgment row is on the About view, so the back press after the terms
 * page has to bring AboutFragment back before that row can be clicked.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.fragment.AboutFragment;
import telbeza.project.ncfit.fragment.AcknowledgmentFragment;
import telbeza.project.ncfit.fragment.WebViewFragment;

/** About: version line, links, terms in the web view, and the acknowledgments. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutRowsDoWhatTheySay() throws Exception {
        TestServer.signIn("coach@ncfit.example");
        BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_about);
        // Switching tabs replaces the fragment asynchronously, so the version label is only read
        // once AboutFragment is in contentFrame.
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof AboutFragment);
        assertEquals("1.0, Build 1", ((TextView) main.findViewById(R.id.versionTextView)).getText().toString());

        main.findViewById(R.id.websiteLayout).performClick();
        // The website row leaves the app with an intent rather than swapping fragments;
        // getNextStartedActivity also takes that intent off the shadow's queue.
        assertEquals("https://trainer.example", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.tandcLayout).performClick();
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof WebViewFragment);
        assertEquals("https://trainer.example/terms-conditions/",
                shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
        // Pops the terms WebViewFragment so the About rows are on screen again for the next click.
        main.getOnBackPressedDispatcher().onBackPressed();
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof AboutFragment);

        main.findViewById(R.id.acknowLayout).performClick();
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof AcknowledgmentFragment);
        main.findViewById(R.id.telbezaLogo).performClick();
        TestServer.waitUntil(() -> main.fragmentManager.findFragmentById(R.id.contentFrame) instanceof WebViewFragment);
        // The same WebViewFragment is reused for terms and acknowledgments; this title tells the
        // two apart when it is opened from the logo.
        assertEquals("acknowledgement", ((TextView) main.findViewById(R.id.titleTextView)).getText().toString());
        // The exact query string is compared, including the space in the source value encoded as
        // %20.
        assertEquals("https://www.developer.example/app-v2?utm_source=App%20Android&utm_medium=link&utm_campaign=developer_link_click",
                shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
