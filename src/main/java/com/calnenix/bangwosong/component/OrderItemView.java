/*
 * Binds one order line to a row view: food image, name with a refund-state icon, unit price,
 * quantity, and the free and charged garnish rows. The constructor inflates the layout into this
 * view and caches the child views, and setData fills them and can be called again to rebind. The
 * image URL is signed with a size read from the stored image config, and Picasso loads it into the
 * header image.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.OrderItem;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.squareup.picasso.Picasso;

public class OrderItemView extends LinearLayout {

    private LinearLayout freeGarnishLayout;
    private LinearLayout chargeGarnishLayout;
    private ImageView headerImage;
    private TextView nameView;
    private TextView priceView;
    private TextView countView;
    private TextView freeGarnishView;
    private TextView chargeGarnishView;

    public OrderItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Maps refund status 0 to the refunding icon and 1 to the refunded icon; any other value
     * returns null. Bounds are set here because setCompoundDrawables draws with the drawable's own
     * bounds and would otherwise show nothing.
     */
    private Drawable refundDrawable(int refundStatus) {
        Drawable drawable = null;
        if(refundStatus == 0){
            drawable =  getResources().getDrawable(DrawableResources.ic_refunding);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }else if(refundStatus == 1){
            drawable =  getResources().getDrawable(DrawableResources.ic_refunded);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_detail, this);
        findViews(view);
    }

    private void findViews(View view) {
        freeGarnishLayout = (LinearLayout) view.findViewById(ViewIds.llFreeGarnish);
        chargeGarnishLayout = (LinearLayout) view.findViewById(ViewIds.llChargeGarish);
        headerImage = (ImageView) view.findViewById(ViewIds.ivHeader);
        nameView = (TextView) view.findViewById(ViewIds.tvName);
        priceView = (TextView) view.findViewById(ViewIds.tvPrice);
        countView = (TextView) view.findViewById(ViewIds.tvCount);
        freeGarnishView = (TextView) view.findViewById(ViewIds.tvFreeGarnish);
        chargeGarnishView = (TextView) view.findViewById(ViewIds.tvChargeGarish);
    }

    public void setData(OrderItem orderItem) {
        if (orderItem != null) {
            // With food missing the price text is built from null; otherwise a unit price of 12.5
            // gives "￥12.5".
            priceView.setText(StringUtils.orEmpty(orderItem.food == null ? null : "￥" + orderItem.food.unitPrice));
            // The concatenation is never null; quantity 3 gives "x3".
            countView.setText(StringUtils.orEmpty("x"+ orderItem.quantity));
            freeGarnishView.setText(TextUtils.isEmpty(orderItem.freeGarnish) ? "无" : orderItem.freeGarnish);
            chargeGarnishView.setText(TextUtils.isEmpty(orderItem.chargeGarnish)?"无": orderItem.chargeGarnish);
            // Each garnish row is hidden when its text is empty, so the "无" placeholder set just
            // above is not visible.
            chargeGarnishLayout.setVisibility(TextUtils.isEmpty(orderItem.chargeGarnish) ? View.GONE : View.VISIBLE);
            freeGarnishLayout.setVisibility(TextUtils.isEmpty(orderItem.freeGarnish) ? View.GONE : View.VISIBLE);

            // Without food, the name, refund icon and image keep what an earlier bind set.
            if (orderItem.food != null) {
                nameView.setText(StringUtils.orEmpty(orderItem.food.foodName));
                Drawable refundDrawable = refundDrawable(orderItem.refundStatus);
                // A null drawable from refundDrawable removes any icon left over from an earlier
                // bind.
                nameView.setCompoundDrawables(null, null, refundDrawable, null);
                String imageUrl = null;
                // With no stored image config, a toast is shown, imageUrl stays null and Picasso
                // is still called with it; the placeholder and error images are the same small
                // drawable.
                if (ImageConfigDao.getInstance(getContext()).getConfig() == null) {
                    ToastUtils.show(getContext(), "获取到规格为空");
                } else {
                    // The food image is signed with the config's food.l ImageSize.
                    ImageSize imageSize = ImageConfigDao.getInstance(getContext()).getConfig().food.l;
                    imageUrl = ApiConfig.getSignedImageUrl(orderItem.food.image, imageSize);
                }
                Picasso.with(getContext())
                        .load(imageUrl)
                        .placeholder(DrawableResources.small)
                        .error(DrawableResources.small)
                        .into(headerImage);
            }
        }
    }
}
