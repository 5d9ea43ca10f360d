package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.domain.repository.UserDataRepository;
import com.garvavan.edu.domain.repository.UserRepository;

import io.reactivex.Observable;

/**
 * Each use case here reads its inputs from RequestParams by key and forwards them to one
 * repository call.
 */
public interface UserUseCase {

  /** 描述：刷新token请求 */
  class RefreshTokenUseCase extends UseCase {

    public UserRepository userRepository;

    public RefreshTokenUseCase(UserRepository userRepository) {
      this.userRepository = userRepository;
    }

    @Override
    public Observable buildObservable(RequestParams params) {

      // Values go to refreshToken by position: token, server id as an int, reffer, then activity id.
      // Swapping two string keys compiles fine but sends the wrong values.
      return userRepository.refreshToken(params.getString(AppConfig.ParamKeys.tokenParam),
          params.getInt(AppConfig.ParamKeys.serverIdParam),
          params.getString(AppConfig.ParamKeys.refferParam),
          params.getString(AppConfig.ParamKeys.activityIdParam));
    }
  }

  /** 描述：登出 */
  class LoginOutUseCase extends UseCase {

    public UserRepository userRepository;

    public LoginOutUseCase(UserRepository userRepository) {
      this.userRepository = userRepository;
    }

    @Override
    public Observable buildObservable(RequestParams params) {

      // Only the token is read from params, and it goes to logout.
      return userRepository.logout(params.getString(AppConfig.ParamKeys.tokenParam));
    }
  }

  /** 描述：个人助理绑定申请 */
  class BindAdviserUseCase extends UseCase {

    public UserRepository userRepository;

    public BindAdviserUseCase(UserRepository userRepository) {
      this.userRepository = userRepository;
    }

    @Override
    public Observable buildObservable(RequestParams params) {

      // The adviser code uses the literal key "ADVISER_CODE", not an AppConfig constant, so
      // callers must store it under exactly that string. It is the second argument, placed between
      // the token and the server id.
      return userRepository.bindAdviser(
          params.getString(AppConfig.ParamKeys.tokenParam),
          params.getString("ADVISER_CODE"),
          params.getInt(AppConfig.ParamKeys.serverIdParam),
          params.getString(AppConfig.ParamKeys.refferParam),
          params.getString(AppConfig.ParamKeys.activityIdParam));
    }
  }

  /** 描述：分页获取问题帮助 */
  class getQuestionHelpUseCase extends UseCase {

    public UserDataRepository userRepository;

    public getQuestionHelpUseCase(UserDataRepository userRepository) {
      this.userRepository = userRepository;
    }

    @Override
    public Observable buildObservable(RequestParams params) {

      // pageNo and pageSize are read by literal key names, while the first value uses
      // AppConfig.ParamKeys.firstParam.
      return userRepository.getQuestions(
          params.getInt(AppConfig.ParamKeys.firstParam), params.getInt("pageNo"), params.getInt("pageSize"));
    }
  }
}
