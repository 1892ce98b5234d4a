/*
 * Base login screen. onCreate inflates the layout, findViews caches the input fields, labels and
 * logo, and initViews sets the header title and hides the header's left button. The class adds no
 * click handling; subclasses reach the views through the protected fields and the two setters.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.StringRes;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.util.StringUtils;

public class LoginActivity extends BaseActivity {
    protected TextView loginText;
    protected EditText passwordInput;
    protected EditText phoneInput;
    protected TextView typeText;
    protected TextView forgotPasswordText;
    protected TextView registerText;
    protected ImageView logoImage;
    private View cellLine1;
    private View cellLine2;
    private View cellLine3;

    /**
     * Uses only headerView, which must already exist once setContentView has run in onCreate.
     */
    private void initViews() {
        this.headerView.setTitle(this.getResources().getString(
                StringRes.login));
        // With the left button hidden, the header offers no back action on this screen.
        this.headerView.hideLeftButton();
    }

    private void findViews() {
        this.forgotPasswordText = (TextView) this
                .findViewById(ViewIds.tvForgotPassword);
        this.loginText = (TextView) this.findViewById(ViewIds.tvLogin);
        this.passwordInput = (EditText) this.findViewById(ViewIds.etPW);
        this.phoneInput = (EditText) this.findViewById(ViewIds.etPhone);
        this.typeText = (TextView) this.findViewById(ViewIds.tvType);
        this.registerText = (TextView) this.findViewById(ViewIds.tvRegister);
        this.cellLine1 = this.findViewById(ViewIds.cellLine1);
        this.cellLine2 = this.findViewById(ViewIds.cellLine2);
        this.cellLine3 = this.findViewById(ViewIds.cellLine3);
        this.logoImage = (ImageView) findViewById(ViewIds.ivLogo);
    }

    /**
     * Valid only after onCreate has run findViews; before that typeText is null and this throws.
     */
    public void setTypeText(final String text) {
        this.typeText.setText(text);
    }

    public void setPhoneHint(final String hint) {
        // The raw hint goes through StringUtils.toHint before it is shown, so callers pass the
        // plain text.
        phoneInput.setHint(StringUtils.toHint(hint));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_base_login);
        this.findViews();
        this.initViews();
    }
}
