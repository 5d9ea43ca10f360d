/*
 * Shows the account screen: a header with avatar, nickname and membership grade, and entries that
 * open either login or the matching page. The injected UserSession, UserPresenter and Storage
 * fields must be set before the view is built. initViews wires views and listeners once per view.
 * Each onResume re-reads the session user into userInfo, repaints the header and calls
 * presenter.loadAll(). The UserView callbacks fill the right-hand text of the coupon, VIP and
 * questionnaire items. An EventBus subscription, held from view creation to view destruction,
 * toggles the new-message dot.
 */
package com.garvavan.edu.ui.user;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.QuestionnaireBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.user.UserPresenter;
import com.garvavan.edu.presenter.user.UserView;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.utils.H5UrlHelper;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.SettingItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class UserFragment extends DaggerMvpFragment implements UserView {
    private TextView nicknameView;
    private SimpleDraweeView avatarView;
    private ImageView vipCrownView;
    private TextView historyView;
    private TextView myCourseView;
    private SettingItemLayout couponItem;
    private SettingItemLayout vipItem;
    private SettingItemLayout feedbackItem;
    private SettingItemLayout questionnaireItem;
    private Toolbar toolbar;
    @Inject
    UserSession userManager;
    /**
     * Cached from userManager on each resume; null means no logged-in user and makes most click
     * handlers open login instead of their page.
     */
    private UserInfo userInfo;
    @Inject
    UserPresenter presenter;
    private TextView gradeView;
    private RelativeLayout userContainer;
    private TextView adviserView;
    private RelativeLayout labelContainer;
    private SettingItemLayout orderItem;
    private ImageView messagePointView;
    /**
     * Set only by showQuestionnaire and null until then; the questionnaire click passes it through
     * H5UrlHelper.getServiceUrlOrDefault.
     */
    private String questionnaireUrl;
    @Inject
    Storage preferenceStore;

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected field, so it yields null if asked for before injection has run.
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Paired with the unregister in onDestroyView; EventBus rejects registering a subscriber
        // that is already registered, so the two calls must stay matched per view lifetime.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void updateUserInfo() {
        // Re-read on every resume, so a login or logout made on another screen shows when the
        // fragment comes back.
        userInfo = userManager.getUserInfo();
        Resources resources = getResources();
        Drawable drawable;
        String gradeStr, nickname;
        if (userInfo != null) {
            int type = userInfo.getUserType();
            String headImage = userInfo.getHeadImage();
            // Type 3 shows the VIP icon, text and backgrounds and makes the crown visible; types 1
            // and 2 share the member look; type 0 shows the app name instead of a nickname. Any
            // other value leaves the grade icon null and both texts empty, and does not touch the
            // backgrounds or crown.
            switch (type) {
                case 0:
                    nickname = getString(R.string.app_name);
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.user_visitor, null);
                    gradeStr = getString(R.string.user_visitor);
                    vipCrownView.setVisibility(View.GONE);
                    userContainer.setBackgroundResource(R.drawable.user_visitor_bkg);
                    labelContainer.setBackgroundResource(R.drawable.user_lable_visitor_backgroud);
                    break;
                case 2:
                case 1:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.user_member, null);
                    gradeStr = getString(R.string.user_member);
                    nickname = userInfo.getNickname();
                    vipCrownView.setVisibility(View.GONE);
                    userContainer.setBackgroundResource(R.drawable.user_member_bkg);
                    labelContainer.setBackgroundResource(R.drawable.user_lable_member_backgroud);
                    break;
                case 3:
                    drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.user_vip, null);
                    gradeStr = getString(R.string.user_vip);
                    nickname = userInfo.getNickname();
                    vipCrownView.setVisibility(View.VISIBLE);
                    userContainer.setBackgroundResource(R.drawable.user_vip_bkg);
                    labelContainer.setBackgroundResource(R.drawable.user_lable_vip_backgroud);
                    break;
                default:
                    drawable = null;
                    gradeStr = "";
                    nickname = "";
                    break;
            }
            // A null or empty head image falls back to the logged-in default avatar, which is a
            // different icon from the one used when there is no user.
            if (TextUtils.isEmpty(headImage)) {
                ImageLoader.loadResourceImage(avatarView, R.drawable.icon_avater_login_default, null);
            } else {
                ImageLoader.loadImage(avatarView, headImage, null);
            }
            nicknameView.setText(nickname);
            gradeView.setText(gradeStr);
            gradeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            drawable = resources.getDrawable(R.drawable.user_visitor);
            labelContainer.setBackgroundResource(R.drawable.user_lable_visitor_backgroud);
            gradeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            gradeView.setText(getString(R.string.user_visitor));
            nicknameView.setText(getString(R.string.click_login));
            ImageLoader.loadResourceImage(avatarView, R.drawable.icon_avater_default, null);
            userContainer.setBackgroundResource(R.drawable.user_visitor_bkg);
            vipCrownView.setVisibility(View.GONE);
            vipItem.setRightText("");
            couponItem.setRightText("");
        }
        // Runs in both branches, including when no user is logged in.
        presenter.loadAll();
    }

    private void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        userContainer = (RelativeLayout) view.findViewById(R.id.rl_user_container);
        adviserView = view.findViewById(R.id.tv_adviser);
        avatarView = view.findViewById(R.id.iv_avater);
        vipCrownView = view.findViewById(R.id.iv_avater_king);
        gradeView = view.findViewById(R.id.tv_grade);
        labelContainer = view.findViewById(R.id.rl_label_container);
        historyView = view.findViewById(R.id.tv_history_view);
        myCourseView = view.findViewById(R.id.tv_my_course);
        couponItem = view.findViewById(R.id.sl_discount_coupons);
        nicknameView = view.findViewById(R.id.tv_nickname);
        orderItem = view.findViewById(R.id.sl_order);
        vipItem = view.findViewById(R.id.sl_vip);
        feedbackItem = view.findViewById(R.id.sl_feedback);
        questionnaireItem = view.findViewById(R.id.sl_questionnaire);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The toolbar's navigation button opens settings rather than going back.
        toolbar.setNavigationOnClickListener(v -> Navigator.openSetting(getActivity()));
        questionnaireItem.setOnClickListener(v -> {
            // These handlers check the cached userInfo, not the session, so they act on whatever
            // the last onResume read.
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                SensorsTracker.trackWithoutProperties(SensorEvent.Questionnaire);
                Navigator.openWebPage(requireContext(), H5UrlHelper.getServiceUrlOrDefault(questionnaireUrl), "调查问卷");
            }
        });
        historyView.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                Navigator.openHistoryView(getActivity());
            }
        });
        myCourseView.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                SensorsTracker.trackWithoutProperties(SensorEvent.MyLesson);
                // This cast requires getActivity() to return a MainActivity.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.selectTab(2);
            }
        });
        couponItem.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                // BuyState is set before the page opens, so whatever reads it afterwards sees
                // DiscountBuy.
                BuyState.setBuyType(BuyType.DiscountBuy);
                Navigator.openCoupons(getActivity());
            }
        });
        // Nickname and avatar taps do nothing for a logged-in user.
        nicknameView.setOnClickListener(v -> {
            if (userInfo == null) {
                SensorsTracker.trackWithoutProperties(SensorEvent.Login);
                Navigator.openLoginSelect(getActivity(), false);
            }
        });
        avatarView.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            }
        });
        orderItem.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                BuyState.setBuyType(BuyType.OrderBuy);
                Navigator.openHistoryOrder(getActivity());
            }
        });
        // Feedback has no login check and is open to visitors.
        feedbackItem.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.FeedBack);
            Navigator.openHelp(getActivity());
        });
        vipItem.setOnClickListener(v -> {
            if (userInfo == null) {
                Navigator.openLoginSelect(getActivity(), false);
            } else {
                Navigator.openStudentCenter(getActivity());
                BuyState.setBuyType(BuyType.StudentBuy);
            }
        });
        adviserView.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.MineIm);
            // Passes the session's current user rather than the cached field, so it can differ
            // from userInfo if the session changed since the last resume.
            Navigator.openOnlineService(getActivity(), userManager.getUserInfo());
        });
        messagePointView = view.findViewById(R.id.iv_message_point);
        // The stored flag sets only the dot's initial state; onMessagePush events change it after
        // that.
        messagePointView.setVisibility(preferenceStore.getBoolean("key_new_message", false) ? View.VISIBLE : View.GONE);
    }

    protected UserPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.adviser:
                ToastUtils.getInstance().show("adviser");
                break;
            case R.id.user:
                ToastUtils.getInstance().show("user");
                break;
            case R.id.setting:
                ToastUtils.getInstance().show("setting");
                break;
        }
        // Known items only show a toast with their name, and every selection still defers to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("UserFragment", "onResume");
        updateUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String endDate) {
        // The end date fills the vip_end_date format and is shown on the VIP item.
        String date = String.format(getString(R.string.vip_end_date), endDate);
        vipItem.setRightText(date);

    }

    @Override
    public void showSoonCounts(int cardCount, int couponCount) {
        // The card count wins: (2, 5) shows the expiring-card text with 2, (0, 5) shows the coupon
        // total 5, and (0, 0) clears the text.
        if (cardCount != 0) {
            String right = String.format(getString(R.string.sale_card_expired), cardCount);
            couponItem.setRightText(right);
        } else if (cardCount == 0 && couponCount != 0) {
            String right = String.format(getString(R.string.total_coupon), couponCount);
            couponItem.setRightText(right);
        } else if (cardCount == 0 && couponCount == 0) {
            couponItem.setRightText("");
        }
    }

    @Override
    public void showQuestionnaire(QuestionnaireBean questionnaireBean) {
        // A null bean leaves the previous URL and guide text unchanged.
        if (questionnaireBean != null) {
            String guide = questionnaireBean.getGuide();
            questionnaireUrl = questionnaireBean.getUrl();
            questionnaireItem.setRightText(guide);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePush(TrackingValues.BooleanValue event) {
        // The dot is assigned in initViews, after registration in onCreateView, so it can still be
        // null when an event arrives.
        if (messagePointView != null) {
            messagePointView.setVisibility(event.enabled ? View.VISIBLE : View.GONE);
        }

    }
}
