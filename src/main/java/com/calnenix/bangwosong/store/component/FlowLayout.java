/*
 * A ViewGroup that places its children left to right and starts a new row when the next child
 * would pass the content width. onMeasure measures every child, sums the row heights and reports
 * the widest row plus padding, unless a dimension is EXACTLY. onLayout repeats the row split from
 * the measured sizes, keeps it in rows and rowHeights, then positions each row below the previous
 * one. Every child's layout params must be MarginLayoutParams, since both passes cast to that
 * type.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * One list per row, holding the children placed on it; rowHeights holds each row's height at
     * the same index. Both are rebuilt on every onLayout.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives children inflated from XML MarginLayoutParams, which the casts in onMeasure and
        // onLayout rely on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so rows from an earlier pass are dropped.
        rows.clear();
        rowHeights.clear();

        int width = getWidth();
        int lineHeight = 0;
        int lineWidth = 0;

        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // If the first child is already wider than the content width, the wrap still fires and
            // records an empty row of height 0, which adds no offset.
            if (cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - (getPaddingLeft() + getPaddingRight())) {
                // 单行使放不下就需要换行
                rowHeights.add(lineHeight);
                lineWidth = 0;
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                rows.add(lineViews);
                lineViews = new ArrayList<View>();
            }

            lineWidth += cWidth + lp.leftMargin + lp.rightMargin; // 正常计算width，但是lineHeight只需要计算高的最大值
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);

        }

        // The last open row is always added, so with no children rows holds one empty list.
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = rows.size(); // 行数
        for (int i = 0; i < lineNum; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // Gone children still counted toward row width and height in the split above; here
                // they are only left unpositioned.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Example: paddingLeft 10 and a child with leftMargin 4, width 50 and rightMargin
                // 6 occupy 14 to 64, and the next child starts from left 70.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            left = getPaddingLeft();
            // Each row moves down by its height, which already includes the tallest child's top
            // and bottom margins.
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            // measureChild applies this layout's padding to the specs but not the child's margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // A child wider than the content width gets lp.width set to that width minus 50, which
            // takes effect on the next measure; childWidth uses the reduced value now. Example:
            // sizeWidth 720 with padding 20 and 20 gives 630. A sizeWidth of 0 skips this.
            if (childWidth > sizeWidth - (getPaddingLeft() + getPaddingRight())) {
                if (sizeWidth != 0) {
                    // 过宽的子项缩小到可用宽度减 50
                    lp.width = sizeWidth - getPaddingLeft() - getPaddingRight() - 50;
                    childWidth = sizeWidth - getPaddingLeft() - getPaddingRight() - 50;
                    if (child instanceof TextView) {
                        TextView tv = (TextView) child;
                        Log.e("TAG", "tv.getText() = " + tv.getText());
                    }
                }
            }

            // On a wrap the finished row's width and height are recorded and the child starts the
            // new row.
            if (lineWidth + childWidth > sizeWidth - (getPaddingLeft() + getPaddingRight())) {
                // 单行使放不下就需要换行
                width = Math.max(width, lineWidth); // 取最大的
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else { // 未换行
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }

            // The last child's row is added here; with no children width and height stay 0.
            if (i == cCount - 1) { // 最后一个child的时候，将值加入
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }

        }
        Log.e("TAG", "sizeWidth = " + sizeWidth);
        Log.e("TAG", "sizeHeight = " + sizeHeight);
        // Outside EXACTLY mode the content size plus padding is reported, without clamping to an
        // AT_MOST limit.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }
}
