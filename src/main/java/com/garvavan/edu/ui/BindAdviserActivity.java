/*
 * Lets a user look up an adviser by code, shows a masked summary of that adviser and binds to them
 * before placing an order. Ordering ids and a web URL arrive as intent extras and survive
 * recreation through the saved-state bundle. The search button sends the code to the injected
 * presenter, which answers through showAdviser. Only after an adviser is shown can the bind button
 * send that adviser's code back, and a successful showBindResult places the order with the stored
 * ids.
 */
package com.garvavan.edu.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.AdviserBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.other.BindAdviserPresenter;
import com.garvavan.edu.presenter.other.BindAdviserView;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.dialog.LoadingDialog;

public class BindAdviserActivity extends DaggerMvpActivity implements BindAdviserView {

    BindAdviserPresenter presenter;

    UserSession userManager;

    EditText adviserNumberEdit;

    TextView searchView;

    TextView bindView;

    TextView jumpView;

    ImageView backView;

    ViewStub adviserInfoStub;

    Space topSpace;

    Space bottomSpace;

    private View adviserInfoView;

    private SimpleDraweeView avatarView;

    private TextView nameView;

    private TextView titleView;

    private TextView genderView;

    private LoadingDialog loadingDialog;

    private String orderUrl;

    private int productId;

    private int priceId;

    private int groupId;

    private AdviserBean adviser;

    /**
     * Returns the presenter field, which nothing in this class assigns, so its value depends on
     * injection having filled it already.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_adviser);
        // On recreation the saved bundle wins over the intent, so the values restored here are the
        // ones onSaveInstanceState wrote under the same four keys; a missing id falls back to 0.
        if (savedInstanceState != null) {
            orderUrl = savedInstanceState.getString("order_url");
            productId = savedInstanceState.getInt("product_id", 0);
            priceId = savedInstanceState.getInt("price_id", 0);
            groupId = savedInstanceState.getInt("group_id", 0);
        } else {
            orderUrl = getIntent().getStringExtra("order_url");
            productId = getIntent().getIntExtra("product_id", 0);
            priceId = getIntent().getIntExtra("price_id", 0);
            groupId = getIntent().getIntExtra("group_id", 0);
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key names must match the ones read in onCreate, or a recreated screen loses its order
        // ids and URL.
        outState.putString("order_url", orderUrl);
        outState.putInt("product_id", productId);
        outState.putInt("price_id", priceId);
        outState.putInt("group_id", groupId);
    }

    private void initViews() {
        adviserNumberEdit = findViewById(R.id.et_adviser_number);
        searchView = findViewById(R.id.tv_searchss);
        bindView = findViewById(R.id.tv_bind);
        jumpView = findViewById(R.id.tv_jump);
        topSpace = findViewById(R.id.sp_top);
        bottomSpace = findViewById(R.id.sp_bottom);
        searchView.setOnClickListener(v -> searchAdviser());
        // adviser is set only by a successful lookup, so tapping bind before any search shows a
        // toast and sends nothing.
        bindView.setOnClickListener(v -> {
            if (adviser == null) {
                ToastUtils.getInstance().show("需要查询后方可绑定");
                return;
            }
            presenter.bindAdviser(adviser.getAdviserCode());
        });
        jumpView.setOnClickListener(v -> {
            // The skip button opens the order URL in a web view, and finish removes this screen,
            // so backing out of the opened page skips it.
            Navigator.openWebView(this,orderUrl,"套餐购买",true);
            finish();
        });
        adviserInfoStub = findViewById(R.id.vs_adviser_info);
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(v -> finish());
        initAdviserInfoView();
    }

    private void initAdviserInfoView() {
        // The stub is inflated once here and the result hidden, so the avatar, name, gender and
        // title views exist from the start and later calls only toggle visibility; a ViewStub
        // cannot be inflated a second time.
        adviserInfoView = adviserInfoStub.inflate();
        avatarView = adviserInfoView.findViewById(R.id.sdv_avater);
        nameView = adviserInfoView.findViewById(R.id.tv_name);
        genderView = adviserInfoView.findViewById(R.id.tv_gender);
        titleView  = adviserInfoView.findViewById(R.id.tv_title);
        adviserInfoView.setVisibility(View.GONE);
    }

    private void showAdviserInfo(AdviserBean adviser) {
        // A null lookup result disables binding and hides the info block.
        if (adviser == null) {
            setBindButtonEnabled(false);
            adviserInfoView.setVisibility(View.GONE);
            nameView.setText("");
            genderView.setText("");
            nameView.setText("");
            return;
        }else {
            adviserInfoView.setVisibility(View.VISIBLE);
            // Once an adviser is shown, the spare space is split 1:2 between the top and bottom
            // spacers; the casts below assume both spacers sit directly in a LinearLayout.
            ViewGroup.LayoutParams topSpaceParams = topSpace.getLayoutParams();
            ViewGroup.LayoutParams bottomSpaceParams = bottomSpace.getLayoutParams();
            ((LinearLayout.LayoutParams) topSpaceParams).weight = 1;
            topSpace.setLayoutParams(topSpaceParams);
            ((LinearLayout.LayoutParams) bottomSpaceParams).weight = 2;
            bottomSpace.setLayoutParams(bottomSpaceParams);
            adviserInfoView.setVisibility(View.VISIBLE);
            this.adviser = adviser;
            String image = adviser.getImage();
            int sex = adviser.getSex();
            String name = adviser.getAdviserName();
            nameView.setText(maskName(name));
            // A sex value of 1 shows 男; any other value, including 0 or an unknown code, shows 女.
            String gender = sex == 1 ? "男" : "女";
            genderView.setText(gender);
            Resources res = getResources();
            GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(res);
            // Each display builds a fresh hierarchy with 20-pixel rounded corners before loading
            // the image into it.
            builder.setRoundingParams(RoundingParams.fromCornersRadius(20.0F));
            GenericDraweeHierarchy hierarchy = builder.build();
            avatarView.setHierarchy(hierarchy);
            ImageLoader.loadImage(avatarView, image, null);
            setBindButtonEnabled(true);
        }
    }

    /**
     * Swaps both the text colour and the background drawable, then toggles clickability, so the
     * button's look follows its enabled state.
     */
    private void setBindButtonEnabled(boolean enabled) {
        Resources res = getResources();
        if (enabled) {
            bindView.setTextColor(res.getColor(R.color.bind_text_color));
            bindView.setBackground(res.getDrawable(R.drawable.btn_phone_login_selector));
        } else {
            bindView.setTextColor(res.getColor(R.color.bind_unable_text_color));
            bindView.setBackground(res.getDrawable(R.drawable.btn_bind_unable_selector));
        }
        bindView.setEnabled(enabled);
    }

    /**
     * Keeps only the first character and appends one asterisk, whatever the length: "Alice"
     * becomes "A*"; a one-character, empty or null name is returned unchanged.
     */
    private String maskName(String name) {
        if (TextUtils.isEmpty(name) || name.length() <= 1) {
            return name;
        }
        return name.substring(0, 1) + "*";
    }

    private void searchAdviser() {
        String adviserCode = adviserNumberEdit.getText().toString();
        // Input that is empty or only whitespace, such as "   ", is refused with a toast;
        // otherwise the untrimmed text goes to the presenter.
        if (TextUtils.isEmpty(adviserCode) || TextUtils.isEmpty(adviserCode.trim())) {
            ToastUtils.getInstance().show(getString(R.string.empty_adviser_code));
            return;
        }
        presenter.fetchAdviserInfo(adviserCode);
    }

    protected BindAdviserPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showAdviser(AdviserBean adviser) {
        showAdviserInfo(adviser);
    }

    @Override
    public void showBindResult(boolean success) {
        if (success) {
            // Without user info the order is placed with an empty token; a failed bind does
            // nothing here.
            UserInfo userInfo = userManager.getUserInfo();
            String token = "";
            if (userInfo != null) {
                token = userInfo.getToken();
            }
            // The ids come from the intent or saved state read in onCreate, so they are 0 if the
            // caller never supplied them.
            CourseApiHelper.placeOrder(this, token, productId, priceId, groupId, 1);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and keeps only the latest in loadingDialog, which
        // hideProgress dismisses.
        loadingDialog = LoadingDialog.show(BindAdviserActivity.this, getString(R.string.query_waiting));
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showProgress.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showRetry() {

    }
}
