/*
 * Draws messages of view type 6 in the left-hand row layout. The sender is named by nickname, or
 * by user name when that is empty, and text is shown in white on the left bubble background.
 */
package com.garvavan.edu.live.ui.chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvavan.edu.live.R;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class OtherUserDelegate implements ItemDelegate<MqttMessage> {

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, MqttMessage obj, int position) {
        ChatItemBinder.bindCommon(holder, obj);

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the user name.
        String title = TextUtils.isEmpty(obj.getNickName()) ? obj.getUserName() : obj.getNickName();
        holder.setText(R.id.tv_name, title);

        TextView textView = (TextView) holder.findView(R.id.tv_txt);
        // Colour and background are set on every bind, so a reused row never keeps styling from an
        // earlier message.
        textView.setTextColor(holder.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.bg_chat_text_left);
    }

    @Override
    public int getItemViewType() {
        return 6;
    }
}
