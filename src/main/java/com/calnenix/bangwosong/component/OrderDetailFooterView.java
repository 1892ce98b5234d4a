/*
 * Shows the footer of an order detail screen: the order remark, the receiver's name, phone and
 * address, a phone icon and a blank spacer view. The constructor inflates the layout into this
 * view, looks up the child views and attaches a FooterCallListener to the phone icon, so all views
 * exist before setData runs. setData copies the receiver phone into the phone field, which the
 * listener reads only when the icon is tapped. The type argument chooses which blocks stay
 * visible.
 */
package com.calnenix.bangwosong.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.Order;

public class OrderDetailFooterView extends LinearLayout {

    private LinearLayout remarkLayout;
    private TextView remark;

    private RelativeLayout receiverLayout;
    private TextView receiverName;
    private TextView receiverPhone;
    private TextView address;
    private ImageView phoneIcon;

    /**
     * Package-private so FooterCallListener can read it; stays null until setData sees an order
     * with an address.
     */
    String phone;
    private View blankView;

    public OrderDetailFooterView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_detail_footer, this);
        findViews(view);
        setListeners();
    }

    private void findViews(View view) {
        receiverName = (TextView) view.findViewById(ViewIds.tvReceiver);
        receiverPhone = (TextView) view.findViewById(ViewIds.tvReceiverPhone);
        address = (TextView) view.findViewById(ViewIds.tvPlace);
        phoneIcon = (ImageView) view.findViewById(ViewIds.ivPhone);
        remarkLayout = (LinearLayout) view.findViewById(ViewIds.llRemark);
        remark = (TextView) view.findViewById(ViewIds.tvRemark);
        receiverLayout = (RelativeLayout) view.findViewById(ViewIds.rlReceiver);
        blankView = view.findViewById(ViewIds.viewBlank);
    }

    private void setListeners() {
        phoneIcon.setOnClickListener(new FooterCallListener(this));
    }

    // The remark row always stays visible; the flag only toggles the receiver block.
    private void setRemarkVisible(boolean visible) {
        remarkLayout.setVisibility(VISIBLE);
        receiverLayout.setVisibility(visible? VISIBLE: GONE);
    }

    public void setData(Order order, int type) {
        if (order != null) {
            // A null or empty remark is shown as the placeholder "无" rather than a blank row.
            remark.setText(TextUtils.isEmpty(order.remark) ? "无" : order.remark);
            // Without an address, the receiver texts and the phone field keep whatever an earlier
            // call set.
            if (order.address != null) {
                Address address = order.address;
                receiverName.setText(StringUtils.orEmpty(address.username));
                receiverPhone.setText(StringUtils.orEmpty(address.phone));
                this.address.setText(StringUtils.orEmpty(address.detail));
                this.phone = StringUtils.orEmpty(address.phone);
            }
            // The spacer shows only while orderStatus is 2 or less, so status 3 hides it; type 2
            // below forces it hidden regardless.
            blankView.setVisibility(order.orderStatus > 2 ? View.GONE : View.VISIBLE);
            // Any type other than 0, 1 or 2 leaves the receiver block's visibility as it was.
            if(type == 0){
                setRemarkVisible(true);
                if(order.orderStatus == 3){
                    phoneIcon.setVisibility(GONE);
                }
            }else if(type == 1){
                setRemarkVisible(false);
            }else if(type == 2){
                setRemarkVisible(false);
                blankView.setVisibility(GONE);
            }
        }
    }
}
