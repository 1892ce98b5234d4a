/*
 * The store's home screen. onCreateContent inflates the layout, then binds views, then attaches
 * one shared StoreClickListener. Each onResume and each StoreRefreshEvent call refreshStore. Its
 * StoreRequestCallback fills the screen through bindStore and caches the store. openStatus is
 * shared state: bindStore and OpenStatusCallback write it, and requestOpenStatus and
 * openBusinessHoursActivity read it. Events arrive only between onAttach and onDetach.
 */
package com.calnenix.bangwosong.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.adapter.FavourAdapter;
import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.component.ChildListView;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.manager.AppPreferences;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.restaurant.BusinessHoursSettingAcitivity;
import com.calnenix.bangwosong.store.activity.restaurant.DailyActivity;
import com.calnenix.bangwosong.store.activity.restaurant.EarningActivity;
import com.calnenix.bangwosong.store.activity.restaurant.EvaluateActivity;
import com.calnenix.bangwosong.store.activity.restaurant.MonthActivity;
import com.calnenix.bangwosong.store.model.dao.Event.StoreRefreshEvent;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

/**
 * 店铺首页
 */
public class RestaurantStoreFragment extends BaseFragment {

    /**
     * Package-private so StoreClickListener can match the clicked view to one of them by identity.
     */
    ImageView headerImage;
    RelativeLayout normalLayout;
    RelativeLayout restLayout;
    LinearLayout earningLayout;
    LinearLayout dailyLayout;
    LinearLayout monthLayout;
    LinearLayout evaluationLayout;
    LinearLayout shopHoursLayout;
    private LinearLayout favourLayout;
    private ImageView normalImage;
    private ImageView restImage;
    private TextView nameText;
    private TextView monthSalesText;
    private TextView speedText;
    private TextView tasteText;
    private TextView politeText;
    private TextView averageText;
    private RatingBar speedBar;
    private RatingBar tasteBar;
    private RatingBar politeBar;
    private RatingBar averageBar;
    private TextView evaluationText;

    /**
     * 1 shows the open icon, 0 shows the rest icon, and any other value hides both.
     */
    int openStatus;
    private ChildListView favourListView;
    private FavourAdapter favourAdapter;
    private TextView openTimeText;

    /**
     * Must run before setListeners and bindStore, which dereference these fields. The adapter is
     * created first so setAdapter at the end gets a non-null instance.
     */
    private void bindViews(View view) {
        favourAdapter = new FavourAdapter();
        openTimeText = (TextView) view.findViewById(R.id.tvOpenTime);
        nameText = (TextView) view.findViewById(R.id.tvName);
        monthSalesText = (TextView) view.findViewById(R.id.tvMonthSales);
        speedText = (TextView) view.findViewById(R.id.tvSpeed);
        tasteText = (TextView) view.findViewById(R.id.tvTaste);
        politeText = (TextView) view.findViewById(R.id.tvPolite);
        averageText = (TextView) view.findViewById(R.id.tvAverage);
        evaluationText = (TextView) view.findViewById(R.id.tvEvaluation);
        speedBar = (RatingBar) view.findViewById(R.id.rbSpeed);
        tasteBar = (RatingBar) view.findViewById(R.id.rbTaste);
        politeBar = (RatingBar) view.findViewById(R.id.rbPolite);
        averageBar = (RatingBar) view.findViewById(R.id.rbAverage);
        headerImage = (ImageView) view.findViewById(R.id.ivHeader);
        normalLayout = (RelativeLayout) view.findViewById(R.id.rlNormal);
        restLayout = (RelativeLayout) view.findViewById(R.id.rlRest);
        normalImage = (ImageView) view.findViewById(R.id.ivNormal);
        restImage = (ImageView) view.findViewById(R.id.ivRest);
        earningLayout = (LinearLayout) view.findViewById(R.id.llEarning);
        dailyLayout = (LinearLayout) view.findViewById(R.id.llDaily);
        monthLayout = (LinearLayout) view.findViewById(R.id.llMonth);
        shopHoursLayout = (LinearLayout) view.findViewById(R.id.llShopHours);
        evaluationLayout = (LinearLayout) view.findViewById(R.id.llEvaluation);
        favourLayout = (LinearLayout) view.findViewById(R.id.llFavour);
        favourListView = (ChildListView) view.findViewById(R.id.clvFavour);
        favourListView.setAdapter(favourAdapter);
    }

    /**
     * A null store leaves the screen unchanged.
     */
    void bindStore(Store store) {
        if (store != null) {
            // The promotion section and its list are hidden when activitys is null or empty; the
            // adapter receives the list either way.
            favourLayout.setVisibility(store.activitys == null || store.activitys.size() == 0 ? View.GONE : View.VISIBLE);
            favourListView.setVisibility(store.activitys == null || store.activitys.size() == 0 ? View.GONE : View.VISIBLE);
            favourAdapter.setData(store.activitys);
            favourAdapter.notifyDataSetChanged();
            nameText.setText(StringUtils.orEmpty(store.name));
            // For example, monthSales 120 renders as "月销量 120 份".
            monthSalesText.setText(String.format("%s%d%s", "月销量 ", store.monthSales, " 份"));
            speedText.setText(store.speed + "分");
            tasteText.setText(store.taste + "分");
            politeText.setText(store.polite + "分");
            averageText.setText(store.average + "分");

            speedBar.setRating(store.speed);
            tasteBar.setRating(store.taste);
            politeBar.setRating(store.polite);
            averageBar.setRating(store.average);
            openTimeText.setText(StringUtils.orEmpty(store.openTime));

            // The new-comment marker shows only when hasNewComment is exactly 1.
            evaluationText.setVisibility(store.hasNewComment == 1 ? View.VISIBLE : View.GONE);

            openStatus = store.openStatus;
            showOpenStatusIcon(openStatus);

            String imageUrl = null;

            // With no image config, a toast is shown and imageUrl stays null, so the bundled
            // drawable is loaded below.
            if (ImageConfigDao.getInstance(getActivity()).getConfig() == null) {
                ToastUtils.show(getActivity(), "获取到规格为空");
            } else {

                ImageSize imageSize = ImageConfigDao.getInstance(getActivity()).getConfig().store.h;

                imageUrl = ApiConfig.getSignedImageUrl(store.image, imageSize);
            }

            // A null or empty URL loads the bundled drawable directly; otherwise the same drawable
            // is the placeholder while loading and the fallback on error.
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(getActivity()).load(imageUrl)
                        .placeholder(R.drawable.big)
                        .error(R.drawable.big)
                        .into(headerImage);
            } else {
                Picasso.with(getActivity()).load(R.drawable.big).into(headerImage);
            }
        }
    }

    void showOpenStatusIcon(int status) {
        normalImage.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        restImage.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
    }

    final void requestOpenStatus(int status) {
        // Nothing is sent when the status already matches, so tapping the active state does
        // nothing. The loading view shown here is hidden by OpenStatusCallback on both success and
        // failure.
        if (openStatus != status) {
            showLoading();
            ApiConfig.getRestService(getActivity()).setOpenStatus(status, new OpenStatusCallback(this, status));
        }
    }

    private void setListeners() {
        // One listener serves every clickable view and dispatches by which view was clicked.
        StoreClickListener storeClickListener = new StoreClickListener(this);

        headerImage.setOnClickListener(storeClickListener);
        restLayout.setOnClickListener(storeClickListener);
        normalLayout.setOnClickListener(storeClickListener);
        earningLayout.setOnClickListener(storeClickListener);
        monthLayout.setOnClickListener(storeClickListener);
        dailyLayout.setOnClickListener(storeClickListener);
        evaluationLayout.setOnClickListener(storeClickListener);
        shopHoursLayout.setOnClickListener(storeClickListener);
    }

    final void openMonthActivity() {
        Intent intent = new Intent(getActivity(), MonthActivity.class);
        startActivity(intent);
    }

    final void openBusinessHoursActivity() {
        Intent intent = new Intent(getActivity(), BusinessHoursSettingAcitivity.class);
        // Uses the store last saved to StoreDao, which StoreRequestCallback writes after each
        // successful refresh. With no saved store, a toast is shown and nothing opens.
        Store store = StoreDao.getInstance(getActivity()).getStore();
        if (store != null) {
            intent.putExtra("EXTRA_START_TIME", store.businessTime);
            intent.putExtra("EXTRA_END_TIME", store.closeTime);
            intent.putExtra("EXTRA_KEY_INT", openStatus);
            startActivity(intent);
        } else {
            ToastUtils.show(getActivity(), "登录异常");
        }
    }

    final void openDailyActivity() {
        Intent intent = new Intent(getActivity(), DailyActivity.class);
        startActivity(intent);
    }

    final void openEarningActivity() {
        Intent intent = new Intent(getActivity(), EarningActivity.class);
        startActivity(intent);
    }

    final void openEvaluateActivity() {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        startActivity(intent);
    }

    private void refreshStore() {
        long storeRefreshTime = AppPreferences.getStoreRefreshTime();
        // The saved refresh time is passed with the request; the reply is handled by
        // StoreRequestCallback. Unlike requestOpenStatus, no loading view is shown.
        ApiConfig.getRestService(getActivity()).storeRefresh(storeRefreshTime, new StoreRequestCallback(this));
    }

    @Override
    public void onCreateContent(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_restaurant_store, viewGroup);
        // bindViews must come before setListeners, which sets listeners on the views it finds.
        bindViews(layout);
        setListeners();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration here and unregistration in onDetach limit event delivery to while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers StoreRefreshEvent to this method by its onEvent name and parameter type.
     */
    public void onEvent(StoreRefreshEvent storeRefreshEvent) {
        refreshStore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the data is reloaded after returning from any screen
        // opened here.
        refreshStore();
    }
}
