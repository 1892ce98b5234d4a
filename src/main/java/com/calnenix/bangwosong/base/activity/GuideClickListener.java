/*
 * Forwards clicks on the guide's go button to GuideActivity.onGoClick, so a subclass can change
 * the button's effect by overriding that protected method.
 */
package com.calnenix.bangwosong.base.activity;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(final GuideActivity guideActivity) {
        super();
        this.activity = guideActivity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onGoClick();
    }
}
