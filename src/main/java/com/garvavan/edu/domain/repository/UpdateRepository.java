package com.garvavan.edu.domain.repository;

import com.garvavan.edu.data.bean.NewUpdateResult;

import io.reactivex.Observable;

public interface UpdateRepository {
  /**
   * Returns a NewUpdateResult for the given osName, channel and version. All three are passed
   * through as Strings.
   */
  Observable<NewUpdateResult> checkUpdate(String osName, String channel, String version);
}
