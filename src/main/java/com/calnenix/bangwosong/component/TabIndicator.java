/*
 * A tab strip drawn under a FixedViewPager: a thin full-width bar with a taller colored block over
 * the current page. setViewPager registers this view for the pager's scroll callbacks.
 * onPageScrolled then updates currentPosition and positionOffset, and onDraw divides the width
 * evenly by the adapter's page count and slides the block by the fractional offset.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calnenix.bangwosong.Color;
import com.calnenix.bangwosong.Dimen;

/**
 * ViewPager的指示器
 */
public class TabIndicator extends View implements PageScrollListener {

    private int selectHeight;                           // 当前选中Item指示器高
    private int unselectHeight;                         // 未选中Item指示器高
    /**
     * The page index the block starts from. During a scroll it is the left page of the pair being
     * crossed.
     */
    private int currentPosition;                        // 当前位置
    private float positionOffset;                       // 偏移量
    private int scrollState;                            // 当前滚动状态
    private Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint unselectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FixedViewPager viewPager;

    public TabIndicator(Context context) {
        super(context);
        initView();
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        selectHeight = (int) getResources().getDimension(Dimen.view_tab_indictor_select_rect_height);
        unselectHeight = (int) getResources().getDimension(Dimen.view_tab_indictor_unselect_rect_height);
        selectPaint.setColor(getResources().getColor(Color.common_blue_color));
        unselectPaint.setColor(getResources().getColor(Color.tab_indicator_unselect_rect));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        this.positionOffset = positionOffset;
        // postInvalidate is used instead of invalidate, so a redraw can be requested from any
        // thread.
        postInvalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null) {
            return;
        }

        // This reads the adapter without a null check. setViewPager required an adapter when the
        // pager was attached.
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // 1、绘制整体下半部矩形区域
        canvas.drawRect(0, selectHeight - unselectHeight, getWidth(), selectHeight, unselectPaint);

        // 2、绘制当前位置的选中矩形区域
        int rectWidth = getWidth() / count;
        // Example: a width of 900 with 3 pages gives blocks of 300. At position 1 with offset 0.5,
        // the left edge is 300 + 150 = 450. Integer division drops any leftover width at the right
        // end.
        int rectLeftBorder = 0;
        if (positionOffset != 0) {
            rectLeftBorder = (int) (currentPosition * rectWidth + positionOffset * rectWidth);

        } else {
            rectLeftBorder = currentPosition * rectWidth;
        }
        // The block spans from the top down to selectHeight. The bar covers only the lowest
        // unselectHeight pixels of that band, so the block rises above the bar.
        canvas.drawRect(rectLeftBorder, 0,
            rectLeftBorder + rectWidth, selectHeight, selectPaint);
    }

    public void setCurrentItem(int pos) {
        // positionOffset is kept, so the block is drawn at pos plus the last offset reported by
        // the pager.
        this.currentPosition = pos;
        postInvalidate();
    }

    public void setViewPager(FixedViewPager viewPager) {
        // Passing null clears the pager and resets the block to page 0. After that, onDraw draws
        // nothing.
        if (viewPager == null) {
            this.viewPager = viewPager;
            currentPosition = 0;
            invalidate();
            return;
        }

        // Attaching the same pager again does nothing. A new pager must already have an adapter,
        // or IllegalStateException is thrown, because onDraw reads its page count.
        if (this.viewPager != viewPager) {
            if (viewPager.getAdapter() == null) {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }

            this.viewPager = viewPager;
            currentPosition = this.viewPager.getCurrentItem();
            // Registers this view with the pager to receive its page scroll callbacks.
            this.viewPager.setIndicateLintener(this);

            invalidate();
        }
    }
}
