/*
 * Base screen for the app's activities. Both overridden setContentView overloads install a shared
 * frame, with a header and back button, a content area, a no-data panel and a loading overlay,
 * then place the subclass layout inside the content area. Server replies pass through checkResult
 * or checkListResult, which report failure for any nonzero code and, for code 1, send a local
 * RECEIVER_NO_LOGIN broadcast. NoLoginReceiver hears that broadcast only while this activity sits
 * between onResume and onPause, and answers by logging out and opening the login screen for the
 * app's package. Touches outside a focused EditText also close the soft keyboard.
 */
package com.calnenix.bangwosong.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.common.Analytics;
import com.calnenix.bangwosong.BangWoSongApp;
import com.calnenix.bangwosong.DrawableResources;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.component.ActivityHeaderView;
import com.calnenix.bangwosong.model.dao.LoginRunnerDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit.RetrofitError;

public class BaseActivity extends FragmentActivity {

	/**
	 * 头部View组件
	 */
	protected ActivityHeaderView headerView;

	/**
	 * Number of showLoading calls not yet matched by hideLoading; the overlay stays visible while
	 * this is above zero.
	 */
	private int loadingCount = 0;
	private FrameLayout contentLayout;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	private ImageView noDataImage;
	private RelativeLayout loadingLayout;
	private TextView loadingText;
	private InputMethodManager inputMethodManager;

	/**
	 * Created in onCreate, registered in each onResume and unregistered in each onPause, so a
	 * paused activity does not react to the broadcast.
	 */
	private NoLoginReceiver loginReceiver;

	public BangWoSongApp getApp() {
		return (BangWoSongApp) this.getApplication();
	}

	/**
	 * Code 1 sends the not-logged-in broadcast and code 2 toasts the message; any other code does
	 * nothing here. With showMessage true and code 2, the message is toasted twice: once by the
	 * caller and once here.
	 */
	protected void handleResultCode(int resultCode, String message) {
		switch (resultCode){
			case 1:
				sendNoLoginBroadcast();
				break;
			case 2:
				ToastUtils.show(this, message);
				break;
			default:
				break;
		}
	}

	/**
	 * A network error gets a fixed retry toast. Any other error is toasted through its string form
	 * and also logged.
	 */
	public void handleRetrofitError(RetrofitError error) {
		if (error.isNetworkError()) {
			ToastUtils.show(this, "请求数据失败，请重试");
		} else {
			ToastUtils.show(this, "" + error);
			LogUtils.error("BaseActivity", "error=" + error);
		}
	}

	public void setHeaderVisible(boolean visible) {
		if (visible) {
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}
	}
	/**
	 * Same check with showMessage false.
	 */
	public boolean checkListResult(RequestListResult result) {
		return checkListResult(result, false);
	}

	/**
	 * Returns true when the call failed, meaning a non-null result with a nonzero code. Example:
	 * code 2 with message "x" toasts "x" in handleResultCode and returns true, while code 0
	 * returns false. A null result returns false without reaching handleResultCode. Code -999
	 * throws before any toast.
	 */
	public boolean checkListResult(RequestListResult result, boolean showMessage) {
		Analytics.track(result);
		PageUtils.getPackageName(this);
		boolean isFailure = false;
		if (result != null) {
			int resultCode = result.code;
			if (resultCode == -999)
				throw new RuntimeException("Application runtime error");
			String message = result.message;
			if (showMessage) {
				ToastUtils.show(this, message);
			}
			handleResultCode(resultCode, message);
			if (result.code != 0) {
				isFailure = true;
			}
		}
		return isFailure;
	}

	/**
	 * Same check with showMessage false.
	 */
	public boolean checkResult(RequestResult result) {
		return checkResult(result, false);
	}

	/**
	 * Same steps as checkListResult, applied to a RequestResult: null gives false, -999 throws,
	 * and a nonzero code gives true after handleResultCode has run.
	 */
	public boolean checkResult(RequestResult result, boolean showMessage) {
		Analytics.track(result);
		PageUtils.getPackageName(this);
		boolean isFailure = false;
		if (result != null) {
			int resultCode = result.code;
			if (resultCode == -999)
				throw new RuntimeException("Application runtime error");
			String message = result.message;
			if (showMessage) {
				ToastUtils.show(this, message);
			}
			handleResultCode(resultCode, message);
			if (result.code != 0) {
				isFailure = true;
			}
		}
		return isFailure;
	}

	/**
	 * The header back button reaches finish() through this method, via BackClickListener.
	 */
	public void finishActivity() {
		this.finish();
	}

	/**
	 * 显示暂无数据
	 */
	public void showNoData() {
		// The overlay views stay null until setContentView has run initViews; before that, this
		// call does nothing.
		if (noDataLayout != null)
			noDataLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示加载中，可以重复调用（相当于信号量）
	 */
	public void showLoading() {
		// Each call adds one to the count, so concurrent requests can share the overlay. Example:
		// two requests raise it to 2; the first hideLoading leaves 1 and the overlay stays; the
		// second brings it to 0 and hides it.
		if (loadingLayout != null) {
			loadingCount++;
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * True only when the view is an EditText and the touch lies outside the view's on-screen
	 * rectangle as given by getLocationInWindow. The comparisons are strict, so a point exactly on
	 * the edge counts as outside. A null or non-EditText view gives false.
	 */
	private boolean isTouchOutsideView(View view, MotionEvent ev) {
		if (view != null && view instanceof EditText) {
			int[] location = { 0, 0 };
			view.getLocationInWindow(location);
			int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
	/**
	 * Down, pointer-down and move events first close the keyboard if they land outside the focused
	 * EditText, then take the normal dispatch. Every other action goes to the window first and
	 * falls back to onTouchEvent when the window does not consume it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_MOVE:
				View view = getCurrentFocus();
				if (isTouchOutsideView(view, ev) && inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				return super.dispatchTouchEvent(ev);
		}

		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * 隐藏加载中
	 */
	public void hideLoading() {
		// The count is clamped at zero, so extra hides leave no negative balance that later
		// showLoading calls would have to pay off.
		if (loadingLayout != null) {
			loadingCount--;
			if (loadingCount <= 0) {
				loadingCount = 0;
				loadingLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Only receivers registered with LocalBroadcastManager for this action see it, here the
	 * resumed activity's NoLoginReceiver.
	 */
	protected void sendNoLoginBroadcast() {
		LogUtils.error("BaseActivity", "goToLogin()");
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("RECEIVER_NO_LOGIN"));
	}

	/**
	 * The receiver exists before the first onResume registers it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginReceiver = new NoLoginReceiver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
		IntentFilter intentFilter = new IntentFilter("RECEIVER_NO_LOGIN");
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, intentFilter);
	}

	/**
	 * The base frame is set and initViews runs before inflating, so contentLayout exists as the
	 * parent. The subclass layout is attached into it, which lets findViewById reach both base and
	 * subclass views afterwards. headerView is usable only after this call.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(LayoutIds.activity_base);

		initViews();
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(layoutResID, contentLayout, true);
	}

	/**
	 * Same wrapping for a ready-made view, which is added to contentLayout.
	 */
	@Override
	public void setContentView(View view) {
		super.setContentView(LayoutIds.activity_base);

		initViews();
		contentLayout.addView(view);
	}

	/**
	 * Requires activity_base to contain all these ids. This is also where the back button and the
	 * keyboard service are set up.
	 */
	private void initViews() {
		headerView = (ActivityHeaderView) findViewById(ViewIds.activityHeaderView);
		contentLayout = (FrameLayout) findViewById(ViewIds.flContentLayout);
		noDataLayout = (RelativeLayout) findViewById(ViewIds.rlNoDataLayout);
		noDataImage = (ImageView) findViewById(ViewIds.ivNoDataImage);
		noDataText = (TextView) findViewById(ViewIds.tvNoData);
		loadingLayout = (RelativeLayout) findViewById(ViewIds.rlLoading);
		loadingText = (TextView) findViewById(ViewIds.tvLoading);
		headerView.setLeftButton(DrawableResources.ic_back, new BackClickListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * With CLEAR_TOP, an instance of the target activity already in the task is brought forward
	 * and the activities above it are closed.
	 */
	private void startActivityClearTop(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Types 0 and 1 log out the runner or store session, open that login class by name and finish
	 * this activity. Any other type logs out the user session and opens the user login without
	 * finishing.
	 */
	void goToLoginActivity(int type) {
		Intent intent;
		try {
			if (type == 0) {
				LoginRunnerDao.getInstance(this).logout();
				intent = new Intent(this, Class.forName("com.calnenix.bangwosong.runner.activity.login.RunnerLogin"));
				startActivityClearTop(intent);
				finish();
			} else if (type == 1) {
				StoreDao.getInstance(this).logout();
				intent = new Intent(this, Class.forName("com.calnenix.bangwosong.store.activity.LoginActivity"));
				startActivityClearTop(intent);
				finish();
			} else {
				UserDao.getInstance(this).logout();
				intent = new Intent(this, Class.forName("com.calnenix.bangwosong.user.activity.login.LoginActivity"));
				startActivityClearTop(intent);
			}
		} catch (ClassNotFoundException e) {
			// Reached when the named login class is not in the package; the logout has already
			// run, and nothing is started.
			e.printStackTrace();
		}
	}
}
