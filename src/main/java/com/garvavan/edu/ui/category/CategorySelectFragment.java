/*
 * Lets the user pick one parent category and any number of its labels, then hands the choice to a
 * listener and closes the activity. onCreateView passes through the fragment tracking aspect,
 * which runs createView via a closure; createView builds both adapters and restores the earlier
 * selection from the hosting CategorySelectActivity before binding views. Selection lives in the
 * selected flags on the CourseCategoryData and label objects, so taps mark them in place. Reset
 * clears the labels of selected parents and reports null; confirm reports each selected parent
 * trimmed to its chosen labels, or null if none were chosen, then finishes the activity.
 */
package com.garvavan.edu.ui.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.MvpView;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.ui.CategorySelectActivity;
import com.garvavan.edu.ui.adapter.CategorySelectAdapter;
import com.garvavan.edu.ui.adapter.CategorySelectChildAdapter;
import com.garvavan.edu.ui.adapter.OnItemClickListener;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectFragment extends DaggerMvpFragment<MvpView, BasePresenter<MvpView>> implements View.OnClickListener {
    /**
     * Built once in the static block and reused for every call, since they describe the method
     * rather than one call.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private RecyclerView parentList;
    private RecyclerView childList;
    private CategorySelectAdapter parentAdapter;
    private CategorySelectChildAdapter childAdapter;
    private TextView resetButton;
    private TextView confirmButton;
    /**
     * Parent categories from the activity; both adapters and the click handlers read and flag
     * these objects.
     */
    private ArrayList<CourseCategoryData> categories;
    /**
     * Public and also set through setListener; when null, reset and confirm change the flags but
     * report nothing.
     */
    public OnCategorySelectedListener listener;

    static {
        initJoinPoints();
    }

    // join points reported to the fragment and click tracking aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("CategorySelectFragment.java", CategorySelectFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.garvavan.edu.ui.category.CategorySelectFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 49);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garvavan.edu.ui.category.CategorySelectFragment",
                        "android.view.View", "view", "", "void"), 172);
    }

    /**
     * The body of onCreateView, static so the closure can call it with the fragment passed in;
     * restoreSelection must run before bindViews because bindViews attaches the adapters it
     * creates.
     */
    static final View createView(CategorySelectFragment fragment, LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState, JoinPoint joinPoint) {
        final View curSubView = inflater.inflate(R.layout.fragment_category_select, container, false);
        /* restore status */
        fragment.restoreSelection();
        /* init views */
        fragment.bindViews(curSubView);
        return curSubView;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Builds the join point for this call and hands the aspect a closure holding the fragment,
        // arguments and join point; the aspect returns the inflated view and any throwable is
        // rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(
                    new CategorySelectFragmentCreateViewCall(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Expects restoreSelection to have created both adapters; otherwise the setAdapter and
     * listener calls work on null adapters.
     */
    private void bindViews(View contentView) {
        parentList = (RecyclerView) contentView.findViewById(R.id.recyclerview_category_parent);
        childList = (RecyclerView) contentView.findViewById(R.id.recyclerview_category_child);
        resetButton = (TextView) contentView.findViewById(R.id.tv_reset);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(getActivity());
        parentList.setLayoutManager(parentLayoutManager);
        // Labels show in two columns, while parents use a single vertical list.
        GridLayoutManager childLayoutManager = new GridLayoutManager(getActivity(), 2);
        childList.setLayoutManager(childLayoutManager);
        parentList.setAdapter(parentAdapter);
        childList.setAdapter(childAdapter);
        // parent data.
        if (categories != null && categories.size() > 0) {
            // A null or empty list leaves the parent adapter without items; the child adapter may
            // already hold labels from restoreSelection.
            parentAdapter.setItems(categories);
        }
        parentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the field, so taps act on the same objects that confirm later reads.
                selectCategory(position, categories);
            }
        });
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toggleLabel(position);
            }
        });

    }

    private void restoreSelection() {
        // adapter.
        childAdapter = new CategorySelectChildAdapter(getActivity());
        parentAdapter = new CategorySelectAdapter(getActivity());
        // Casts the host, so this fragment only works inside CategorySelectActivity and throws
        // ClassCastException elsewhere.
        CategorySelectActivity activity = (CategorySelectActivity) getActivity();
        ArrayList<CourseCategoryData> parentData = activity.getCourseConditions();
        CourseCategoryData selectedData = activity.getSelectedCondition();
        int selectedPos = activity.getCurrentItem();
        categories = parentData;
        // With an earlier choice, a label is marked when its code matches a chosen label and its
        // parent has the chosen group code; for example chosen group A with label x marks x under
        // A but not a same-coded x under group B.
        if (selectedData != null) {
            /* 设置状态 */
            for (int i = 0; i < categories.size(); i++) {
                // Parents without labels are skipped.
                List<CourseCategoryData.LabelsBean> labels = categories.get(i).getLabels();
                if (labels == null) {
                    continue;
                }
                for (int label = 0; label < labels.size(); label++) {
                    List<CourseCategoryData.LabelsBean> compLabels = selectedData.getLabels();
                    for (int comp = 0; comp < compLabels.size(); comp++) {
                        if (TextUtils.equals(compLabels.get(comp).getCode(), labels.get(label).getCode())
                                && TextUtils.equals(selectedData.getGroupCode(), categories.get(i).getGroupCode())) {
                            categories.get(i).getLabels().get(label).setSelected(true);
                        }
                    }
                }
            }
            // The parent to select comes from the activity's current item index, not from the
            // group code, and that index must lie within categories.
            categories.get(selectedPos).setSelected(true);
            showCategoryLabels(selectedPos);
        } else {
            // With no earlier choice the first parent is selected and its labels are shown; an
            // empty or null list selects nothing.
            if (categories != null && categories.size() > 0) {
                categories.get(0).setSelected(true);
                // labels data.
                childAdapter.setItems(categories.get(0).getLabels());
            }
        }
    }


    /**
     * Flips only the tapped label's flag, leaving the others alone so several labels can be
     * selected, then redraws the whole grid.
     */
    private void toggleLabel(int position) {
        List<CourseCategoryData.LabelsBean> children = childAdapter.getItems();
        for (int i = 0; i < children.size(); i++) {
            if (position == i) {
                children.get(i).setSelected(!children.get(i).isSelected());
            }
        }
        childAdapter.notifyDataSetChanged();
    }


    /**
     * Exactly one parent is selected after this. If the new parent has no labels, the grid is
     * emptied.
     */
    private void selectCategory(int position, ArrayList<CourseCategoryData> allParents) {
        // Labels chosen under the old parent keep their flags, so switching back shows them still
        // selected.
        for (int i = 0; i < allParents.size(); i++) {
            if (position == i) {
                allParents.get(i).setSelected(true);
            } else {
                allParents.get(i).setSelected(false);
            }
        }
        List<CourseCategoryData.LabelsBean> labels = allParents.get(position).getLabels();
        childAdapter.setItems(labels != null ? labels : new ArrayList<CourseCategoryData.LabelsBean>());
        parentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                // The click is reported to the tracking aspect in the finally block whether the
                // branch completes or throws.
                switch(v.getId()) {
                    case R.id.tv_reset:
                        // Reset clears label flags but keeps the selected parent; the listener
                        // gets null and the activity stays open.
                        clearSelection();
                        if (listener != null) {
                            listener.onCategorySelected(null);
                        }
                        break;
                    case R.id.tv_confirm:
                        if (categories != null && categories.size() > 0) {
                            // Every parent with its selected flag set triggers its own callback.
                            for (CourseCategoryData parent : categories) {
                                if (parent.isSelected()) {
                                    List<CourseCategoryData.LabelsBean> labels = parent.getLabels();
                                    List<CourseCategoryData.LabelsBean> selectedLabels = new ArrayList<>();
                                    if (labels != null && labels.size() > 0) {
                                        for (int i = 0; i < labels.size(); i++) {
                                            if (labels.get(i).isSelected()) {
                                                selectedLabels.add(labels.get(i));
                                            }
                                        }
                                    }
                                    if (selectedLabels.size() > 0) {
                                        // Replaces the parent's label list with only the chosen
                                        // labels; for example labels x, y and z with only y chosen
                                        // leave just y.
                                        parent.setLabels(selectedLabels);
                                        if (listener != null) {
                                            listener.onCategorySelected(parent);
                                        }
                                    } else {
                                        if (listener != null) {
                                            // A selected parent with no chosen labels is reported
                                            // as null, the same as reset.
                                            listener.onCategorySelected(null);
                                        }
                                    }
                                }
                            }
                        }
                        // Finishes the host whether or not anything was reported.
                        getActivity().finish();
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unflags every label of each selected parent and shows that parent's labels again; parents
     * without labels are skipped.
     */
    private void clearSelection() {
        // The cast assumes the adapter hands back an ArrayList.
        ArrayList<CourseCategoryData> parents = (ArrayList<CourseCategoryData>) parentAdapter.getItems();
        if (parents != null) {
            for (int i = 0; i < parents.size(); i++) {
                if (parents.get(i).isSelected()) {
                    List<CourseCategoryData.LabelsBean> children = parents.get(i).getLabels();
                    if (children == null) {
                        continue;
                    }
                    for (CourseCategoryData.LabelsBean child : children) {
                        child.setSelected(false);
                    }
                    childAdapter.setItems(children);
                }
            }
        }
    }

    private void showCategoryLabels(int position) {
        List<CourseCategoryData.LabelsBean> labels = categories.get(position).getLabels();
        // Unlike selectCategory, a parent with no labels leaves the grid as it was.
        if (labels != null && labels.size() > 0) {
            childAdapter.setItems(labels);
        }
        parentAdapter.notifyDataSetChanged();
    }

    public void setListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected BasePresenter<MvpView> createPresenter() {
        // This fragment has no presenter, so null goes to the base class.
        return null;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the chosen parent with its labels cut down to the selected ones, or null after
     * reset or an empty choice.
     */
    public interface OnCategorySelectedListener {
        public void onCategorySelected(CourseCategoryData selectedCondition);
    }

}
