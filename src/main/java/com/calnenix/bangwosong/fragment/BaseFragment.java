/*
 * Base for fragments whose content sits inside a shared layout that also holds a loading layer and
 * a no-data layer. onCreateView inflates that layout, caches the layer views, then calls the
 * subclass's onCreateContent with the inner FrameLayout as the parent, so subclass content sits
 * under the same layers. Subclasses toggle the layers, report request errors as toasts and pass
 * results to the host BaseActivity for checking. Page start and end are reported to MobclickAgent
 * on resume and pause.
 */
package com.calnenix.bangwosong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.StringRes;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.base.activity.BaseActivity;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit.RetrofitError;

public abstract class BaseFragment extends Fragment {

    private View rootView;

    private FrameLayout layerContainer;

    private View loadingView;
    private View noDataView;
    private ImageView noDataImage;
    private TextView noDataText;

    private ImageView loadingImage;

    private void findViews() {
        layerContainer = ((FrameLayout) rootView.findViewById(ViewIds.layoutLayerContextView));
        loadingView = rootView.findViewById(ViewIds.rlFragmentLoading);
        noDataView = rootView.findViewById(ViewIds.rlFragmentNoData);
        noDataImage = (ImageView) rootView.findViewById(ViewIds.ivFragmentNoData);
        noDataText = (TextView) rootView.findViewById(ViewIds.tvFragmentNoData);
        loadingImage = (ImageView) rootView.findViewById(ViewIds.ivFragmentLoading);
    }

    /**
     * Guarded by isAdded because getResources throws when the fragment is not attached to an
     * activity.
     */
    public void showNoData() {
        if(isAdded())
            showEmptyMessage(getResources().getString(StringRes.no_data));
    }

    /**
     * The null checks make this a no-op if it is called before onCreateView has found the views.
     */
    public void showEmptyView(int imageRes, String message) {
        if ((noDataImage != null) && (noDataText != null) && (noDataView != null)) {
            noDataImage.setImageResource(imageRes);
            noDataText.setText(message);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreateView; the subclass inflates its content into viewGroup, which is the
     * layer container.
     */
    public abstract void onCreateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle state);

    public void handleError(Exception e) {
        if(isAdded())
            showError(e, null);
    }

    /**
     * Acts only when message is null or empty, so a non-empty message shows nothing. A non-null e
     * must be a RetrofitError because it is cast without a check. Network errors get a generic
     * string, and other errors show the exception's own message.
     */
    public void showError(Exception e, String message) {
        if (TextUtils.isEmpty(message)) {
            if (e != null) {
                RetrofitError error = (RetrofitError) e;
                String errorMessage = e.getMessage();
                if (error.isNetworkError()) {
                    ToastUtils.show(getActivity(), getResources().getString(StringRes.failed_to_load_data));
                } else {
                    ToastUtils.show(getActivity(), errorMessage);
                }
            }
        }
    }

    public void showEmptyMessage(String message) {
        // Image resource 0 sets no image, so only the text is shown.
        showEmptyView(0, StringUtils.orEmpty(message));
    }

    /**
     * Returns false when the host is not a BaseActivity, otherwise checkListResult's value;
     * callers treat true as a rejected result.
     */
    public boolean handleListResult(RequestListResult result) {
        boolean error = false;
        if (getActivity() instanceof BaseActivity) {
            error = ((BaseActivity) getActivity()).checkListResult(result);
        }
        return error;
    }

    public boolean handleResult(RequestResult result) {
        boolean error = false;
        if (getActivity() instanceof BaseActivity) {
            error = ((BaseActivity) getActivity()).checkResult(result);
        }
        return error;
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(LayoutIds.fragment_base, container, false);
        findViews();
        onCreateContent(LayoutInflater.from(getActivity()), layerContainer, savedInstanceState);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pages are named by the runtime subclass's simple name, so each subclass is counted
        // separately; this pairs with onPageStart in onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        super.onPause();
    }
    @Override
    public void onResume() {
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        super.onResume();
    }
}
