// Stand-in for the AigeStudio WheelStraightPicker: draws the current item with its neighbours; a vertical drag or a tap above/below moves the selection.
package com.aigestudio.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.aigestudio.wheelpicker.a.c;

import java.util.ArrayList;
import java.util.List;

public class WheelStraightPicker extends View {
    private static final int VISIBLE_NEIGHBOURS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<String>();
    private int itemIndex;
    private int itemSpace;
    private c listener;
    private float downY;
    private float lastY;

    public WheelStraightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        itemIndex = Math.max(0, Math.min(itemIndex, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setItemIndex(int index) {
        itemIndex = Math.max(0, Math.min(index, data.size() - 1));
        invalidate();
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    public void setOnWheelChangeListener(c listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getFontSpacing() + itemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String item : data) {
            width = Math.max(width, paint.measureText(item));
        }
        int wantedWidth = (int) width + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (itemHeight() * (2 * VISIBLE_NEIGHBOURS + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int offset = -VISIBLE_NEIGHBOURS; offset <= VISIBLE_NEIGHBOURS; offset++) {
            int index = itemIndex + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(data.get(index), centerX, centerY + offset * itemHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up by one item height shows the next item.
                int steps = (int) ((lastY - event.getY()) / itemHeight());
                if (steps != 0) {
                    lastY -= steps * itemHeight();
                    select(itemIndex + steps);
                }
                return true;
            // The wheel stops on release here; the library keeps scrolling with the release speed
            // and then settles on an item.
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight() / 2) {
                    float fromCenter = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromCenter) > itemHeight() / 2) {
                        select(itemIndex + (fromCenter > 0 ? 1 : -1));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        index = Math.max(0, Math.min(index, data.size() - 1));
        if (index == itemIndex) {
            return;
        }
        itemIndex = index;
        invalidate();
        if (listener != null) {
            // Only the selection method of c is ever called here; the library also reports scroll
            // movement and scroll state through the other two methods.
            listener.a(index, data.get(index));
        }
    }
}
