/*
 * Hosts the live chat screen: a vertical message list backed by ChatAdapter plus an input box. It
 * implements ChatView so the injected ChatPresenter can push history, live messages and send
 * results into it. History goes to the top and new messages to the bottom, and both scroll to the
 * last row.
 */
package com.garvavan.edu.live.ui.chat.live;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.base.ViewContext;
import com.garvavan.daggerarch.fragment.DaggerMvpFragment;
import com.garvavan.edu.basecompo.Navigator;
import com.garvavan.edu.common.analytics.SensorEvent;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.annotation.Route;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.live.R;
import com.garvavan.edu.live.ui.chat.adapter.ChatAdapter;
import com.garvavan.edu.live.widget.input.ChatInputView;
import com.garvavan.mqtt.MqttMessage;

import java.util.List;

@Route(path = "compo_live")
public class ChatFragment extends DaggerMvpFragment implements ChatView {
    private RecyclerView messageList;
    private ChatAdapter adapter;
    private ChatInputView inputView;

    /**
     * Set by ChatFragmentMembersInjector and package-private so that injector can assign it.
     */
    UserSession userSession;

    /**
     * Also injected. createPresenter returns it, so it is null if the base class asks for the
     * presenter before injection.
     */
    ChatPresenter injectedPresenter;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onAttach(Context context) {
        // setCtx is called only for a host that is a ViewContext.
        if (context instanceof ViewContext) {
            setCtx((ViewContext) context);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        messageList = view.findViewById(R.id.recyclerview);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        messageList.setLayoutManager(lm);
        adapter = new ChatAdapter();
        messageList.setAdapter(adapter);
        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_header_divider, messageList, false);
        adapter.setHeaderView(header);

        inputView = view.findViewById(R.id.chatinputview);
        inputView.setInputListener((content) -> {
            // The checks run in order. Empty text only shows a toast, and a logged-out user is
            // sent to login selection with nothing sent. Only a logged-in user with text reaches
            // the presenter and the analytics event.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.getInstance().show("发送内容不能为空");
            } else if (!userSession.isLoggedIn()) {
                Navigator.openLoginSelect(getActivity());
            } else {
                injectedPresenter.sendChatMessage(content);
                SensorsTracker.trackWithoutProperties(SensorEvent.SendMessage);
            }
        });
        return view;
    }

    protected ChatPresenter getPresenter() {
        return injectedPresenter;
    }

    @Override
    public void onMessageSent(MqttMessage message) {
        // The presenter calls this only after the server reports success, so a failed send keeps
        // the typed text.
        inputView.clearInput();
    }

    @Override
    public void appendMessage(MqttMessage message) {
        adapter.addItem(message);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void showHistory(List<MqttMessage> data) {
        // History goes in at position 0, ahead of anything already appended, and then the list
        // jumps to its end.
        adapter.insertItems(data, 0);
        messageList.scrollToPosition(adapter.getItemCount() - 1);
    }
}
