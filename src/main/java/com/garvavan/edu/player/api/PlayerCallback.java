/*
 * Receives prepare outcomes: readiness, an error code and message, or the selectable quality
 * levels with the current one.
 */
package com.garvavan.edu.player.api;

import java.util.List;

public interface PlayerCallback {
    void onPrepared();

    void onError(int code, String message);

    void onRatesLoaded(List<Definition> definitionList, Definition currentDefinition);
}
