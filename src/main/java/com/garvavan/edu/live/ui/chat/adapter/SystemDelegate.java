/*
 * Draws view type 4 messages on the left with a muted fixed text colour, a dedicated bubble
 * background and a bundled icon in place of the sender's avatar. The name label still follows the
 * nickname-then-user-name rule of the other delegates.
 */
package com.garvavan.edu.live.ui.chat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.live.R;
import com.garvavan.image.ImageLoader;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SystemDelegate implements ItemDelegate<MqttMessage> {

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, MqttMessage obj, int pos) {
        ChatItemBinder.bindCommon(holder, obj);
        String title = TextUtils.isEmpty(obj.getNickName()) ? obj.getUserName() : obj.getNickName();
        holder.setText(R.id.tv_name, title);

        TextView textView = (TextView) holder.findView(R.id.tv_txt);
        textView.setTextColor(Color.parseColor("#B3B3B3"));
        textView.setBackgroundResource(R.drawable.bg_chat_text_sys_left);
        // This must come after bindCommon, which has just requested the sender's avatar for the
        // same view. Placing it last makes the icon the final image requested for that view.
        ImageLoader.loadResourceImage((SimpleDraweeView) holder.findView(R.id.img_head), R.drawable.ic_system, null);
    }

    @Override
    public int getItemViewType() {
        return 4;
    }
}
