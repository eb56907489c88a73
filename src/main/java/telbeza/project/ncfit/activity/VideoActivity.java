/*
 * Streams the video into a surface that can be resized. onCreate sets up the MediaPlayer and
 * starts preparing it in the background. The surface callback hands the player its display once
 * the surface exists, and onPrepared starts playback. The player lives as long as the activity and
 * is released in onDestroy.
 */
package telbeza.project.ncfit.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import androidx.appcompat.app.AppCompatActivity;

import telbeza.project.ncfit.R;
import telbeza.project.ncfit.video.ResizeSurfaceView;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

/**
 * Plays the "videoURL" extra full screen. The surface takes the video's aspect ratio once the
 * player reports the video's size.
 */
public class VideoActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private MediaPlayer mediaPlayer;
    private ResizeSurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        surfaceView = findViewById(R.id.surfaceView);
        // Registers before the player is prepared, so the surface can be attached whether it
        // appears before or after preparation ends.
        surfaceView.getHolder().addCallback(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer player, int videoWidth, int videoHeight) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Fits the surface to the screen's pixel size using the video's own width and
                // height.
                surfaceView.adjustSize(metrics.widthPixels, metrics.heightPixels, videoWidth, videoHeight);
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("videoURL"));
            // Returns at once; playback starts later in onPrepared, so the UI thread is not
            // blocked while the stream buffers.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The failure is reported to Crashlytics; the player is never prepared, so nothing
            // plays.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The player draws only once it has a display, and this runs as soon as the surface is
        // ready.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; mediaPlayer must not be used after this.
        mediaPlayer.release();
    }
}
