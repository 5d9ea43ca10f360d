// Stand-in for the Pelvador live/player SDK (not served by any registry): an activity's requests.
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;

public class WebinarInfoRepository {
    private static WebinarInfoRepository instance;
    private final WebinarInfoRemoteDataSource remote;

    private WebinarInfoRepository(WebinarInfoRemoteDataSource remote) {
        this.remote = remote;
    }

    public static synchronized WebinarInfoRepository getInstance(WebinarInfoRemoteDataSource remote) {
        if (instance == null) {
            instance = new WebinarInfoRepository(remote);
        }
        return instance;
    }

    public void getCommentHistory(String joinId, String field, String pos, String limit, ChatServer.ChatRecordCallback callback) {
        remote.getCommentHistory(joinId, field, pos, limit, callback);
    }
}
