/*
 * Binds the parts every chat row shares: the avatar, then either a text body rendered from HTML or
 * a picture loaded from the body, and an optional clock time. Every delegate calls bindCommon
 * first, then sets the name and styling for its own row.
 */
package com.garvavan.edu.live.ui.chat.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.widget.ChatImageGetter;
import com.garvavan.edu.live.ui.chat.widget.ChatTextView;
import com.garvavan.edu.live.ui.chat.widget.ImageTagHandler;
import com.garvavan.image.ImageLoader;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.a.ItemViewHolder;

public class ChatItemBinder {
    public static void bindCommon(ItemViewHolder holder, MqttMessage msg) {
        ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.img_head), msg.getUserImage(), null);
        // Only the exact content type "text" takes this branch. Any other value, null included,
        // treats the body as an image address.
        if ("text".equals(msg.getContentType())) {
            holder.findView(R.id.tv_txt).setVisibility(View.VISIBLE);
            holder.findView(R.id.draweeview_pic).setVisibility(View.GONE);
            MqttMessage parentMsg = msg.getOrginMsg();
            String body = msg.getBody();
            // A reply is prefixed with the nickname of the message it answers. For example, body
            // "hi" with parent nickname "x" becomes "@x hi"; an empty nickname leaves the body as
            // is.
            if (parentMsg != null) {
                String nick = parentMsg.getNickName();
                if (!TextUtils.isEmpty(nick)) {
                    body = "@" + nick + " " + body;
                }
            }
            holder.setSpannedText(R.id.tv_txt, Html.fromHtml(
                    body,
                    new ChatImageGetter((ChatTextView) holder.findView(R.id.tv_txt)),
                    new ImageTagHandler(holder.itemView.getContext())
            ));
            ((TextView) holder.findView(R.id.tv_txt)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ImageLoader.loadImage((SimpleDraweeView) holder.findView(R.id.draweeview_pic), msg.getBody(), null);
            holder.findView(R.id.draweeview_pic).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_txt).setVisibility(View.GONE);
        }
        long time = msg.getTime();
        // Both branches set visibility because row views are reused. A time of zero or less hides
        // the label rather than showing a stale value.
        if (time > 0) {
            holder.findView(R.id.tv_time).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_time, formatTime(time));
        } else {
            holder.findView(R.id.tv_time).setVisibility(View.GONE);
        }
    }


    private static String formatTime(long value) {
        return DateUtils.formatMillis(value, "HH:mm");
    }

}
