/*
 * Small working replacement for the expandable-layout library's RelativeLayout (not served
 * here). It starts collapsed; toggle() opens or closes it at once, telling the listener first
 * onAnimationStart (isExpanded() still gives the state before the toggle), then onPreOpen or
 * onPreClose, then onOpened or onClosed, then onAnimationEnd.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    private ExpandableLayoutListener listener;
    private boolean expanded;

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        boolean open = !expanded;
        if (listener != null) {
            listener.onAnimationStart();
            if (open) {
                listener.onPreOpen();
            } else {
                listener.onPreClose();
            }
        }
        expanded = open;
        setVisibility(open ? VISIBLE : GONE);
        if (listener != null) {
            if (open) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
            listener.onAnimationEnd();
        }
    }
}
