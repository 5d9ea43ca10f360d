/*
 * Hosts an ArticlesListFragment in a container under a toolbar. When the intent carries a
 * "teacherNo", that id goes to the fragment as an argument and the title switches to a different
 * fixed text. findViews must run first because both the fragment arguments and the title read
 * teacherNo.
 */
package com.garvavan.edu.ui.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.garvavan.edu.R;
import com.garvavan.ui.component.activity.BaseActivity;
import com.garvavan.ui.component.fragment.BaseFragment;

public class ArticlesFeaturedActivity extends BaseActivity {

    private String teacherNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles_featured);
        findViews();
        BaseFragment articlesListFragment = new ArticlesListFragment();
        // TextUtils.isEmpty already covers null, so only a non-empty id becomes an argument.
        if (teacherNo != null && !TextUtils.isEmpty(teacherNo)) {
            Bundle bundle = new Bundle();
            bundle.putString("teacherNo", teacherNo);
            articlesListFragment.setArguments(bundle);
        }
        // On recreation the fragment manager restores the earlier fragment, and adding it again
        // would stack a second list, so the newly built instance is simply dropped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, articlesListFragment).commit();
        }
        initViews();
    }

    private void findViews(){
        if (getIntent() != null) {
            teacherNo = getIntent().getStringExtra("teacherNo");
        }
    }

    private void initViews(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        // Same rule as for the arguments: only a non-empty id picks the teacher title.
        if (teacherNo != null && !TextUtils.isEmpty(teacherNo)) {
            titleView.setText("精彩文章");
        } else {
            titleView.setText("精选文章");
        }

    }
}
