/*
 * Re-exports the RunnerDistanceView attribute array and the index of distance_visible from the
 * store module's R. These are the array and index that a TypedArray lookup of this attribute
 * needs.
 */
package com.calnenix.bangwosong;

/**
 * The RunnerDistanceView styleable, taken from the generated R of res/values/attrs.xml.
 */
public final class StyleableIds {

    public static final int[] RunnerDistanceView = com.calnenix.bangwosong.store.R.styleable.RunnerDistanceView;
    public static final int RunnerDistanceView_distance_visible =
            com.calnenix.bangwosong.store.R.styleable.RunnerDistanceView_distance_visible;

    private StyleableIds() {
    }
}
