package com.calnenix.bangwosong.model.value;

/**
 * Plain mutable holder; the constructor only copies its three arguments into public fields.
 */
public class TaggedValue {
    public int width;
    public int height;
    public String label;

    public TaggedValue(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
