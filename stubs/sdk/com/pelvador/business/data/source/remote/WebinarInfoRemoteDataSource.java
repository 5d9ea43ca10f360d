// Stand-in for the Pelvador live/player SDK (not served by any registry): an activity's past comments,
// GET <edu.server>/pelvador/comments?join_id&field&pos&limit, a JSON array of ChatServer.ChatInfo.
package com.pelvador.business.data.source.remote;

import com.google.gson.Gson;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.utils.HttpUtil;

import java.util.Arrays;
import java.util.List;

public class WebinarInfoRemoteDataSource {
    private static final WebinarInfoRemoteDataSource INSTANCE = new WebinarInfoRemoteDataSource();

    public static WebinarInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }

    public void getCommentHistory(final String joinId, final String field, final String pos, final String limit,
                                  final ChatServer.ChatRecordCallback callback) {
        new Thread(() -> {
            try {
                final List<ChatServer.ChatInfo> list = Arrays.asList(new Gson().fromJson(HttpUtil.get("/pelvador/comments",
                        "join_id", joinId, "field", field, "pos", pos, "limit", limit), ChatServer.ChatInfo[].class));
                PelvadorCallback.post(() -> callback.onDataLoaded(list));
            } catch (Exception e) {
                PelvadorCallback.post(() -> callback.onFailed(20002, "" + e.getMessage()));
            }
        }, "PelvadorSDK-comments").start();
    }
}
