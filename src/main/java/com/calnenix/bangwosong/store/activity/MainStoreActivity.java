/*
 * Main store screen. It hosts three tab fragments inside one content frame and switches between
 * them by hiding every fragment and then showing or adding the chosen one, found by its tag. It
 * opens the target of push data from the launch intent or a new intent, and shows an order dot
 * after pushes. Back must be pressed twice to exit. After recreation, the saved tab is applied
 * again through a delayed SwitchTabRunnable.
 */
package com.calnenix.bangwosong.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnenix.analytics.Analytics;
import com.calnenix.bangwosong.BangWoSongApp;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.order.RefundOrderDetailActivity;
import com.calnenix.bangwosong.store.activity.order.StoreOrderDetailActivity;
import com.calnenix.bangwosong.store.fragment.DishMenuFragment;
import com.calnenix.bangwosong.store.fragment.OrderTabsFragment;
import com.calnenix.bangwosong.store.fragment.RestaurantStoreFragment;
import com.calnenix.bangwosong.store.model.dao.Event.StoreRefreshEvent;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainStoreActivity extends PushBaseActivity {

    /**
     * 页面切换枚举类型
     */
    public enum TabPosition {
        /**
         * The name of each constant, through String.valueOf, is the fragment tag used by switchTab
         * and findFragment. The constant is also saved in the instance state, so renaming one
         * changes how existing fragments are found.
         */
        ORDER,
        DISHES,
        RESTAURANT
    }

    private FrameLayout contentLayout;
    TextView orderTab;
    TextView dishesTab;
    TextView restaurantTab;
    private View orderPoint;

    private BaseFragment currentFragment;
    /**
     * Null until the first switchTab. restoreState sets it back to null so that the next switchTab
     * does not return early.
     */
    private TabPosition currentTab;
    private Toast exitToast;
    /**
     * Time in milliseconds of the last back press, compared against the toast duration in
     * onKeyDown.
     */
    private long lastBackPressTime;

    /**
     * The branches are checked in this order: isNotice, then isRefund, then orderStatus == 0. Any
     * other combination, or no push data, opens nothing. For example, isNotice 0 with isRefund 1
     * opens RefundOrderDetailActivity with type 2 and the id.
     */
    private void openPushTarget(Intent intent) {
        PushAction data = (PushAction) intent.getSerializableExtra("EXTRA_KEY_PUSH_DATA");
        Intent targetIntent = new Intent();
        if (data != null) {
            if (data.isNotice == 1) {
                targetIntent.setClass(this, HtmlActivity.class);
                targetIntent.putExtra("EXTRA_KEY_HTML_TITLE", "通知详情");
                targetIntent.putExtra("EXTRA_KEY_HTML_URL", ApiConfig.buildUrl("/PushApi/detail?id=" + data.id));
                targetIntent.putExtra("EXTRA_KEY_INT", Integer.valueOf(data.id));
                startActivity(targetIntent);
            } else
            if (data.isRefund == 1) {
                targetIntent.putExtra("type", 2);
                targetIntent.setClass(this, RefundOrderDetailActivity.class);
                targetIntent.putExtra("EXTRA_KEY_INT", Integer.valueOf(data.id));
                startActivity(targetIntent);
            } else
            if (data.orderStatus == 0) {
                targetIntent.putExtra("EXTRA_TAG", 0);
                targetIntent.setClass(this, StoreOrderDetailActivity.class);
                // Sets the flag that onResume reads, so the order dot shows when the user comes
                // back here.
                StoreDao.getInstance(this).setWaitGetOrder(true);
                targetIntent.putExtra("EXTRA_KEY_INT", Integer.valueOf(data.id));
                startActivity(targetIntent);
            }
        }
    }

    /**
     * Returns early if the tab is already current. Every fragment is hidden and then the target is
     * shown, so only one tab's fragment is visible. A tab's fragment is created the first time
     * that tab is opened.
     */
    void switchTab(TabPosition newTabPosition) {
        if (newTabPosition == currentTab) {
            return;
        }

        currentFragment = this.findFragment(newTabPosition);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getFragments can return null before any fragment has been added.
        List<Fragment> fragments = fragmentManager.getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                transaction.hide(fragment);
            }
        }

        if (currentFragment == null) {
            if (newTabPosition == TabPosition.ORDER) {
                currentFragment = new OrderTabsFragment();
            } else if (newTabPosition == TabPosition.DISHES) {
                currentFragment = new DishMenuFragment();
            } else if (newTabPosition == TabPosition.RESTAURANT) {
                currentFragment = new RestaurantStoreFragment();
            }
            transaction.add(R.id.flContent, currentFragment, String.valueOf(newTabPosition));
        } else {
            transaction.show(currentFragment);
        }

        // Lets the commit go through even after onSaveInstanceState, for example from the delayed
        // SwitchTabRunnable. A commit made then can be lost if the activity is restored again.
        transaction.commitAllowingStateLoss();
        currentTab = newTabPosition;

        if (newTabPosition == TabPosition.RESTAURANT) {
            // Posted each time Restaurant becomes the active tab. It is not posted when Restaurant
            // is clicked while already current, because of the early return.
            EventBus.getDefault().post(new StoreRefreshEvent());
        }
    }

    /**
     * Returns the fragment that was added under the tab's name, or null if that tab has not been
     * opened yet.
     */
    private BaseFragment findFragment(TabPosition tabPosition) {
        String tag = String.valueOf(tabPosition);
        if (tag != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            return (BaseFragment) fragmentManager.findFragmentByTag(tag);
        } else {
            return null;
        }
    }

    /**
     * Order hides the right button and leaves the left button as it was. Only Restaurant shows the
     * right button, wired to the exit confirmation.
     */
    final void updateTitle(TabPosition tabPosition) {
        if (tabPosition == TabPosition.ORDER) {
            headerView.setTitle("订单");
            headerView.hideRightButton();
        } else if (tabPosition == TabPosition.DISHES) {
            headerView.setTitle("分类");
            headerView.hideLeftButton();
            headerView.hideRightButton();
        } else if (tabPosition == TabPosition.RESTAURANT) {
            headerView.setTitle("商家");
            headerView.hideLeftButton();
            headerView.showRightButton();
            headerView.setRightButton(R.drawable.ic_nav_close, new ExitClickListener(this));
        }
    }

    // views
    private void bindViews() {
        contentLayout = (FrameLayout) findViewById(R.id.flContent);
        orderTab = (TextView) findViewById(R.id.tvOrder);
        dishesTab = (TextView) findViewById(R.id.tvDishes);
        restaurantTab = (TextView) findViewById(R.id.tvRestaurant);
        orderPoint = findViewById(R.id.vOrderPoint);
    }

    private void setupEmpty() {
    }

    /**
     * With the Wi-Fi-only setting turned off, the update check runs on any network.
     */
    private void checkUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    private void bindTabClicks() {
        TabClickListener listener = new TabClickListener(this);
        orderTab.setOnClickListener(listener);
        dishesTab.setOnClickListener(listener);
        restaurantTab.setOnClickListener(listener);
    }

    /**
     * Clears all three highlights, then highlights currentTab and sets the title. When currentTab
     * is null, as between restoreState and the delayed runnable, nothing is highlighted and the
     * title is left as it was.
     */
    final void refreshTabSelection() {
        orderTab.setSelected(false);
        dishesTab.setSelected(false);
        restaurantTab.setSelected(false);

        updateTitle(currentTab);

        if (currentTab == TabPosition.ORDER) {
            orderTab.setSelected(true);
        } else if (currentTab == TabPosition.DISHES) {
            dishesTab.setSelected(true);
            updateTitle(currentTab);
        } else if (currentTab == TabPosition.RESTAURANT) {
            restaurantTab.setSelected(true);
        }
    }

    // logout
    final void logout() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    // Init
    public void initViews() {
        // pushReceiver is created in PushBaseActivity.onCreate, so this must run after
        // super.onCreate. A dismissed push dialog then shows the order dot.
        pushReceiver.setListener(new OrderPointListener(this));
    }

    public void showOrderPoint() {
        orderPoint.setVisibility(View.VISIBLE);
    }

    public void hideOrderPoint() {
        orderPoint.setVisibility(View.GONE);
    }

    public void loadImageConfig() {
       ImageConfigDao.getInstance(this).
               fetchConfig(new ImageConfigCallback(this));
    }

    /**
     * The views are bound before the tab clicks are wired and before refreshTabSelection uses
     * them. switchTab runs only on a fresh start, because after recreation the fragment manager
     * keeps the fragments and onRestoreInstanceState applies the saved tab. Push data is handled
     * last, once the UI is ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        bindViews();

        setupEmpty();

        loadImageConfig();

        bindTabClicks();

        if (savedInstanceState == null) {
            switchTab(TabPosition.ORDER);
        }

        refreshTabSelection();

        initViews();

        openPushTarget(getIntent());

        checkUpdate();

        Analytics.init(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitToast == null) {
                exitToast = Toast.makeText(this, getString(R.string.exit_toast), Toast.LENGTH_LONG);
            }

            // The exit window matches the toast length: 3500 ms for LENGTH_LONG, otherwise 2000
            // ms. For example, a first press at t=0 shows the toast and a second press at t=2000
            // finishes the activity. A second press at t=4000 shows the toast again instead.
            long duration = exitToast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;

            if (System.currentTimeMillis() - lastBackPressTime < duration) {
                exitToast.cancel();
                this.finish();
            } else {
                exitToast.show();
            }

            // Updated on every back press, including the one that exits.
            lastBackPressTime = System.currentTimeMillis();
        }
        // Returns false for every key without calling super.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push data delivered to this existing instance goes through the same routing as the
        // launch intent.
        openPushTarget(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        final TabPosition savedTab = (TabPosition) savedInstanceState.getSerializable("currentTab");

        restoreState();

        // currentTab was cleared first, so the delayed switchTab does not return early. The saved
        // tab is applied 20 ms later on the main handler.
        BangWoSongApp.mainHandler.postDelayed(new SwitchTabRunnable(this, savedTab), 20L);
    }

    private void restoreState() {
        currentTab = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the dot when the flag is set but never hides it here.
        if (StoreDao.getInstance(this).isWaitGetOrder()) {
            showOrderPoint();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // TabPosition is an enum and therefore Serializable, so it can be stored directly. A null
        // current tab is stored as null.
        outState.putSerializable("currentTab", this.currentTab);
    }
}
