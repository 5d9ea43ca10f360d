/*
 * A dialog that lists the definitions of a RateInfo in a horizontal list docked to the right edge.
 * It marks the current one, reports the tapped one to the listener, then dismisses itself.
 * newInstance keeps the RateInfo and listener in plain fields, not in the arguments bundle.
 * onCreateView reads rateList from that stored RateInfo, so it must be non-null when the view is
 * built.
 */
package com.garvavan.edu.live.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garvavan.edu.live.R;
import com.garvavan.edu.live.entity.RateInfo;
import com.garvavan.edu.player.api.Definition;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class DefinationSwitchDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private RateInfo definition;
    private OnDefinitionSelectedListener listener;
    private DefinitionAdapter adapter;

    public static DefinationSwitchDialogFragment newInstance(RateInfo definition, OnDefinitionSelectedListener listener) {
        DefinationSwitchDialogFragment fragment = new DefinationSwitchDialogFragment();
        fragment.definition = definition;
        fragment.listener = listener;
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_switch_def, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        adapter = new DefinitionAdapter();
        recyclerView.setAdapter(adapter);
        // Rows come straight from rateList of the RateInfo given to newInstance.
        adapter.setItems(definition.rateList);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // the feature goes in before super puts the view into the dialog
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Width wraps the list and height matches the parent. Right gravity pins the panel to the
        // right side of the window.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().gravity = Gravity.RIGHT;
    }

    public interface OnDefinitionSelectedListener {
        void onDefinitionSelected(Definition definition);
    }

    /**
     * Binds each Definition to a text row. The bind parameter shares the name definition with the
     * outer field, so the outer RateInfo is reached through the qualified
     * DefinationSwitchDialogFragment.this.definition.
     */
    private class DefinitionAdapter extends DelegateAdapter<Definition> {
        @Override public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(DefinationSwitchDialogFragment.this.getActivity()).inflate(R.layout.text_def, parent, false);
        }

        @Override public void onBindView(ItemViewHolder holder, final Definition definition, int position) {
            holder.setText(R.id.tv_def, definition.getName());
            // A row is selected when currentRate equals its Definition according to
            // Definition.equals. Both branches set the flag, so a recycled row does not keep the
            // selection of its earlier item.
            if (DefinationSwitchDialogFragment.this.definition.currentRate.equals(definition)){
                holder.itemView.setSelected(true);
            }else {
                holder.itemView.setSelected(false);

            }
            // A new listener is set on every bind, so a click reports the Definition now bound to
            // the row, not an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The listener is optional. With none, the click is dropped, but dismiss() still
                    // runs.
                    if (listener != null) {
                        listener.onDefinitionSelected(definition);
                    }
                    DefinationSwitchDialogFragment.this.dismiss();
                }
            });
        }
    }
}
