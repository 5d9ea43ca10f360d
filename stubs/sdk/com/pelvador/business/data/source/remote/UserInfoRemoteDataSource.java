// Stand-in for the Pelvador live/player SDK (not served by any registry): posts a comment to the SDK's
// service, POST <edu.server>/pelvador/comment (webinar_id, content, user_id).
package com.pelvador.business.data.source.remote;

import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.utils.HttpUtil;

public class UserInfoRemoteDataSource {
    private static final UserInfoRemoteDataSource INSTANCE = new UserInfoRemoteDataSource();

    public static UserInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }

    public void sendComment(final String webinarId, final String content, final String userId, final RequestCallback callback) {
        new Thread(() -> {
            try {
                HttpUtil.post("/pelvador/comment", "webinar_id", webinarId, "content", content, "user_id", userId);
                PelvadorCallback.SuccessCallback(callback);
            } catch (Exception e) {
                PelvadorCallback.ErrorCallback(callback, 20002, "" + e.getMessage());
            }
        }, "PelvadorSDK-comment").start();
    }
}
