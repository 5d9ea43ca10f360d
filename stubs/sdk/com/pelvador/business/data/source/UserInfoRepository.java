// Stand-in for the Pelvador live/player SDK (not served by any registry): the SDK user's requests.
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

public class UserInfoRepository {
    private static UserInfoRepository instance;
    private final UserInfoRemoteDataSource remote;

    private UserInfoRepository(UserInfoRemoteDataSource remote) {
        this.remote = remote;
    }

    public static synchronized UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        if (instance == null) {
            instance = new UserInfoRepository(remote);
        }
        return instance;
    }

    public void sendComment(String webinarId, String content, String userId, RequestCallback callback) {
        remote.sendComment(webinarId, content, userId, callback);
    }
}
