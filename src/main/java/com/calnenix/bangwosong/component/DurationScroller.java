/*
 * A Scroller that can force every scroll to run for one configured duration, ignoring the duration
 * its caller asks for. Both startScroll overloads check the same flag. AutoScrollHandler switches
 * fixed mode on before it advances a pager.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    /**
     * Milliseconds used for every scroll while useFixedDuration is true. The default is 1000.
     */
    private int duration = 1000;
    private boolean useFixedDuration = true;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setUseFixedDuration(boolean useFixedDuration) {
        this.useFixedDuration = useFixedDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // When fixed mode is off, the four-argument form falls back to Scroller's default
        // duration.
        if (useFixedDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        } else {
            super.startScroll(startX, startY, dx, dy);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // In fixed mode the caller's value is ignored, so a 250 ms request still runs for
        // this.duration.
        if (useFixedDuration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        } else {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
