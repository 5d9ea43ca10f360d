/*
 * Feeds chat messages into a header/footer list adapter whose rows are drawn by one of several
 * delegates, chosen by each message's own item type. Single inserts, batch inserts at a position,
 * and clearing also go through chatWidget, so its state follows the list's contents.
 */
package com.garvavan.edu.live.ui.chat.adapter;

import com.garvavan.edu.live.ui.chat.widget.MessageTimeMarker;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.ui.widget.a.DelegateManager;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemDelegate;

import java.util.Arrays;
import java.util.List;

public class ChatAdapter extends HeaderFooterAdapter<MqttMessage> {
    /**
     * Shared by every insert and clear on this adapter, and reset together with the list in
     * clear().
     */
    private MessageTimeMarker chatWidget = new MessageTimeMarker();

    public ChatAdapter() {
        setDelegateManager(new DelegateManager<MqttMessage>() {
            @Override
            public List<ItemDelegate> createDelegates() {
                return Arrays.asList(
                        new SelfDelegate(),
                        new PeerTextDelegate(),
                        new RightUserDelegate(),
                        new SecretaryDelegate(),
                        new OtherUserDelegate(),
                        new SystemDelegate(),
                        new PeerNamedDelegate());
            }

            @Override
            public int getItemViewType(MqttMessage item) {
                // The message carries its own view type; the delegates registered above report the
                // fixed types 0, 1, 2, 4, 5, 6 and 7.
                return item.getItemType();
            }
        });
    }

    @Override
    public void addItem(MqttMessage item) {
        chatWidget.mark(item);
        super.addItem(item);
    }

    @Override
    public void addItems(List<MqttMessage> items) {
        super.addItems(items);
    }

    @Override
    public void insertItems(List<MqttMessage> items, int position) {
        chatWidget.markAll(items);
        super.insertItems(items, position);
    }

    @Override
    public void clear() {
        chatWidget.reset();
        super.clear();
    }
}
