/*
 * Exposes a LiveRoomRepository as the LiveRepository interface by returning the same object
 * unchanged.
 */
package com.garvavan.edu.live.di.module;

import com.garvavan.edu.live.api.LiveRoomRepository;
import com.garvavan.edu.live.loader.LiveRepository;

public class LiveModule {

    LiveRepository provideLiveRepository(LiveRoomRepository repository) {
        return repository;
    }
}
