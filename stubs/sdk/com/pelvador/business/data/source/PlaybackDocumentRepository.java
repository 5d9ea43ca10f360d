// Stand-in for the Pelvador live/player SDK (not served by any registry): document events from the
// local copy, else from the service (then kept).
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;

import java.util.List;

public class PlaybackDocumentRepository implements PlaybackDocumentDataSource {
    private static PlaybackDocumentRepository instance;
    private final PlaybackDocumentLocalDataSource local;
    private final PlaybackDocumentRemoteDataSource remote;

    private PlaybackDocumentRepository(PlaybackDocumentLocalDataSource local, PlaybackDocumentRemoteDataSource remote) {
        this.local = local;
        this.remote = remote;
    }

    public static synchronized PlaybackDocumentRepository getInstance(PlaybackDocumentLocalDataSource local, PlaybackDocumentRemoteDataSource remote) {
        if (instance == null) {
            instance = new PlaybackDocumentRepository(local, remote);
        }
        return instance;
    }

    @Override
    public void getDocumentList(final WebinarInfo webinarInfo, final LoadDocumentCallback callback) {
        local.getDocumentList(webinarInfo, new LoadDocumentCallback() {
            @Override
            public void onLoaded(WebinarInfo info, List<MessageServer.MsgInfo> documents) {
                callback.onLoaded(info, documents);
            }

            @Override
            public void onDataNotAvailable(String reason) {
                remote.getDocumentList(webinarInfo, new LoadDocumentCallback() {
                    @Override
                    public void onLoaded(WebinarInfo info, List<MessageServer.MsgInfo> documents) {
                        local.save(info, documents);
                        callback.onLoaded(info, documents);
                    }

                    @Override
                    public void onDataNotAvailable(String reason) {
                        callback.onDataNotAvailable(reason);
                    }
                });
            }
        });
    }
}
