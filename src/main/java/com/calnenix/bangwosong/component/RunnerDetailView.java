/*
 * A card for an order's runner, showing name, phone, distance, avatar and a call button.
 * setListeners attaches RunnerDetailCallListener at construction. bindRunner fills the text from
 * order.runner, hides the call button for finished orders and stores the phone in phoneNumber for
 * that listener. The avatar URL needs the image size config from ImageConfigDao. When that config
 * is missing, a toast is shown and avatarUrl stays null when it is handed to Picasso.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.Runner;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.util.NumberUtils;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.squareup.picasso.Picasso;

/**
 * 跑男详情view
 */
public class RunnerDetailView extends LinearLayout {

    private TextView nameView;                  // 跑男姓名
    private TextView phoneView;                 // 跑男电话
    private TextView distanceView;              // 跑男距离
    private ImageView phoneButton;
    private ImageView avatarView;               // 跑男头像
    /**
     * Last bound runner phone, passed through orEmpty. It stays null until bindRunner runs with
     * a runner.
     */
    String phoneNumber;

    public RunnerDetailView(Context context) {
        super(context);
        inflateLayout();
    }

    public RunnerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        View view = LayoutInflater.from(getContext()).inflate(
            LayoutIds.view_runner_detail, this);

        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
        nameView = (TextView) view.findViewById(ViewIds.tvDeliver);
        distanceView = (TextView) view.findViewById(ViewIds.tvDistance);
        phoneView = (TextView) view.findViewById(ViewIds.tvPhone);
        // These two lookups search this view instead of the inflated result. Because inflate was
        // given this view as root, it returns this same view, so the children found are the same.
        avatarView = (ImageView) findViewById(ViewIds.ivAvatar);
        phoneButton = (ImageView) findViewById(ViewIds.ivPhone);
    }

    private void setListeners() {
        phoneButton.setOnClickListener(new RunnerDetailCallListener(this));

    }

    public void bindRunner(Order order, int orderType) {
        // With no order or no runner, the method returns before touching any view, so the previous
        // runner's content stays on screen.
        if (order == null || order.runner == null) {
            return;
        }
        String avatarUrl = null;
        final Runner runner = order.runner;

        nameView.setText(StringUtils.orEmpty(runner.nickname));
        phoneView.setText(StringUtils.orEmpty(runner.phone));
        distanceView.setText(NumberUtils.formatDistance(runner.distance));
        // The call button is hidden only when orderStatus is 3.
        phoneButton.setVisibility(order.orderStatus == 3 ? View.GONE : View.VISIBLE);
        phoneNumber = StringUtils.orEmpty(runner.phone);
        // If the image config is missing, the user sees a toast, and the avatar URL remains null.
        if (ImageConfigDao.getInstance(getContext()).getConfig() == null) {
            ToastUtils.show(getContext(), "获取到规格为空");
        } else {
            // The avatar URL is signed using the l size from the config's food section.
            ImageSize size = ImageConfigDao.getInstance(getContext()).getConfig().food.l;
            avatarUrl = ApiConfig.getSignedImageUrl(runner.avatar, size);
        }
        Picasso.with(getContext())
            .load(avatarUrl)
            .placeholder(DrawableResources.ic_user_head)
            .error(DrawableResources.ic_user_head)
            .into(avatarView);
    }

}
