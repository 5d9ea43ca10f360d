/*
 * Shows a course list as a borderless dialog that slides in from the right edge. Callers set the
 * list and the selected index, then call show. onCreateView routes view creation through the
 * analytics aspect, which runs createView through CourseSelectionDialogInvoker, and onViewCreated
 * then binds the list to a RecyclerView. onStart resizes the window against the right side of the
 * screen. When a row reports onPageScrolled, only that row is marked playing and the chosen bean
 * is posted on the default EventBus.
 */
package com.garvavan.edu.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.CourseSelectionBean;
import com.garvavan.edu.entity.EntityHolders;
import com.garvavan.edu.presenter.adapter.CourseSelectionAdapter;
import com.garvavan.edu.ui.adapter.OnPageListener;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 类描述：课程列表弹窗
 *
 * @PackageName com.garvavan.edu.ui.dialog
 */
public class CourseSelectionDialog extends DialogFragment {
    // Static join point of onCreateView, used by the analytics aspect
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    /**
     * Set through setCourseList and read only in onViewCreated, so it must be set before the view
     * is created.
     */
    private List<CourseSelectionBean> courseList;
    private RecyclerView recyclerView;
    private CourseSelectionAdapter adapter;
    /**
     * Row the adapter starts on; it stays 0 if setSelectedIndex is never called.
     */
    private int selectedIndex;

    static {
        // Runs once at class load, so the static part exists before any onCreateView builds a join
        // point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseSelectionDialog.java", CourseSelectionDialog.class);
        // Describes onCreateView's signature (public modifier, parameter types and names, View
        // return) for the aspect; the numbers are passed through as given.
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.dialog.CourseSelectionDialog",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 54);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Does the real view creation; it is reached only through the invoker's run, with the dialog
     * as the first argument because the method is static.
     */
    static final View createView(CourseSelectionDialog dialog, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // The no-title feature has to be requested before any content is set on the dialog window,
        // which is why it comes first.
        dialog.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = dialog.getDialog().getWindow();
        // The window's content view is given as parent only to resolve layout params; false keeps
        // the view unattached so the fragment can attach it.
        final View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_course_selection, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Full width and wrapped height here are provisional, since onStart later replaces both.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        animateIn(view);
        return view;
    }

    // View creation is routed through the analytics aspect
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Packs this dialog and the three arguments into a join point for the aspect.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The order of this array must match the casts on state[0] to state[4] in
            // CourseSelectionDialogInvoker.run.
            Object[] state = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new CourseSelectionDialogInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or createView threw, checked or not, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CourseSelectionAdapter(getActivity(), "dialog_adaper_type");
        // The start position is given to the adapter before it is attached and filled.
        adapter.toDataPosition(selectedIndex);
        recyclerView.setAdapter(adapter);
        adapter.setItems(courseList);
        adapter.setListener(new OnPageListener() {
            @Override
            public void onPageScrolled(int position) {
                // Marks exactly one row as playing; with three rows and position 1 the flags
                // become 0, 1, 0.
                for (int i = 0; i < adapter.getTotalCount(); i++) {
                    if (position == i) {
                        adapter.getItem(i).isPlaying = 1;
                    } else {
                        adapter.getItem(i).isPlaying = 0;
                    }
                }

                //刷新列表
                adapter.notifyDataSetChanged();
                // The bean at the scrolled position is wrapped and broadcast so subscribers learn
                // the new selection.
                EntityHolders.SelectionHolder selectionHolder = new EntityHolders.SelectionHolder(adapter.getItem(position));
                EventBus.getDefault().post(selectionHolder);
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onPageChanged(int position) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        layoutParams.dimAmount = 0;
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Assignment replaces all earlier window flags with the one no-limits flag.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height is the display height plus 40 pixels, e.g. 1920 becomes 1960, and the width stays
        // the wrap-content value set above.
        window.setLayout(getDialog().getWindow().getAttributes().width, dm.heightPixels + 40);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // The dialog adds itself through a transaction only when isAdded() is false. Otherwise the call
        // does nothing.
        if (!isAdded()) {
            FragmentTransaction trs = manager.beginTransaction();
            trs.add(this, tag);
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity saved its state, at the cost of the dialog possibly not being restored.
            trs.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public static void animateIn(View container) {
        // Slides from one full width of the view to the right back to its own position, with no
        // vertical movement.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(400);
        // Fill-after keeps the view at its final position once the 400 ms run ends.
        a.setFillAfter(true);
        a.setFillEnabled(true);
        container.startAnimation(a);

        // The listener is attached after start and all of its callbacks are empty.
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void setCourseList(List<CourseSelectionBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * Only read in onViewCreated, so a later call does not move an already shown list.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without being declared; the return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
