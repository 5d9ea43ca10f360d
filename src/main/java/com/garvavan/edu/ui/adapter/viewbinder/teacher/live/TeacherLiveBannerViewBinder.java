/*
 * Binds a live-course banner: a header image, the click count, a fixed live badge and a vertically
 * scrolling barrage list. setBarrageList only stores a list, and that list reaches the view on the
 * next onBindView. The list view found in the latest bind is kept, so setListVisible can toggle it
 * later. Before any bind, setListVisible does nothing. Banner clicks are passed to the listener
 * given through setListener.
 */
package com.garvavan.edu.ui.adapter.viewbinder.teacher.live;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.data.bean.BarrageBean;
import com.garvavan.edu.widge.VerticalScrolledListView;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.List;

public class TeacherLiveBannerViewBinder implements ItemDelegate<CourseData> {

    public interface BannerClickListener {
        void onBannerClick(CourseData item);
    }

    private BannerClickListener listener;
    /**
     * Refers to the list view from the most recent onBindView only; views from earlier binds are
     * no longer reachable here.
     */
    private VerticalScrolledListView barrageListView;
    private List<BarrageBean> barrageList;

    public void setBarrageList(List<BarrageBean> barrageList) {
        this.barrageList = barrageList;
    }

    public void setListVisible(boolean status){
        if(barrageListView!=null) {
            barrageListView.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teacher_live_banner, parent, false);

    }

    @Override
    public void onBindView(ItemViewHolder holder, final CourseData item, int position) {
        holder.findView(R.id.rv_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBannerClick(item);
            }
        });
        SimpleDraweeView header = ((SimpleDraweeView) holder.findView(R.id.sd_live_card));
        // The header falls back to a plain color resource when the attributes or their list image
        // are missing or empty.
        if (item.getAttributes() != null && item.getAttributes().getListImage() != null && !TextUtils.isEmpty(item.getAttributes().getListImage())) {
            ImageLoader.loadImage(header, item.getAttributes().getListImage(), null);
        } else {
            ImageLoader.loadResourceImage(header, R.color.color_F0F1F8, null);
        }
        // Appending "" turns the numeric click count into text for setText.
        holder.setText(R.id.tv_view, item.getClickNum() + "");
        barrageListView = ((VerticalScrolledListView) holder.findView(R.id.ve_barrage_list));
        // Passes the stored list reference; a later setBarrageList call does not reach this view
        // until it is bound again.
        barrageListView.setData(barrageList);
        ImageLoader.loadResourceImage(((SimpleDraweeView) holder.findView(R.id.img_live)),R.drawable.home_head_live,null);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
