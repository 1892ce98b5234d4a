/*
 * Displays an order code passed in the EXTRA_KEY_STRING extra as six separate characters, one per
 * box; the screen only shows the code and takes no input.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;

public class StorePickupActivity extends PushBaseActivity {
    private TextView codeText1, codeText2, codeText3, codeText4, codeText5, codeText6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);

        initViews();
        initData();
    }

    private void showCode(String result) {
        // Boxes past the end of the string keep the char default value 0, and a null code leaves
        // all six that way; for example, 'ABC' fills boxes 1 to 3 only.
        char[] codes = new char[6];
        if (result != null) {
            for (int i = 0; i < result.length(); i++) {
                codes[i] = result.charAt(i);
            }
        }
        codeText1.setText(String.valueOf(codes[0]));
        codeText2.setText(String.valueOf(codes[1]));
        codeText3.setText(String.valueOf(codes[2]));
        codeText4.setText(String.valueOf(codes[3]));
        codeText5.setText(String.valueOf(codes[4]));
        codeText6.setText(String.valueOf(codes[5]));
    }

    private void initViews() {
        codeText1 = (TextView) findViewById(R.id.tvCode1);
        codeText2 = (TextView) findViewById(R.id.tvCode2);
        codeText3 = (TextView) findViewById(R.id.tvCode3);
        codeText4 = (TextView) findViewById(R.id.tvCode4);
        codeText5 = (TextView) findViewById(R.id.tvCode5);
        codeText6 = (TextView) findViewById(R.id.tvCode6);
    }

    private void initData() {
        headerView.setTitle("订单编号");
        Intent intent = getIntent();
        // A missing extra gives null, which showCode accepts.
        String orderCode = intent.getStringExtra("EXTRA_KEY_STRING");
        showCode(orderCode);
    }
}
