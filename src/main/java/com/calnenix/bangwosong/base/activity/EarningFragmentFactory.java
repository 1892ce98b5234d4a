/*
 * Supplies the two pages of the earnings pager. Each request builds a new IncomeFragment whose
 * arguments carry the page position and the owning activity's storeMode flag.
 */
package com.calnenix.bangwosong.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calnenix.bangwosong.adapter.FragmentSource;
import com.calnenix.bangwosong.fragment.IncomeFragment;

class EarningFragmentFactory implements FragmentSource {
    final MyEarningActivity activity;

    EarningFragmentFactory(final MyEarningActivity myEarningActivity) {
        super();
        this.activity = myEarningActivity;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getFragment(final int position) {
        final IncomeFragment incomeFragment = new IncomeFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_KEY_INT", position);
        // storeMode is read when the page is created, so it must be set on the activity before the
        // pager first asks for pages.
        arguments.putBoolean("EXTRA_KEY_BOOLEAN", this.activity.storeMode);
        incomeFragment.setArguments(arguments);
        return incomeFragment;
    }
}
