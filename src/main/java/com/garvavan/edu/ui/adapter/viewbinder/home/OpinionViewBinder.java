/*
 * Binds a teacher's opinion card from a PointBean payload: the opinion's HTML text and time, the
 * teacher's photo, name and intro, and article, course and live links whose text, color and click
 * target depend on counts and a live-status code. Each link opens a Navigator screen; some clicks
 * first set the buy type in BuyState, and the past-live link also sends an analytics event.
 * toCourseData turns the payload into the CourseData that Navigator.openCourse takes, with a room
 * type chosen by the live state. The group flag decides whether the section header, end line and
 * footer show.
 */
package com.garvavan.edu.ui.adapter.viewbinder.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.EventProperty;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.analytics.TrackProperty;
import com.garvavan.edu.common.display.TimeFormatUtils;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.CourseHXAttribute;
import com.garvavan.edu.core.entity.GroupItem;
import com.garvavan.edu.data.bean.PointBean;
import com.garvavan.edu.entity.HomeData;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.image.ImageLoader;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class OpinionViewBinder implements ItemDelegate<HomeData<PointBean>>
{
    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion, parent, false);
    }

    @Override
    public void onBindView(final ItemViewHolder holder, final HomeData<PointBean> item, int position) {
        final Context context = holder.itemView.getContext();
        final TextView jiepanView = (TextView) holder.findView(R.id.tv_jiepan);
        // Html.fromHtml renders the opinion markup; binding expects a payload whose points object
        // is present.
        holder.setSpannedText(R.id.tv_content,Html.fromHtml(item.getPayload().getPoints().getPoint()));
        holder.setText(R.id.tv_time,TimeFormatUtils.formatTimestamp(item.getPayload().getPoints().getTimeStamp()));
        // Unlike the name click below, the photo click marks the purchase source as JCBuy before
        // opening the same teacher page.
        holder.findView(R.id.draweeview_head).setOnClickListener((view) -> {
            BuyState.setBuyType(BuyType.JCBuy);
            Navigator.openTeacherDetail(context,item.getPayload().getPoints().getTeacherNo());
        });
        ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.draweeview_head), item.getPayload().getHeadPhoto(),null);
        holder.setText(R.id.short_intro,item.getPayload().getShortIntroduction());
        holder.findView(R.id.tv_title).setOnClickListener((view) -> {
            Navigator.openTeacherDetail(context, item.getPayload().getPoints().getTeacherNo());
        });
        holder.setText(R.id.tv_title,item.getPayload().getName());
        final TextView courseView = (TextView) holder.findView(R.id.tv_course);
        final TextView articleView = (TextView) holder.findView(R.id.tv_article);
        // Zero articles gives a grey label with no listener; each branch resets text, color and
        // listener, so a recycled view never keeps the previous item's link.
        if(item.getPayload().getArticleNum() == 0)
        {
            articleView.setText("暂无文章");
            articleView.setTextColor(context.getResources().getColor(R.color.color_CACACA));
            articleView.setOnClickListener(null);
        }
        else
        {
            articleView.setText("精彩文章");
            articleView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_878787));
            articleView.setOnClickListener((view) -> {
                Navigator.openArticles(holder.itemView.getContext(),item.getPayload().getNewsAuthorId());
            });
        }

        // Same pattern for courses, but the course list opens for the payload's own teacher
        // number, whereas the teacher page uses the number held in points.
        if( item.getPayload().getCourseNum() == 0)
        {
            courseView.setText("暂无课程");
            courseView.setTextColor(context.getResources().getColor(R.color.color_CACACA));
            courseView.setOnClickListener(null);
        }
        else
        {
            courseView.setText("学习课程");
            courseView.setTextColor(context.getResources().getColor(R.color.color_878787));
            courseView.setOnClickListener((view) -> {
                BuyState.setBuyType(BuyType.JCBuy);
                Navigator.openTeacherCourse(context,item.getPayload().getTeacherNo());
            });
        }

        SimpleDraweeView liveImage = (SimpleDraweeView) holder.findView(R.id.argues_live);
        // The view's original text colors are stored in a tag on the first bind of this view only,
        // so later binds can restore them after case 3 has set grey.
        if (jiepanView.getTag(R.id.tv_jiepan) == null) jiepanView.setTag(R.id.tv_jiepan, jiepanView.getTextColors());

        // Status 1 shows the live label with a gradient, 2 a clickable past-broadcast label, 3 a
        // grey unclickable one; any other value changes nothing, leaving what the previous bind of
        // this view set.
        switch (item.getPayload().getLiveCourses())
        {
            case 1:  //直播中
                jiepanView.setText("直播中");
                jiepanView.setTextColor((ColorStateList) jiepanView.getTag(R.id.tv_jiepan));
                ImageLoader.loadResourceImage(liveImage,R.mipmap.home_brown_live,null);
                // The gradient runs from x=0 to x equal to the text size in pixels and is clamped
                // beyond it, so with 14px text only the first 14px blend and the rest keeps the
                // end color.
                LinearGradient linearGradient =new LinearGradient(0,0, jiepanView.getPaint().getTextSize(),0, context.getResources().getColor(R.color.color_E8C86A),context.getResources().getColor(R.color.color_DFAF54),Shader.TileMode.CLAMP);
                jiepanView.getPaint().setShader(linearGradient);
                jiepanView.setOnClickListener((view) -> {
                    // Room type 0 is passed for the live case and 1 for past broadcasts;
                    // toCourseData stores it with setRoomType.
                    Navigator.openCourse(context ,toCourseData(item.getPayload(),0));
                });
                break;
            case 2:  //有往期直播
                // The shader is cleared because case 1 may have put a gradient on this recycled
                // view's paint, which would otherwise still tint the text.
                jiepanView.getPaint().setShader(null);
                jiepanView.setText("往期直播");
                jiepanView.setTextColor((ColorStateList) jiepanView.getTag(R.id.tv_jiepan));
                ImageLoader.loadResourceImage(liveImage,R.drawable.ic_jiepan,null);
                jiepanView.setOnClickListener((view) -> {
                    Navigator.openCourse(context ,toCourseData(item.getPayload(),1));
                    // The event carries the course number and course type read from the payload's
                    // attributes.
                    SensorsTracker.trackEvent(EventProperty.Home_JCLiveId.getSensorEvent(),
                            SensorsTracker.buildProperties(TrackProperty.of(EventProperty.Home_JCLiveId, item.getPayload().getAttributes().getCourseNo()),
                                                            TrackProperty.of(EventProperty.Home_JCLiveType, item.getPayload().getAttributes().getCourseType())));
                });
                break;
            case 3:
                jiepanView.getPaint().setShader(null);
                jiepanView.setText("往期直播");
                ImageLoader.loadResourceImage(liveImage,R.drawable.ic_jiepan,null);
                jiepanView.setTextColor(context.getResources().getColor(R.color.color_CACACA));
                jiepanView.setOnClickListener(null);
                // Setting a listener, even null, marks an Android view clickable, so clickability
                // is switched off explicitly afterwards; cases 1 and 2 make it clickable again
                // through their listeners.
                jiepanView.setClickable(false);
                break;
            default:
                break;
        }

        final TextView opinionView = (TextView) holder.findView(R.id.argues_title);
        // Only the first group item shows the header and bolds the title through the paint; the
        // else branch hides ll_title without touching the title view itself.
        if(GroupItem.isFirst(item.getGroupFlag())) {
            holder.findView(R.id.ll_title).setVisibility(View.VISIBLE);
            opinionView.setVisibility(View.VISIBLE);
            opinionView.getPaint().setFakeBoldText(true);
        } else {
            holder.findView(R.id.ll_title).setVisibility(View.GONE);
        }
        if(GroupItem.isLAST(item.getGroupFlag())) {
            holder.findView(R.id.end_line).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_more).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.end_line).setVisibility(View.GONE);
            holder.findView(R.id.ll_more).setVisibility(View.GONE);
        }
        // Tapping the content forwards to the live link through performClick, so it follows
        // whatever listener the switch left; after case 3 cleared it, the tap does nothing.
        holder.findView(R.id.tv_content).setOnClickListener((view) -> {
            jiepanView.performClick();
        });
    }

    @Override
    public int getItemViewType() {
        return 403;
    }

    /**
     * The mode becomes the room type and the teacher number is set in every case; attribute data
     * is copied only when attributes exist: course type, source as a string, a room id that falls
     * back to the ref id when null, parsed price id and id, play time and course number.
     */
    public CourseData toCourseData(PointBean bean,int mode) {
        CourseData data = new CourseData();
        data.setRoomType(mode);
        if(bean.getAttributes() != null) {
            data.setCourseType(bean.getAttributes().getCourseType());
            data.setSource(String.valueOf(bean.getAttributes().getSource()));
            CourseAttributes attributes = new CourseAttributes();
            attributes.setRoomId(bean.getAttributes().getRoomId() != null ? bean.getAttributes().getRoomId() : bean.getAttributes().getRefId());
            data.setAttributes(attributes);

            CourseHXAttribute hxAttribute = new CourseHXAttribute();

            if(bean.getAttributes().getPriceId() != null) {
                // Integer.parseInt throws NumberFormatException for a non-numeric value, and that
                // exception leaves this method; a null value is skipped and keeps the field's
                // default.
                hxAttribute.priceId = Integer.parseInt(bean.getAttributes().getPriceId());
            }
            if(bean.getAttributes().getId() != null) {
                hxAttribute.id = Integer.parseInt(bean.getAttributes().getId());
            }
            hxAttribute.playTime = bean.getAttributes().getPlayTime();
            data.setHxAttributes(hxAttribute);
            data.setCourseNo(bean.getAttributes().getCourseNo());
        }
        data.setTeacherNo(bean.getTeacherNo());
        return data;
    }
}
