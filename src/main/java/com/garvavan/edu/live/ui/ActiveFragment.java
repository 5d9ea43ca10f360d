/*
 * Shows the interaction page of a live room: a course intro, an empty image, a loading layout, or
 * a chat fragment placed in act_container. ActivePresenter picks the state by calling the LiveView
 * methods, and the fragment only toggles visibility and fills text. The view fields are bound in
 * onCreateView, so these calls need the view to exist first. The presenter comes from the injected
 * field through getPresenter.
 */
package com.garvavan.edu.live.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.live.ChatFragment;
import com.garvavan.edu.live.ui.chat.playback.PlayBackChatFragment;

@Route(path = "compo_live")
public class ActiveFragment extends DaggerMvpFragment implements LiveView {

    /**
     * Returned by getPresenter and so by createPresenter. If it is not assigned before the base
     * class asks for the presenter, createPresenter returns null.
     */
    ActivePresenter injectedPresenter;

    private View introLayout;
    private ImageView liveImageView;
    private TextView shoppingNoticeView;
    private TextView introView;
    private View loadingView;

    @Override protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override public void onAttach(Context context) {
        // The context goes to setCtx before super.onAttach, so it is already set when the base
        // attach code runs.
        if (context instanceof ViewContext) setCtx((ViewContext) context);
        super.onAttach(context);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        introLayout = view.findViewById(R.id.layout_course_intro);
        liveImageView = (ImageView) view.findViewById(R.id.img_gtlive);
        shoppingNoticeView = (TextView) view.findViewById(R.id.tv_shopping_notice);
        introView = (TextView) view.findViewById(R.id.tv_course_intro);
        loadingView = view.findViewById(R.id.layout_loading);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    protected ActivePresenter getPresenter() {
        return injectedPresenter;
    }

    @Override public void showError() {
        // Makes the loading layout visible. showRefreshing hides it again.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override public void showRefreshing() {
        loadingView.setVisibility(View.GONE);
    }

    @Override public void showCourseVideo(CourseVideoBean bean) {
        // Switches from the empty image to the intro layout, then fills its two text views from
        // the bean's shoppingNotice and introduction.
        liveImageView.setVisibility(View.GONE);
        introLayout.setVisibility(View.VISIBLE);
        shoppingNoticeView.setText(bean.shoppingNotice);
        introView.setText(bean.introduction);
    }

    @Override public void showEmpty() {
        introLayout.setVisibility(View.GONE);
        liveImageView.setVisibility(View.VISIBLE);
    }

    @Override public void setPlaying(boolean isNormalRoom) {
        // A normal room gets the live ChatFragment and any other room the playback chat. replace
        // swaps out any chat fragment already in the container, so repeated calls don't stack
        // fragments.
        DaggerMvpFragment chatFragment = isNormalRoom ? new ChatFragment() : new PlayBackChatFragment();
        this.getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.act_container, chatFragment)
        .commit();
        // Intro and empty image are both hidden so neither sits over the chat.
        introLayout.setVisibility(View.GONE);
        liveImageView.setVisibility(View.GONE);
    }
}
