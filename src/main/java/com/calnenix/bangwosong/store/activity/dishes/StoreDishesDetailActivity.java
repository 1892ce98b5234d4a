/*
 * Shows one dish fetched by id and lets the store switch it between on sale (1) and off sale (0).
 * onCreate reads the id, starts the detail request and wires the click listener.
 * FoodDetailCallback and OfferStatusCallback call back through the static bind, refresh and
 * request helpers, which let the package classes reach private methods. offerStatus is the shared
 * state: showFood seeds it from the server, setOfferStatus compares against it, and
 * OfferStatusCallback overwrites it on success. The image-text page depends on food, which is set
 * only after the detail arrives.
 */
package com.calnenix.bangwosong.store.activity.dishes;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiConfig;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.Garnish;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.store.PushBaseActivity;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.store.activity.HtmlActivity;
import com.calnenix.bangwosong.store.component.FlowLayout;
import com.calnenix.bangwosong.util.Md5Encoder;
import com.calnenix.bangwosong.util.PageUtils;
import com.calnenix.bangwosong.util.StringUtils;
import com.calnenix.bangwosong.util.SystemUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StoreDishesDetailActivity extends PushBaseActivity {
    private TextView nameText, priceText, descriptionText;
    private TextView freeNoDataText, chargeNoDataText, stockText, timeText;
    private ImageView titleImage, normalImage, soldOutImage;
    private RelativeLayout stockTimeLayout;
    private LinearLayout freeGarnishLayout, chargeGarnishLayout, stockLayout, timeLayout;
    private FlowLayout freeGarnishFlow, chargeGarnishFlow;
    private View detailLine;
    ScrollView dataScroll;
    LinearLayout bottomLayout, detailLayout;
    RelativeLayout soldOutLayout, normalLayout;
    /**
     * Read from the EXTRA_KEY_INT extra; it is 0 when the extra is absent.
     */
    private int foodId;
    /**
     * Last known sale status, 1 for on sale or 0 for off sale; it is package-visible so
     * OfferStatusCallback can write it.
     */
    int offerStatus;
    /**
     * Set by showFood and read by showStockAndCountdown and openImageTextPage, so both of those
     * need a loaded dish.
     */
    private Food food;

    // 赠送的配菜列表
    private List<Garnish> freeGarnishList;
    // 收费的配菜列表
    private List<Garnish> chargeGarnishList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disehes_detail);

        // Views must be found before initData and the request run, and foodId must be read before
        // loadFoodDetail sends it.
        initViews();
        initData();
        loadFoodDetail();
        initListeners();
    }

    private void initViews() {
        // The garnish lists are created once here; after that, showGarnish only appends to them.
        freeGarnishList = new ArrayList<>();
        chargeGarnishList = new ArrayList<>();

        dataScroll = (ScrollView) findViewById(R.id.svData);
        titleImage = (ImageView) findViewById(R.id.ivTitle);
        nameText = (TextView) findViewById(R.id.tvName);
        priceText = (TextView) findViewById(R.id.tvPrice);
        descriptionText = (TextView) findViewById(R.id.tvDescription);
        detailLine = findViewById(R.id.lineDetail);
        detailLayout = (LinearLayout) findViewById(R.id.llDetail);
        normalImage = (ImageView) findViewById(R.id.ivNormal);
        soldOutImage = (ImageView) findViewById(R.id.ivSoldOut);
        normalLayout = (RelativeLayout) findViewById(R.id.relNormal);
        soldOutLayout = (RelativeLayout) findViewById(R.id.rlSoldOut);
        freeGarnishLayout = (LinearLayout) findViewById(R.id.llFreeGarnish);
        chargeGarnishLayout = (LinearLayout) findViewById(R.id.llChargeGarnish);
        bottomLayout = (LinearLayout) findViewById(R.id.llBottom);
        freeGarnishFlow = (FlowLayout) findViewById(R.id.flFreeGarnish);
        chargeGarnishFlow = (FlowLayout) findViewById(R.id.flChargeGarnish);
        freeNoDataText = (TextView) findViewById(R.id.tvFreeNoData);
        chargeNoDataText = (TextView) findViewById(R.id.tvChargeNoData);
        stockText = (TextView) findViewById(R.id.tvStock);
        timeText = (TextView) findViewById(R.id.tvTime);
        stockLayout = (LinearLayout) findViewById(R.id.llStock);
        timeLayout = (LinearLayout) findViewById(R.id.llTime);
        stockTimeLayout = (RelativeLayout) findViewById(R.id.relStockTime);
    }

    private void initData() {
        headerView.setTitle("详情");
        Intent intent = getIntent();
        foodId = intent.getIntExtra("EXTRA_KEY_INT", 0);
    }

    private void initListeners() {
        DishesDetailClickListener clickListener = new DishesDetailClickListener(this);
        soldOutLayout.setOnClickListener(clickListener);
        normalLayout.setOnClickListener(clickListener);
        detailLayout.setOnClickListener(clickListener);
    }

    private void setOfferStatus(int status) {
        // A request for the status already shown sends nothing. For example, with offerStatus 1 a
        // tap on the normal row is ignored, while a tap on the sold-out row sends 0.
        if (offerStatus != status) {
            showLoading();
            // status is captured in the callback, so the value written on success matches the one
            // that was requested.
            ApiConfig.getRestService(this).setFoodOfferStatus(status, foodId, new OfferStatusCallback(this, status));
        }
    }

    // 供同包的监听器修改上架状态
    static void requestOfferStatus(StoreDishesDetailActivity activity, int status) {
        activity.setOfferStatus(status);
    }

    private void loadFoodDetail() {
        showLoading();
        ApiConfig.getRestService(this).foodDetail(foodId, new FoodDetailCallback(this));
    }

    private void showOfferStatus(int status) {
        // 商品是否可以销售，就是上架状态
        // 1:上架，可销售
        // 0:下架
        soldOutImage.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        normalImage.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    // 供同包的回调刷新上架状态
    static void refreshOfferStatus(StoreDishesDetailActivity activity, int status) {
        activity.showOfferStatus(status);
    }

    private void showFood(Food food) {
        if (food != null) {
            this.food = food;
            nameText.setText(StringUtils.orEmpty(food.foodName));
            descriptionText.setText(StringUtils.orEmpty(food.des));
            // The price is appended after the yuan sign in whatever string form unitPrice has.
            priceText.setText("￥" + food.unitPrice);
            // The server's isOffer value becomes the baseline that later status taps are compared
            // against.
            offerStatus = food.isOffer;
            showOfferStatus(offerStatus);

            String url = null;
            // With no image size config, url stays null and the bundled drawable is loaded
            // instead. Otherwise the large size from the food entry signs the image URL.
            if (ImageConfigDao.getInstance(this).getConfig() == null) {
                ToastUtils.show(this, "获取到规格为空");
            } else {
                ImageSize imageSize = ImageConfigDao.getInstance(this).getConfig().food.l;
                url = ApiConfig.getSignedImageUrl(food.image, imageSize);
            }
            // 显示商品图片
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(StoreDishesDetailActivity.this).load(url).placeholder(R.drawable.big)
                        .error(R.drawable.big).into(titleImage);
            } else {
                Picasso.with(StoreDishesDetailActivity.this).load(R.drawable.big).into(titleImage);

            }
            // 显示配菜
            showGarnish(food);
            // 显示库存和倒计时
            showStockAndCountdown();
            // showImageText 1 shows the divider and the row that opens the image-text page. Any
            // other value hides both, so that page cannot be reached from here.
            if (food.showImageText == 1) {
                detailLine.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                detailLine.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
            }
        }
    }

    // 供同包的回调显示商品详情
    static void bindFoodDetail(StoreDishesDetailActivity activity, Food food) {
        activity.showFood(food);
    }

    /**
     * Adds one TextView per garnish in list order. The margins are 10 raw pixels per side, not
     * converted from dp like the padding in createGarnishView.
     */
    private void addGarnishViews(FlowLayout garnishFlow, List<Garnish> garnishes) {
        for (Garnish garnish : garnishes) {
            TextView garnishView = createGarnishView(garnish);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 10, 10, 10);
            garnishFlow.addView(garnishView, params);
        }
    }

    /**
     * 显示商品的配菜信息
     */
    private void showGarnish(Food food) {
        // A null garnish list leaves both sections as the layout defines them. Otherwise each
        // garnish goes to the free list when its price is exactly 0 and to the charged list
        // otherwise; for example, prices 0, 3, 0 give two free and one charged. Each section then
        // shows either its flow or its no-data text.
        if (food.garnish != null) {
            for (Garnish garnish : food.garnish) {
                if (garnish.garnishPrice == 0) {
                    freeGarnishList.add(garnish);
                } else {
                    chargeGarnishList.add(garnish);
                }
            }
            if (freeGarnishList.size() == 0) {
                freeGarnishFlow.setVisibility(View.GONE);
                freeNoDataText.setVisibility(View.VISIBLE);
            } else {
                freeGarnishFlow.setVisibility(View.VISIBLE);
                freeNoDataText.setVisibility(View.GONE);
                addGarnishViews(freeGarnishFlow, freeGarnishList);
            }
            if (chargeGarnishList.size() == 0) {
                chargeGarnishFlow.setVisibility(View.GONE);
                chargeNoDataText.setVisibility(View.VISIBLE);
            } else {
                chargeGarnishFlow.setVisibility(View.VISIBLE);
                chargeNoDataText.setVisibility(View.GONE);
                addGarnishViews(chargeGarnishFlow, chargeGarnishList);
            }
        }
    }

    /**
     * 显示库存和倒计时信息
     */
    private void showStockAndCountdown() {
        // With both switches off, the whole block is hidden. Otherwise each row needs its switch
        // on and a value; for example, openStock 1 with stock 0 and openCountdown 0 leaves the
        // block visible but both rows hidden.
        if (food.openStock == 0 && food.openCountdown == 0) {
            stockTimeLayout.setVisibility(View.GONE);
        } else {
            stockTimeLayout.setVisibility(View.VISIBLE);

            // 库存数量为0则不显示
            if (food.openStock == 1 && food.stock != 0) {
                stockLayout.setVisibility(View.VISIBLE);
                stockText.setText(String.valueOf(food.stock));
            } else {
                stockLayout.setVisibility(View.GONE);
            }

            // 结束时间为空，则不显示
            if (food.openCountdown == 1 && !TextUtils.isEmpty(food.countdownEnd)) {
                timeLayout.setVisibility(View.VISIBLE);
                timeText.setText(StringUtils.orEmpty(food.countdownEnd));
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one garnish chip: a single line ellipsized in the middle, 14sp text, and padding of
     * 5dp sideways and 2dp vertically converted to pixels. Free garnishes show only the name;
     * charged ones append a space, the yuan sign and the price.
     */
    public TextView createGarnishView(Garnish garnish) {
        TextView garnishView = new TextView(this);
        garnishView.setBackgroundResource(R.drawable.bg_textview_detail);
        garnishView.setTextColor(getResources().getColor(R.color.common_text_shallow_gray_color));
        garnishView.setTextSize(14);
        garnishView.setSingleLine(true);
        garnishView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        if (garnish.garnishPrice == 0) {
            garnishView.setText(garnish.garnishName);
        } else {
            garnishView.setText(garnish.garnishName + " ￥" + garnish.garnishPrice);
        }
        garnishView.setPadding(PageUtils.dpToPx(this, 5), PageUtils.dpToPx(this, 2), PageUtils
                .dpToPx(this, 5), PageUtils.dpToPx(this, 2));
        return garnishView;
    }

    final void openImageTextPage() {
        Intent htmlIntent = new Intent(this, HtmlActivity.class);
        htmlIntent.putExtra("EXTRA_KEY_HTML_TITLE", "图文详情");
        // The URL carries the food id, the app version code, the OS version and an MD5 hash of the
        // Android ID as device_token. food must already be set by showFood, or reading food.id
        // throws NullPointerException.
        String url = ApiConfig.buildUrl("/NewStoreApi/foodImageText?food_id=") + food.id + "&version_code="
                + SystemUtils.getVersionCode(StoreDishesDetailActivity.this) + "&os_version=" +
                SystemUtils.getOsVersion() + "&device_token=" + Md5Encoder.encode(SystemUtils
                .getAndroidId(StoreDishesDetailActivity.this));
        htmlIntent.putExtra("EXTRA_KEY_HTML_URL", url);
        startActivity(htmlIntent);
    }
}
