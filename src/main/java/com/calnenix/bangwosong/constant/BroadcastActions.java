/*
 * Holds the action strings for location and city change broadcasts; the private constructor keeps
 * the class from being instantiated.
 */
package com.calnenix.bangwosong.constant;

/**
 * Local broadcast actions; each value is its own name, like the literal actions elsewhere.
 */
public final class BroadcastActions {

    public static final String LOCATION_CHANGED = "LOCATION_CHANGED";
    public static final String LOCATION_CHANGED_NO_REPORT = "LOCATION_CHANGED_NO_REPORT";
    public static final String CITY_CHANGED = "CITY_CHANGED";

    private BroadcastActions() {
    }
}
