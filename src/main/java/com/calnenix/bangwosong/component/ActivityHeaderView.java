/*
 * Compound title bar that inflates its own children into itself and offers setters for the title
 * and the two buttons. Each button is a clickable area wrapping an image. Its icon, click action
 * and visibility are set separately.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;

/**
 * Title bar of every BaseActivity: a left button, a title and a right button. The right button
 * starts hidden and shows only after showRightButton or setRightIcon.
 */
public class ActivityHeaderView extends RelativeLayout {

    private View leftLayout;
    private ImageView leftImage;
    private TextView titleView;
    private View rightLayout;
    private ImageView rightImage;

    /**
     * The only constructor takes attributes, so the view is made from XML, or in code with null
     * attrs.
     */
    public ActivityHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        // Inflating with this as root attaches the layout's children directly to this view. The
        // layout must contain all five ids, or the setVisibility call below fails during
        // construction.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.view_activity_header, this);
        leftLayout = view.findViewById(ViewIds.relHeaderLeft);
        leftImage = (ImageView) view.findViewById(ViewIds.ivHeaderLeft);
        titleView = (TextView) view.findViewById(ViewIds.tvHeaderTitle);
        rightLayout = view.findViewById(ViewIds.relHeaderRight);
        rightImage = (ImageView) view.findViewById(ViewIds.ivHeaderRight);
        rightLayout.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftButton(int drawableRes, View.OnClickListener listener) {
        leftImage.setImageResource(drawableRes);
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Nothing here shows the left button again once it is hidden; setLeftButton changes only the
     * icon and the listener.
     */
    public void hideLeftButton() {
        leftLayout.setVisibility(View.GONE);
    }

    /**
     * Changes the right icon and its click action without changing whether it is shown.
     */
    public void setRightButton(int drawableRes, View.OnClickListener listener) {
        rightImage.setImageResource(drawableRes);
        rightLayout.setOnClickListener(listener);
    }

    public void setRightIcon(int drawableRes, View.OnClickListener listener) {
        setRightButton(drawableRes, listener);
        showRightButton();
    }

    public void showRightButton() {
        rightLayout.setVisibility(View.VISIBLE);
    }

    public void hideRightButton() {
        rightLayout.setVisibility(View.GONE);
    }

    /**
     * Gives direct access to the right ImageView, for changes beyond the icon and the listener.
     */
    public ImageView getRightIcon() {
        return rightImage;
    }
}
