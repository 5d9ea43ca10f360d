// Stand-in for the Pelvador live/player SDK (not served by any registry): where a recording's document
// events come from.
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

public interface PlaybackDocumentDataSource {
    interface LoadDocumentCallback {
        void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> documents);

        void onDataNotAvailable(String reason);
    }

    void getDocumentList(WebinarInfo webinarInfo, LoadDocumentCallback callback);
}
