/*
 * Lists a course's episodes in one RecyclerView that swaps between a paged playlist adapter from
 * createAdapter and a grid adapter from onViewCreated. The playing episode is tracked both in each
 * CourseSelectionBean's isPlaying flag and in playingIndex. User choices go out on the default
 * EventBus as SelectionHolder events, and incoming VideoHolder and EmptyHolder events move the
 * flag. The fragment stays subscribed to the bus from view inflation until onDestroyView.
 */
package com.garvavan.edu.ui.course;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.daggerarch.fragment.DaggerMvpListFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.DisplayUtils;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.CourseVideoBean;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.entity.EntityHolders.EmptyHolder;
import com.garvavan.edu.entity.EntityHolders.SelectionHolder;
import com.garvavan.edu.entity.EntityHolders.SelectionListHolder;
import com.garvavan.edu.entity.EntityHolders.VideoHolder;
import com.garvavan.edu.presenter.adapter.CourseSelectionAdapter;
import com.garvavan.edu.presenter.adapter.DividerItemDecoration;
import com.garvavan.edu.presenter.category.CourseSelectionView;
import com.garvavan.edu.presenter.course.CourseSelectionPresenter;
import com.garvavan.edu.ui.adapter.CourseIntroAdapter;
import com.garvavan.edu.ui.adapter.OnItemClickListener;
import com.garvavan.edu.ui.adapter.OnPageListener;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.ptr.PtrDefHeaderFrameLayout;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSelectionFragment extends DaggerMvpListFragment<CourseSelectionBean, CourseSelectionPresenter> implements CourseSelectionView {
    /**
     * Built by the static initializer before any instance exists; onCreateView uses it for every
     * join point.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    /**
     * Last list passed to showSelections; switchAdapter(true) loads it into the grid, so it is
     * null until the presenter has delivered selections.
     */
    private List<CourseSelectionBean> courseList;
    private PtrDefHeaderFrameLayout refreshLayout;
    /**
     * Created in onViewCreated; switchAdapter(true) uses it without a check, so it must not run
     * before that.
     */
    private CourseIntroAdapter courseGridAdapter;
    private CourseSelectionFragment.SelectionCallback selectionCallback;
    /**
     * Injected field. It must be set before createPresenter runs, because configuredPresenter
     * dereferences it without a null check.
     */
    CourseSelectionPresenter injectedPresenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseSelectionFragment.java", CourseSelectionFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.course.CourseSelectionFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 85);
    }

    @Override
    protected CourseSelectionPresenter createPresenter() {
        return configuredPresenter();
    }

    //选集跟随的当前播放课程
    private CourseVideoBean currentVideo;

    //选集适配器
    private CourseSelectionAdapter playlistAdapter;

    //选集适配前购买类型
    private int hasRight;

    /**
     * Set only by the one-argument constructor, and read when configuredPresenter hands it to the
     * presenter.
     */
    private CourseData courseData;

    //选集页面当前播放索引
    private int playingIndex = -1;

    /**
     * The no-arg path leaves courseData null, and configuredPresenter then passes null to the presenter.
     */
    public CourseSelectionFragment(){

    }

    /**
     * The lint suppression covers this non-default constructor, which Android does not call when
     * it recreates a fragment from saved state, so courseData is null after such a recreation.
     */
    @SuppressLint("ValidFragment")
    public CourseSelectionFragment(CourseData courseData){
        this.courseData = courseData;
    }

    /**
     * Body of onCreateView, run when the analytics aspect proceeds. refreshLayout must be
     * assigned here because showSelections and showSelectionEmpty use it without a null check.
     */
    static final View inflateView(CourseSelectionFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_course_selection, container, false);
        fragment.refreshLayout = (PtrDefHeaderFrameLayout) view.findViewById(R.id.layout_content);
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so this must not run again before that unregister.
        EventBus.getDefault().register(fragment);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view creation runs through the analytics aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new CourseSelectionFragmentInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, checked or not, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The divider uses a 1 dp size in #E0E0E0 with offsets of 14 dp and 0; subclasses can drop
        // it through showsDivider.
        if (showsDivider()) {
            DividerItemDecoration divider = new DividerItemDecoration(getActivity(),
                    0,
                    DisplayUtils.dipToPx(getActivity(), 1),Color.parseColor("#E0E0E0"));
            divider.setDividerOffsets(new int[]{DisplayUtils.dipToPx(getActivity(), 14),0});
            getRecyclerView().addItemDecoration(divider);
        }
        // Status codes map to layouts here: 1 empty, 2 server error, 3 network error, 4 loading;
        // showSelectionEmpty shows code 1.
        setStatusLayout(2, R.layout.layout_server_error);
        setStatusLayout(3, R.layout.layout_net_error);
        setStatusLayout(1, R.layout.layout_empty);
        setStatusLayout(4, R.layout.layout_loading);


        courseGridAdapter = new CourseIntroAdapter<>(getActivity());

        courseGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CourseSelectionBean courseSelectionBean = null;
                CourseSelectionBean selectedBean = null;
                // Flags only the tapped position as playing and clears the rest; with three items,
                // a tap on 1 leaves 0, 1, 0. A position outside the list clears every flag and
                // posts a holder whose bean is null.
                for (int i = 0; i < courseGridAdapter.getItemCount(); i++) {
                    courseSelectionBean = (CourseSelectionBean) courseGridAdapter.getItems().get(i);
                    if (position == i) {
                        courseSelectionBean.isPlaying = 1;
                        selectedBean = courseSelectionBean;
                    } else {
                        courseSelectionBean.isPlaying = 0;
                    }
                }
                courseGridAdapter.notifyDataSetChanged();
                SelectionHolder selectionHolder = new SelectionHolder(selectedBean);
                EventBus.getDefault().post(selectionHolder);
            }
        });
    }

    protected boolean showsDivider() {
        return true;
    }

    @Override
    protected void lazyLoad(boolean page) {
        super.lazyLoad(page);
        if (page) {
            onRefresh();
        }
    }

    @Override
    protected HeaderFooterAdapter createAdapter() {
        // Kept in a field because setCurrentVideo, switchAdapter and both EventBus handlers use it
        // directly.
        playlistAdapter = new CourseSelectionAdapter(getActivity(), "fragment_adaper_type");
        playlistAdapter.setListener(new OnPageListener() {
            @Override
            public void onPageChanged(int i) {
                // Any page change, whatever its index, switches the list to the grid.
                switchAdapter(true);
            }

            @Override
            public void onPageScrolled(int position) {
                // Skips work when the position is already the playing one. For example, with
                // playingIndex at -1, position 0 flags item 0, posts it and sets playingIndex to
                // 0, and a repeat call with 0 then does nothing.
                if (playingIndex != position) {
                    for (int i = 0; i < playlistAdapter.getTotalCount(); i++) {
                        if (position == i) {
                            playlistAdapter.getItem(i).isPlaying = 1;
                        } else {
                            playlistAdapter.getItem(i).isPlaying = 0;
                        }
                    }
                    playlistAdapter.notifyDataSetChanged();
                    SelectionHolder selectionHolder = new SelectionHolder(playlistAdapter.getItem(position));
                    EventBus.getDefault().post(selectionHolder);
                    playingIndex = position;
                }
            }

            @Override
            public void onItemClick(int i) {

            }

        });
        return playlistAdapter;
    }

    public void switchAdapter(boolean isGrid) {
        if (isGrid) {
            // Mode comes from hasRight, which stays 0 until setCurrentVideo reads it from the
            // video's attributes.
            courseGridAdapter.setMode(hasRight);
            getRecyclerView().setAdapter(courseGridAdapter);
            courseGridAdapter.setItems(courseList);
            if (selectionCallback != null) {
                selectionCallback.onSelected();
            }
        } else {
            getRecyclerView().setAdapter(playlistAdapter);
        }

    }

    /**
     * No null check. injectedPresenter must already be injected.
     */
    protected CourseSelectionPresenter configuredPresenter() {
        injectedPresenter.setCourseData(courseData);
        return injectedPresenter;
    }

    /**
     * 设置选课跟随的当前课程
     */
    public void setCurrentVideo(CourseVideoBean currentVideo) {
        // Only the first video is taken, and once currentVideo is set, later calls do nothing.
        // playlistAdapter must already exist, which means createAdapter has run.
        if (this.currentVideo == null) {
            this.currentVideo = currentVideo;
            CourseHXAttribute hxAttribute = this.currentVideo.hxAttributes;
            // Without HX attributes, hasRight keeps its previous value (0 by default) and the
            // adapter is not touched.
            if (hxAttribute != null) {
                hasRight = hxAttribute.hasRight;
                playlistAdapter.toDataPosition(hasRight);
                playlistAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showSelections(List<CourseSelectionBean> selections) {
        // Pull-to-refresh is off whenever there are selections, and back on for a null or empty
        // list.
        if (selections != null && selections.size() > 0) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
        }
        courseList = selections;
        SelectionListHolder selectionListHolder = new SelectionListHolder(selections);
        // Here the list is only stored and posted on EventBus; no adapter is filled.
        EventBus.getDefault().post(selectionListHolder);
    }

    @Override
    public void showSelectionEmpty() {
        // Ends the refresh indicator before showing the empty layout registered as status 1.
        refreshLayout.refreshComplete();
        setStatus2(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSonSetCoursePlaying(VideoHolder videoHolder){
        // Flags every item whose courseNo equals the video's and clears the rest; TextUtils.equals
        // counts two nulls as equal. playingIndex is not updated, so a later onPageScrolled to
        // that position still posts.
        if(videoHolder != null){
            CourseVideoBean courseVideoBean = videoHolder.getVideo();
            if(courseVideoBean != null && playlistAdapter != null){
                for(int i = 0; i < playlistAdapter.getTotalCount(); i++){
                    if(TextUtils.equals(courseVideoBean.courseNo, playlistAdapter.getItem(i).courseNo)){
                        playlistAdapter.getItem(i).isPlaying = 1;
                    }else{
                        playlistAdapter.getItem(i).isPlaying = 0;
                    }
                }
                playlistAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCourseSelect(EmptyHolder holder){
        if(playlistAdapter != null){
            // Finds the last flagged item, or uses 0 when none is flagged. Unless that item is the
            // final one, the next item becomes the only playing one and playingIndex follows it.
            // For example, with four items playing at 1, item 2 is flagged, while playing at 3
            // changes nothing. No SelectionHolder is posted.
            int currentPlaying = 0;
            for(int i = 0; i < playlistAdapter.getTotalCount(); i++){
                if(playlistAdapter.getItem(i).isPlaying == 1){
                    currentPlaying = i;
                }
            }
            if(currentPlaying != playlistAdapter.getTotalCount() - 1){
                for(int i = 0; i < playlistAdapter.getTotalCount(); i++){
                    if(currentPlaying + 1 == i){
                        playlistAdapter.getItem(i).isPlaying = 1;
                        playingIndex = i;
                    }else{
                        playlistAdapter.getItem(i).isPlaying = 0;
                    }
                }
                playlistAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setSelectionCallback(CourseSelectionFragment.SelectionCallback selectionCallback){
        this.selectionCallback = selectionCallback;
    }

    /**
     * Throws the given Throwable as an unchecked T, so checked exceptions pass through undeclared;
     * the RuntimeException return type only lets callers write throw, and it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Called by switchAdapter each time the grid is shown.
     */
    public interface SelectionCallback{
        public void onSelected();
    }
}
