/*
 * Shows the user's student cards. On create it shows loading and asks the presenter for the card
 * list, which returns through showStudentCenter or showRetry. A non-empty list fills the banner.
 * The card at selectedCardIndex then drives the large card image, the background chosen by status
 * and the coupon entry, and paging the banner changes that index and redraws. The status view
 * covers the content while loading, on error or when the list is empty; refreshCard hides it and
 * makes the title bar transparent.
 */
package com.garvavan.edu.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.event.Event;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.user.StudentCenterPresenter;
import com.garvavan.edu.presenter.user.StudentCenterView;
import com.garvavan.edu.ui.adapter.MemberCenterAdapter;
import com.garvavan.edu.ui.adapter.StudentCardViewHolder;
import com.garvavan.edu.utils.ErrorHandler;
import com.garvavan.edu.widge.BannerView;
import com.garvavan.edu.widge.StatusView;
import com.garvavan.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 我的学生证
 */
public class StudentCenterActivity extends DaggerMvpActivity implements StudentCenterView {

    @Inject
    StudentCenterPresenter presenter;
    @Inject
    UserSession userSession;

    /**
     * Last list from the presenter, null until the first result; every card lookup indexes into it
     * with selectedCardIndex.
     */
    private List<StudentCenterBean> cardList;
    /**
     * Banner page last selected; starts at 0 and is kept across reloads.
     */
    private int selectedCardIndex = 0;

    private View titleContainer;
    //学生证背景图片
    private SimpleDraweeView cardBackgroundImage;
    //学生证列表
    private BannerView bannerView;
    private SimpleDraweeView cardImage;
    private View dividerView;
    private SimpleDraweeView couponImage;
    //学生证列表适配器
    private StudentCardViewHolder cardBannerAdapter;
    //方案列表
    private MemberCenterAdapter cardListAdapter;
    //加载状态
    private StatusView statusView;


    @Override
    protected BasePresenter createPresenter() {
        return bindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must follow the layout, and loadData needs the statusView that initViews
        // finds.
        setContentView(R.layout.activity_member_center);
        initViews();
        loadData();
    }

    //初始化数据
    private void loadData() {
        // The loading overlay goes up first; the result arrives in showStudentCenter or showRetry.
        statusView.showLoading();
        presenter.loadStudentCenter();
    }

    protected StudentCenterPresenter bindPresenter() {
        return presenter;
    }


    private void initViews() {
        //返回按钮
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(view -> finish());
        //标题背景
        titleContainer = findViewById(R.id.rl_title_container);
        //学生证背景图片
        cardBackgroundImage = (SimpleDraweeView) findViewById(R.id.iv_image);
        //学生证方案列表
        RecyclerView cardListView = (RecyclerView) findViewById(R.id.rv_list);
        //学生证轮播
        bannerView = (BannerView) findViewById(R.id.banner_view);
        //学生证卡片
        cardImage = (SimpleDraweeView) findViewById(R.id.sd_image);
        //查看全部权益控件divider
        dividerView = findViewById(R.id.v_divider);
        //查看全部权益
        couponImage = (SimpleDraweeView) findViewById(R.id.sdv_coupons);
        //加载状态
        statusView = (StatusView) findViewById(R.id.status_view);
        //加载状态对应点击事件
        statusView.setOnReloadClickListener(() -> {
            // Retry from the error or empty state runs the same load again.
            loadData();
        });

        //初始化学生证轮播
        bannerView.setIndicatorVisible(true);
        bannerView.setDuration(1500);
        bannerView.setIndicatorRes(R.drawable.student_indicator_unselect,
                R.drawable.student_indicator_select);
        // One holder is created here, and setupBanner's supplier hands this same instance to the
        // banner.
        cardBannerAdapter = new StudentCardViewHolder(userSession);
        bannerView.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d("StudentCenterActivity", "onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("StudentCenterActivity", "onPageSelected position = " + position);
                // Only page selection changes the card shown; the other two callbacks just log.
                selectedCardIndex = position;
                refreshCard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("StudentCenterActivity", "onPageScrollStateChanged state = " + state);
            }
        });

        //初始化学生证方案列表
        cardListView.setLayoutManager(new GridLayoutManager(this, 2));
        cardListAdapter = new MemberCenterAdapter(this);
        cardListView.setAdapter(cardListAdapter);
        // Two decorations that differ only in their second argument (0 and 1). Each is 1dp thick
        // in light grey with the same pair of 14dp offsets, and together they draw the lines of
        // the two-column plan grid.
        DividerItemDecoration horizontalItemDecoration = new DividerItemDecoration(this
                , 0
                , DisplayUtils.dipToPx(this, 1)
                , Color.parseColor("#E0E0E0"));
        DividerItemDecoration verticalItemDecoration = new DividerItemDecoration(this
                , 1
                , DisplayUtils.dipToPx(this, 1)
                , Color.parseColor("#E0E0E0"));
        horizontalItemDecoration.setDividerOffsets(new int[]{
                DisplayUtils.dipToPx(this, 14), DisplayUtils.dipToPx(this, 14)
        });
        verticalItemDecoration.setDividerOffsets(new int[]{
                DisplayUtils.dipToPx(this, 14), DisplayUtils.dipToPx(this, 14)
        });
        cardListView.addItemDecoration(horizontalItemDecoration);
        cardListView.addItemDecoration(verticalItemDecoration);
    }

    @Override
    public void showRetry() {
        // On failure a login-expired notice is shown and the error state covers the content. The
        // title bar gets its solid colour back, since refreshCard may have made it transparent.
        ErrorHandler.showLoginExpired(this, getSupportFragmentManager());
        statusView.showError();
        titleContainer.setBackgroundColor(getResources().getColor(R.color.user_title_bkg));
    }

    @Override
    public void showLoading() {
        titleContainer.setBackgroundColor(getResources().getColor(R.color.user_title_bkg));
        statusView.showLoading();
    }

    @Override
    public void showStudentCenter(List<StudentCenterBean> list) {
        cardList = list;
        // Null and empty lists both show the empty state; otherwise the banner is filled and the
        // current card is drawn.
        if (cardList == null || cardList.size() == 0) {
            statusView.showEmpty();
            titleContainer.setBackgroundColor(getResources().getColor(R.color.user_title_bkg));
        } else {
            setupBanner(cardList);
            refreshCard();
        }
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Subscribe
    public void onOrder(Event event) {
        // Only code STATE_THIRD reloads. With no threadMode given, EventBus calls this on the
        // posting thread.
        if (event.code == Event.STATE_THIRD) {
            loadData();
        }
    }

    /**
     * 更新学生证
     */
    private void refreshCard() {
        //加载对应的学生证图片
        loadCardImage();
        //更新学生证背景
        updateCardBackground();
        //绑定福利入口
        bindCouponEntry();
        // Hides the overlay and clears the title background so the card background shows through.
        statusView.setVisibility(View.GONE);
        titleContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 绑定福利入口
     */
    private void bindCouponEntry() {
        //加载对应的福利入口
        try {
            // Any break in this chain, such as a missing attribute map, an empty card list or an
            // index out of range, lands in the catch, which hides the entry.
            ArrayList<StudentCenterBean.StudentCardAttributesMapBean.CardBean> cardList
                    = this.cardList.get(selectedCardIndex).getStudentCardAttributesMap().getCardList();
            StudentCenterBean.StudentCardAttributesMapBean.CardBean cardBean = cardList.get(0);
            // The entry shows only when the first card has a non-empty url.
            if (cardBean != null && !TextUtils.isEmpty(cardBean.getUrl())) {
                couponImage.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                couponImage.setOnClickListener(v -> {
                    // The click reads the first card again and appends "token=" plus the user's
                    // token directly to its url. The url must already end in a separator: one
                    // ending in "?" becomes "...?token=" followed by the token.
                    StudentCenterBean.StudentCardAttributesMapBean.CardBean currentCardBean = cardList.get(0);
                    String url = currentCardBean == null ? "" : currentCardBean.getUrl();
                    Navigator.openWebPage(this, url + "token=" + userSession.getUserInfo().getToken(), getString(R.string.coupons_center));
                });
            } else {
                couponImage.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                couponImage.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            couponImage.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            couponImage.setOnClickListener(null);
        }
    }

    /**
     * 更新学生证背景
     */
    private void updateCardBackground() {
        try {
            // Status 0 or 1 picks the experience background and 2 or 3 the regular one; any other
            // status leaves the previous background, and failures are only printed.
            int status = this.cardList.get(selectedCardIndex).getUserStudentCardBean().getStatus();
            switch (status) {
                case 0:
                case 1:
                    cardBackgroundImage.setBackgroundResource(R.drawable.experience_student_bkg);
                    break;
                case 2:
                case 3:
                    cardBackgroundImage.setBackgroundResource(R.drawable.regular_student_bkg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载学生证图片
     */
    private void loadCardImage() {
        try {
            String imgUrl = this.cardList.get(selectedCardIndex).getStudentCardAttributesMap().getImage();
            // Target width is screen width minus 24dp, e.g. a 1080px screen at density 3 gives
            // 1080 - 72 = 1008; the height argument is 0.
            int listScreenW = DisplayUtils.getScreenWidth(getResources())
                    - DisplayUtils.dipToPx(this, 24);
            ImageLoader.loadImageWithSize(cardImage, imgUrl, listScreenW, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // With missing card data the image is cleared with a null Uri.
            cardImage.setImageURI((Uri) null);
        }
    }

    /**
     * 轮播
     */
    private void setupBanner(List<StudentCenterBean> list) {
        // Pages come from the whole list, and the supplier returns the shared cardBannerAdapter
        // for each one.
        bannerView.setPages(list, () -> cardBannerAdapter);
    }

}
