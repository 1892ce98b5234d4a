// Stand-in for the AigeStudio WheelPicker's wheel change listener (named a.c in the shrunk library): scrolling, scroll state, selection.
package com.aigestudio.wheelpicker.a;

public interface c {
    void a(float deltaX, float deltaY);

    void a(int state);

    void a(int index, String data);
}
