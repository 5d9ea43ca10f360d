/*
 * Shows one article in a WebView under a toolbar, with the title and page taken from the launching
 * intent's "title", "url" and "courseNo" extras. onCreate reads the extras before inflating the
 * layout. initViews then binds the views, sets the title and calls loadWebPage, which loads the
 * given url or a page built from the course number. The injected presenter reaches the base class
 * through createPresenter, and a click anywhere on the toolbar closes the screen.
 */
package com.garvavan.edu.ui.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.presenter.home.ArticleInfoPresenter;
import com.garvavan.edu.presenter.home.ArticleInfoView;
import com.garvavan.edu.utils.H5UrlHelper;

import javax.inject.Inject;

public class ArticleInfoActivity extends DaggerMvpActivity implements ArticleInfoView{

    RecyclerView relateClassList;
    RecyclerView hotNewsList;
    WebView webView;
    RelativeLayout relateClassTitleLayout;
    RelativeLayout articleTitleLayout;
    Toolbar toolbar;
    TextView titleView;
    @Inject
    ArticleInfoPresenter presenter;
    /**
     * Filled from intent extras in onCreate; each stays null when the intent lacks that key.
     */
    String courseNo;
    String url;
    String title;

    @Override
    protected BasePresenter createPresenter() {
        // Hands the base class the instance filled by injection, through obtainPresenter.
        return obtainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before setContentView and initViews because initViews and
        // loadWebPage both use them.
        courseNo = getIntent().getStringExtra("courseNo");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_article_info);

        initViews();
    }


    public  void initViews(){
        titleView = (TextView) findViewById(R.id.tv_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A null or empty title falls back to a fixed default text, which is also set to text size
        // 20.
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        } else {
            titleView.setText("精选文章");
            titleView.setTextSize(20);
        }

        relateClassList = (RecyclerView) findViewById(R.id.relate_class);
        hotNewsList = (RecyclerView) findViewById(R.id.hot_news);
        webView = (WebView) findViewById(R.id.web_view);
        // Called only after webView has been bound, since loadWebPage uses it straight away.
        loadWebPage();
        relateClassTitleLayout = (RelativeLayout) findViewById(R.id.title_relate_class);
        articleTitleLayout = (RelativeLayout) findViewById(R.id.title_article);
        // The related class header is hidden each time the screen opens.
        relateClassTitleLayout.setVisibility(View.GONE);
        // The listener is on the whole toolbar, not just a navigation icon, so a tap anywhere on
        // it finishes the activity.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    public void loadWebPage(){
        // Without an explicit url the page is built from the course number
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            // If courseNo is also missing, H5UrlHelper receives null.
            webView.loadUrl(H5UrlHelper.getNewsDetailUrl(courseNo));
        }

        // The chrome client is attached after loading has started, and its progress callback only
        // defers to the default behavior.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });
    }

    protected ArticleInfoPresenter obtainPresenter() {
        return presenter;
    }
}
