package com.garvavan.edu.domain.repository;

import com.garvavan.edu.data.bean.NewUpdateResult;

import io.reactivex.Observable;

public interface UpdateRepository {
  /**
   * Returns a NewUpdateResult for the given type, system and appName. All three are passed through
   * as Strings.
   */
  Observable<NewUpdateResult> checkUpdate2(String type, String system, String appName);
}
