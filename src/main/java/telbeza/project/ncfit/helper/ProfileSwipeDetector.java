/*
 * Turns raw touches on a view into three callbacks (tap, upward fling and downward fling). Every
 * event is fed to a gesture detector whose listener calls the supplied OnTouchActionListener.
 */
package telbeza.project.ncfit.helper;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public class ProfileSwipeDetector implements View.OnTouchListener
{

    private GestureDetectorCompat mGestureDetector;
    private OnTouchActionListener mOnTouchActionListener;

    public ProfileSwipeDetector(Context context,OnTouchActionListener listener)
    {
        mOnTouchActionListener = listener;
        // The anonymous listener reads mOnTouchActionListener, which is assigned just above, so a
        // null listener fails on the first confirmed tap.
        mGestureDetector = new GestureDetectorCompat( context , new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                mOnTouchActionListener.onClick();
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                    // Direction comes only from the start and end Y: screen Y grows downward, so a
                    // larger end Y is a downward swipe. Equal Y calls neither callback, and
                    // velocity and horizontal motion are ignored.
                    if (e1.getY() < e2.getY()) {
                        Log.d("TAG", "Up to Down swipe performed");
                        mOnTouchActionListener.onDownSwipe();
                    }

                    if (e1.getY() > e2.getY()) {
                        Log.d("TAG", "Down to Up swipe performed");
                        mOnTouchActionListener.onUpSwipe();
                    }

                } catch (Exception e) {
                }
                return false;
            }


        });
    }

    public interface OnTouchActionListener {
        void onUpSwipe();
        void onDownSwipe();
        void onClick();

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the view's own onTouchEvent handle the event as well.
        mGestureDetector.onTouchEvent(event);
        return false;
    }
}
