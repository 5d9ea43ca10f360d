/*
 * Collects thin use cases, each reading named values from RequestParams and passing them in a
 * fixed order to one repository method. The repository's observable is returned as is. Most wrap
 * UserDataRepository, while CourseAppointCancelUseCase, StudentCenterUseCase and
 * UpdateCourseStatusUseCase wrap HomeDataRepository. All extend the raw UseCase type, so the
 * emitted element type is not checked at compile time. Keys come partly from AppConfig.ParamKeys
 * and partly from string literals, and callers must store values under exactly those keys.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.domain.repository.UserDataRepository;

import io.reactivex.Observable;

public interface UserDataUseCase {
    class WechatLoginUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public WechatLoginUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            String unionId = requestParams.getString(AppConfig.ParamKeys.unionIdParam);
            String openId = requestParams.getString(AppConfig.ParamKeys.openIdParam);
            // serverId is the only value read as an int; the rest are strings.
            int serverId = requestParams.getInt(AppConfig.ParamKeys.serverIdParam);
            String referrer = requestParams.getString(AppConfig.ParamKeys.refferParam);
            String activityId = requestParams.getString(AppConfig.ParamKeys.activityIdParam);
            String nickname = requestParams.getString(AppConfig.ParamKeys.nicknameParam);
            String sex = requestParams.getString(AppConfig.ParamKeys.sexParam);
            String headImgUrl = requestParams.getString(AppConfig.ParamKeys.headImgUrlParam);
            // The arguments are positional; keep this order in step with loginByWechat.
            return userDataRepository.loginByWechat(token, unionId, openId, serverId, referrer, activityId, nickname, sex, headImgUrl);
        }
    }

    class GetAdviserInfoUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public GetAdviserInfoUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // The adviser code is read under the literal key "ADVISER_CODE".
            return userDataRepository.getAdviser(requestParams.getString("ADVISER_CODE"));
        }
    }

    class CouponsSoonUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public CouponsSoonUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Only the token is read and forwarded.
            return userDataRepository.getCouponsSoon(requestParams.getString(AppConfig.ParamKeys.tokenParam));
        }
    }

    class QuestionnaireUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public QuestionnaireUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Ignores the request parameters, so every call makes the same request.
            return userDataRepository.getQuestionnaire();
        }
    }

    class CardSoonUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public CardSoonUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            // Same shape as CouponsSoonUseCase: only the token is forwarded.
            return userDataRepository.getCardSoon(requestParams.getString(AppConfig.ParamKeys.tokenParam));
        }
    }

    class MyCourseUseCase extends UseCase {
        public UserDataRepository userDataRepository;

        public MyCourseUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            int status = requestParams.getInt("status");
            int pageNo = requestParams.getInt("pageNo");
            // The page size key here is "page_size", while HistoryOrderListUseCase and
            // HistoryViewUseCase read "pageSize".
            int pageSize = requestParams.getInt("page_size");
            String snapCookie = requestParams.getString("snapCookie");
            String stateCookie = requestParams.getString("stateCookie");
            String userToken = requestParams.getString("userToken");
            // getMyCourse takes pageNo before pageSize, the reverse of getOrderHistory and
            // getHistoryViews. token and userToken are separate values stored under different
            // keys.
            return userDataRepository.getMyCourse(token, status, pageNo, pageSize, snapCookie, stateCookie, userToken);
        }
    }

    class HistoryOrderListUseCase extends UseCase {
        public UserDataRepository userDataRepository;

        public HistoryOrderListUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            int pageSize = requestParams.getInt("pageSize");
            int pageNo = requestParams.getInt("pageNo");
            // Page size goes before page number in this call.
            return userDataRepository.getOrderHistory(token, pageSize, pageNo);
        }
    }

    class CourseAppointCancelUseCase extends UseCase {

        public HomeDataRepository mHomeDataRepository;

        public CourseAppointCancelUseCase(HomeDataRepository mHomeDataRepository) {
            this.mHomeDataRepository = mHomeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            String trailerDay = requestParams.getString("trailerDay");
            String courseNo = requestParams.getString("courseNo");
            // deleteCourse takes trailerDay before courseNo, whereas updateCourse below takes
            // courseNo first.
            return mHomeDataRepository.deleteCourse(token, trailerDay, courseNo);
        }
    }

    class StudentCenterUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public StudentCenterUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            String userToken = requestParams.getString(AppConfig.ParamKeys.userTokenParam);
            String snapCookie = requestParams.getString(AppConfig.ParamKeys.snapCookieParam);
            // stateCookie and clientIp use literal keys, while the other three values use
            // AppConfig.ParamKeys constants.
            String stateCookie = requestParams.getString("stateCookie");
            String clientIp = requestParams.getString("clientIp");
            return homeDataRepository.getMemberInfos(token, userToken, snapCookie, stateCookie, clientIp);
        }
    }

    class HistoryViewUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public HistoryViewUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            int pageSize = requestParams.getInt("pageSize");
            int pageNo = requestParams.getInt("pageNo");
            // Same key names and argument order as HistoryOrderListUseCase.
            return userDataRepository.getHistoryViews(token, pageSize, pageNo);
        }
    }

    class CancelOrderUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public CancelOrderUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String orderId = requestParams.getString("orderId");
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            // orderId is passed first and the token second.
            return userDataRepository.cancelOrder(orderId, token);
        }
    }

    class UpdateCourseStatusUseCase extends UseCase {

        public HomeDataRepository mHomeDataRepository;

        public UpdateCourseStatusUseCase(HomeDataRepository mHomeDataRepository) {
            this.mHomeDataRepository = mHomeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String token = requestParams.getString(AppConfig.ParamKeys.tokenParam);
            String courseNo = requestParams.getString("courseNo");
            int status = requestParams.getInt("status");
            String trailerDay = requestParams.getString("trailerDay");
            // status is the only int. The argument order is token, courseNo, status, trailerDay.
            return mHomeDataRepository.updateCourse(token, courseNo, status, trailerDay);
        }
    }

    class AddMyCourseUseCase extends UseCase {

        public UserDataRepository userDataRepository;

        public AddMyCourseUseCase(UserDataRepository userDataRepository) {
            this.userDataRepository = userDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams requestParams) {
            String userToken = requestParams.getString("userToken");
            String courseNo = requestParams.getString("courseNo");
            // Forwards the value under "userToken" rather than the tokenParam key most other use
            // cases here read.
            return userDataRepository.addMyCourseList(userToken, courseNo);
        }
    }
}
