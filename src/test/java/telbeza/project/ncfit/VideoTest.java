/*
 * Tests video playback. The first test signs in a member, loads a fixed date on the main screen so
 * the first main card is STRENGTH, and clicks its athlete video. It checks the started intent's
 * videoURL, then builds VideoActivity from that intent. ShadowMediaPlayer gets media info for the
 * URL so the player can prepare and start. The tests read the activity's mediaPlayer field and the
 * player's size listener by reflection, report a video size, and check the surface view's layout
 * params. The second test does the same in landscape, starting VideoActivity directly.
 */
package telbeza.project.ncfit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import telbeza.project.ncfit.activity.BottomTabbedActivity;
import telbeza.project.ncfit.activity.VideoActivity;
import telbeza.project.ncfit.fragment.WorkoutFragment;

/** A workout card's video button plays that card's video, sized to its aspect ratio. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void cardVideoButtonPlaysTheCardsVideo() throws Exception {
        TestServer.signIn("member@ncfit.example");
        BottomTabbedActivity main = Robolectric.buildActivity(BottomTabbedActivity.class).setup().get();
        TestServer.waitUntil(() -> WorkoutTest.recycler(main, 0) != null);
        WorkoutFragment workout = (WorkoutFragment) main.fragmentManager.findFragmentById(R.id.contentFrame);
        // For example, 2026-12-14 becomes "2026/12/14", the slash form WorkoutTest.load also
        // sends.
        workout.callWorkOut(LocalDate.of(2026, 12, 14).toString().replace('-', '/'));
        TestServer.waitUntil(() -> WorkoutTest.titles(WorkoutTest.recycler(main, 0)).contains("STRENGTH"));

        WorkoutTest.cards(WorkoutTest.recycler(main, 0)).get(0).findViewById(R.id.athleteVideoLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = "https://video.ncfit.example/strength-athlete.mp4";
        assertEquals(url, intent.getStringExtra("videoURL"));

        // Registers a 60000 ms duration with a 0 ms preparation delay for this URL, so the shadow
        // player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // One looper step lets the prepare and start callbacks run before the state is read.
        TestServer.waitUntil(() -> true);
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // the device reports the video's size
        MediaPlayer.OnVideoSizeChangedListener sizeListener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        // A 1920 x 1080 video has a ratio of about 1.7778, so on a 320-pixel-wide screen the
        // surface gets width 320 and height (int) (320 / 1.7778) = 180.
        sizeListener.onVideoSizeChanged(player, 1920, 1080);
        DisplayMetrics metrics = controller.get().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = controller.get().findViewById(R.id.surfaceView).getLayoutParams();
        assertEquals(metrics.widthPixels, size.width);
        assertEquals((int) (metrics.widthPixels / (1920f / 1080f)), size.height);

        controller.pause().stop().destroy();
        // Destroying the screen must release the player, which the shadow reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    @Config(qualifiers = "land")
    public void smallUltraWideVideoFillsTheLandscapeWidth() {
        String url = "https://video.ncfit.example/strength-coach.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("videoURL", url)).setup().get();
        MediaPlayer player = ReflectionHelpers.getField(video, "mediaPlayer");
        MediaPlayer.OnVideoSizeChangedListener sizeListener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        // A 4:1 video: the surface keeps the full width and gets a quarter of it as height, for
        // example 480 wide gives 120 high.
        sizeListener.onVideoSizeChanged(player, 400, 100);
        DisplayMetrics metrics = video.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = video.findViewById(R.id.surfaceView).getLayoutParams();
        assertEquals(metrics.widthPixels, size.width);
        assertEquals((int) (metrics.widthPixels * (100f / 400f)), size.height);
    }
}
