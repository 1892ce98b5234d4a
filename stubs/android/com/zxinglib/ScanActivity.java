// Stand-in for the zxing-based camera scanner activity: no camera here; the scanned text is typed or set into a field and handed on with the "扫描" button.
package com.zxinglib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanActivity extends Activity {
    protected EditText scanText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scanText = new EditText(this);
        scanText.setHint("扫描内容");
        layout.addView(scanText);
        Button scanButton = new Button(this);
        scanButton.setText("扫描");
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanResult(scanText.getText().toString());
            }
        });
        layout.addView(scanButton);
        setContentView(layout);
    }

    /**
     * Called once per scan with the scanned text. Subclasses set the result and finish.
     */
    protected void onScanResult(String result) {
    }
}
