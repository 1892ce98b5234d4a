/*
 * Collects a six-character pickup code for one order, either typed on the custom keyboard or read
 * by the scanner, and submits it with the order id. codeBuffer holds the characters and the six
 * TextViews mirror it. appendDigit submits as soon as the sixth character lands, while a scan
 * replaces the whole buffer and submits at once. The keyboard listener and the scan listener call
 * back into the package-visible methods.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.component.KWMKeyboard;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;

/**
 * 确认接取订单
 */
public class ConfirmOrderCodeActivity extends PushBaseActivity {
    private TextView codeText1, codeText2, codeText3, codeText4, codeText5, codeText6, scanButton;
    private KWMKeyboard keyboard;
    /**
     * appendDigit never lets it grow past six characters, and showCode writes exactly six.
     */
    private StringBuilder codeBuffer;
    /**
     * Read from the EXTRA_KEY_INT extra, 0 when absent, and sent with every submission.
     */
    int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_code);

        initViews();
        initData();
        initListeners();
    }

    /**
     * Scanned text shorter than six characters is dropped with no change to the screen. Longer
     * text uses only its first six characters; for example, '12345678' shows and submits '123456'.
     */
    private void showCode(String result) {
        char[] codes = new char[6];
        if (result != null) {
            // 二维码不足6位
            if (result.length() < 6) {
                return;
            }
            for (int i = 0; i < codes.length && result != null; i++) {
                codes[i] = result.charAt(i);
            }
        }
        codeText1.setText(String.valueOf(codes[0]));
        codeText2.setText(String.valueOf(codes[1]));
        codeText3.setText(String.valueOf(codes[2]));
        codeText4.setText(String.valueOf(codes[3]));
        codeText5.setText(String.valueOf(codes[4]));
        codeText6.setText(String.valueOf(codes[5]));

        // The buffer is replaced rather than appended to, so any digits typed before the scan are
        // discarded.
        codeBuffer.delete(0, codeBuffer.length());
        codeBuffer.append(String.valueOf(codes[0])).append(String.valueOf(codes[1]))
                .append(String.valueOf(codes[2])).append(String.valueOf(codes[3]))
                .append(String.valueOf(codes[4])).append(String.valueOf(codes[5]));

        submitCode();
    }

    final void appendDigit(String digit) {
        // Input is ignored once six characters are held, and the length check after appending
        // submits exactly once when the code fills up.
        if (codeBuffer.length() != 6) {
            codeBuffer.append(digit);
            refreshCodeViews();

            if (codeBuffer.length() == 6) {
                submitCode();
            }
        }
    }

    final void deleteDigit() {
        // Backspace on an empty buffer does nothing.
        if (codeBuffer.length() != 0) {
            codeBuffer.deleteCharAt(codeBuffer.length() - 1);
            refreshCodeViews();
        }
    }

    final boolean isCodeComplete() {
        // Judged from the sixth box, which refreshCodeViews and showCode fill only when six
        // characters are present.
        return !TextUtils.isEmpty(codeText6.getText());
    }

    final void submitCode() {
        showLoading();
        ApiConfig.getRestService(this).confirmPickupCode(orderId, codeBuffer.toString(),
                new ConfirmOrderCodeCallback(this));
    }

    private void initViews() {
        codeText1 = (TextView) findViewById(R.id.code1);
        codeText2 = (TextView) findViewById(R.id.code2);
        codeText3 = (TextView) findViewById(R.id.code3);
        codeText4 = (TextView) findViewById(R.id.code4);
        codeText5 = (TextView) findViewById(R.id.code5);
        codeText6 = (TextView) findViewById(R.id.code6);
        scanButton = (TextView) findViewById(R.id.tvScanCode);
        keyboard = (KWMKeyboard) findViewById(R.id.KWMKeyboard);
    }

    private void initData() {
        headerView.setTitle("取货码");
        codeBuffer = new StringBuilder();
        Intent intent = getIntent();
        orderId = intent.getIntExtra("EXTRA_KEY_INT", 0);
    }

    private void initListeners() {
        keyboard.setOnClickKeyboardListener(new ConfirmOrderKeyboardListener(this));
        scanButton.setOnClickListener(new CodeScanClickListener(this));
    }

    private void refreshCodeViews() {
        // Box n shows the nth character when the buffer reaches that length and is cleared
        // otherwise; for example, buffer '123' fills boxes 1 to 3 and empties boxes 4 to 6.
        if (codeBuffer.length() == 6) {
            codeText6.setText(codeBuffer.substring(5));
        } else {
            codeText6.setText("");
        }

        if (codeBuffer.length() >= 5) {
            codeText5.setText(codeBuffer.substring(4, 5));
        } else {
            codeText5.setText("");
        }

        if (codeBuffer.length() >= 4) {
            codeText4.setText(codeBuffer.substring(3, 4));
        } else {
            codeText4.setText("");
        }

        if (codeBuffer.length() >= 3) {
            codeText3.setText(codeBuffer.substring(2, 3));
        } else {
            codeText3.setText("");
        }

        if (codeBuffer.length() >= 2) {
            codeText2.setText(codeBuffer.substring(1, 2));
        } else {
            codeText2.setText("");
        }

        if (codeBuffer.length() >= 1) {
            codeText1.setText(codeBuffer.substring(0, 1));
        } else {
            codeText1.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code is checked, so any returned intent with a non-null
        // EXTRA_KEY_STRING is treated as a scan.
        if (requestCode == 10086 && intent != null) {
            String result = intent.getStringExtra("EXTRA_KEY_STRING");
            if (result != null) {
                showCode(result);
            }
        }
    }
}
