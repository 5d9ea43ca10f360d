/*
 * Shows a course-category screen: a tab strip over a ViewPager with one CategoryListFragment per
 * category, plus a drop-down popup for sort order and label filters. On the first lazy load it
 * shows the loading status and asks the presenter for two lists. The presenter calls back
 * showCategories to build the tabs and showTopCategories to seed the filter groups used by the
 * popup. filterParams and selectedLabels are shared by the popup listeners, the page-change
 * listener and updateSortLabel, and each change pushes filterParams to the current page's
 * fragment. EventBus subscribers reset the current page, forward course progress to the presenter
 * and toggle the message dot.
 */
package com.garvavan.edu.ui.category;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import javax.inject.Inject;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.customtablayout.StripPagerTabLayout;
import com.garvavan.customtablayout.TabItem;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.entity.EntityHolders;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.presenter.category.CategoryPresenter;
import com.garvavan.edu.presenter.category.CategoryView;
import com.garvavan.edu.ui.CategorySelectActivity;
import com.garvavan.ui.widget.popup.CustomPopupWindow;
import com.garvavan.ui.widget.popup.PopupHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：课程分类tab
 */
public class CategoryFragment extends DaggerMvpFragment implements View.OnClickListener, CategoryView, CustomPopupWindow.CustomPopupListener {

    /**
     * Returned to the base class through getCategoryPresenter. It loads both category lists and
     * receives course-progress updates.
     */
    @Inject
    CategoryPresenter categoryPresenter;
    @Inject
    UserSession userSession;
    /**
     * Read in initViews for the search hint text and to decide whether the message dot starts
     * visible.
     */
    @Inject
    Storage storage;

    private ViewPager viewPager;
    private StripPagerTabLayout tabLayout;
    private CategoryFragment.CategoryPagerAdapter pagerAdapter;
    private LinearLayout sortConditionLayout;
    private LinearLayout categoryLayout;
    private LinearLayout categoryButtonLayout;
    private TextView sortTypeText;
    /**
     * Parallel to categoryFragments: the same index is the same page. Both lists are rebuilt by
     * buildCategoryTabs and read by CategoryPagerAdapter.
     */
    private ArrayList<String> categoryTitles;
    private ArrayList<CategoryListFragment> categoryFragments;
    /**
     * Holds the last popup built. showSortPopup builds a new one only when this is null or not
     * showing, so a second tap while it is open does nothing.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Query filters for the current page: "type" holds the sort value as a string, and each
     * sub-category group code maps to the chosen label code. An empty or null value means 全部.
     */
    private HashMap<String, String> filterParams;
    /**
     * Display names keyed like filterParams, kept in insertion order so updateSortLabel shows the
     * sort name first. The "type" key holds "0", "1" or "2" rather than a name.
     */
    private LinkedHashMap<String, String> selectedLabels;
    private View divider;
    private TextView searchText;
    private ImageView categoryIcon;
    private ImageView conditionIcon;
    private HorizontalScrollView conditionScroll;
    /**
     * Set by showCategories. buildCategoryTabs inserts a synthetic 全部 entry at index 0, and each
     * entry then becomes one tab.
     */
    private List<CourseCategoryData> topCategories;
    /**
     * Set by showTopCategories. Each entry that has labels becomes one row of radio buttons in the
     * popup.
     */
    private List<CourseCategoryData> subCategories;
    private CourseCategoryData selectedCategory;
    /**
     * Values 0, 1 and 2 match the three buttons of the popup's first row, in order.
     */
    private int selectedType = 0;// 默认智能排序
    private TextView customerServiceText;
    private ImageView messagePoint;//红点


    /**
     * The presenter comes through the protected getter so a subclass can supply another one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getCategoryPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        initViews(view);
        // Paired with the unregister call in onDestroy; the @Subscribe methods below receive
        // events only in between.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers one layout per status code. setStatus2 later chooses among them: 1 empty, 2
        // server error, 3 network error, 4 loading, and 0 shows content.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);
    }

    @Override
    public void onStatusInflated(View parent, int statusCode) {
        super.onStatusInflated(parent, statusCode);
        //重试按钮
        View retryView = parent.findViewById(R.id.btn_refresh);
        // Only status layouts that contain btn_refresh get a retry handler. Retry reruns both
        // presenter loads.
        if (retryView != null) {
            retryView.setOnClickListener(v -> loadCategories());
        }
    }

    /**
     * Binds the views and seeds the default filter state. This must run before any presenter
     * callback, because showTopCategories writes into filterParams.
     */
    private void initViews(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout = (StripPagerTabLayout) view.findViewById(R.id.tabs);
        sortConditionLayout = (LinearLayout) view.findViewById(R.id.ll_sort_condition);
        categoryLayout = (LinearLayout) view.findViewById(R.id.ll_category);
        categoryIcon = (ImageView) view.findViewById(R.id.iv_category);
        categoryButtonLayout = (LinearLayout) view.findViewById(R.id.ll_category_btn);
        sortTypeText = (TextView) view.findViewById(R.id.tv_sort_type);
        conditionIcon = (ImageView) view.findViewById(R.id.iv_condition_icon);
        conditionScroll = (HorizontalScrollView) view.findViewById(R.id.hsv_condition);
        divider = view.findViewById(R.id.divider);
        sortConditionLayout.setOnClickListener(this);
        categoryButtonLayout.setOnClickListener(this);
        //修改首页文案
        searchText = (TextView) view.findViewById(R.id.tv_search);
        // Uses the stored hint when one exists, otherwise the bundled search_tips string.
        searchText.setText(storage.getString("key_search_tool_tips", getString(R.string.search_tips)));
        searchText.setOnClickListener(this);
        //默认排序条件
        filterParams = new HashMap<>();
        selectedLabels = new LinkedHashMap<>();
        // Both maps start with sort type 0. filterParams derives it from selectedType, while
        // selectedLabels stores "0" directly.
        filterParams.put("type", String.valueOf(selectedType));
        selectedLabels.put("type", "0");
        customerServiceText = (TextView) view.findViewById(R.id.tv_customer_service);
        messagePoint = (ImageView) view.findViewById(R.id.iv_message_point);
        // The dot is visible only when storage holds the new-message key. onMessagePush changes it
        // later.
        messagePoint.setVisibility(storage.contains("key_new_message")?View.VISIBLE:View.GONE);
        // Records the ClassIm event before opening online service with the current user's info.
        customerServiceText.setOnClickListener(v -> {
            SensorsTracker.trackWithoutProperties(SensorEvent.ClassIm);
            Navigator.openOnlineService(getActivity(),userSession.getUserInfo());
        });

    }

    /**
     * Copies every label of every category (name, code, group code) into a new 全部 entry, inserts
     * it at index 0, then creates one page per entry. Example: two categories with 3 and 2 labels
     * give a 全部 entry holding 5 label copies, and three tabs. When the list is empty, no 全部 entry
     * is added and no pages are created.
     */
    private void buildCategoryTabs() {
        categoryTitles = new ArrayList<>();
        categoryFragments = new ArrayList<>();
        CourseCategoryData allFirstData = new CourseCategoryData();
        List<CourseCategoryData.LabelsBean> labelsBeans = new ArrayList<>();
        if (topCategories != null && topCategories.size() > 0) {
            for (int k = 0; k < topCategories.size(); k++) {
                List<CourseCategoryData.LabelsBean> beans = topCategories.get(k).getLabels();
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        CourseCategoryData.LabelsBean bean = new CourseCategoryData.LabelsBean();
                        bean.setName(beans.get(i).getName());
                        bean.setCode(beans.get(i).getCode());
                        bean.setGroupCode(beans.get(i).getGroupCode());
                        labelsBeans.add(bean);
                    }
                }
            }
            allFirstData.setName("全部");
            allFirstData.setGroupCode("");
            allFirstData.setLabels(labelsBeans);
            allFirstData.setSelected(true);
            // This mutates the presenter's list in place, so the list later passed to
            // openCategorySelect has 全部 at index 0. The 全部 entry's group code is "", which
            // setCategoryFromIntent uses to pick page 0.
            topCategories.add(0, allFirstData);
        }
        for (int i = 0; i < topCategories.size(); i++) {
            categoryTitles.add(topCategories.get(i).getName());
            CategoryListFragment fragment = new CategoryListFragment();
            // setCategoryFromIntent matches the returned category's group code against this value
            // to find the page to load.
            fragment.setGroupCode(topCategories.get(i).getGroupCode());
            fragment.setGroupName(topCategories.get(i).getName());
            categoryFragments.add(fragment);
        }
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page attached, instead of destroying the
        // views of pages more than one swipe away.
        viewPager.setOffscreenPageLimit(categoryTitles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Switching pages drops every filter, including "type" and all group codes. The next
            // popup therefore checks no sort button and checks 全部 in every row, and the label is
            // reset to 智能排序.
            @Override
            public void onPageSelected(int position) {
                if (filterParams != null) {
                    filterParams.clear();
                }
                if (selectedLabels != null) {
                    selectedLabels.clear();
                }
                selectedLabels.put("type", "0");
                updateSortLabel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Attached after the adapter is set, so the tab strip can read titles through
        // getPageTitle.
        tabLayout.setViewPager(viewPager);
        pagerAdapter.notifyDataSetChanged();

        // 点击 Tab 上报
        tabLayout.setOnTabClickListener(new StripPagerTabLayout.TabClickListener() {
            @Override
            public void onTabClick(TabItem tabItem, int index) {
                // Reports the clicked tab's title as the quick label group.
                SensorsTracker.trackEvent(EventProperty.Category_QuickLabelGroup.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Category_QuickLabelGroup, tabItem.title)));
            }
        });
    }

    protected CategoryPresenter getCategoryPresenter() {
        return categoryPresenter;
    }

    @Override
    protected void lazyLoad(boolean isFirstLoad) {
        super.lazyLoad(isFirstLoad);
        // Only the first visible load fetches data; later visibility changes do not reload.
        if (isFirstLoad) {
            loadCategories();
        }
    }

    /**
     * Called on first lazy load and from the retry button. It shows the loading layout, then
     * requests both lists; each one arrives through its own view callback.
     */
    private void loadCategories() {
        //显示loading layout
        setStatus2(4);
        categoryPresenter.loadAllCategories();
        categoryPresenter.loadTopCategories();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_category_btn:
                // Passes the tab categories (with 全部 first), the last selected category, a literal
                // 1 and the current page index.
                Navigator.openCategorySelect(getActivity(), topCategories, selectedCategory, 1, viewPager.getCurrentItem());
                break;
            case R.id.ll_sort_condition:
                showSortPopup();
                break;
            case R.id.tv_customer_service:
                SensorsTracker.trackWithoutProperties(SensorEvent.ClassIm);
                Navigator.openOnlineService(getActivity(),userSession.getUserInfo());
                break;
            case R.id.tv_search:
                Navigator.openCourseSearch(getActivity());
                SensorsTracker.trackEvent(EventProperty.EnterSearchPageSource.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.EnterSearchPageSource, "class_home")));
                break;
            default:
                break;
        }
    }

    /**
     * Builds fresh popup content on every open, so the checked buttons reflect the current
     * filterParams. The condition arrow rotates 0° to 180° over 1000 ms and rotates back on
     * dismiss.
     */
    private void showSortPopup() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(conditionIcon, "rotation", 0f, 180f);
            animator.setDuration(1000);
            animator.start();
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.category_popup, null);
            //第一行 智能排序 最新上线 最受欢迎
            RadioGroup sortRadioGroup = (RadioGroup) contentView.findViewById(R.id.rg_row1);
            // Maps "0", "1" and "2" to columns one to three. A missing type, as after a page
            // change, leaves none checked.
            if (filterParams != null) {
                String type = filterParams.get("type");
                if (TextUtils.equals(type, "0")) {
                    sortRadioGroup.check(R.id.rb_row1_column1);
                }
                if (TextUtils.equals(type, "1")) {
                    sortRadioGroup.check(R.id.rb_row1_column2);
                }
                if (TextUtils.equals(type, "2")) {
                    sortRadioGroup.check(R.id.rb_row1_column3);
                }
            }
            // The listener is attached after the initial check(), so restoring the checked state
            // does not reapply the filter.
            sortRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    switch (i) {
                        case R.id.rb_row1_column1:
                            selectedType = 0;
                            break;
                        case R.id.rb_row1_column2:
                            selectedType = 1;
                            break;
                        case R.id.rb_row1_column3:
                            selectedType = 2;
                            break;
                        default:
                            break;
                    }
                    // Writes both maps and immediately reapplies filterParams to the current page
                    // while the popup stays open. The label text refreshes only on dismiss.
                    filterParams.put("type", String.valueOf(selectedType));
                    selectedLabels.put("type", String.valueOf(selectedType));
                    if (categoryFragments != null) {
                        categoryFragments.get(viewPager.getCurrentItem()).applyFilter(filterParams);
                    }
                }
            });
            PopupHelper.prepare(contentView);
            buildConditionPopup(contentView);
            // In setSize, -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, so the popup is
            // full-width and as tall as its content.
            popupWindow = new CustomPopupWindow.CustomPopupBuilder(getActivity())
                    .setView(contentView)
                    .setSize(-1, -2)
                    .setBackgroundAlpha(1.0F)
                    .setAnimationStyle(R.style.AnimDown)
                    .setListener(this)
                    .build();
            popupWindow.showAsDropDown(sortConditionLayout);
            // Set after showing the popup. It reverses the arrow and rebuilds the sort label from
            // selectedLabels.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(conditionIcon, "rotation", 180f, 0f);
                    animator.setDuration(1000);
                    animator.start();
                    updateSortLabel();
                }
            });
        }
    }

    /**
     * Joins the sort name and non-empty label names with "·", then drops the trailing separator.
     * Example: {type:"1", g:"Math"} builds "最新上线·Math·", then the last char is removed to give
     * "最新上线·Math". {type:"0", g:""} builds "智能排序·" and trims to "智能排序". A lone type entry adds no
     * separator and nothing is trimmed.
     */
    private void updateSortLabel() {
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : selectedLabels.entrySet()) {
            //排序类型
            if (TextUtils.equals(entry.getKey(), "type")) {
                if (TextUtils.equals("0", entry.getValue())) {
                    buffer.append("智能排序");
                }
                if (TextUtils.equals("1", entry.getValue())) {
                    buffer.append("最新上线");
                }
                if (TextUtils.equals("2", entry.getValue())) {
                    buffer.append("最受欢迎");
                }
                if (selectedLabels.size() > 1) {//有更多条件，增加分隔号
                    buffer.append("·");
                }
            } else {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    buffer.append(entry.getValue() + "·");
                }
            }
        }
        // The length check keeps deleteCharAt off an empty or one-char buffer.
        if (selectedLabels.size() > 1 && buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        sortTypeText.setText(buffer.toString());
    }

    /**
     * Adds one row per sub-category that has labels: a HorizontalScrollView wrapping a horizontal
     * RadioGroup. Each row's 全部 button gets id k+1 and no tags; label button i gets id (k+1)*10+i
     * and tags for code and name. Example: row k=0 with three labels gets ids 1, 10, 11 and 12.
     * Ids are only looked up inside their own group.
     */
    private void buildConditionPopup(View contentView) {
        if (subCategories != null && subCategories.size() > 0) {
            LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_pop_content);
            for (int k = 0; k < subCategories.size(); k++) {
                List<CourseCategoryData.LabelsBean> beans = subCategories.get(k).getLabels();
                if (beans != null && beans.size() > 0) {
                    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());
                    horizontalScrollView.setHorizontalScrollBarEnabled(false);
                    // The last row also gets bottom padding, separating it from the popup edge.
                    if (k == subCategories.size() - 1) {
                        horizontalScrollView.setPadding((int) this.getResources().getDimension(R.dimen.length_5dp), (int) this.getResources().getDimension(R.dimen.length_5dp), 0, (int) this.getResources().getDimension(R.dimen.length_5dp));
                    } else {
                        horizontalScrollView.setPadding((int) this.getResources().getDimension(R.dimen.length_5dp), (int) this.getResources().getDimension(R.dimen.length_5dp), 0, 0);
                    }
                    RadioGroup group = new RadioGroup(getActivity());
                    group.setOrientation(LinearLayout.HORIZONTAL);
                    horizontalScrollView.addView(group);
                    layout.addView(horizontalScrollView);
                    //添加全部item
                    final RadioButton button = new RadioButton(getActivity());
                    button.setBackgroundResource(R.drawable.bg_category_condition);
                    button.setTextColor(getResources().getColorStateList(R.color.color_878787));
                    button.setButtonDrawable(new ColorDrawable(0));//去掉默认的radio图标
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    button.setText("全部");
                    button.setPadding((int) this.getResources().getDimension(R.dimen.length_12dp), 0, (int) this.getResources().getDimension(R.dimen.length_12dp), 0);
                    button.setGravity(Gravity.CENTER);
                    button.setId(k + 1);
                    group.addView(button);
                    // 全部 is checked when the group's filter value is empty or absent, as after
                    // showTopCategories seeds "" or a page change clears the map.
                    if (TextUtils.isEmpty(filterParams.get(subCategories.get(k).getGroupCode()))) {
                        button.setChecked(true);
                    }
                    for (int i = 0; i < beans.size(); i++) {
                        RadioButton radioButton = new RadioButton(getActivity());
                        radioButton.setBackgroundResource(R.drawable.bg_category_condition);
                        radioButton.setTextColor(getResources().getColorStateList(R.color.color_878787));
                        radioButton.setButtonDrawable(new ColorDrawable(0));//去掉默认的radio图标
                        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                        radioButton.setText(beans.get(i).getName());
                        radioButton.setPadding((int) this.getResources().getDimension(R.dimen.length_12dp), 0, (int) this.getResources().getDimension(R.dimen.length_12dp), 0);
                        radioButton.setGravity(Gravity.CENTER);
                        radioButton.setTag(R.id.radio_button_id, beans.get(i).getCode());
                        radioButton.setTag(R.id.radio_button_name, beans.get(i).getName());
                        radioButton.setId((k + 1) * 10 + i);
                        group.addView(radioButton);
                        // A label is checked when its code tag equals the stored code. As with the
                        // sort row, this happens before the listener is attached, so building does
                        // not trigger a filter.
                        if (TextUtils.equals((CharSequence) radioButton.getTag(R.id.radio_button_id), filterParams.get(subCategories.get(k).getGroupCode()))) {
                            radioButton.setChecked(true);
                        }
                    }
                    // Captured because the listener's own parameter shadows k.
                    final int index = k;
                    group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int k) {
                            RadioButton selectedButton = (RadioButton) radioGroup.findViewById(k);
                            filterParams.put(subCategories.get(index).getGroupCode(), (String) selectedButton.getTag(R.id.radio_button_id));
                            selectedLabels.put(subCategories.get(index).getGroupCode(), (String) selectedButton.getTag(R.id.radio_button_name));
                            categoryFragments.get(viewPager.getCurrentItem()).applyFilter(filterParams);

                            // 切换智能排查
                            SensorsTracker.trackEvent(EventProperty.Category_SmartLabel.getSensorEvent(), SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Category_SmartLabel,
                                    (String) selectedButton.getTag(R.id.radio_button_name))));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the @Subscribe methods.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPopupInflated(View popupView, int isChecked) {
    }


    /**
     * Presenter callback for the tab list: shows the condition bar and divider, switches to
     * content, then builds the tabs.
     */
    @Override
    public void showCategories(List<CourseCategoryData> entries) {
        conditionScroll.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        //显示content layout
        setStatus2(0);
        //显示列表数据
        this.topCategories = entries;
        buildCategoryTabs();
    }

    /**
     * Presenter callback for the popup groups: shows the category button and seeds filterParams
     * with "" per group code, so every row starts at 全部. The rows themselves are built only when
     * the popup opens.
     */
    @Override
    public void showTopCategories(List<CourseCategoryData> entries) {
        categoryLayout.setVisibility(View.VISIBLE);
        this.subCategories = entries;
        if (this.subCategories != null && this.subCategories.size() > 0) {
            for (int i = 0; i < this.subCategories.size(); i++) {
                filterParams.put(this.subCategories.get(i).getGroupCode(), "");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Shows the network-error layout and hides the category bar, condition scroll and divider.
     * showEmpty switches status only and leaves them as they are.
     */
    @Override
    public void showNetworkError() {
        setStatus2(3);
        hideContent();
    }

    private void hideContent() {
        categoryLayout.setVisibility(View.GONE);
        conditionScroll.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        setStatus2(1);
    }

    @Override
    public void showError() {
        setStatus2(2);
        hideContent();
    }

    /**
     * Serves pages from the two parallel lists built in buildCategoryTabs. The count comes from
     * the titles list.
     */
    private class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return categoryFragments.get(position);
        }

        @Override
        public int getCount() {
            return categoryTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoryTitles.get(position);
        }
    }

    /**
     * Reads the category returned in the intent. Nothing happens when it is absent or has no
     * labels.
     */
    public void setCategoryFromIntent(Intent intent) {
        selectedCategory = intent.getParcelableExtra(CategorySelectActivity.courseConditionKey);
        if (selectedCategory != null) {
            List<CourseCategoryData.LabelsBean> labels = selectedCategory.getLabels();
            if (labels != null && labels.size() > 0) {
                // An empty group code marks the synthetic 全部 entry, which always sits on page 0.
                if (TextUtils.isEmpty(selectedCategory.getGroupCode())) {
                    viewPager.setCurrentItem(0);
                    categoryFragments.get(0).loadCategory(selectedCategory);
                } else {
                    // This does not stop at the first match, so every page whose getGroupCode()
                    // equals the group code gets loaded.
                    for (int i = 0; i < categoryFragments.size(); i++) {
                        if (TextUtils.equals(selectedCategory.getGroupCode(), categoryFragments.get(i).getGroupCode())) {
                            viewPager.setCurrentItem(i);
                            categoryFragments.get(i).loadCategory(selectedCategory);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads the current page's list with no category selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetParams(TrackingValues.PlaceholderMarker ignored) {
        categoryFragments.get(viewPager.getCurrentItem()).loadCategory(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgress(EntityHolders.PairHolder holder) {
        // The holder's name carries the course id and its count the progress. Both are forwarded
        // unchanged to the presenter.
        String courseId = holder.getName();
        int progress = holder.getCount();
        categoryPresenter.updateCourseProgress(courseId, progress);
    }

    /**
     * 消息推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePush(TrackingValues.BooleanValue booleanValue){
        // Replaces the initial visibility set from storage in initViews.
        if (messagePoint!=null) {
            messagePoint.setVisibility(booleanValue.enabled?View.VISIBLE:View.GONE);
        }
    }
}
