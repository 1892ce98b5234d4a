package com.calnenix.bangwosong.store.model.dao.Event;

/**
 * Event carrying a single int value.
 */
public class EventPayload {

    /**
     * Public and mutable; stored as given with no range check.
     */
    public int value;


    public EventPayload(int number) {
        this.value = number;
    }

}
