/*
 * Custom view that draws a horizontal row of filled circles for a pager, highlighting one index.
 * Its measured size follows the dot count, diameter and spacing. Setters that change that size
 * also request a new layout, while colour, gravity and selection changes only redraw.
 */
package com.calnenix.android.advertiseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Page indicator: a row of count dots, space pixels apart, the selected one in the selected
 * colour; the row is placed inside the view by gravity.
 */
public class IndecatorView extends View {

    private static final float DOT_DIAMETER_DP = 6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dotSize;
    private int gravity = Gravity.CENTER;
    /**
     * Gap between dots in pixels, not dp. It is zero by default, so the dots touch until setSpace
     * is called.
     */
    private int space;
    private int normalColor = 0x99FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int count;
    private int selected;

    public IndecatorView(Context context) {
        this(context, null);
    }

    public IndecatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six dp rounded to whole pixels: density 2 gives 12.5, truncated to 12, and density 2.75
        // gives 17.
        dotSize = (int) (DOT_DIAMETER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
        requestLayout();
        invalidate();
    }

    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /**
     * An index outside 0..count-1 leaves every dot in the normal colour.
     */
    public void setSelected(int index) {
        this.selected = index;
        invalidate();
    }

    private int rowWidth() {
        // Three dots of 12 px with space 8 give 36 + 16 = 52. A zero or negative count gives 0.
        return count <= 0 ? 0 : count * dotSize + (count - 1) * space;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = rowWidth() + getPaddingLeft() + getPaddingRight();
        int height = dotSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size under UNSPECIFIED, caps it under AT_MOST and takes the
        // parent's size under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        Rect container = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        Rect row = new Rect();
        // Places the row rectangle inside the padded area by gravity. The dots are then laid out
        // from that rectangle's left and top.
        Gravity.apply(gravity, rowWidth(), dotSize, container, row);
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            // Dot i is centred at row.left + i*(dotSize+space) + radius. With 12 px dots and space
            // 8, the centres sit 6, 26 and 46 px from the row's left edge.
            canvas.drawCircle(row.left + i * (dotSize + space) + radius, row.top + radius, radius, paint);
        }
    }
}
