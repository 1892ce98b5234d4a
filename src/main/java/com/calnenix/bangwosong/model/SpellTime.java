/*
 * Holds one time-of-day string in hour:minute form.
 */
package com.calnenix.bangwosong.model;

public class SpellTime extends BaseModel {

    public String time; // "11:10"
}
