/*
 * Sizes a SurfaceView to show a video at its own aspect ratio. It does this by rewriting the
 * view's layout params from the video dimensions and either the passed screen size or the display
 * metrics, then fixing the surface buffer to the video size and making the view visible.
 */
package telbeza.project.ncfit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class ResizeSurfaceView extends SurfaceView {

    private static final int MARGIN_DP = 0;

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    /**
     * Does nothing unless both video dimensions are positive. In portrait the size comes from
     * screenWidth and screenHeight; in landscape it comes from the display metrics, and the screen
     * arguments are ignored.
     */
    public void adjustSize(int screenWidth, int screenHeight, int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {

            ViewGroup.LayoutParams lp = getLayoutParams();

            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            int displayWidth = metrics.widthPixels;
            int displayHeight = metrics.heightPixels;

            final float marginInDP = MARGIN_DP;
            // With MARGIN_DP at 0 this is 0, so videoAdjustedHeight equals the full display
            // height.
            final int marginInPx = (int) (marginInDP * getContext().getResources()
                    .getDisplayMetrics().density);

            final int videoAdjustedHeight = displayHeight - marginInPx;
            final float aspectRatio;

            // In portrait the ratio is width over height; in landscape it is height over width, so
            // the same variable means different things in the two branches below.
            if (displayWidth < displayHeight) {
                aspectRatio = (float) videoWidth / (float) videoHeight;
            } else {
                aspectRatio = (float) videoHeight / (float) videoWidth;
            }
            // Example: a 1080x1920 screen with 1920x1080 video gives a ratio of about 1.78. Then
            // 1080 / 1.78 is about 607, which is not more than 1920, so the view becomes 1080 wide
            // and 607 tall.
            if (displayWidth < displayHeight) {
                if (videoWidth > videoHeight) {
                    if (screenWidth / aspectRatio > screenHeight) {
                        lp.height = screenHeight;
                        lp.width = (int) (screenHeight * aspectRatio);
                    } else {
                        lp.height = (int) (screenWidth / aspectRatio);
                        lp.width = screenWidth;
                    }
                } else if (videoWidth <= videoHeight) {
                    if (screenHeight * aspectRatio > screenWidth) {
                        lp.height = (int) (screenWidth / aspectRatio);
                        lp.width = screenWidth;
                    } else {
                        lp.height = screenHeight;
                        lp.width = (int) (screenHeight * aspectRatio);
                    }
                }
            } else if (displayWidth > displayHeight) {
                if (videoWidth > videoHeight) {
                    // The height the video takes at the full display width; taller than the
                    // display, it is fitted to the height instead.
                    final float width = displayWidth * aspectRatio;
                    if (width > videoAdjustedHeight) {
                        lp.height = videoAdjustedHeight;
                        lp.width = (int) (videoAdjustedHeight / aspectRatio);
                    } else {
                        lp.height = (int) (displayWidth * aspectRatio);
                        lp.width = displayWidth;
                    }
                } else if (videoWidth < videoHeight) {
                    // Here the ratio is height over width, so dividing by it scales the height
                    // back to the matching width.
                    lp.width = (int) (videoAdjustedHeight / aspectRatio);
                    lp.height = videoAdjustedHeight;
                } else {
                    lp.height = videoAdjustedHeight;
                    lp.width = lp.height;
                }
            }
            setLayoutParams(lp);
            // Sets the surface buffer to the video's own pixel size; the view's layout size set
            // above only controls how it is scaled on screen.
            getHolder().setFixedSize(videoWidth, videoHeight);
            setVisibility(View.VISIBLE);
        }
    }
}
