/*
 * Checks under Robolectric that a network failure passed to SetOpenTimeCallback leaves the
 * business-hours activity's rlLoading view GONE, after TestApp.start and TestApp.login have run.
 */
package com.calnenix.bangwosong.store.activity.restaurant;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.store.TestApp;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit.RetrofitError;

/** Business hours: a failed save takes the loading overlay down, as every other screen does. */
@RunWith(RobolectricTestRunner.class)
public class SetOpenTimeFailureTest {

    @Test
    public void networkErrorHidesTheLoadingOverlay() {
        TestApp.start();
        TestApp.login();
        BusinessHoursSettingAcitivity hours = Robolectric.setupActivity(BusinessHoursSettingAcitivity.class);
        // showLoading runs first so the assertion checks what failure() changed rather than the
        // view's initial state.
        hours.showLoading();
        new SetOpenTimeCallback(hours).failure(RetrofitError.networkError(TestApp.PHONE, new IOException("down")));
        assertEquals(View.GONE, hours.findViewById(ViewIds.rlLoading).getVisibility());
    }
}
