/*
 * Binds question rows. Each row shows the question title and, when tapped, opens its answer page,
 * built by H5UrlHelper from the question id, under the title "解答".
 */
package com.garvavan.edu.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.QuestionBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.H5UrlHelper;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class QuestionAdapter extends DelegateAdapter<QuestionBean> {

    private Context context;

    /**
     * Any value other than 0 leaves the tv_title visibility as the layout inflates it.
     */
    private int mode = 0;//0: the title is shown on the first item only

    public QuestionAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_question, null);
    }

    @Override
    public void onBindView(ItemViewHolder holder, QuestionBean bean, int position) {
        if (mode == 0) {
            // In mode 0 the header appears above position 0 only. For example, position 0 shows it
            // and position 1 hides it, which also resets rows that are reused after being bound at
            // position 0.
            holder.findView(R.id.tv_title).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        holder.setText(R.id.tv_left_text, bean.getTitle());
        holder.itemView.setOnClickListener(view -> Navigator.openWebPage(holder.itemView.getContext(), H5UrlHelper.getQaUrl(bean.getId()), "解答"));
    }

}
