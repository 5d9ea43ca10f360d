// Stand-in for the Pelvador live/player SDK (not served by any registry): document events already
// loaded, kept per activity while the process runs.
package com.pelvador.business.data.source.local;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;

import java.util.HashMap;
import java.util.List;

public class PlaybackDocumentLocalDataSource implements PlaybackDocumentDataSource {
    private static final PlaybackDocumentLocalDataSource INSTANCE = new PlaybackDocumentLocalDataSource();
    private final HashMap<String, List<MessageServer.MsgInfo>> cache = new HashMap<>();

    public static PlaybackDocumentLocalDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void getDocumentList(WebinarInfo webinarInfo, LoadDocumentCallback callback) {
        List<MessageServer.MsgInfo> documents = cache.get(webinarInfo.webinar_id);
        if (documents != null) {
            callback.onLoaded(webinarInfo, documents);
        } else {
            callback.onDataNotAvailable("not loaded");
        }
    }

    public synchronized void save(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> documents) {
        cache.put(webinarInfo.webinar_id, documents);
    }
}
