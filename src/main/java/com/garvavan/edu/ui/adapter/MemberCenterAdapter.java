/*
 * Binds member-center cards into rows inflated from list_item_member_center. Each row shows the
 * card's image, title and introduction.
 */
package com.garvavan.edu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.data.bean.StudentCenterBean;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

/**
 * The item type is the nested card bean of StudentCenterBean, so the list holds one card per row.
 */
public class MemberCenterAdapter extends DelegateAdapter<StudentCenterBean.StudentCardAttributesMapBean.CardBean> {
    private Context context;

    public MemberCenterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_member_center, null, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, StudentCenterBean.StudentCardAttributesMapBean.CardBean item, int position) {
        String sectionImage = item.getImage();
        String sectionTitle = item.getTitle();
        String sectionDiscription = item.getIntroduction();
        String url = item.getUrl();
        SimpleDraweeView sdvIcon = (SimpleDraweeView) holder.findView(R.id.sdv_image);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        TextView tvDiscription = (TextView) holder.findView(R.id.tv_discription);

        // The image URL goes to ImageLoader without a null or empty check, so how a missing URL is
        // handled depends on ImageLoader.
        ImageLoader.loadImage(sdvIcon, sectionImage, null);
        tvTitle.setText(sectionTitle);
        tvDiscription.setText(sectionDiscription);
        holder.getItemView().setOnClickListener(v -> {

        });
    }
}
