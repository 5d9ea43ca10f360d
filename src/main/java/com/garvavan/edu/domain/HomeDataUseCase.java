/*
 * Groups the home-screen use cases, each a UseCase subclass that holds the HomeDataRepository
 * given to its constructor. Each buildObservable reads named keys from RequestParams and forwards
 * them, in a fixed order, to one repository call. The two article-list use cases also post-process
 * the returned NewsBean list, flagging the first item of each run of same-day items.
 * GetArticlesListUseCase additionally stamps every item with a title looked up by its column
 * codes. Zero timestamps are passed to the repository as null.
 */
package com.garvavan.edu.domain;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.channel.AppConfig;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.edu.data.DictionaryConstants;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.domain.repository.HomeDataRepository;

import io.reactivex.Observable;

public interface HomeDataUseCase {
    /**
     * The repository receives pageSize first and then pageNo.
     */
    class GetSyntheticalListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetSyntheticalListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            return homeDataRepository.getRankCourseList(params.getInt("pageSize"), params.getInt("pageNo"));
        }
    }

    class GetBarrageUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetBarrageUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Both the room and source values are forwarded as strings, unchanged.
            return homeDataRepository.getBarrageList(params.getString("roomId"), params.getString("source"));
        }
    }

    class GetCouponsCourseUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetCouponsCourseUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Passes courseNo, teacherNo, pageNo and pageSize, in that order.
            return homeDataRepository.getCouponsCourse(params.getString("courseNo"), params.getString("teacherNo"),
                    params.getInt("pageNo"), params.getInt("pageSize"));
        }
    }

    class GetArticlesListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetArticlesListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // The col_codes value serves both as the repository filter and as the key for the
            // webTitle lookup below.
            String cols = params.getString("col_codes");
            long sortTime = params.getLong("sort_timestamp");
            String limit = params.getString("limit");
            long begin = params.getLong("begin");
            long end = params.getLong("end");
            boolean hasContent = params.getBoolean("has_content");
            // A value of 0 for sort_timestamp, begin or end is sent as null, and the third and
            // fourth arguments are always null.
            return homeDataRepository.getNewsListInfo(cols,
                    sortTime == 0 ? null : sortTime,
                    null,
                    null,
                    limit,
                    begin == 0 ? null : begin,
                    end == 0 ? null : end)
                    .flatMap(list -> {
                        // timestamp holds the showTime of the first item in the current day run,
                        // and only consecutive items are compared, so showTimes on days A, A, B, A
                        // give false for the second item and true for the third and fourth.
                        long timestamp = 0;
                        for (NewsBean news : list) {
                            if (!DateUtils.isSameDay(timestamp, news.showTime)) {
                                news.firstOfDay = true;
                                timestamp = news.showTime;
                            } else {
                                news.firstOfDay = false;
                            }
                            // Every item in the list receives the same lookup value, since the key
                            // does not vary per item.
                            news.webTitle=DictionaryConstants.studyStatusLookup.get(cols);
                        }
                        // Returns the same list instance with its items updated in place.
                        return Observable.just(list);
                    });
        }
    }

    class GetTeacherDetailUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetTeacherDetailUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Forwards the teacherNo and userType strings.
            return homeDataRepository.getTeacherDetail(params.getString("teacherNo"), params.getString("userType"));
        }
    }

    class GetTeacherCourseListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetTeacherCourseListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Passes teacherNo, pageNo and pageSize, in that order.
            return homeDataRepository.getTeacherCourse(params.getString("teacherNo"), params.getInt("pageNo"), params.getInt("pageSize"));
        }
    }

    class GetRelateClassListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetRelateClassListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Only courseNo is read.
            return homeDataRepository.getRelateClass(params.getString("courseNo"));
        }
    }

    class GetHotNewsListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetHotNewsListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // The id is read as an int.
            return homeDataRepository.getHotNews(params.getInt("id"));
        }
    }

    class GetTeacherArticlesListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetTeacherArticlesListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Passes teacherNo, pageNo and pageSize, in that order.
            return homeDataRepository.getTeacherArticles(params.getString("teacherNo"), params.getInt("pageNo"), params.getInt("pageSize"));
        }
    }

    class GetHotArticlesListUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetHotArticlesListUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            long sortTime = params.getLong("sort_timestamp");
            String limit = params.getString("limit");
            // The authorId key is passed as the repository's first argument.
            String teacherNo = params.getString("authorId");
            int showPermission = params.getInt("showPermission");
            // A sort_timestamp of 0 becomes null, the fourth argument is always null, and there is
            // no begin or end range.
            return homeDataRepository.getHotArticlesList(teacherNo, showPermission, sortTime == 0 ? null : sortTime, null, limit)
                    .flatMap(list -> {
                        // Same consecutive-day marking as in GetArticlesListUseCase, without
                        // setting webTitle.
                        long timestamp = 0;
                        for (NewsBean news : list) {
                            if (!DateUtils.isSameDay(timestamp, news.showTime)) {
                                news.firstOfDay = true;
                                timestamp = news.showTime;
                            } else {
                                news.firstOfDay = false;
                            }
                        }
                        return Observable.just(list);
                    });
        }
    }

    class OrderPreCourse extends UseCase {
        public HomeDataRepository homeDataRepository;

        public OrderPreCourse(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Forwards six strings in this order: courseNo, trailerDay, token, snapCookie,
            // stateCookie, userToken.
            return homeDataRepository.orderPreCourse(
                    params.getString("courseNo"),
                    params.getString("trailerDay"),
                    params.getString("token"),
                    params.getString("snapCookie"),
                    params.getString("stateCookie"),
                    params.getString("userToken")
            );
        }
    }

    class HistoryTeacherCourseUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public HistoryTeacherCourseUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // The type value is read under the key held in AppConfig.ParamKeys.typeParam.
            return homeDataRepository.getTeacherLiveListHistory(
                    params.getString("teacherNo"),
                    params.getString(AppConfig.ParamKeys.typeParam),
                    params.getInt("pageNo"),
                    params.getInt("pageSize")
            );
        }
    }

    class HistoryCourseUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public HistoryCourseUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Passes code, pageNo and pageSize, in that order.
            return homeDataRepository.getLiveListHistory(params.getString("code"), params.getInt("pageNo"), params.getInt("pageSize"));
        }
    }

    class deleteCourse extends UseCase {
        public HomeDataRepository homeDataRepository;

        public deleteCourse(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // The order here is token, trailerDay, courseNo.
            return homeDataRepository.deleteCourse(
                    params.getString("token"),
                    params.getString("trailerDay"),
                    params.getString("courseNo")
            );
        }
    }

    class likeAndClickNumAddUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public likeAndClickNumAddUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Forwards token, id and field, in that order.
            return homeDataRepository.courseClickNumAdd(
                    params.getString("token"),
                    params.getString("id"),
                    params.getString("field")
            );
        }
    }

    class GetHomeTelePhoneUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetHomeTelePhoneUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Ignores params entirely.
            return homeDataRepository.getTelePhone();
        }
    }

    class GetSearchToolTipUseCase extends UseCase {
        public HomeDataRepository homeDataRepository;

        public GetSearchToolTipUseCase(HomeDataRepository homeDataRepository) {
            this.homeDataRepository = homeDataRepository;
        }

        @Override
        public Observable buildObservable(RequestParams params) {
            // Ignores params entirely.
            return homeDataRepository.getSearchToolTip();
        }
    }
}
