// Stand-in for the Pelvador live/player SDK (not served by any registry): a recording's document events
// from the SDK's service, GET <edu.server>/pelvador/documents?webinar_id, a JSON array of MsgInfo.
package com.pelvador.business.data.source.remote;

import com.google.gson.Gson;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;
import com.pelvador.business.utils.HttpUtil;

import java.util.Arrays;
import java.util.List;

public class PlaybackDocumentRemoteDataSource implements PlaybackDocumentDataSource {
    private static final PlaybackDocumentRemoteDataSource INSTANCE = new PlaybackDocumentRemoteDataSource();

    public static PlaybackDocumentRemoteDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void getDocumentList(final WebinarInfo webinarInfo, final LoadDocumentCallback callback) {
        new Thread(() -> {
            try {
                final List<MessageServer.MsgInfo> documents = Arrays.asList(new Gson().fromJson(
                        HttpUtil.get("/pelvador/documents", "webinar_id", webinarInfo.webinar_id), MessageServer.MsgInfo[].class));
                PelvadorCallback.post(() -> callback.onLoaded(webinarInfo, documents));
            } catch (Exception e) {
                PelvadorCallback.post(() -> callback.onDataNotAvailable("" + e.getMessage()));
            }
        }, "PelvadorSDK-documents").start();
    }
}
