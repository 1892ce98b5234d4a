/*
 * Scanner screen that hands the decoded text back to its caller under EXTRA_KEY_STRING with result
 * code 10086, then closes.
 */
package com.calnenix.bangwosong.store.activity.order;

import android.content.Intent;

import com.zxinglib.ScanActivity;

/**
 * 扫码取货码
 */
public class CodeReaderActivity extends ScanActivity {

    @Override
    protected void onScanResult(String result) {
        super.onScanResult(result);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_STRING", result);
        setResult(10086, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
