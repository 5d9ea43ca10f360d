// Stand-in for the Pelvador live/player SDK (not served by any registry): result of an SDK request.
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String reason);
}
