/*
 * Draws view type 0 messages with the right-hand layout and a fixed name label, ignoring the
 * nickname and user name the message carries.
 */
package com.garvavan.edu.live.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.edu.live.R;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.a.ItemDelegate;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class SelfDelegate implements ItemDelegate<MqttMessage> {

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
    }

    @Override
    public void onBindView(ItemViewHolder holder, MqttMessage obj, int position) {
        // Everything except the name comes from the shared binder; no text styling is applied
        // here.
        ChatItemBinder.bindCommon(holder, obj);
        holder.setText(R.id.tv_name, "我");
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
