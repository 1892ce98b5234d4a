/*
 * A list row that shows one dish: it inflates its own layout into itself, caches the child views
 * and registers a click handler that opens the dish detail screen. setData fills the name, price,
 * monthly sales, supply badge, image and stock/countdown block from a Food, and it records the
 * dish id. openDetail later sends that id, so setData must run before a click opens the right
 * dish.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.dishes.StoreDishesDetailActivity;
import com.squareup.picasso.Picasso;

public class DishItemView extends LinearLayout {
    /**
     * Parsed from Food.id in setData; it stays 0 until then, and openDetail sends whatever value
     * is held.
     */
    private int dishId;

    private TextView nameView;
    private TextView monthCountView;
    private TextView priceView;
    private TextView deliverView;
    private ImageView avatarView;
    private TextView stockView;
    private TextView timeView;
    private LinearLayout stockLayout;
    private LinearLayout timeLayout;
    private RelativeLayout stockTimeLayout;

    public DishItemView(Context context) {
        super(context);
        init();
    }

    private void init()  {
        // Inflating with this as root attaches the row layout to the view itself, so findViewById
        // on the returned root finds the children.
        bindViews(LayoutInflater.from(getContext()).inflate(R.layout.view_dishes_right_item, this));
        bindListeners();
    }

    /**
     * Styles the supply badge in one place, so the in-stock and out-of-stock branches of setData
     * differ only in their arguments; colorRes is a color resource id resolved here.
     */
    private void setSupplyStatus(int backgroundRes, int colorRes, String status) {
        deliverView.setBackgroundResource(backgroundRes);
        deliverView.setTextColor(getResources().getColor(colorRes));
        deliverView.setText(status);
    }

    private void bindViews(View root) {
        nameView = (TextView)root.findViewById(R.id.tvName);
        monthCountView = (TextView)root.findViewById(R.id.tvMonthCount);
        priceView = (TextView)root.findViewById(R.id.tvPrice);
        deliverView = (TextView)root.findViewById(R.id.tvDeliver);
        avatarView = (ImageView)root.findViewById(R.id.ivAvatar);
        stockView=(TextView)root.findViewById(R.id.tvStock);
        timeView=(TextView)root.findViewById(R.id.tvTime);
        stockLayout=(LinearLayout)root.findViewById(R.id.llStock);
        timeLayout=(LinearLayout)root.findViewById(R.id.llTime);
        stockTimeLayout=(RelativeLayout)root.findViewById(R.id.relStockTime);
    }

    private void bindListeners() {
        this.setOnClickListener(new DishItemClickListener(this));
    }

    /**
     * Starts the detail activity with the dish id under the int extra key; the click listener
     * calls this, so a row never given data sends 0.
     */
    final void openDetail() {
        Intent intent = new Intent(getContext(), StoreDishesDetailActivity.class);
        intent.putExtra("EXTRA_KEY_INT",dishId);
        getContext().startActivity(intent);
    }

    private void setStock(Food food) {
        // The outer container is hidden only when both features are off. Otherwise each row is
        // decided separately, so with openStock 1, stock 0 and openCountdown 0 the container is
        // visible but both rows are gone.
        if (food.openStock==0&&food.openCountdown==0) {
            stockTimeLayout.setVisibility(GONE);
        } else {
            stockTimeLayout.setVisibility(VISIBLE);
            // A stock of 0 hides the stock row even when stock display is on.
            if (food.openStock == 1&&food.stock!=0) {
                stockLayout.setVisibility(VISIBLE);
                stockView.setText(String.valueOf(food.stock));
            } else {
                stockLayout.setVisibility(GONE);
            }
            if (food.openCountdown == 1&&!TextUtils.isEmpty(food.countdownEnd)) {
                timeLayout.setVisibility(VISIBLE);
                timeView.setText(StringUtils.orEmpty(food.countdownEnd));
            } else {
                timeLayout.setVisibility(GONE);
            }
        }
    }

    public void setData(Food food) {
        // A null food leaves every view and the dish id as they were.
        if (food != null) {
            // food.id must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException and none of the fields below are set.
            this.dishId = Integer.parseInt(food.id);
            nameView.setText(StringUtils.orEmpty(food.foodName));
            priceView.setText("￥" + food.unitPrice);
            // With sellCount 12 this gives the prefix, then 12, then the suffix, with no
            // separators.
            monthCountView.setText(String.format("%s%d%s", "月销量", food.sellCount, "份"));
            if (food.isOffer == 1) {
               setSupplyStatus(R.drawable.shape_store_supply_status, R.color.common_orange_color, "正常供应");
            } else {
               setSupplyStatus(R.drawable.shape_store_supply_status_over, R.color.white, "暂时缺货");
            }

            String imageUrl = null;
            // With no cached image config, a toast is shown and imageUrl stays null, which leads
            // to the plain placeholder below.
            if (ImageConfigDao.getInstance(getContext()).getConfig() == null) {
                ToastUtils.show(getContext(), "获取到规格为空");
            } else {
                // Uses the h size from the config's food section to build a signed URL for this
                // dish's image.
                ImageSize imageSize = ImageConfigDao.getInstance(getContext()).getConfig().food.h;
                imageUrl = ApiConfig.getSignedImageUrl(food.image, imageSize);
            }
            // Placeholder and error both use the same small drawable, so a failed load looks the
            // same as having no image.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(getContext()).load(imageUrl)
                        .placeholder(R.drawable.small)
                        .error(R.drawable.small)
                        .into(avatarView);
            } else {
                Picasso.with(getContext()).load(R.drawable.small).into(avatarView);
            }

            // Runs in both image branches, so the stock/countdown block reflects this food even
            // when the image config was missing.
            setStock(food);
        }
    }

}
