package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder pairing a name with an on/off flag, with no validation.
 */
public class FlagEntry {
    public boolean enabled;
    public String name;

    public FlagEntry(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
