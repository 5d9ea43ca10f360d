/*
 * Hosts a category-picking fragment and returns the chosen category to the caller as an activity
 * result. The starting list, the current selection and an item index are read from the intent
 * first and exposed through getters. The fragment is added next, and its selection callback builds
 * the result intent and records an analytics event. A search link opens course search and tracks
 * which page the user came from.
 */
package com.garvavan.edu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.ui.category.CategorySelectFragment;
import com.garvavan.ui.component.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySelectActivity extends BaseActivity {
    /**
     * Extra key under which the chosen category travels back in the result intent.
     */
    public static String courseConditionKey = "CourseCondition";
    /**
     * Result code passed to setResult for every selection, whether or not a category was chosen.
     */
    public static int resultCode = 2;
    private ArrayList<CourseCategoryData> courseConditions;
    private CourseCategoryData selectedCondition;
    private int currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_select);
        // Extras are read before the fragment is created so the getters already return them; until
        // then they are null and 0, and a missing index also stays 0.
        readIntentExtras();
        initToolbar();
        initFragment();
        initSearchView();
    }

    private void initSearchView() {
        TextView tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(v -> {
            Navigator.openCourseSearch(CategorySelectActivity.this);
            // The search entry is tracked with a fixed source value naming this page.
            SensorsTracker.trackEvent(EventProperty.EnterSearchPageSource.getSensorEvent(),
                                      SensorsTracker.buildProperties(TrackProperty.of(EventProperty
                                                                                              .EnterSearchPageSource,
                                                                                      "class_choose_sub_tag")));
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        courseConditions = intent.getParcelableArrayListExtra("course_condition");
        selectedCondition = intent.getParcelableExtra("course_selected_condition");
        currentItem = intent.getIntExtra("course_current_item", 0);
    }

    public ArrayList<CourseCategoryData> getCourseConditions() {
        return courseConditions;
    }

    public CourseCategoryData getSelectedCondition() {
        return selectedCondition;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void initFragment() {
        CategorySelectFragment fragment = new CategorySelectFragment();
        fragment.setListener(new CategorySelectFragment.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(CourseCategoryData data) {
                Intent intent = new Intent();
                // With a category, the result carries it as a parcelable extra and an event
                // records its name plus the names of all its labels; for a category named "Math"
                // with labels "A" and "B", the payload maps the group property to "Math" and the
                // label property to ["A", "B"].
                if (data != null) {
                    intent.putExtra(courseConditionKey, data);
                    String[] labels = new String[data.getLabels().size()];
                    List<CourseCategoryData.LabelsBean> labelBeans = data.getLabels();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(EventProperty.Category_DetailLabelGroup.getProperty(), data.getName());
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < labelBeans.size(); i++) {
                            jsonArray.put(labelBeans.get(i).getName());
                        }
                        jsonObject.put(EventProperty.Category_DetailLabel.getProperty(),jsonArray);
                        SensorsTracker.trackEvent(EventProperty.Category_DetailLabelGroup.getSensorEvent(), jsonObject);
                    } catch (Exception e) {
                        // Any failure while building or sending the event is printed and
                        // swallowed, so the result is still set.
                        e.printStackTrace();
                    }
                } else {
                    // A null selection posts a marker event and returns an intent with no extras.
                    EventBus.getDefault().post(new TrackingValues.PlaceholderMarker());
                }
                // setResult only records the outcome; the activity stays open until the user
                // leaves it.
                setResult(resultCode, intent);
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
