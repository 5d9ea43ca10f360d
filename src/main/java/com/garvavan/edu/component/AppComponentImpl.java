/*
 * Wires the app's object graph by hand using Dagger's runtime classes. Builder takes a
 * CompoComponent and the Application, and the constructor runs initializeFirst and then
 * initializeSecond. Those two methods create the shared repository and session providers, plus one
 * provider per screen that hands out a fresh subcomponent builder. The screen providers are
 * gathered into class-keyed maps behind DispatchingAndroidInjector instances, which
 * inject(InjectorDelegate) passes on together with the compo entry list. When a screen is
 * injected, its dispatcher seeds and builds a new subcomponent, and that subcomponent chains use
 * cases, presenters and members injectors from the outer shared providers. viewComponent builds a
 * separate graph for two custom header views.
 */
package com.garvavan.edu.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.inject.InjectorDelegate_MembersInjector;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.repositoryimp.CourseDataRepositoryImp_Factory;
import com.garvavan.edu.data.repositoryimp.HomeDataRepositoryImp;
import com.garvavan.edu.data.repositoryimp.HomeDataRepositoryImp_Factory;
import com.garvavan.edu.data.repositoryimp.HomeDataRepositoryImp_MembersInjector;
import com.garvavan.edu.data.repositoryimp.MainDataRepositoryImp_Factory;
import com.garvavan.edu.data.repositoryimp.UserDataRepositoryImp_Factory;
import com.garvavan.edu.data.repositoryimp.UserRepositoryImp_Factory;
import com.garvavan.edu.di.activity.ArticleInfoActivityModule;
import com.garvavan.edu.di.activity.ArticlesListFragmentModule;
import com.garvavan.edu.di.activity.BindAdviserActivityModule;
import com.garvavan.edu.di.activity.CategoryFragmentModule;
import com.garvavan.edu.di.activity.CategoryListFragmentModule;
import com.garvavan.edu.di.activity.CategorySelectFragmentModule;
import com.garvavan.edu.di.activity.CouponsFragmentModule;
import com.garvavan.edu.di.activity.CouponsListFragmentModule;
import com.garvavan.edu.di.activity.CouponsUsedByCourseActivityModule;
import com.garvavan.edu.di.activity.CourseAnnounceTabFragmentModule;
import com.garvavan.edu.di.activity.CourseDetailTabFragmentModule;
import com.garvavan.edu.di.activity.CourseFragmentModule;
import com.garvavan.edu.di.activity.CourseIntroductionFragmentModule;
import com.garvavan.edu.di.activity.CourseListFragmentModule;
import com.garvavan.edu.di.activity.CourseRecommendFragmentModule;
import com.garvavan.edu.di.activity.ArticleRepositoryFactory;
import com.garvavan.edu.di.activity.CouponRepositoryFactory;
import com.garvavan.edu.di.activity.CourseRepositoryFactory;
import com.garvavan.edu.di.activity.CourseSearchActivityModule;
import com.garvavan.edu.di.activity.CourseSearchListFragmentModule;
import com.garvavan.edu.di.activity.CourseSelectionFragmentModule;
import com.garvavan.edu.di.activity.CourseVideoActivityModule;
import com.garvavan.edu.di.activity.EditSharpnessActivityModule;
import com.garvavan.edu.di.activity.ExpAreaActivityModule;
import com.garvavan.edu.di.activity.FeedbackActivityModule;
import com.garvavan.edu.di.activity.GTLiveActivityModule;
import com.garvavan.edu.di.activity.GuidePageFragmentModule;
import com.garvavan.edu.di.activity.HelpActivityModule;
import com.garvavan.edu.di.activity.HelpMoreActivityModule;
import com.garvavan.edu.di.activity.HistoryCourseActivityModule;
import com.garvavan.edu.di.activity.HistoryOrderActivityModule;
import com.garvavan.edu.di.activity.HistoryViewActivityModule;
import com.garvavan.edu.di.activity.HomeFragmentModule;
import com.garvavan.edu.di.activity.HomeRepositoryFactory;
import com.garvavan.edu.di.activity.LoginSelectActivityModule;
import com.garvavan.edu.di.activity.MainActivityModule;
import com.garvavan.edu.di.activity.MyCourseTabFragmentModule;
import com.garvavan.edu.di.activity.OpenCourseActivityModule;
import com.garvavan.edu.di.activity.SettingActivityModule;
import com.garvavan.edu.di.activity.SplashActivityModule;
import com.garvavan.edu.di.activity.SplashFragmentModule;
import com.garvavan.edu.di.activity.StudentCenterActivityModule;
import com.garvavan.edu.di.activity.SyntheticalListActivityModule;
import com.garvavan.edu.di.activity.TeacherArticlesListFragmentModule;
import com.garvavan.edu.di.activity.TeacherCourseListFragmentModule;
import com.garvavan.edu.di.activity.TeacherDetailActivityModule;
import com.garvavan.edu.di.activity.TeacherIntroduceActivityModule;
import com.garvavan.edu.di.activity.TeacherLiveListFragmentModule;
import com.garvavan.edu.di.activity.TeacherVideoListFragmentModule;
import com.garvavan.edu.di.activity.UserFragmentModule;
import com.garvavan.edu.di.activity.UserRepositoryFactory;
import com.garvavan.edu.di.activity.VIPTryAreaActivityModule;
import com.garvavan.edu.di.activity.WebViewActivityModule;
import com.garvavan.edu.di.activity.WebViewFragmentModule;
import com.garvavan.edu.domain.CourseDataUseCase;
import com.garvavan.edu.domain.CourseDataUseCase_AppointCourseUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_CourseSearchUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetAnnounceCourseUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetCourseCategoryListUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetCourseListUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetCourseVideoUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetTeacherInfoUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_GetVIPAreaUseCase_Factory;
import com.garvavan.edu.domain.CourseDataUseCase_UpdateCourseProgressUseCase_Factory;
import com.garvavan.edu.domain.CourseVideoUseCase;
import com.garvavan.edu.domain.CourseVideoUseCase_GetCourseSelectionUseCase_Factory;
import com.garvavan.edu.domain.DeviceTokenUseCase;
import com.garvavan.edu.domain.DeviceTokenUseCase_Factory;
import com.garvavan.edu.domain.ExpBannerUseCase;
import com.garvavan.edu.domain.ExpBannerUseCase_Factory;
import com.garvavan.edu.domain.ExpCourseUseCase;
import com.garvavan.edu.domain.ExpCourseUseCase_Factory;
import com.garvavan.edu.domain.GTCourseUseCase;
import com.garvavan.edu.domain.GTCourseUseCase_Factory;
import com.garvavan.edu.domain.HomeArticleListUseCase;
import com.garvavan.edu.domain.HomeArticleListUseCase_Factory;
import com.garvavan.edu.domain.HomeBannerUseCase;
import com.garvavan.edu.domain.HomeBannerUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase;
import com.garvavan.edu.domain.HomeDataUseCase_GetArticlesListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetBarrageUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetCouponsCourseUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetHomeTelePhoneUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetHotArticlesListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetHotNewsListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetRelateClassListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetSearchToolTipUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetSyntheticalListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetTeacherArticlesListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetTeacherCourseListUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_GetTeacherDetailUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_HistoryCourseUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_HistoryTeacherCourseUseCase_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_OrderPreCourse_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_deleteCourse_Factory;
import com.garvavan.edu.domain.HomeDataUseCase_likeAndClickNumAddUseCase_Factory;
import com.garvavan.edu.domain.HomeListUseCase;
import com.garvavan.edu.domain.HomeListUseCase_Factory;
import com.garvavan.edu.domain.HomePointsUseCase;
import com.garvavan.edu.domain.HomePointsUseCase_Factory;
import com.garvavan.edu.domain.HomeRankListUseCase;
import com.garvavan.edu.domain.HomeRankListUseCase_Factory;
import com.garvavan.edu.domain.HomeRecCourseListUseCase;
import com.garvavan.edu.domain.HomeRecCourseListUseCase_Factory;
import com.garvavan.edu.domain.HomeTeachCourseListUseCase;
import com.garvavan.edu.domain.HomeTeachCourseListUseCase_Factory;
import com.garvavan.edu.domain.MainDataUseCase;
import com.garvavan.edu.domain.MainDataUseCase_CheckUpdateUseCase_Factory;
import com.garvavan.edu.domain.OpenCourseUseCase;
import com.garvavan.edu.domain.OpenCourseUseCase_Factory;
import com.garvavan.edu.domain.TeacherLiveUseCase;
import com.garvavan.edu.domain.TeacherLiveUseCase_Factory;
import com.garvavan.edu.domain.TeacherLiveUseCase_MembersInjector;
import com.garvavan.edu.domain.UserDataUseCase;
import com.garvavan.edu.domain.UserDataUseCase_AddMyCourseUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_CancelOrderUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_CardSoonUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_CouponsSoonUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_CourseAppointCancelUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_GetAdviserInfoUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_HistoryOrderListUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_HistoryViewUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_MyCourseUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_QuestionnaireUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_StudentCenterUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_UpdateCourseStatusUseCase_Factory;
import com.garvavan.edu.domain.UserDataUseCase_WechatLoginUseCase_Factory;
import com.garvavan.edu.domain.UserUseCase;
import com.garvavan.edu.domain.UserUseCase_BindAdviserUseCase_Factory;
import com.garvavan.edu.domain.UserUseCase_LoginOutUseCase_Factory;
import com.garvavan.edu.domain.UserUseCase_RefreshTokenUseCase_Factory;
import com.garvavan.edu.domain.UserUseCase_getQuestionHelpUseCase_Factory;
import com.garvavan.edu.domain.repository.CouponsListUseCase;
import com.garvavan.edu.domain.repository.CouponsListUseCase_Factory;
import com.garvavan.edu.domain.repository.CourseRepository;
import com.garvavan.edu.domain.repository.HomeDataRepository;
import com.garvavan.edu.domain.repository.UpdateRepository;
import com.garvavan.edu.domain.repository.UserDataRepository;
import com.garvavan.edu.domain.repository.UserRepository;
import com.garvavan.edu.presenter.category.CategoryListPresenter;
import com.garvavan.edu.presenter.category.CategoryListPresenterMembersInjector;
import com.garvavan.edu.presenter.category.CategoryListPresenterProvider;
import com.garvavan.edu.presenter.category.CategoryPresenter;
import com.garvavan.edu.presenter.category.CategoryPresenterMembersInjector;
import com.garvavan.edu.presenter.category.CategoryPresenterProvider;
import com.garvavan.edu.presenter.course.CourseAnnouncePresenter;
import com.garvavan.edu.presenter.course.CourseAnnouncePresenterFactory;
import com.garvavan.edu.presenter.course.CourseAnnouncePresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseDetailTabPresenter;
import com.garvavan.edu.presenter.course.CourseDetailTabPresenterFactory;
import com.garvavan.edu.presenter.course.CourseDetailTabPresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseIntroductionPresenter;
import com.garvavan.edu.presenter.course.CourseIntroductionPresenterFactory;
import com.garvavan.edu.presenter.course.CourseIntroductionPresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseListPresenterFactory;
import com.garvavan.edu.presenter.course.CourseListPresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseListPresetner;
import com.garvavan.edu.presenter.course.CourseSearchListPresenter;
import com.garvavan.edu.presenter.course.CourseSearchListPresenterFactory;
import com.garvavan.edu.presenter.course.CourseSearchListPresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseSearchPresenter;
import com.garvavan.edu.presenter.course.CourseSearchPresenterFactory;
import com.garvavan.edu.presenter.course.CourseSearchPresenterMembersInjector;
import com.garvavan.edu.presenter.course.CourseSelectionPresenter;
import com.garvavan.edu.presenter.course.CourseSelectionPresenterFactory;
import com.garvavan.edu.presenter.course.CourseSelectionPresenterInjector;
import com.garvavan.edu.presenter.course.CourseVideoPresenter;
import com.garvavan.edu.presenter.course.CourseVideoPresenterFactory;
import com.garvavan.edu.presenter.course.CourseVideoPresenterInjector;
import com.garvavan.edu.presenter.course.VIPAreaPresenter;
import com.garvavan.edu.presenter.course.VIPAreaPresenterFactory;
import com.garvavan.edu.presenter.course.VIPAreaPresenterInjector;
import com.garvavan.edu.presenter.home.ArticleInfoPresenter;
import com.garvavan.edu.presenter.home.ArticleInfoPresenterFactory;
import com.garvavan.edu.presenter.home.ArticleInfoPresenter_MembersInjector;
import com.garvavan.edu.presenter.home.ArticlesListPresenter;
import com.garvavan.edu.presenter.home.ArticlesListPresenterFactory;
import com.garvavan.edu.presenter.home.ArticlesListPresenter_MembersInjector;
import com.garvavan.edu.presenter.home.ExpAreaListPresenter;
import com.garvavan.edu.presenter.home.ExpAreaListPresenterFactory;
import com.garvavan.edu.presenter.home.GTListPresenter;
import com.garvavan.edu.presenter.home.GTListPresenterFactory;
import com.garvavan.edu.presenter.home.HistoryCoursePresenter;
import com.garvavan.edu.presenter.home.HistoryCoursePresenterFactory;
import com.garvavan.edu.presenter.home.HistoryCoursePresenter_MembersInjector;
import com.garvavan.edu.presenter.home.HomeHeaderPresenter;
import com.garvavan.edu.presenter.home.HomeHeaderPresenterFactory;
import com.garvavan.edu.presenter.home.HomeHeaderPresenter_MembersInjector;
import com.garvavan.edu.presenter.home.HomePresenter;
import com.garvavan.edu.presenter.home.HomePresenterFactory;
import com.garvavan.edu.presenter.home.HomePresenter_MembersInjector;
import com.garvavan.edu.presenter.home.OpenCourseListPresenter;
import com.garvavan.edu.presenter.home.OpenCourseListPresenterFactory;
import com.garvavan.edu.presenter.home.OpenCourseListPresenterInjector;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenter;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenterFactory;
import com.garvavan.edu.presenter.home.OpenCourseStatusPresenterInjector;
import com.garvavan.edu.presenter.home.SyntheticallListPresenter;
import com.garvavan.edu.presenter.home.SyntheticallListPresenterFactory;
import com.garvavan.edu.presenter.home.SyntheticallListPresenterInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesPresenterFactory;
import com.garvavan.edu.presenter.home.teacher.TeacherArticlesPresenterInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherCourseListPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherCourseListPresenterFactory;
import com.garvavan.edu.presenter.home.teacher.TeacherCourseListPresenterInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailPresenterFactory;
import com.garvavan.edu.presenter.home.teacher.TeacherDetailPresenterInjector;
import com.garvavan.edu.presenter.home.teacher.TeacherIntroducePresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherIntroducePresenterFactory;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListPresenter;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListPresenterFactory;
import com.garvavan.edu.presenter.home.teacher.TeacherLiveListPresenterMembersInjector;
import com.garvavan.edu.presenter.order.CouponsListPresenterFactory;
import com.garvavan.edu.presenter.order.CouponsListPresenterMembersInjector;
import com.garvavan.edu.presenter.order.CouponsListPresetner;
import com.garvavan.edu.presenter.order.HistoryOrderListPresenter;
import com.garvavan.edu.presenter.order.HistoryOrderListPresenterFactory;
import com.garvavan.edu.presenter.order.HistoryOrderListPresenterMembersInjector;
import com.garvavan.edu.presenter.other.BindAdviserPresenter;
import com.garvavan.edu.presenter.other.BindAdviserPresenterFactory;
import com.garvavan.edu.presenter.other.BindAdviserPresenterMembersInjector;
import com.garvavan.edu.presenter.other.FeedbackPresenter;
import com.garvavan.edu.presenter.other.FeedbackPresenterFactory;
import com.garvavan.edu.presenter.other.FeedbackPresenterMembersInjector;
import com.garvavan.edu.presenter.other.MainPresenter;
import com.garvavan.edu.presenter.other.MainPresenterFactory;
import com.garvavan.edu.presenter.other.MainPresenterMembersInjector;
import com.garvavan.edu.presenter.other.SettingPresenter;
import com.garvavan.edu.presenter.other.SettingPresenterFactory;
import com.garvavan.edu.presenter.other.SettingPresenterMembersInjector;
import com.garvavan.edu.presenter.other.SplashPresenter;
import com.garvavan.edu.presenter.other.SplashPresenterFactory;
import com.garvavan.edu.presenter.other.SplashPresenterMembersInjector;
import com.garvavan.edu.presenter.user.CouponsUsedByCoursePresenter;
import com.garvavan.edu.presenter.user.CouponsUsedByCoursePresenterFactory;
import com.garvavan.edu.presenter.user.CouponsUsedByCoursePresenterMembersInjector;
import com.garvavan.edu.presenter.user.HelpQuestionPresenter;
import com.garvavan.edu.presenter.user.HelpQuestionPresenterFactory;
import com.garvavan.edu.presenter.user.HelpQuestionPresenterMembersInjector;
import com.garvavan.edu.presenter.user.HistoryViewListPresenter;
import com.garvavan.edu.presenter.user.HistoryViewListPresenterFactory;
import com.garvavan.edu.presenter.user.HistoryViewListPresenterMembersInjector;
import com.garvavan.edu.presenter.user.LoginPresenter;
import com.garvavan.edu.presenter.user.LoginPresenterFactory;
import com.garvavan.edu.presenter.user.LoginPresenterMembersInjector;
import com.garvavan.edu.presenter.user.StudentCenterPresenter;
import com.garvavan.edu.presenter.user.StudentCenterPresenterFactory;
import com.garvavan.edu.presenter.user.StudentCenterPresenterMembersInjector;
import com.garvavan.edu.presenter.user.UserPresenter;
import com.garvavan.edu.presenter.user.UserPresenterFactory;
import com.garvavan.edu.presenter.user.UserPresenterMembersInjector;
import com.garvavan.edu.ui.BindAdviserActivity;
import com.garvavan.edu.ui.BindAdviserActivityInjector;
import com.garvavan.edu.ui.CourseVideoActivity;
import com.garvavan.edu.ui.CourseVideoActivityInjector;
import com.garvavan.edu.ui.FeedbackActivity;
import com.garvavan.edu.ui.FeedbackActivityInjector;
import com.garvavan.edu.ui.HelpActivity;
import com.garvavan.edu.ui.HelpActivityInjector;
import com.garvavan.edu.ui.HistoryOrderActivity;
import com.garvavan.edu.ui.HistoryOrderActivityInjector;
import com.garvavan.edu.ui.HistoryViewActivity;
import com.garvavan.edu.ui.HistoryViewActivityInjector;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.ui.LoginSelectActivityInjector;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.MainActivityInjector;
import com.garvavan.edu.ui.SettingActivity;
import com.garvavan.edu.ui.SettingActivityInjector;
import com.garvavan.edu.ui.StudentCenterActivity;
import com.garvavan.edu.ui.StudentCenterActivityInjector;
import com.garvavan.edu.ui.VIPTryAreaActivity;
import com.garvavan.edu.ui.VIPTryAreaActivityInjector;
import com.garvavan.edu.ui.category.CategoryFragment;
import com.garvavan.edu.ui.category.CategoryFragmentMembersInjector;
import com.garvavan.edu.ui.category.CategoryListFragment;
import com.garvavan.edu.ui.category.CategoryListFragmentMembersInjector;
import com.garvavan.edu.ui.category.CategorySelectFragment;
import com.garvavan.edu.ui.category.CategorySelectFragmentMembersInjector;
import com.garvavan.edu.ui.course.CourseAnnounceTabFragment;
import com.garvavan.edu.ui.course.CourseAnnounceTabMembersInjector;
import com.garvavan.edu.ui.course.CourseDetailTabFragment;
import com.garvavan.edu.ui.course.CourseDetailTabMembersInjector;
import com.garvavan.edu.ui.course.CourseFragmentMembersInjector;
import com.garvavan.edu.ui.course.CourseIntroductionFragment;
import com.garvavan.edu.ui.course.CourseIntroductionMembersInjector;
import com.garvavan.edu.ui.course.CourseListFragment;
import com.garvavan.edu.ui.course.CourseListMembersInjector;
import com.garvavan.edu.ui.course.CourseRecommendFragment;
import com.garvavan.edu.ui.course.CourseRecommendFragmentMembersInjector;
import com.garvavan.edu.ui.course.CourseSearchActivity;
import com.garvavan.edu.ui.course.CourseSearchActivityMembersInjector;
import com.garvavan.edu.ui.course.CourseSearchListFragment;
import com.garvavan.edu.ui.course.CourseSearchListFragmentMembersInjector;
import com.garvavan.edu.ui.course.CourseSelectionFragment;
import com.garvavan.edu.ui.course.CourseSelectionFragmentMembersInjector;
import com.garvavan.edu.ui.course.Coursefragment;
import com.garvavan.edu.ui.course.MyCourseTabFragment;
import com.garvavan.edu.ui.course.MyCourseTabFragmentMembersInjector;
import com.garvavan.edu.ui.guide.GuidePageFragment;
import com.garvavan.edu.ui.guide.GuidePageFragmentInjector;
import com.garvavan.edu.ui.guide.SplashActivity;
import com.garvavan.edu.ui.guide.SplashActivityInjector;
import com.garvavan.edu.ui.guide.SplashFragment;
import com.garvavan.edu.ui.guide.SplashFragmentInjector;
import com.garvavan.edu.ui.home.ArticleInfoActivity;
import com.garvavan.edu.ui.home.ArticleInfoActivityMembersInjector;
import com.garvavan.edu.ui.home.ArticlesListFragment;
import com.garvavan.edu.ui.home.ArticlesListFragmentMembersInjector;
import com.garvavan.edu.ui.home.ExpAreaActivity;
import com.garvavan.edu.ui.home.ExpAreaActivityMembersInjector;
import com.garvavan.edu.ui.home.GTLiveActivity;
import com.garvavan.edu.ui.home.GTLiveActivityMembersInjector;
import com.garvavan.edu.ui.home.HistoryCourseActivity;
import com.garvavan.edu.ui.home.HistoryCourseActivityMembersInjector;
import com.garvavan.edu.ui.home.HomeFragment;
import com.garvavan.edu.ui.home.HomeFragmentInjector;
import com.garvavan.edu.ui.home.HomeHeaderViewInjector;
import com.garvavan.edu.ui.home.HomeListHeaderView;
import com.garvavan.edu.ui.home.SyntheticalListActivityMembersInjector;
import com.garvavan.edu.ui.home.SyntheticalListActivity;
import com.garvavan.edu.ui.home.teacher.TeacherArticlesListFragment;
import com.garvavan.edu.ui.home.teacher.TeacherArticlesListFragmentInjector;
import com.garvavan.edu.ui.home.teacher.TeacherCourseListFragment;
import com.garvavan.edu.ui.home.teacher.TeacherCourseListFragmentInjector;
import com.garvavan.edu.ui.home.teacher.TeacherDetailActivity;
import com.garvavan.edu.ui.home.teacher.TeacherDetailActivityInjector;
import com.garvavan.edu.ui.home.teacher.TeacherIntroduceActivity;
import com.garvavan.edu.ui.home.teacher.TeacherIntroduceActivityInjector;
import com.garvavan.edu.ui.home.teacher.TeacherLiveListFragment;
import com.garvavan.edu.ui.home.teacher.TeacherLiveListFragmentInjector;
import com.garvavan.edu.ui.home.teacher.TeacherVideoListFragment;
import com.garvavan.edu.ui.home.teacher.TeacherVideoListFragment_MembersInjector;
import com.garvavan.edu.ui.opencourse.OpenCourseActivity;
import com.garvavan.edu.ui.opencourse.OpenCourseActivity_MembersInjector;
import com.garvavan.edu.ui.opencourse.OpenCourseHeaderView;
import com.garvavan.edu.ui.opencourse.OpenCourseHeaderView_MembersInjector;
import com.garvavan.edu.ui.order.CouponsFragment;
import com.garvavan.edu.ui.order.CouponsFragment_MembersInjector;
import com.garvavan.edu.ui.order.CouponsListFragment;
import com.garvavan.edu.ui.order.CouponsListFragment_MembersInjector;
import com.garvavan.edu.ui.user.CouponsUsedByCourseActivity;
import com.garvavan.edu.ui.user.CouponsUsedByCourseActivityInjector;
import com.garvavan.edu.ui.user.EditSharpnessActivity;
import com.garvavan.edu.ui.user.EditSharpnessActivityInjector;
import com.garvavan.edu.ui.user.HelpMoreActivity;
import com.garvavan.edu.ui.user.HelpMoreActivityInjector;
import com.garvavan.edu.ui.user.UserFragment;
import com.garvavan.edu.ui.user.UserFragmentInjector;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.edu.ui.webview.WebViewActivityInjector;
import com.garvavan.edu.ui.webview.WebViewFragment;
import com.garvavan.edu.ui.webview.WebViewFragmentInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Application component
 *
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Fills an InjectorDelegate with the six dispatchers and the compo entry provider. It is
   * assigned near the end of initializeSecond because create() receives the current values of
   * those fields, and none of them exists before that point.
   */
  private MembersInjector<InjectorDelegate> compoMembersInjector;
  /**
   * Asks CompoComponent for the session on every get(). Many subcomponents and both header views
   * receive this provider itself rather than a session value, so each read can see a different
   * session object if CompoComponent starts returning a new one.
   */
  private Provider<UserSession> userSessionProvider;
  /**
   * Has one use only, building homeDataRepositoryImpProvider, so the repository implementation
   * receives its session dependency through member injection rather than through a constructor
   * argument.
   */
  private MembersInjector<HomeDataRepositoryImp> homeDataRepositoryImpMembersInjector;
  /**
   * This provider is not cached. Caching happens one layer up, in homeDataRepositoryProvider,
   * which is the field that subcomponents actually read.
   */
  private Provider<HomeDataRepositoryImp> homeDataRepositoryImpProvider;
  /**
   * Wrapped in DoubleCheck, so the first get() from any subcomponent builds the repository and
   * every later get() returns that same instance for as long as this component lives.
   */
  private Provider<HomeDataRepository> homeDataRepositoryProvider;
  /**
   * Reads CompoComponent.getStorage() on each get(), with no caching, and throws
   * NullPointerException if that method returns null.
   */
  private Provider<Storage> storageProvider;
  /**
   * Cached repository behind the update-check use case. MainActivity's subcomponent reads it, and
   * so does SettingActivity's.
   */
  private Provider<UpdateRepository> updateRepositoryProvider;
  /**
   * Cached repository shared by the login, help, history-view, order, adviser-info, coupon, card,
   * questionnaire, my-course and add-course use cases.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;
  /**
   * Returns the Application that was passed to Builder, the same object on every get().
   */
  private Provider<Application> applicationProvider;
  /**
   * The Application typed as a Context. The login and course-video presenters receive it.
   */
  private Provider<Context> contextProvider;
  /**
   * Cached repository for the logout, adviser-binding and token-refresh use cases.
   */
  private Provider<UserRepository> userRepositoryProvider;
  /**
   * Cached repository for the course search, VIP area, course video, announce, appoint, category,
   * progress and selection use cases.
   */
  private Provider<CourseRepository> courseRepositoryProvider;
  /**
   * Each screen has a pair of fields. The first is a Builder provider that creates a new
   * subcomponent builder on every get(). The second is that same provider object, cast to an
   * AndroidInjector.Factory provider so it can sit in the dispatcher map.
   */
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> splashActivityFactory;
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityFactory;
  private Provider<LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder>
      loginSelectActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> loginSelectActivityFactory;
  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> settingActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> settingActivityFactory;
  /**
   * The provider stored here returns FeedbackActivityBuilderImpl. Its class name breaks the
   * ...SubcomponentBuilder naming used by the other screens, but it behaves the same way.
   */
  private Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder>
      feedbackActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> feedbackActivityFactory;
  private Provider<HelpActivityModule.HelpActivitySubcomponent.Builder> helpActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> helpActivityFactory;
  private Provider<SyntheticalListActivityModule.SyntheticalListActivitySubcomponent.Builder>
      syntheticalListActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> syntheticalListActivityFactory;
  private Provider<TeacherDetailActivityModule.TeacherDetailActivitySubcomponent.Builder>
      teacherDetailActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> teacherDetailActivityFactory;
  private Provider<TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent.Builder>
      teacherIntroduceActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> teacherIntroduceActivityFactory;
  private Provider<ArticleInfoActivityModule.ArticleInfoActivitySubcomponent.Builder> articleInfoActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> articleInfoActivityFactory;
  private Provider<HistoryViewActivityModule.HistoryViewActivitySubcomponent.Builder> historyViewActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> historyViewActivityFactory;
  private Provider<HistoryOrderActivityModule.HistoryOrderActivitySubcomponent.Builder> historyOrderActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> historyOrderActivityFactory;
  private Provider<ExpAreaActivityModule.ExpAreaActivitySubcomponent.Builder> expAreaActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> expAreaActivityFactory;
  private Provider<GTLiveActivityModule.GTLiveActivitySubcomponent.Builder> gtLiveActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> gtLiveActivityFactory;
  private Provider<OpenCourseActivityModule.OpenCourseActivitySubcomponent.Builder> openCourseActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> openCourseActivityFactory;
  private Provider<EditSharpnessActivityModule.EditSharpnessActivitySubcomponent.Builder> editSharpnessActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> editSharpnessActivityFactory;
  private Provider<CourseSearchActivityModule.CourseSearchActivitySubcomponent.Builder> courseSearchActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> courseSearchActivityFactory;
  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> webViewActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> webViewActivityFactory;
  private Provider<CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent.Builder> couponsUsedByCourseActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> couponsUsedByCourseActivityFactory;
  private Provider<VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent.Builder> vipTryAreaActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> vipTryAreaActivityFactory;
  private Provider<CourseVideoActivityModule.CourseVideoActivitySubcomponent.Builder>
      courseVideoActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> courseVideoActivityFactory;
  private Provider<StudentCenterActivityModule.StudentCenterActivitySubcomponent.Builder> studentCenterActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> studentCenterActivityFactory;
  private Provider<HelpMoreActivityModule.HelpMoreActivitySubcomponent.Builder> helpMoreActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> helpMoreActivityFactory;
  private Provider<BindAdviserActivityModule.BindAdviserActivitySubcomponent.Builder> bindAdviserActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> bindAdviserActivityFactory;
  private Provider<HistoryCourseActivityModule.HistoryCourseActivitySubcomponent.Builder> historyCourseActivityBuilder;
  private Provider<AndroidInjector.Factory<? extends Activity>> historyCourseActivityFactory;
  /**
   * Activity class to factory provider, keyed by the exact class. Any activity that is injected
   * through the dispatcher needs an entry here, or injection fails with an exception from
   * DispatchingAndroidInjector.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorMap;
  /**
   * The activity dispatcher handed to InjectorDelegate. It looks up each activity's runtime class
   * in activityInjectorMap.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjector;
  /**
   * Receiver, platform-fragment, service and content-provider dispatchers are all built over empty
   * maps. They exist only so that InjectorDelegate receives one dispatcher per Android type.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      dispatchingBroadcastReceiverInjector;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> dispatchingAppFragmentInjector;
  private Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjector;
  private Provider<DispatchingAndroidInjector<ContentProvider>> dispatchingContentProviderInjector;
  /**
   * The fragment pairs use the support-library Fragment type. The dispatcher built from them
   * therefore serves only android.support.v4.app.Fragment subclasses, and platform fragments go to
   * the empty dispatchingAppFragmentInjector instead.
   */
  private Provider<SplashFragmentModule.SplashFragmentSubcomponent.Builder> splashFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> splashFragmentFactory;
  private Provider<GuidePageFragmentModule.GuidePageFragmentSubcomponent.Builder> guidePageFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> guidePageFragmentFactory;
  private Provider<HomeFragmentModule.HomeFragmentSubcomponent.Builder> homeFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> homeFragmentFactory;
  private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder> userFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> userFragmentFactory;
  private Provider<CourseFragmentModule.CourseFragmentSubcomponent.Builder> coursefragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> coursefragmentFactory;
  private Provider<MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent.Builder> myCourseTabFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> myCourseTabFragmentFactory;
  private Provider<CourseListFragmentModule.CourseListFragmentSubcomponent.Builder> courseListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseListFragmentFactory;
  private Provider<CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent.Builder> courseAnnounceTabFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseAnnounceTabFragmentFactory;
  private Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder> categoryFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> categoryFragmentFactory;
  private Provider<CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder> categoryListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> categoryListFragmentFactory;
  private Provider<CouponsFragmentModule.CouponsFragmentSubcomponent.Builder> couponsFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> couponsFragmentFactory;
  private Provider<CouponsListFragmentModule.CouponsListFragmentSubcomponent.Builder> couponsListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> couponsListFragmentFactory;
  private Provider<ArticlesListFragmentModule.ArticlesListFragmentSubcomponent.Builder> articlesListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> articlesListFragmentFactory;
  private Provider<CategorySelectFragmentModule.CategorySelectFragmentSubcomponent.Builder> categorySelectFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> categorySelectFragmentFactory;
  private Provider<TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent.Builder> teacherArticlesListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> teacherArticlesListFragmentFactory;
  private Provider<TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent.Builder> teacherCourseListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> teacherCourseListFragmentFactory;
  private Provider<CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent.Builder> courseDetailTabFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseDetailTabFragmentFactory;
  private Provider<CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent.Builder> courseIntroductionFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseIntroductionFragmentFactory;
  private Provider<CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent.Builder> courseSelectionFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseSelectionFragmentFactory;
  private Provider<CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent.Builder> courseRecommendFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseRecommendFragmentFactory;
  private Provider<TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent.Builder> teacherVideoListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> teacherVideoListFragmentFactory;
  private Provider<TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent.Builder> teacherLiveListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> teacherLiveListFragmentFactory;
  private Provider<CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent.Builder> courseSearchListFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> courseSearchListFragmentFactory;
  private Provider<WebViewFragmentModule.WebViewFragmentSubcomponent.Builder> webViewFragmentBuilder;
  private Provider<AndroidInjector.Factory<? extends Fragment>> webViewFragmentFactory;
  /**
   * Support-fragment class to factory provider, holding 24 entries. Twenty-two of them come from
   * initializeFirst and two from initializeSecond.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorMap;
  /**
   * Shared by every activity and fragment injector below. It is passed in so each screen can
   * inject its own child support fragments through the same map.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector;
  /**
   * Lazily reads CompoComponent.getCompoList(); it is handed to InjectorDelegate alongside the
   * dispatchers.
   */
  private Provider<List<CompoEntry>> compoEntries;

  /**
   * The two init halves must run in this order. The fragment map built in initializeSecond reads
   * factory fields that initializeFirst assigns, so swapping the calls would hand the map fields
   * that are still null.
   */
  private AppComponentImpl(Builder builder) {
    // This assertion is checked only when assertions are enabled. The constructor is private, and
    // its only caller, Builder.build, passes itself.
    assert builder != null;
    initializeFirst(builder);
    initializeSecond(builder);
  }

  /**
   * The caller must set both compoComponent and application before calling build(). A missing one
   * makes build() throw IllegalStateException naming the type that was not set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates the builder provider and factory alias for all 25 activities and for 22 of the 24
   * fragments. It then builds the activity map and its dispatcher, plus the empty dispatchers for
   * receivers, platform fragments, services and content providers.
   */
  private void initializeFirst(final Builder builder) {
    // An anonymous Factory with no caching. Each get() returns a new builder, so every
    // SplashActivity that is injected gets its own builder and subcomponent.
    this.splashActivityBuilder =
        new dagger.internal.Factory<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    // This raw cast reuses the builder provider as the factory provider. It works because a
    // subcomponent builder is also an AndroidInjector.Factory, and that factory's create(instance)
    // calls seedInstance(instance) and then build().
    this.splashActivityFactory =
        (Provider) splashActivityBuilder;
    // MainActivity follows the same shape: a fresh MainActivitySubcomponentBuilder per get(), then
    // an unchecked reuse as its factory.
    this.mainActivityBuilder =
        new dagger.internal.Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.mainActivityFactory =
        (Provider) mainActivityBuilder;
    // Yields a new LoginSelectActivitySubcomponentBuilder on every get(), so each login screen has
    // its own login presenter chain.
    this.loginSelectActivityBuilder =
        new dagger.internal.Factory<LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder>() {
          @Override
          public LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder get() {
            return new LoginSelectActivitySubcomponentBuilder();
          }
        };
    this.loginSelectActivityFactory =
        (Provider) loginSelectActivityBuilder;
    // The setting screen's builder provider. The subcomponent behind it builds its own
    // MainPresenter chain and does not reach into MainActivity's.
    this.settingActivityBuilder =
        new dagger.internal.Factory<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.settingActivityFactory =
        (Provider) settingActivityBuilder;
    // Unlike its neighbours, this returns FeedbackActivityBuilderImpl, but it plays the same
    // builder role.
    this.feedbackActivityBuilder =
        new dagger.internal.Factory<FeedbackActivityModule.FeedbackActivitySubcomponent.Builder>() {
          @Override
          public FeedbackActivityModule.FeedbackActivitySubcomponent.Builder get() {
            return new FeedbackActivityBuilderImpl();
          }
        };
    this.feedbackActivityFactory =
        (Provider) feedbackActivityBuilder;
    // Help and HelpMore use separate builders, even though both of their subcomponents build a
    // HelpQuestionPresenter.
    this.helpActivityBuilder =
        new dagger.internal.Factory<HelpActivityModule.HelpActivitySubcomponent.Builder>() {
          @Override
          public HelpActivityModule.HelpActivitySubcomponent.Builder get() {
            return new HelpActivitySubcomponentBuilder();
          }
        };
    this.helpActivityFactory =
        (Provider) helpActivityBuilder;
    // The subcomponent built from here depends only on the cached home repository and the fragment
    // dispatcher.
    this.syntheticalListActivityBuilder =
        new dagger.internal.Factory<SyntheticalListActivityModule.SyntheticalListActivitySubcomponent.Builder>() {
          @Override
          public SyntheticalListActivityModule.SyntheticalListActivitySubcomponent.Builder get() {
            return new SyntheticalListActivitySubcomponentBuilder();
          }
        };
    this.syntheticalListActivityFactory =
        (Provider) syntheticalListActivityBuilder;
    // The subcomponent built from here wires the teacher-detail use case and the session into its
    // presenter.
    this.teacherDetailActivityBuilder =
        new dagger.internal.Factory<TeacherDetailActivityModule.TeacherDetailActivitySubcomponent.Builder>() {
          @Override
          public TeacherDetailActivityModule.TeacherDetailActivitySubcomponent.Builder get() {
            return new TeacherDetailActivitySubcomponentBuilder();
          }
        };
    this.teacherDetailActivityFactory =
        (Provider) teacherDetailActivityBuilder;
    // The subcomponent behind this builder creates its presenter with no member injection at all.
    this.teacherIntroduceActivityBuilder =
        new dagger.internal.Factory<TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent.Builder>() {
          @Override
          public TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent.Builder get() {
            return new TeacherIntroduceActivitySubcomponentBuilder();
          }
        };
    this.teacherIntroduceActivityFactory =
        (Provider) teacherIntroduceActivityBuilder;
    // The subcomponent behind this builder needs three home-repository use cases plus the session.
    this.articleInfoActivityBuilder =
        new dagger.internal.Factory<ArticleInfoActivityModule.ArticleInfoActivitySubcomponent.Builder>() {
          @Override
          public ArticleInfoActivityModule.ArticleInfoActivitySubcomponent.Builder get() {
            return new ArticleInfoActivitySubcomponentBuilder();
          }
        };
    this.articleInfoActivityFactory =
        (Provider) articleInfoActivityBuilder;
    // The subcomponent built from here draws on the cached user-data repository.
    this.historyViewActivityBuilder =
        new dagger.internal.Factory<HistoryViewActivityModule.HistoryViewActivitySubcomponent.Builder>() {
          @Override
          public HistoryViewActivityModule.HistoryViewActivitySubcomponent.Builder get() {
            return new HistoryViewActivitySubcomponentBuilder();
          }
        };
    this.historyViewActivityFactory =
        (Provider) historyViewActivityBuilder;
    // The order-history subcomponent uses two use cases, list and cancel, over the same cached
    // user-data repository.
    this.historyOrderActivityBuilder =
        new dagger.internal.Factory<HistoryOrderActivityModule.HistoryOrderActivitySubcomponent.Builder>() {
          @Override
          public HistoryOrderActivityModule.HistoryOrderActivitySubcomponent.Builder get() {
            return new HistoryOrderActivitySubcomponentBuilder();
          }
        };
    this.historyOrderActivityFactory =
        (Provider) historyOrderActivityBuilder;
    // The subcomponent built from here creates its presenter through constructor arguments only,
    // with no-op member injection.
    this.expAreaActivityBuilder =
        new dagger.internal.Factory<ExpAreaActivityModule.ExpAreaActivitySubcomponent.Builder>() {
          @Override
          public ExpAreaActivityModule.ExpAreaActivitySubcomponent.Builder get() {
            return new ExpAreaActivitySubcomponentBuilder();
          }
        };
    this.expAreaActivityFactory =
        (Provider) expAreaActivityBuilder;
    // The GT live screen wires a single use case into a presenter built through its constructor.
    this.gtLiveActivityBuilder =
        new dagger.internal.Factory<GTLiveActivityModule.GTLiveActivitySubcomponent.Builder>() {
          @Override
          public GTLiveActivityModule.GTLiveActivitySubcomponent.Builder get() {
            return new GTLiveActivitySubcomponentBuilder();
          }
        };
    this.gtLiveActivityFactory =
        (Provider) gtLiveActivityBuilder;
    // The open-course subcomponent reuses the delete and order use case factories that the
    // teacher-live fragment also uses.
    this.openCourseActivityBuilder =
        new dagger.internal.Factory<OpenCourseActivityModule.OpenCourseActivitySubcomponent.Builder>() {
          @Override
          public OpenCourseActivityModule.OpenCourseActivitySubcomponent.Builder get() {
            return new OpenCourseActivitySubcomponentBuilder();
          }
        };
    this.openCourseActivityFactory =
        (Provider) openCourseActivityBuilder;
    // This subcomponent has no presenter and receives only the dispatcher and storage.
    this.editSharpnessActivityBuilder =
        new dagger.internal.Factory<EditSharpnessActivityModule.EditSharpnessActivitySubcomponent.Builder>() {
          @Override
          public EditSharpnessActivityModule.EditSharpnessActivitySubcomponent.Builder get() {
            return new EditSharpnessActivitySubcomponentBuilder();
          }
        };
    this.editSharpnessActivityFactory =
        (Provider) editSharpnessActivityBuilder;
    // The course search activity and the course search list fragment each get their own search use
    // case chain.
    this.courseSearchActivityBuilder =
        new dagger.internal.Factory<CourseSearchActivityModule.CourseSearchActivitySubcomponent.Builder>() {
          @Override
          public CourseSearchActivityModule.CourseSearchActivitySubcomponent.Builder get() {
            return new CourseSearchActivitySubcomponentBuilder();
          }
        };
    this.courseSearchActivityFactory =
        (Provider) courseSearchActivityBuilder;
    // The web-view activity needs only the dispatcher, the session and storage.
    this.webViewActivityBuilder =
        new dagger.internal.Factory<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityModule.WebViewActivitySubcomponent.Builder get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    this.webViewActivityFactory =
        (Provider) webViewActivityBuilder;
    // The subcomponent behind this builder reads course coupons through the home repository.
    this.couponsUsedByCourseActivityBuilder =
        new dagger.internal.Factory<CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent.Builder>() {
          @Override
          public CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent.Builder
              get() {
            return new CouponsUsedByCourseActivitySubcomponentBuilder();
          }
        };
    this.couponsUsedByCourseActivityFactory =
        (Provider) couponsUsedByCourseActivityBuilder;
    // The VIP try-area screen's chain runs through the cached course repository.
    this.vipTryAreaActivityBuilder =
        new dagger.internal.Factory<VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent.Builder>() {
          @Override
          public VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent.Builder get() {
            return new VIPTryAreaActivitySubcomponentBuilder();
          }
        };
    this.vipTryAreaActivityFactory =
        (Provider) vipTryAreaActivityBuilder;
    // The course-video subcomponent mixes the course repository and the home repository, and is
    // one of the few places that receives the Context.
    this.courseVideoActivityBuilder =
        new dagger.internal.Factory<CourseVideoActivityModule.CourseVideoActivitySubcomponent.Builder>() {
          @Override
          public CourseVideoActivityModule.CourseVideoActivitySubcomponent.Builder get() {
            return new CourseVideoActivitySubcomponentBuilder();
          }
        };
    this.courseVideoActivityFactory =
        (Provider) courseVideoActivityBuilder;
    // The student-center use case is fed from the home repository, even though it lives in
    // UserDataUseCase.
    this.studentCenterActivityBuilder =
        new dagger.internal.Factory<StudentCenterActivityModule.StudentCenterActivitySubcomponent.Builder>() {
          @Override
          public StudentCenterActivityModule.StudentCenterActivitySubcomponent.Builder get() {
            return new StudentCenterActivitySubcomponentBuilder();
          }
        };
    this.studentCenterActivityFactory =
        (Provider) studentCenterActivityBuilder;
    // Shares its presenter type with the help activity, but builds a separate chain for each
    // injection.
    this.helpMoreActivityBuilder =
        new dagger.internal.Factory<HelpMoreActivityModule.HelpMoreActivitySubcomponent.Builder>() {
          @Override
          public HelpMoreActivityModule.HelpMoreActivitySubcomponent.Builder get() {
            return new HelpMoreActivitySubcomponentBuilder();
          }
        };
    this.helpMoreActivityFactory =
        (Provider) helpMoreActivityBuilder;
    // The adviser screen combines a user-data use case with a user-repository use case.
    this.bindAdviserActivityBuilder =
        new dagger.internal.Factory<BindAdviserActivityModule.BindAdviserActivitySubcomponent.Builder>() {
          @Override
          public BindAdviserActivityModule.BindAdviserActivitySubcomponent.Builder get() {
            return new BindAdviserActivitySubcomponentBuilder();
          }
        };
    this.bindAdviserActivityFactory =
        (Provider) bindAdviserActivityBuilder;
    // The last of the 25 activity builders. Course history reads both general and teacher course
    // history from the home repository.
    this.historyCourseActivityBuilder =
        new dagger.internal.Factory<HistoryCourseActivityModule.HistoryCourseActivitySubcomponent.Builder>() {
          @Override
          public HistoryCourseActivityModule.HistoryCourseActivitySubcomponent.Builder get() {
            return new HistoryCourseActivitySubcomponentBuilder();
          }
        };
    this.historyCourseActivityFactory =
        (Provider) historyCourseActivityBuilder;
    // The map is sized for the 25 entries that follow. Each put captures the factory field's
    // current value, so every factory above must already be assigned. An activity class that is
    // missing from this list is refused by dispatchingActivityInjector.
    this.activityInjectorMap =
        MapProviderFactory
            .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(25)
            .put(SplashActivity.class, splashActivityFactory)
            .put(MainActivity.class, mainActivityFactory)
            .put(LoginSelectActivity.class, loginSelectActivityFactory)
            .put(SettingActivity.class, settingActivityFactory)
            .put(FeedbackActivity.class, feedbackActivityFactory)
            .put(HelpActivity.class, helpActivityFactory)
            .put(SyntheticalListActivity.class, syntheticalListActivityFactory)
            .put(TeacherDetailActivity.class, teacherDetailActivityFactory)
            .put(TeacherIntroduceActivity.class, teacherIntroduceActivityFactory)
            .put(ArticleInfoActivity.class, articleInfoActivityFactory)
            .put(HistoryViewActivity.class, historyViewActivityFactory)
            .put(HistoryOrderActivity.class, historyOrderActivityFactory)
            .put(ExpAreaActivity.class, expAreaActivityFactory)
            .put(GTLiveActivity.class, gtLiveActivityFactory)
            .put(OpenCourseActivity.class, openCourseActivityFactory)
            .put(EditSharpnessActivity.class, editSharpnessActivityFactory)
            .put(CourseSearchActivity.class, courseSearchActivityFactory)
            .put(WebViewActivity.class, webViewActivityFactory)
            .put(CouponsUsedByCourseActivity.class, couponsUsedByCourseActivityFactory)
            .put(VIPTryAreaActivity.class, vipTryAreaActivityFactory)
            .put(CourseVideoActivity.class, courseVideoActivityFactory)
            .put(StudentCenterActivity.class, studentCenterActivityFactory)
            .put(HelpMoreActivity.class, helpMoreActivityFactory)
            .put(BindAdviserActivity.class, bindAdviserActivityFactory)
            .put(HistoryCourseActivity.class, historyCourseActivityFactory)
            .build();
    // Dispatches on the exact runtime class of the activity passed in. A subclass of a listed
    // activity therefore finds no entry, and injection fails.
    this.dispatchingActivityInjector =
        DispatchingAndroidInjector_Factory.create(activityInjectorMap);
    // No receivers are bound, so any BroadcastReceiver passed to this dispatcher is rejected. The
    // dispatcher still has to exist because InjectorDelegate_MembersInjector.create takes one
    // per Android type.
    this.dispatchingBroadcastReceiverInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    // Empty map, so any platform android.app.Fragment passed to this dispatcher is rejected. Every
    // fragment class registered in this component is a support fragment.
    this.dispatchingAppFragmentInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<Class<? extends android.app.Fragment>, AndroidInjector.Factory<? extends android.app.Fragment>>empty());
    // Empty map: no service can be injected through this dispatcher.
    this.dispatchingServiceInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>empty());
    // Empty map: no content provider can be injected through this dispatcher.
    this.dispatchingContentProviderInjector =
        DispatchingAndroidInjector_Factory.create(
            MapProviderFactory
                .<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());
    // The fragment side begins here. As with activities, every get() gives a new builder, and the
    // same provider is reused as the fragment factory.
    this.splashFragmentBuilder =
        new dagger.internal.Factory<SplashFragmentModule.SplashFragmentSubcomponent.Builder>() {
          @Override
          public SplashFragmentModule.SplashFragmentSubcomponent.Builder get() {
            return new SplashFragmentSubcomponentBuilder();
          }
        };
    this.splashFragmentFactory =
        (Provider) splashFragmentBuilder;
    this.guidePageFragmentBuilder =
        new dagger.internal.Factory<GuidePageFragmentModule.GuidePageFragmentSubcomponent.Builder>() {
          @Override
          public GuidePageFragmentModule.GuidePageFragmentSubcomponent.Builder get() {
            return new GuidePageFragmentSubcomponentBuilder();
          }
        };
    this.guidePageFragmentFactory =
        (Provider) guidePageFragmentBuilder;
    // The home fragment's subcomponent is the largest one here, with seven use cases feeding a
    // single presenter.
    this.homeFragmentBuilder =
        new dagger.internal.Factory<HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.homeFragmentFactory =
        (Provider) homeFragmentBuilder;
    // The user fragment's subcomponent reads three user-data use cases.
    this.userFragmentBuilder =
        new dagger.internal.Factory<UserFragmentModule.UserFragmentSubcomponent.Builder>() {
          @Override
          public UserFragmentModule.UserFragmentSubcomponent.Builder get() {
            return new UserFragmentSubcomponentBuilder();
          }
        };
    this.userFragmentFactory =
        (Provider) userFragmentBuilder;
    // The field and builder names keep the lowercase fragment of the Coursefragment class, while
    // the module and subcomponent types are spelled CourseFragment.
    this.coursefragmentBuilder =
        new dagger.internal.Factory<CourseFragmentModule.CourseFragmentSubcomponent.Builder>() {
          @Override
          public CourseFragmentModule.CourseFragmentSubcomponent.Builder get() {
            return new CoursefragmentSubcomponentBuilder();
          }
        };
    this.coursefragmentFactory =
        (Provider) coursefragmentBuilder;
    // The my-course tab, the course fragment, the category select fragment, the coupons fragment,
    // the course recommend fragment and the teacher video list fragment get only the fragment
    // dispatcher.
    this.myCourseTabFragmentBuilder =
        new dagger.internal.Factory<MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent.Builder>() {
          @Override
          public MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent.Builder get() {
            return new MyCourseTabFragmentSubcomponentBuilder();
          }
        };
    this.myCourseTabFragmentFactory =
        (Provider) myCourseTabFragmentBuilder;
    // The course list fragment's subcomponent uses one user-data use case and two home-repository
    // use cases.
    this.courseListFragmentBuilder =
        new dagger.internal.Factory<CourseListFragmentModule.CourseListFragmentSubcomponent.Builder>() {
          @Override
          public CourseListFragmentModule.CourseListFragmentSubcomponent.Builder get() {
            return new CourseListFragmentSubcomponentBuilder();
          }
        };
    this.courseListFragmentFactory =
        (Provider) courseListFragmentBuilder;
    this.courseAnnounceTabFragmentBuilder =
        new dagger.internal.Factory<CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent.Builder>() {
          @Override
          public CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent.Builder
              get() {
            return new CourseAnnounceTabFragmentSubcomponentBuilder();
          }
        };
    this.courseAnnounceTabFragmentFactory =
        (Provider) courseAnnounceTabFragmentBuilder;
    this.categoryFragmentBuilder =
        new dagger.internal.Factory<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>() {
          @Override
          public CategoryFragmentModule.CategoryFragmentSubcomponent.Builder get() {
            return new CategoryFragmentSubcomponentBuilder();
          }
        };
    this.categoryFragmentFactory =
        (Provider) categoryFragmentBuilder;
    // Category list and category are separate fragments, each with its own presenter provider
    // class named ...Provider rather than ...Factory.
    this.categoryListFragmentBuilder =
        new dagger.internal.Factory<CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder>() {
          @Override
          public CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder get() {
            return new CategoryListFragmentSubcomponentBuilder();
          }
        };
    this.categoryListFragmentFactory =
        (Provider) categoryListFragmentBuilder;
    this.couponsFragmentBuilder =
        new dagger.internal.Factory<CouponsFragmentModule.CouponsFragmentSubcomponent.Builder>() {
          @Override
          public CouponsFragmentModule.CouponsFragmentSubcomponent.Builder get() {
            return new CouponsFragmentSubcomponentBuilder();
          }
        };
    this.couponsFragmentFactory =
        (Provider) couponsFragmentBuilder;
    // The coupon list reads through CouponsListUseCase over the home repository.
    this.couponsListFragmentBuilder =
        new dagger.internal.Factory<CouponsListFragmentModule.CouponsListFragmentSubcomponent.Builder>() {
          @Override
          public CouponsListFragmentModule.CouponsListFragmentSubcomponent.Builder get() {
            return new CouponsListFragmentSubcomponentBuilder();
          }
        };
    this.couponsListFragmentFactory =
        (Provider) couponsListFragmentBuilder;
    this.articlesListFragmentBuilder =
        new dagger.internal.Factory<ArticlesListFragmentModule.ArticlesListFragmentSubcomponent.Builder>() {
          @Override
          public ArticlesListFragmentModule.ArticlesListFragmentSubcomponent.Builder get() {
            return new ArticlesListFragmentSubcomponentBuilder();
          }
        };
    this.articlesListFragmentFactory =
        (Provider) articlesListFragmentBuilder;
    this.categorySelectFragmentBuilder =
        new dagger.internal.Factory<CategorySelectFragmentModule.CategorySelectFragmentSubcomponent.Builder>() {
          @Override
          public CategorySelectFragmentModule.CategorySelectFragmentSubcomponent.Builder get() {
            return new CategorySelectFragmentSubcomponentBuilder();
          }
        };
    this.categorySelectFragmentFactory =
        (Provider) categorySelectFragmentBuilder;
    this.teacherArticlesListFragmentBuilder =
        new dagger.internal.Factory<TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent.Builder>() {
          @Override
          public TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent.Builder
              get() {
            return new TeacherArticlesListFragmentSubcomponentBuilder();
          }
        };
    this.teacherArticlesListFragmentFactory =
        (Provider) teacherArticlesListFragmentBuilder;
    this.teacherCourseListFragmentBuilder =
        new dagger.internal.Factory<TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent.Builder>() {
          @Override
          public TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent.Builder
              get() {
            return new TeacherCourseListFragmentSubcomponentBuilder();
          }
        };
    this.teacherCourseListFragmentFactory =
        (Provider) teacherCourseListFragmentBuilder;
    this.courseDetailTabFragmentBuilder =
        new dagger.internal.Factory<CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent.Builder>() {
          @Override
          public CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent.Builder get() {
            return new CourseDetailTabFragmentSubcomponentBuilder();
          }
        };
    this.courseDetailTabFragmentFactory =
        (Provider) courseDetailTabFragmentBuilder;
    this.courseIntroductionFragmentBuilder =
        new dagger.internal.Factory<CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent.Builder>() {
          @Override
          public CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent.Builder
              get() {
            return new CourseIntroductionFragmentSubcomponentBuilder();
          }
        };
    this.courseIntroductionFragmentFactory =
        (Provider) courseIntroductionFragmentBuilder;
    this.courseSelectionFragmentBuilder =
        new dagger.internal.Factory<CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent.Builder>() {
          @Override
          public CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent.Builder get() {
            return new CourseSelectionFragmentSubcomponentBuilder();
          }
        };
    this.courseSelectionFragmentFactory =
        (Provider) courseSelectionFragmentBuilder;
    this.courseRecommendFragmentBuilder =
        new dagger.internal.Factory<CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent.Builder>() {
          @Override
          public CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent.Builder get() {
            return new CourseRecommendFragmentSubcomponentBuilder();
          }
        };
    this.courseRecommendFragmentFactory =
        (Provider) courseRecommendFragmentBuilder;
    this.teacherVideoListFragmentBuilder =
        new dagger.internal.Factory<TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent.Builder>() {
          @Override
          public TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent.Builder get() {
            return new TeacherVideoListFragmentSubcomponentBuilder();
          }
        };
    this.teacherVideoListFragmentFactory =
        (Provider) teacherVideoListFragmentBuilder;
    // The teacher live list is the only fragment whose use case gets a real members injector
    // instead of noOp.
    this.teacherLiveListFragmentBuilder =
        new dagger.internal.Factory<TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent.Builder>() {
          @Override
          public TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent.Builder get() {
            return new TeacherLiveListFragmentSubcomponentBuilder();
          }
        };
    this.teacherLiveListFragmentFactory =
        (Provider) teacherLiveListFragmentBuilder;
  }

  /**
   * Finishes the fragment side, builds the compo delegate injector and sets up the shared
   * repositories. Several steps here rely on fields assigned earlier in this same method, as noted
   * at each one.
   */
  private void initializeSecond(final Builder builder) {
    // Assigned here, before the fragment map, because the map's put for CourseSearchListFragment
    // reads this factory field.
    this.courseSearchListFragmentBuilder =
        new dagger.internal.Factory<CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent.Builder>() {
          @Override
          public CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent.Builder get() {
            return new CourseSearchListFragmentSubcomponentBuilder();
          }
        };
    this.courseSearchListFragmentFactory =
        (Provider) courseSearchListFragmentBuilder;
    // Also must precede the map below; it is the 24th and last fragment factory.
    this.webViewFragmentBuilder =
        new dagger.internal.Factory<WebViewFragmentModule.WebViewFragmentSubcomponent.Builder>() {
          @Override
          public WebViewFragmentModule.WebViewFragmentSubcomponent.Builder get() {
            return new WebViewFragmentSubcomponentBuilder();
          }
        };
    this.webViewFragmentFactory =
        (Provider) webViewFragmentBuilder;
    // Sized for 24 entries. Twenty-two factory fields were set in initializeFirst and the last two
    // just above. A support fragment whose class is not listed is refused by the dispatcher.
    this.fragmentInjectorMap =
        MapProviderFactory
            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(24)
            .put(SplashFragment.class, splashFragmentFactory)
            .put(GuidePageFragment.class, guidePageFragmentFactory)
            .put(HomeFragment.class, homeFragmentFactory)
            .put(UserFragment.class, userFragmentFactory)
            .put(Coursefragment.class, coursefragmentFactory)
            .put(MyCourseTabFragment.class, myCourseTabFragmentFactory)
            .put(CourseListFragment.class, courseListFragmentFactory)
            .put(CourseAnnounceTabFragment.class, courseAnnounceTabFragmentFactory)
            .put(CategoryFragment.class, categoryFragmentFactory)
            .put(CategoryListFragment.class, categoryListFragmentFactory)
            .put(CouponsFragment.class, couponsFragmentFactory)
            .put(CouponsListFragment.class, couponsListFragmentFactory)
            .put(ArticlesListFragment.class, articlesListFragmentFactory)
            .put(CategorySelectFragment.class, categorySelectFragmentFactory)
            .put(TeacherArticlesListFragment.class, teacherArticlesListFragmentFactory)
            .put(TeacherCourseListFragment.class, teacherCourseListFragmentFactory)
            .put(CourseDetailTabFragment.class, courseDetailTabFragmentFactory)
            .put(CourseIntroductionFragment.class, courseIntroductionFragmentFactory)
            .put(CourseSelectionFragment.class, courseSelectionFragmentFactory)
            .put(CourseRecommendFragment.class, courseRecommendFragmentFactory)
            .put(TeacherVideoListFragment.class, teacherVideoListFragmentFactory)
            .put(TeacherLiveListFragment.class, teacherLiveListFragmentFactory)
            .put(CourseSearchListFragment.class, courseSearchListFragmentFactory)
            .put(WebViewFragment.class, webViewFragmentFactory)
            .build();
    // Built right after the map it wraps. Every subcomponent reads this field later, at injection
    // time, which is after the constructor has finished.
    this.dispatchingFragmentInjector =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
    // Nothing is fetched yet; getCompoList() runs only when something calls get().
    this.compoEntries = new GetCompoEntriesProvider(builder.compoComponent);
    // Must follow the six dispatcher assignments and compoEntries, because create receives their
    // current field values. Placed any earlier, it would capture nulls.
    this.compoMembersInjector =
        InjectorDelegate_MembersInjector.create(
            dispatchingActivityInjector,
            dispatchingBroadcastReceiverInjector,
            dispatchingAppFragmentInjector,
            dispatchingServiceInjector,
            dispatchingContentProviderInjector,
            dispatchingFragmentInjector,
            compoEntries);
    // Delegates to CompoComponent.getCoreService() on every get() without caching. Callers see
    // whichever session the CompoComponent returns at that moment.
    this.userSessionProvider = new GetUserSessionProvider(builder.compoComponent);
    // Depends on userSessionProvider being assigned on the line above. Moving this earlier would
    // pass null.
    this.homeDataRepositoryImpMembersInjector =
        HomeDataRepositoryImp_MembersInjector.create(userSessionProvider);
    // The repository implementation is created through this factory, with the session member
    // injection applied.
    this.homeDataRepositoryImpProvider =
        HomeDataRepositoryImp_Factory.create(homeDataRepositoryImpMembersInjector);
    // HomeRepositoryFactory adapts the implementation to the HomeDataRepository interface.
    // DoubleCheck then makes the first result the only one for this component.
    this.homeDataRepositoryProvider =
        DoubleCheck.provider(HomeRepositoryFactory.create(homeDataRepositoryImpProvider));
    // Storage is not cached here. Each get() reaches CompoComponent again.
    this.storageProvider = new GetStorageProvider(builder.compoComponent);
    // UpdateRepository is produced by ArticleRepositoryFactory over MainDataRepositoryImp_Factory
    // and is cached after its first get().
    this.updateRepositoryProvider =
        DoubleCheck.provider(ArticleRepositoryFactory.create(MainDataRepositoryImp_Factory.create()));
    // UserDataRepository comes from CourseRepositoryFactory over UserDataRepositoryImp_Factory and
    // is cached.
    this.userDataRepositoryProvider =
        DoubleCheck.provider(CourseRepositoryFactory.create(UserDataRepositoryImp_Factory.create()));
    // InstanceFactory returns the same Application on every get(). Builder.application already
    // rejected null, so the value is non-null here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // the application instance is bound as the context
    this.contextProvider = DoubleCheck.provider((Provider) applicationProvider);
    // UserRepository comes from CouponRepositoryFactory over UserRepositoryImp_Factory and is
    // cached. Feedback and home fragment code creates UserRepositoryImp_Factory directly instead,
    // and so does not share this instance.
    this.userRepositoryProvider =
        DoubleCheck.provider(CouponRepositoryFactory.create(UserRepositoryImp_Factory.create()));
    // CourseRepository comes from UserRepositoryFactory over CourseDataRepositoryImp_Factory and
    // is cached.
    this.courseRepositoryProvider =
        DoubleCheck.provider(UserRepositoryFactory.create(CourseDataRepositoryImp_Factory.create()));
  }

  /**
   * Hands the delegate the six dispatchers and the compo entry provider through
   * compoMembersInjector. The dispatchers are usable from here because construction has already
   * finished.
   */
  @Override
  public void inject(InjectorDelegate injectorDelegate) {
    compoMembersInjector.injectMembers(injectorDelegate);
  }

  /**
   * Not cached: each call builds a new ViewComponentImpl with its own provider chain. The
   * repository, storage and session providers it reads are still the shared outer ones.
   */
  @Override
  public ViewComponent viewComponent() {
    return new ViewComponentImpl();
  }

  /**
   * The dispatcher's create(activity) calls seedInstance and then build on a new instance of this
   * builder. build() refuses to run until a non-null activity has been seeded.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // This guard catches a direct build() with no seed. Through the dispatcher, seedInstance
      // always runs first, so this branch is reached only by calling build() alone.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // checkNotNull throws NullPointerException on null, so a seeded builder always holds a real
      // activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same builder contract for MainActivity: seed first, then build, or IllegalStateException.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message uses the canonical class name, for example com.garvavan.edu.ui.MainActivity
        // must be set.
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the login-selection screen. A fresh one is created per injection by
   * loginSelectActivityBuilder.
   */
  private final class LoginSelectActivitySubcomponentBuilder
      extends LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder {
    private LoginSelectActivity seedInstance;

    @Override
    public LoginSelectActivityModule.LoginSelectActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LoginSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSelectActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginSelectActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the settings screen, with the same seed-then-build rule.
   */
  private final class SettingActivitySubcomponentBuilder
      extends SettingActivityModule.SettingActivitySubcomponent.Builder {
    private SettingActivity seedInstance;

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The feedback builder, whose class name does not follow the ...SubcomponentBuilder pattern. Its
   * seed check is the same as the others.
   */
  private final class FeedbackActivityBuilderImpl
      extends FeedbackActivityModule.FeedbackActivitySubcomponent.Builder {
    private FeedbackActivity seedInstance;

    @Override
    public FeedbackActivityModule.FeedbackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FeedbackActivity.class.getCanonicalName() + " must be set");
      }
      return new FeedbackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FeedbackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The help screen's builder. Because the provider is unscoped, each HelpActivity injection
   * constructs one of these.
   */
  private final class HelpActivitySubcomponentBuilder
      extends HelpActivityModule.HelpActivitySubcomponent.Builder {
    private HelpActivity seedInstance;

    @Override
    public HelpActivityModule.HelpActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the combined list screen, with the same seed-then-build contract.
   */
  private final class SyntheticalListActivitySubcomponentBuilder
      extends SyntheticalListActivityModule.SyntheticalListActivitySubcomponent.Builder {
    private SyntheticalListActivity seedInstance;

    @Override
    public SyntheticalListActivityModule.SyntheticalListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SyntheticalListActivity.class.getCanonicalName() + " must be set");
      }
      return new SyntheticalListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SyntheticalListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher detail builder. A null seed fails in seedInstance; a missing seed fails in build.
   */
  private final class TeacherDetailActivitySubcomponentBuilder
      extends TeacherDetailActivityModule.TeacherDetailActivitySubcomponent.Builder {
    private TeacherDetailActivity seedInstance;

    @Override
    public TeacherDetailActivityModule.TeacherDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TeacherDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher introduction builder, with the same seed check as the others.
   */
  private final class TeacherIntroduceActivitySubcomponentBuilder
      extends TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent.Builder {
    private TeacherIntroduceActivity seedInstance;

    @Override
    public TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherIntroduceActivity.class.getCanonicalName() + " must be set");
      }
      return new TeacherIntroduceActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherIntroduceActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The article detail builder. The dispatcher creates one per ArticleInfoActivity injected.
   */
  private final class ArticleInfoActivitySubcomponentBuilder
      extends ArticleInfoActivityModule.ArticleInfoActivitySubcomponent.Builder {
    private ArticleInfoActivity seedInstance;

    @Override
    public ArticleInfoActivityModule.ArticleInfoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ArticleInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new ArticleInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The viewing-history builder, with the same two failure points: null in seedInstance and
   * unseeded in build.
   */
  private final class HistoryViewActivitySubcomponentBuilder
      extends HistoryViewActivityModule.HistoryViewActivitySubcomponent.Builder {
    private HistoryViewActivity seedInstance;

    @Override
    public HistoryViewActivityModule.HistoryViewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HistoryViewActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The order-history builder, with the seed-then-build contract.
   */
  private final class HistoryOrderActivitySubcomponentBuilder
      extends HistoryOrderActivityModule.HistoryOrderActivitySubcomponent.Builder {
    private HistoryOrderActivity seedInstance;

    @Override
    public HistoryOrderActivityModule.HistoryOrderActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HistoryOrderActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryOrderActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryOrderActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The experience-area builder. Its build returns an ExpAreaActivitySubcomponentImpl bound to
   * this outer component.
   */
  private final class ExpAreaActivitySubcomponentBuilder
      extends ExpAreaActivityModule.ExpAreaActivitySubcomponent.Builder {
    private ExpAreaActivity seedInstance;

    @Override
    public ExpAreaActivityModule.ExpAreaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExpAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new ExpAreaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExpAreaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The GT live builder, with the same guard pattern.
   */
  private final class GTLiveActivitySubcomponentBuilder
      extends GTLiveActivityModule.GTLiveActivitySubcomponent.Builder {
    private GTLiveActivity seedInstance;

    @Override
    public GTLiveActivityModule.GTLiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GTLiveActivity.class.getCanonicalName() + " must be set");
      }
      return new GTLiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GTLiveActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The open-course builder. Each injection gets a fresh builder, so each open-course screen gets
   * its own presenter chain.
   */
  private final class OpenCourseActivitySubcomponentBuilder
      extends OpenCourseActivityModule.OpenCourseActivitySubcomponent.Builder {
    private OpenCourseActivity seedInstance;

    @Override
    public OpenCourseActivityModule.OpenCourseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OpenCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new OpenCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OpenCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The sharpness-setting builder. Its subcomponent needs only storage beyond the dispatcher.
   */
  private final class EditSharpnessActivitySubcomponentBuilder
      extends EditSharpnessActivityModule.EditSharpnessActivitySubcomponent.Builder {
    private EditSharpnessActivity seedInstance;

    @Override
    public EditSharpnessActivityModule.EditSharpnessActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            EditSharpnessActivity.class.getCanonicalName() + " must be set");
      }
      return new EditSharpnessActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditSharpnessActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course search activity builder. It is distinct from the course search list fragment
   * builder further down.
   */
  private final class CourseSearchActivitySubcomponentBuilder
      extends CourseSearchActivityModule.CourseSearchActivitySubcomponent.Builder {
    private CourseSearchActivity seedInstance;

    @Override
    public CourseSearchActivityModule.CourseSearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The web-view activity builder. The web-view fragment has its own separate builder.
   */
  private final class WebViewActivitySubcomponentBuilder
      extends WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    private WebViewActivity seedInstance;

    @Override
    public WebViewActivityModule.WebViewActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebViewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the screen listing courses a coupon applies to.
   */
  private final class CouponsUsedByCourseActivitySubcomponentBuilder
      extends CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent.Builder {
    private CouponsUsedByCourseActivity seedInstance;

    @Override
    public CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CouponsUsedByCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new CouponsUsedByCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CouponsUsedByCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The VIP try-area builder, with the seed-then-build contract.
   */
  private final class VIPTryAreaActivitySubcomponentBuilder
      extends VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent.Builder {
    private VIPTryAreaActivity seedInstance;

    @Override
    public VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            VIPTryAreaActivity.class.getCanonicalName() + " must be set");
      }
      return new VIPTryAreaActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VIPTryAreaActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course video builder. The subcomponent it builds also reads the Context provider.
   */
  private final class CourseVideoActivitySubcomponentBuilder
      extends CourseVideoActivityModule.CourseVideoActivitySubcomponent.Builder {
    private CourseVideoActivity seedInstance;

    @Override
    public CourseVideoActivityModule.CourseVideoActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseVideoActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseVideoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseVideoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The student center builder, with the same null checks.
   */
  private final class StudentCenterActivitySubcomponentBuilder
      extends StudentCenterActivityModule.StudentCenterActivitySubcomponent.Builder {
    private StudentCenterActivity seedInstance;

    @Override
    public StudentCenterActivityModule.StudentCenterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StudentCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new StudentCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StudentCenterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the extended help screen, which is separate from the HelpActivity builder.
   */
  private final class HelpMoreActivitySubcomponentBuilder
      extends HelpMoreActivityModule.HelpMoreActivitySubcomponent.Builder {
    private HelpMoreActivity seedInstance;

    @Override
    public HelpMoreActivityModule.HelpMoreActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HelpMoreActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpMoreActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HelpMoreActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The adviser-binding builder, with seed-then-build.
   */
  private final class BindAdviserActivitySubcomponentBuilder
      extends BindAdviserActivityModule.BindAdviserActivitySubcomponent.Builder {
    private BindAdviserActivity seedInstance;

    @Override
    public BindAdviserActivityModule.BindAdviserActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BindAdviserActivity.class.getCanonicalName() + " must be set");
      }
      return new BindAdviserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BindAdviserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course history builder, the last of the 25 activity builders.
   */
  private final class HistoryCourseActivitySubcomponentBuilder
      extends HistoryCourseActivityModule.HistoryCourseActivitySubcomponent.Builder {
    private HistoryCourseActivity seedInstance;

    @Override
    public HistoryCourseActivityModule.HistoryCourseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HistoryCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new HistoryCourseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryCourseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * This subcomponent builds no presenter. The activity receives only the fragment dispatcher,
   * storage and the session provider.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Every Impl constructor reads outer fields in initialize. That works because subcomponents
     * are built only when a dispatcher injects a screen, which is after AppComponentImpl's
     * constructor has assigned every field.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The argument order here is dispatcher, storage, session. Other activity injectors below
      // take their providers in different orders, so each create call has to match its own
      // injector's signature.
      this.splashActivityMembersInjector =
          SplashActivityInjector.create(dispatchingFragmentInjector, storageProvider, userSessionProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Chain: update repository, then the check-update use case, then the presenter members injector,
   * then the presenter factory, and finally the activity injector.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private Provider<MainDataUseCase.CheckUpdateUseCase> checkUpdateUseCaseProvider;
    private MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // MembersInjectors.noOp() means the use case gets no field injection. Its only dependency is
      // the cached update repository.
      this.checkUpdateUseCaseProvider =
          MainDataUseCase_CheckUpdateUseCase_Factory.create(
              MembersInjectors.noOp(), updateRepositoryProvider);
      // The presenter receives the check-update use case through member injection rather than its
      // constructor.
      this.mainPresenterMembersInjector =
          MainPresenterMembersInjector.create(checkUpdateUseCaseProvider);
      // Nothing in this subcomponent caches the presenter provider, so each get() produces a
      // presenter through this chain.
      this.mainPresenterProvider = MainPresenterFactory.create(mainPresenterMembersInjector);
      // Argument order is dispatcher, session, storage, presenter.
      this.mainActivityMembersInjector =
          MainActivityInjector.create(
              dispatchingFragmentInjector, userSessionProvider, storageProvider, mainPresenterProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Chain: the user-data repository feeds the WeChat login use case, which feeds the login
   * presenter, which feeds the activity injector.
   */
  private final class LoginSelectActivitySubcomponentImpl
      implements LoginSelectActivityModule.LoginSelectActivitySubcomponent {
    private Provider<UserDataUseCase.WechatLoginUseCase> wechatLoginUseCaseProvider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginSelectActivity> loginSelectActivityMembersInjector;

    private LoginSelectActivitySubcomponentImpl(LoginSelectActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final LoginSelectActivitySubcomponentBuilder builder) {
      // Built over the cached user-data repository, so every login screen shares one repository
      // but gets its own use case chain.
      this.wechatLoginUseCaseProvider =
          UserDataUseCase_WechatLoginUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // The presenter gets both the session provider and the login use case through member
      // injection.
      this.loginPresenterMembersInjector =
          LoginPresenterMembersInjector.create(userSessionProvider, wechatLoginUseCaseProvider);
      // The Context is passed as a factory argument, so it is available as a constructor argument
      // rather than a field.
      this.loginPresenterProvider =
          LoginPresenterFactory.create(loginPresenterMembersInjector, contextProvider);
      // The activity receives the presenter provider and the session provider in addition to the
      // dispatcher.
      this.loginSelectActivityMembersInjector =
          LoginSelectActivityInjector.create(
              dispatchingFragmentInjector, loginPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(LoginSelectActivity activity) {
      loginSelectActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Settings combines logout, a private update-check presenter, storage and the session into one
   * settings presenter.
   */
  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {
    private Provider<UserUseCase.LoginOutUseCase> loginOutUseCaseProvider;
    private Provider<MainPresenter> mainPresenterProvider;
    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      // The logout use case reads the cached user repository.
      this.loginOutUseCaseProvider =
          UserUseCase_LoginOutUseCase_Factory.create(
              MembersInjectors.noOp(), userRepositoryProvider);
      // The update check reuses MainActivity's presenter, with its own update-check use case.
      this.mainPresenterProvider = MainPresenterFactory.create(MainPresenterMembersInjector.create(
          MainDataUseCase_CheckUpdateUseCase_Factory.create(MembersInjectors.noOp(), updateRepositoryProvider)));
      // Four dependencies are injected into the presenter, including the MainPresenter provider
      // built just above.
      this.settingPresenterMembersInjector =
          SettingPresenterMembersInjector.create(
              storageProvider, userSessionProvider, loginOutUseCaseProvider, mainPresenterProvider);
      // The settings presenter is built with no constructor dependencies beyond its members
      // injector.
      this.settingPresenterProvider = SettingPresenterFactory.create(settingPresenterMembersInjector);
      // The activity receives the settings presenter along with storage and the session.
      this.settingActivityMembersInjector =
          SettingActivityInjector.create(
              dispatchingFragmentInjector, settingPresenterProvider, storageProvider, userSessionProvider);
    }

    @Override
    public void inject(SettingActivity activity) {
      settingActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The only activity chain here with no use case layer: the presenter receives a repository
   * factory directly.
   */
  private final class FeedbackActivitySubcomponentImpl
      implements FeedbackActivityModule.FeedbackActivitySubcomponent {
    private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

    private FeedbackActivitySubcomponentImpl(FeedbackActivityBuilderImpl builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final FeedbackActivityBuilderImpl builder) {
      // UserRepositoryImp_Factory.create() is passed directly, not the cached
      // userRepositoryProvider. This presenter therefore does not reach the repository instance
      // shared by the other subcomponents.
      this.feedbackPresenterMembersInjector =
          FeedbackPresenterMembersInjector.create(UserRepositoryImp_Factory.create());
      // The presenter's only dependency is supplied through members injection.
      this.feedbackPresenterProvider = FeedbackPresenterFactory.create(feedbackPresenterMembersInjector);
      // The activity gets the presenter and the session in addition to the dispatcher.
      this.feedbackActivityMembersInjector =
          FeedbackActivityInjector.create(
              dispatchingFragmentInjector, feedbackPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(FeedbackActivity activity) {
      feedbackActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Chain: the user-data repository feeds the question-help use case, which feeds
   * HelpQuestionPresenter, which feeds the help activity.
   */
  private final class HelpActivitySubcomponentImpl
      implements HelpActivityModule.HelpActivitySubcomponent {
    private Provider<UserUseCase.getQuestionHelpUseCase> questionHelpUseCaseProvider;
    private MembersInjector<HelpQuestionPresenter> helpQuestionPresenterMembersInjector;
    private Provider<HelpQuestionPresenter> helpQuestionPresenterProvider;
    private MembersInjector<HelpActivity> helpActivityMembersInjector;

    private HelpActivitySubcomponentImpl(HelpActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HelpActivitySubcomponentBuilder builder) {
      // The lowercase getQuestionHelpUseCase type name is used exactly as declared in UserUseCase.
      this.questionHelpUseCaseProvider =
          UserUseCase_getQuestionHelpUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      this.helpQuestionPresenterMembersInjector =
          HelpQuestionPresenterMembersInjector.create(questionHelpUseCaseProvider);
      // This HelpQuestionPresenter chain is separate from the one HelpMoreActivity builds, so the
      // two screens never share a presenter.
      this.helpQuestionPresenterProvider =
          HelpQuestionPresenterFactory.create(helpQuestionPresenterMembersInjector);
      // The help activity also receives the session, which the HelpMore activity does not.
      this.helpActivityMembersInjector =
          HelpActivityInjector.create(
              dispatchingFragmentInjector, helpQuestionPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(HelpActivity activity) {
      helpActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * A single use case over the home repository feeds the combined list presenter.
   */
  private final class SyntheticalListActivitySubcomponentImpl
      implements SyntheticalListActivityModule.SyntheticalListActivitySubcomponent {
    private Provider<HomeDataUseCase.GetSyntheticalListUseCase> syntheticalListUseCaseProvider;
    private MembersInjector<SyntheticallListPresenter> syntheticallListPresenterMembersInjector;
    private Provider<SyntheticallListPresenter> syntheticallListPresenterProvider;
    private MembersInjector<SyntheticalListActivity> syntheticalListActivityMembersInjector;

    private SyntheticalListActivitySubcomponentImpl(SyntheticalListActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SyntheticalListActivitySubcomponentBuilder builder) {
      // Uses the cached home repository, so the combined list shares repository state with the
      // home screens.
      this.syntheticalListUseCaseProvider =
          HomeDataUseCase_GetSyntheticalListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The injector class is spelled SyntheticallList, with a double l, matching the presenter's
      // type name.
      this.syntheticallListPresenterMembersInjector =
          SyntheticallListPresenterInjector.create(syntheticalListUseCaseProvider);
      this.syntheticallListPresenterProvider =
          SyntheticallListPresenterFactory.create(syntheticallListPresenterMembersInjector);
      // The activity receives only the dispatcher and the presenter provider; no session is
      // passed.
      this.syntheticalListActivityMembersInjector =
          SyntheticalListActivityMembersInjector.create(
              dispatchingFragmentInjector, syntheticallListPresenterProvider);
    }

    @Override
    public void inject(SyntheticalListActivity activity) {
      syntheticalListActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The teacher detail presenter gets its use case and the session through member injection.
   */
  private final class TeacherDetailActivitySubcomponentImpl
      implements TeacherDetailActivityModule.TeacherDetailActivitySubcomponent {
    private Provider<HomeDataUseCase.GetTeacherDetailUseCase> teacherDetailUseCaseProvider;
    private MembersInjector<TeacherDetailPresenter> teacherDetailPresenterMembersInjector;
    private Provider<TeacherDetailPresenter> teacherDetailPresenterProvider;
    private MembersInjector<TeacherDetailActivity> teacherDetailActivityMembersInjector;

    private TeacherDetailActivitySubcomponentImpl(TeacherDetailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherDetailActivitySubcomponentBuilder builder) {
      // The use case is built from the cached home repository with no field injection.
      this.teacherDetailUseCaseProvider =
          HomeDataUseCase_GetTeacherDetailUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // This injector takes the use case first and the session second.
      this.teacherDetailPresenterMembersInjector =
          TeacherDetailPresenterInjector.create(teacherDetailUseCaseProvider, userSessionProvider);
      this.teacherDetailPresenterProvider =
          TeacherDetailPresenterFactory.create(teacherDetailPresenterMembersInjector);
      this.teacherDetailActivityMembersInjector =
          TeacherDetailActivityInjector.create(
              dispatchingFragmentInjector, teacherDetailPresenterProvider);
    }

    @Override
    public void inject(TeacherDetailActivity activity) {
      teacherDetailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The presenter here has no dependencies wired in: the factory receives a no-op members injector
   * and no other arguments.
   */
  private final class TeacherIntroduceActivitySubcomponentImpl
      implements TeacherIntroduceActivityModule.TeacherIntroduceActivitySubcomponent {
    private Provider<TeacherIntroducePresenter> teacherIntroducePresenterProvider;
    private MembersInjector<TeacherIntroduceActivity> teacherIntroduceActivityMembersInjector;

    private TeacherIntroduceActivitySubcomponentImpl(TeacherIntroduceActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherIntroduceActivitySubcomponentBuilder builder) {
      // With noOp and no constructor inputs, this presenter depends on nothing from the graph.
      this.teacherIntroducePresenterProvider =
          TeacherIntroducePresenterFactory.create(MembersInjectors.noOp());
      this.teacherIntroduceActivityMembersInjector =
          TeacherIntroduceActivityInjector.create(
              dispatchingFragmentInjector, teacherIntroducePresenterProvider);
    }

    @Override
    public void inject(TeacherIntroduceActivity activity) {
      teacherIntroduceActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Three home-repository use cases and the session feed the article detail presenter.
   */
  private final class ArticleInfoActivitySubcomponentImpl
      implements ArticleInfoActivityModule.ArticleInfoActivitySubcomponent {
    private Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider;
    private Provider<HomeDataUseCase.GetHotNewsListUseCase> hotNewsListUseCaseProvider;
    private Provider<HomeDataUseCase.GetRelateClassListUseCase> relateClassListUseCaseProvider;
    private MembersInjector<ArticleInfoPresenter> articleInfoPresenterMembersInjector;
    private Provider<ArticleInfoPresenter> articleInfoPresenterProvider;
    private MembersInjector<ArticleInfoActivity> articleInfoActivityMembersInjector;

    private ArticleInfoActivitySubcomponentImpl(ArticleInfoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ArticleInfoActivitySubcomponentBuilder builder) {
      // The like/click counter use case. The article list fragment builds the same use case type
      // separately.
      this.likeAndClickNumAddUseCaseProvider =
          HomeDataUseCase_likeAndClickNumAddUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.hotNewsListUseCaseProvider =
          HomeDataUseCase_GetHotNewsListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.relateClassListUseCaseProvider =
          HomeDataUseCase_GetRelateClassListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The argument order is like/click, session, hot news, related classes, and it must match
      // ArticleInfoPresenter_MembersInjector.create.
      this.articleInfoPresenterMembersInjector =
          ArticleInfoPresenter_MembersInjector.create(
              likeAndClickNumAddUseCaseProvider,
              userSessionProvider,
              hotNewsListUseCaseProvider,
              relateClassListUseCaseProvider);
      this.articleInfoPresenterProvider =
          ArticleInfoPresenterFactory.create(articleInfoPresenterMembersInjector);
      // The activity receives only the dispatcher and the presenter.
      this.articleInfoActivityMembersInjector =
          ArticleInfoActivityMembersInjector.create(
              dispatchingFragmentInjector, articleInfoPresenterProvider);
    }

    @Override
    public void inject(ArticleInfoActivity activity) {
      articleInfoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The viewing-history presenter takes the session and the history use case.
   */
  private final class HistoryViewActivitySubcomponentImpl
      implements HistoryViewActivityModule.HistoryViewActivitySubcomponent {
    private Provider<UserDataUseCase.HistoryViewUseCase> historyViewUseCaseProvider;
    private MembersInjector<HistoryViewListPresenter> historyViewListPresenterMembersInjector;
    private Provider<HistoryViewListPresenter> historyViewListPresenterProvider;
    private MembersInjector<HistoryViewActivity> historyViewActivityMembersInjector;

    private HistoryViewActivitySubcomponentImpl(HistoryViewActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HistoryViewActivitySubcomponentBuilder builder) {
      // Built over the cached user-data repository.
      this.historyViewUseCaseProvider =
          UserDataUseCase_HistoryViewUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // The session is passed first, then the use case.
      this.historyViewListPresenterMembersInjector =
          HistoryViewListPresenterMembersInjector.create(userSessionProvider, historyViewUseCaseProvider);
      this.historyViewListPresenterProvider =
          HistoryViewListPresenterFactory.create(historyViewListPresenterMembersInjector);
      this.historyViewActivityMembersInjector =
          HistoryViewActivityInjector.create(
              dispatchingFragmentInjector, historyViewListPresenterProvider);
    }

    @Override
    public void inject(HistoryViewActivity activity) {
      historyViewActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Two user-data use cases and the session feed the order-history presenter.
   */
  private final class HistoryOrderActivitySubcomponentImpl
      implements HistoryOrderActivityModule.HistoryOrderActivitySubcomponent {
    private Provider<UserDataUseCase.HistoryOrderListUseCase> historyOrderListUseCaseProvider;
    private Provider<UserDataUseCase.CancelOrderUseCase> cancelOrderUseCaseProvider;
    private MembersInjector<HistoryOrderListPresenter> historyOrderListPresenterMembersInjector;
    private Provider<HistoryOrderListPresenter> historyOrderListPresenterProvider;
    private MembersInjector<HistoryOrderActivity> historyOrderActivityMembersInjector;

    private HistoryOrderActivitySubcomponentImpl(HistoryOrderActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HistoryOrderActivitySubcomponentBuilder builder) {
      // The list use case and the cancel use case below both read the same cached user-data
      // repository.
      this.historyOrderListUseCaseProvider =
          UserDataUseCase_HistoryOrderListUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      this.cancelOrderUseCaseProvider =
          UserDataUseCase_CancelOrderUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // Three members are injected into the presenter: session, list and cancel, in that order.
      this.historyOrderListPresenterMembersInjector =
          HistoryOrderListPresenterMembersInjector.create(
              userSessionProvider, historyOrderListUseCaseProvider, cancelOrderUseCaseProvider);
      this.historyOrderListPresenterProvider =
          HistoryOrderListPresenterFactory.create(historyOrderListPresenterMembersInjector);
      // The activity also gets the session directly, alongside the presenter.
      this.historyOrderActivityMembersInjector =
          HistoryOrderActivityInjector.create(
              dispatchingFragmentInjector, historyOrderListPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(HistoryOrderActivity activity) {
      historyOrderActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The experience area takes its use cases as presenter constructor arguments, with no presenter
   * members injector.
   */
  private final class ExpAreaActivitySubcomponentImpl
      implements ExpAreaActivityModule.ExpAreaActivitySubcomponent {
    private Provider<ExpBannerUseCase> expBannerUseCaseProvider;
    private Provider<ExpCourseUseCase> expCourseUseCaseProvider;
    private Provider<ExpAreaListPresenter> expAreaListPresenterProvider;
    private MembersInjector<ExpAreaActivity> expAreaActivityMembersInjector;

    private ExpAreaActivitySubcomponentImpl(ExpAreaActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ExpAreaActivitySubcomponentBuilder builder) {
      // The banner use case and the course use case both read the cached home repository.
      this.expBannerUseCaseProvider =
          ExpBannerUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.expCourseUseCaseProvider =
          ExpCourseUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The no-op first argument means the presenter receives nothing by field injection; its two
      // use cases come through the factory as constructor inputs.
      this.expAreaListPresenterProvider =
          ExpAreaListPresenterFactory.create(
              MembersInjectors.noOp(), expBannerUseCaseProvider, expCourseUseCaseProvider);
      // The activity receives the presenter and the session.
      this.expAreaActivityMembersInjector =
          ExpAreaActivityMembersInjector.create(
              dispatchingFragmentInjector, expAreaListPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(ExpAreaActivity activity) {
      expAreaActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * GT live follows the experience-area pattern: constructor wiring, no presenter member
   * injection.
   */
  private final class GTLiveActivitySubcomponentImpl
      implements GTLiveActivityModule.GTLiveActivitySubcomponent {
    private Provider<GTCourseUseCase> gtCourseUseCaseProvider;
    private Provider<GTListPresenter> gtListPresenterProvider;
    private MembersInjector<GTLiveActivity> gtLiveActivityMembersInjector;

    private GTLiveActivitySubcomponentImpl(GTLiveActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GTLiveActivitySubcomponentBuilder builder) {
      // The single use case reads the cached home repository.
      this.gtCourseUseCaseProvider =
          GTCourseUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter gets its use case as a constructor input; noOp skips member injection.
      this.gtListPresenterProvider =
          GTListPresenterFactory.create(MembersInjectors.noOp(), gtCourseUseCaseProvider);
      this.gtLiveActivityMembersInjector =
          GTLiveActivityMembersInjector.create(
              dispatchingFragmentInjector, gtListPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(GTLiveActivity activity) {
      gtLiveActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Three home-repository use cases and the session feed the open-course list presenter.
   */
  private final class OpenCourseActivitySubcomponentImpl
      implements OpenCourseActivityModule.OpenCourseActivitySubcomponent {
    private Provider<OpenCourseUseCase> openCourseUseCaseProvider;
    private Provider<HomeDataUseCase.deleteCourse> deleteCourseProvider;
    private Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseProvider;
    private MembersInjector<OpenCourseListPresenter> openCourseListPresenterMembersInjector;
    private Provider<OpenCourseListPresenter> openCourseListPresenterProvider;
    private MembersInjector<OpenCourseActivity> openCourseActivityMembersInjector;

    private OpenCourseActivitySubcomponentImpl(OpenCourseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OpenCourseActivitySubcomponentBuilder builder) {
      this.openCourseUseCaseProvider =
          OpenCourseUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The lowercase deleteCourse type is used exactly as declared in HomeDataUseCase.
      this.deleteCourseProvider =
          HomeDataUseCase_deleteCourse_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.orderPreCourseProvider =
          HomeDataUseCase_OrderPreCourse_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The argument order is open course, delete, order, session.
      this.openCourseListPresenterMembersInjector =
          OpenCourseListPresenterInjector.create(
              openCourseUseCaseProvider, deleteCourseProvider, orderPreCourseProvider, userSessionProvider);
      this.openCourseListPresenterProvider =
          OpenCourseListPresenterFactory.create(openCourseListPresenterMembersInjector);
      // This injector class uses the _MembersInjector suffix, unlike most activity injectors here,
      // but it takes the same three kinds of input.
      this.openCourseActivityMembersInjector =
          OpenCourseActivity_MembersInjector.create(
              dispatchingFragmentInjector, openCourseListPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(OpenCourseActivity activity) {
      openCourseActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * No presenter: the sharpness screen gets only the dispatcher and storage.
   */
  private final class EditSharpnessActivitySubcomponentImpl
      implements EditSharpnessActivityModule.EditSharpnessActivitySubcomponent {
    private MembersInjector<EditSharpnessActivity> editSharpnessActivityMembersInjector;

    private EditSharpnessActivitySubcomponentImpl(EditSharpnessActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final EditSharpnessActivitySubcomponentBuilder builder) {
      // Storage is not cached, so the activity's storage reads go back to CompoComponent each
      // time.
      this.editSharpnessActivityMembersInjector =
          EditSharpnessActivityInjector.create(dispatchingFragmentInjector, storageProvider);
    }

    @Override
    public void inject(EditSharpnessActivity activity) {
      editSharpnessActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The course search activity has its own search use case and presenter, and also receives
   * storage.
   */
  private final class CourseSearchActivitySubcomponentImpl
      implements CourseSearchActivityModule.CourseSearchActivitySubcomponent {
    private Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider;
    private MembersInjector<CourseSearchPresenter> courseSearchPresenterMembersInjector;
    private Provider<CourseSearchPresenter> courseSearchPresenterProvider;
    private MembersInjector<CourseSearchActivity> courseSearchActivityMembersInjector;

    private CourseSearchActivitySubcomponentImpl(CourseSearchActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseSearchActivitySubcomponentBuilder builder) {
      // Reads the cached course repository. The search list fragment builds a separate instance of
      // this use case type.
      this.courseSearchUseCaseProvider =
          CourseDataUseCase_CourseSearchUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The presenter takes the search use case and the session.
      this.courseSearchPresenterMembersInjector =
          CourseSearchPresenterMembersInjector.create(courseSearchUseCaseProvider, userSessionProvider);
      this.courseSearchPresenterProvider =
          CourseSearchPresenterFactory.create(courseSearchPresenterMembersInjector);
      // The activity receives the presenter plus storage.
      this.courseSearchActivityMembersInjector =
          CourseSearchActivityMembersInjector.create(
              dispatchingFragmentInjector, courseSearchPresenterProvider, storageProvider);
    }

    @Override
    public void inject(CourseSearchActivity activity) {
      courseSearchActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * No presenter: the web-view activity gets the dispatcher, the session and storage.
   */
  private final class WebViewActivitySubcomponentImpl
      implements WebViewActivityModule.WebViewActivitySubcomponent {
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private WebViewActivitySubcomponentImpl(WebViewActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WebViewActivitySubcomponentBuilder builder) {
      // The argument order is dispatcher, session, storage.
      this.webViewActivityMembersInjector =
          WebViewActivityInjector.create(dispatchingFragmentInjector, userSessionProvider, storageProvider);
    }

    @Override
    public void inject(WebViewActivity activity) {
      webViewActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The coupon-course use case over the home repository feeds a presenter for this activity.
   */
  private final class CouponsUsedByCourseActivitySubcomponentImpl
      implements CouponsUsedByCourseActivityModule.CouponsUsedByCourseActivitySubcomponent {
    private Provider<HomeDataUseCase.GetCouponsCourseUseCase> couponsCourseUseCaseProvider;
    private MembersInjector<CouponsUsedByCoursePresenter> couponsUsedByCoursePresenterMembersInjector;
    private Provider<CouponsUsedByCoursePresenter> couponsUsedByCoursePresenterProvider;
    private MembersInjector<CouponsUsedByCourseActivity> couponsUsedByCourseActivityMembersInjector;

    private CouponsUsedByCourseActivitySubcomponentImpl(CouponsUsedByCourseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CouponsUsedByCourseActivitySubcomponentBuilder builder) {
      // Reads the cached home repository with no field injection.
      this.couponsCourseUseCaseProvider =
          HomeDataUseCase_GetCouponsCourseUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter gets only the coupon-course use case.
      this.couponsUsedByCoursePresenterMembersInjector =
          CouponsUsedByCoursePresenterMembersInjector.create(couponsCourseUseCaseProvider);
      this.couponsUsedByCoursePresenterProvider =
          CouponsUsedByCoursePresenterFactory.create(couponsUsedByCoursePresenterMembersInjector);
      // The activity gets the dispatcher and the presenter, with no session.
      this.couponsUsedByCourseActivityMembersInjector =
          CouponsUsedByCourseActivityInjector.create(
              dispatchingFragmentInjector, couponsUsedByCoursePresenterProvider);
    }

    @Override
    public void inject(CouponsUsedByCourseActivity activity) {
      couponsUsedByCourseActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The VIP area use case over the course repository feeds the VIP presenter.
   */
  private final class VIPTryAreaActivitySubcomponentImpl
      implements VIPTryAreaActivityModule.VIPTryAreaActivitySubcomponent {
    private Provider<CourseDataUseCase.GetVIPAreaUseCase> vipAreaUseCaseProvider;
    private MembersInjector<VIPAreaPresenter> vipAreaPresenterMembersInjector;
    private Provider<VIPAreaPresenter> vipAreaPresenterProvider;
    private MembersInjector<VIPTryAreaActivity> vipTryAreaActivityMembersInjector;

    private VIPTryAreaActivitySubcomponentImpl(VIPTryAreaActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final VIPTryAreaActivitySubcomponentBuilder builder) {
      // Reads the cached course repository.
      this.vipAreaUseCaseProvider =
          CourseDataUseCase_GetVIPAreaUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The presenter receives the use case through member injection.
      this.vipAreaPresenterMembersInjector = VIPAreaPresenterInjector.create(vipAreaUseCaseProvider);
      this.vipAreaPresenterProvider = VIPAreaPresenterFactory.create(vipAreaPresenterMembersInjector);
      // The activity takes only the dispatcher and the presenter.
      this.vipTryAreaActivityMembersInjector =
          VIPTryAreaActivityInjector.create(dispatchingFragmentInjector, vipAreaPresenterProvider);
    }

    @Override
    public void inject(VIPTryAreaActivity activity) {
      vipTryAreaActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The course video presenter mixes a course-repository use case, a home-repository use case, the
   * session and the Context.
   */
  private final class CourseVideoActivitySubcomponentImpl
      implements CourseVideoActivityModule.CourseVideoActivitySubcomponent {
    private Provider<CourseDataUseCase.GetCourseVideoUseCase> courseVideoUseCaseProvider;
    private Provider<CourseDataUseCase.GetTeacherInfoUseCase> teacherInfoUseCaseProvider;
    private MembersInjector<CourseVideoPresenter> courseVideoPresenterMembersInjector;
    private Provider<CourseVideoPresenter> courseVideoPresenterProvider;
    private MembersInjector<CourseVideoActivity> courseVideoActivityMembersInjector;

    private CourseVideoActivitySubcomponentImpl(CourseVideoActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseVideoActivitySubcomponentBuilder builder) {
      // The video use case reads the cached course repository.
      this.courseVideoUseCaseProvider =
          CourseDataUseCase_GetCourseVideoUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The teacher info use case belongs to CourseDataUseCase but reads the home repository.
      this.teacherInfoUseCaseProvider =
          CourseDataUseCase_GetTeacherInfoUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The argument order is video, teacher info, session, context. The Context here is the
      // Application.
      this.courseVideoPresenterMembersInjector =
          CourseVideoPresenterInjector.create(
              courseVideoUseCaseProvider, teacherInfoUseCaseProvider, userSessionProvider, contextProvider);
      this.courseVideoPresenterProvider =
          CourseVideoPresenterFactory.create(courseVideoPresenterMembersInjector);
      // The activity receives the presenter and the session.
      this.courseVideoActivityMembersInjector =
          CourseVideoActivityInjector.create(
              dispatchingFragmentInjector, courseVideoPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(CourseVideoActivity activity) {
      courseVideoActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The student center use case reads the home repository and, together with the session, feeds
   * the presenter.
   */
  private final class StudentCenterActivitySubcomponentImpl
      implements StudentCenterActivityModule.StudentCenterActivitySubcomponent {
    private Provider<UserDataUseCase.StudentCenterUseCase> studentCenterUseCaseProvider;
    private MembersInjector<StudentCenterPresenter> studentCenterPresenterMembersInjector;
    private Provider<StudentCenterPresenter> studentCenterPresenterProvider;
    private MembersInjector<StudentCenterActivity> studentCenterActivityMembersInjector;

    private StudentCenterActivitySubcomponentImpl(StudentCenterActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final StudentCenterActivitySubcomponentBuilder builder) {
      // This is typed as a UserDataUseCase member but reads homeDataRepositoryProvider.
      this.studentCenterUseCaseProvider =
          UserDataUseCase_StudentCenterUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter takes the use case first and the session second.
      this.studentCenterPresenterMembersInjector =
          StudentCenterPresenterMembersInjector.create(studentCenterUseCaseProvider, userSessionProvider);
      this.studentCenterPresenterProvider =
          StudentCenterPresenterFactory.create(studentCenterPresenterMembersInjector);
      // The activity gets the presenter and the session.
      this.studentCenterActivityMembersInjector =
          StudentCenterActivityInjector.create(
              dispatchingFragmentInjector, studentCenterPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(StudentCenterActivity activity) {
      studentCenterActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The same presenter type as HelpActivity, built through its own chain for each HelpMore
   * injection.
   */
  private final class HelpMoreActivitySubcomponentImpl
      implements HelpMoreActivityModule.HelpMoreActivitySubcomponent {
    private Provider<UserUseCase.getQuestionHelpUseCase> questionHelpUseCaseProvider;
    private MembersInjector<HelpQuestionPresenter> helpQuestionPresenterMembersInjector;
    private Provider<HelpQuestionPresenter> helpQuestionPresenterProvider;
    private MembersInjector<HelpMoreActivity> helpMoreActivityMembersInjector;

    private HelpMoreActivitySubcomponentImpl(HelpMoreActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HelpMoreActivitySubcomponentBuilder builder) {
      // Reads the cached user-data repository, like the help activity's chain does.
      this.questionHelpUseCaseProvider =
          UserUseCase_getQuestionHelpUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      this.helpQuestionPresenterMembersInjector =
          HelpQuestionPresenterMembersInjector.create(questionHelpUseCaseProvider);
      this.helpQuestionPresenterProvider =
          HelpQuestionPresenterFactory.create(helpQuestionPresenterMembersInjector);
      // Unlike HelpActivity, this injector does not receive the session.
      this.helpMoreActivityMembersInjector =
          HelpMoreActivityInjector.create(dispatchingFragmentInjector, helpQuestionPresenterProvider);
    }

    @Override
    public void inject(HelpMoreActivity activity) {
      helpMoreActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The adviser screen combines an adviser-info use case on the user-data repository with a bind
   * use case on the user repository.
   */
  private final class BindAdviserActivitySubcomponentImpl
      implements BindAdviserActivityModule.BindAdviserActivitySubcomponent {
    private Provider<UserDataUseCase.GetAdviserInfoUseCase> adviserInfoUseCaseProvider;
    private Provider<UserUseCase.BindAdviserUseCase> bindAdviserUseCaseProvider;
    private MembersInjector<BindAdviserPresenter> bindAdviserPresenterMembersInjector;
    private Provider<BindAdviserPresenter> bindAdviserPresenterProvider;
    private MembersInjector<BindAdviserActivity> bindAdviserActivityMembersInjector;

    private BindAdviserActivitySubcomponentImpl(BindAdviserActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final BindAdviserActivitySubcomponentBuilder builder) {
      // Reads the cached user-data repository.
      this.adviserInfoUseCaseProvider =
          UserDataUseCase_GetAdviserInfoUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // Reads the cached user repository, which is a different cached instance from the one above.
      this.bindAdviserUseCaseProvider =
          UserUseCase_BindAdviserUseCase_Factory.create(
              MembersInjectors.noOp(), userRepositoryProvider);
      // Three inputs go to the presenter: adviser info, bind, and session.
      this.bindAdviserPresenterMembersInjector =
          BindAdviserPresenterMembersInjector.create(
              adviserInfoUseCaseProvider, bindAdviserUseCaseProvider, userSessionProvider);
      this.bindAdviserPresenterProvider =
          BindAdviserPresenterFactory.create(bindAdviserPresenterMembersInjector);
      // The activity also receives the session directly.
      this.bindAdviserActivityMembersInjector =
          BindAdviserActivityInjector.create(
              dispatchingFragmentInjector, bindAdviserPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(BindAdviserActivity activity) {
      bindAdviserActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Course history uses two home-repository use cases, one general and one per teacher.
   */
  private final class HistoryCourseActivitySubcomponentImpl
      implements HistoryCourseActivityModule.HistoryCourseActivitySubcomponent {
    private Provider<HomeDataUseCase.HistoryCourseUseCase> historyCourseUseCaseProvider;
    private Provider<HomeDataUseCase.HistoryTeacherCourseUseCase> historyTeacherCourseUseCaseProvider;
    private MembersInjector<HistoryCoursePresenter> historyCoursePresenterMembersInjector;
    private Provider<HistoryCoursePresenter> historyCoursePresenterProvider;
    private MembersInjector<HistoryCourseActivity> historyCourseActivityMembersInjector;

    private HistoryCourseActivitySubcomponentImpl(HistoryCourseActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HistoryCourseActivitySubcomponentBuilder builder) {
      // Both use cases in this subcomponent read the cached home repository.
      this.historyCourseUseCaseProvider =
          HomeDataUseCase_HistoryCourseUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.historyTeacherCourseUseCaseProvider =
          HomeDataUseCase_HistoryTeacherCourseUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter gets the two history use cases but not the session.
      this.historyCoursePresenterMembersInjector =
          HistoryCoursePresenter_MembersInjector.create(
              historyCourseUseCaseProvider, historyTeacherCourseUseCaseProvider);
      this.historyCoursePresenterProvider =
          HistoryCoursePresenterFactory.create(historyCoursePresenterMembersInjector);
      // The activity receives only the dispatcher and the presenter.
      this.historyCourseActivityMembersInjector =
          HistoryCourseActivityMembersInjector.create(
              dispatchingFragmentInjector, historyCoursePresenterProvider);
    }

    @Override
    public void inject(HistoryCourseActivity activity) {
      historyCourseActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * The fragment builders follow the activity contract: the dispatcher seeds the fragment and then
   * builds. A null seed fails in seedInstance; a missing seed fails in build.
   */
  private final class SplashFragmentSubcomponentBuilder
      extends SplashFragmentModule.SplashFragmentSubcomponent.Builder {
    private SplashFragment seedInstance;

    @Override
    public SplashFragmentModule.SplashFragmentSubcomponent build() {
      if (seedInstance == null) {
        // The message names the fragment type, for example
        // com.garvavan.edu.ui.guide.SplashFragment must be set.
        throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
      }
      return new SplashFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The guide page builder. A new one is created per injected GuidePageFragment.
   */
  private final class GuidePageFragmentSubcomponentBuilder
      extends GuidePageFragmentModule.GuidePageFragmentSubcomponent.Builder {
    private GuidePageFragment seedInstance;

    @Override
    public GuidePageFragmentModule.GuidePageFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            GuidePageFragment.class.getCanonicalName() + " must be set");
      }
      return new GuidePageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GuidePageFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The home fragment builder, with the same seed-then-build contract.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends HomeFragmentModule.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeFragmentModule.HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The user fragment builder. Its subcomponent wires three user-data use cases.
   */
  private final class UserFragmentSubcomponentBuilder
      extends UserFragmentModule.UserFragmentSubcomponent.Builder {
    private UserFragment seedInstance;

    @Override
    public UserFragmentModule.UserFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
      }
      return new UserFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder for the lowercase-named Coursefragment class.
   */
  private final class CoursefragmentSubcomponentBuilder
      extends CourseFragmentModule.CourseFragmentSubcomponent.Builder {
    private Coursefragment seedInstance;

    @Override
    public CourseFragmentModule.CourseFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Coursefragment.class.getCanonicalName() + " must be set");
      }
      return new CoursefragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Coursefragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The my-course tab builder. Its subcomponent injects only the dispatcher.
   */
  private final class MyCourseTabFragmentSubcomponentBuilder
      extends MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent.Builder {
    private MyCourseTabFragment seedInstance;

    @Override
    public MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyCourseTabFragment.class.getCanonicalName() + " must be set");
      }
      return new MyCourseTabFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyCourseTabFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course list fragment builder, with seed-then-build.
   */
  private final class CourseListFragmentSubcomponentBuilder
      extends CourseListFragmentModule.CourseListFragmentSubcomponent.Builder {
    private CourseListFragment seedInstance;

    @Override
    public CourseListFragmentModule.CourseListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseListFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course announce tab builder, with the same guard.
   */
  private final class CourseAnnounceTabFragmentSubcomponentBuilder
      extends CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent.Builder {
    private CourseAnnounceTabFragment seedInstance;

    @Override
    public CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CourseAnnounceTabFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseAnnounceTabFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseAnnounceTabFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The category fragment builder.
   */
  private final class CategoryFragmentSubcomponentBuilder
      extends CategoryFragmentModule.CategoryFragmentSubcomponent.Builder {
    private CategoryFragment seedInstance;

    @Override
    public CategoryFragmentModule.CategoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CategoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The category list fragment builder.
   */
  private final class CategoryListFragmentSubcomponentBuilder
      extends CategoryListFragmentModule.CategoryListFragmentSubcomponent.Builder {
    private CategoryListFragment seedInstance;

    @Override
    public CategoryListFragmentModule.CategoryListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CategoryListFragment.class.getCanonicalName() + " must be set");
      }
      return new CategoryListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The coupons container fragment builder. Its subcomponent gives it only the dispatcher.
   */
  private final class CouponsFragmentSubcomponentBuilder
      extends CouponsFragmentModule.CouponsFragmentSubcomponent.Builder {
    private CouponsFragment seedInstance;

    @Override
    public CouponsFragmentModule.CouponsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CouponsFragment.class.getCanonicalName() + " must be set");
      }
      return new CouponsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CouponsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The coupon list fragment builder.
   */
  private final class CouponsListFragmentSubcomponentBuilder
      extends CouponsListFragmentModule.CouponsListFragmentSubcomponent.Builder {
    private CouponsListFragment seedInstance;

    @Override
    public CouponsListFragmentModule.CouponsListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CouponsListFragment.class.getCanonicalName() + " must be set");
      }
      return new CouponsListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CouponsListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The article list fragment builder.
   */
  private final class ArticlesListFragmentSubcomponentBuilder
      extends ArticlesListFragmentModule.ArticlesListFragmentSubcomponent.Builder {
    private ArticlesListFragment seedInstance;

    @Override
    public ArticlesListFragmentModule.ArticlesListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ArticlesListFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticlesListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticlesListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The category select fragment builder.
   */
  private final class CategorySelectFragmentSubcomponentBuilder
      extends CategorySelectFragmentModule.CategorySelectFragmentSubcomponent.Builder {
    private CategorySelectFragment seedInstance;

    @Override
    public CategorySelectFragmentModule.CategorySelectFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CategorySelectFragment.class.getCanonicalName() + " must be set");
      }
      return new CategorySelectFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategorySelectFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher article list builder.
   */
  private final class TeacherArticlesListFragmentSubcomponentBuilder
      extends TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent.Builder {
    private TeacherArticlesListFragment seedInstance;

    @Override
    public TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherArticlesListFragment.class.getCanonicalName() + " must be set");
      }
      return new TeacherArticlesListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherArticlesListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher course list builder.
   */
  private final class TeacherCourseListFragmentSubcomponentBuilder
      extends TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent.Builder {
    private TeacherCourseListFragment seedInstance;

    @Override
    public TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherCourseListFragment.class.getCanonicalName() + " must be set");
      }
      return new TeacherCourseListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherCourseListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course detail tab builder.
   */
  private final class CourseDetailTabFragmentSubcomponentBuilder
      extends CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent.Builder {
    private CourseDetailTabFragment seedInstance;

    @Override
    public CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseDetailTabFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseDetailTabFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseDetailTabFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course introduction fragment builder.
   */
  private final class CourseIntroductionFragmentSubcomponentBuilder
      extends CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent.Builder {
    private CourseIntroductionFragment seedInstance;

    @Override
    public CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseIntroductionFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseIntroductionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseIntroductionFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course selection fragment builder.
   */
  private final class CourseSelectionFragmentSubcomponentBuilder
      extends CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent.Builder {
    private CourseSelectionFragment seedInstance;

    @Override
    public CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseSelectionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseSelectionFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course recommend fragment builder.
   */
  private final class CourseRecommendFragmentSubcomponentBuilder
      extends CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent.Builder {
    private CourseRecommendFragment seedInstance;

    @Override
    public CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseRecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseRecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseRecommendFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher video list builder.
   */
  private final class TeacherVideoListFragmentSubcomponentBuilder
      extends TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent.Builder {
    private TeacherVideoListFragment seedInstance;

    @Override
    public TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherVideoListFragment.class.getCanonicalName() + " must be set");
      }
      return new TeacherVideoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherVideoListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The teacher live list builder.
   */
  private final class TeacherLiveListFragmentSubcomponentBuilder
      extends TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent.Builder {
    private TeacherLiveListFragment seedInstance;

    @Override
    public TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeacherLiveListFragment.class.getCanonicalName() + " must be set");
      }
      return new TeacherLiveListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeacherLiveListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The course search list fragment builder. Its factory field is one of the two assigned in
   * initializeSecond.
   */
  private final class CourseSearchListFragmentSubcomponentBuilder
      extends CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent.Builder {
    private CourseSearchListFragment seedInstance;

    @Override
    public CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CourseSearchListFragment.class.getCanonicalName() + " must be set");
      }
      return new CourseSearchListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CourseSearchListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The web-view fragment builder, the last fragment builder and the other factory assigned in
   * initializeSecond.
   */
  private final class WebViewFragmentSubcomponentBuilder
      extends WebViewFragmentModule.WebViewFragmentSubcomponent.Builder {
    private WebViewFragment seedInstance;

    @Override
    public WebViewFragmentModule.WebViewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
      }
      return new WebViewFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebViewFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The token-refresh use case over the user repository, together with the session, feeds the
   * splash presenter.
   */
  private final class SplashFragmentSubcomponentImpl
      implements SplashFragmentModule.SplashFragmentSubcomponent {
    private Provider<UserUseCase.RefreshTokenUseCase> refreshTokenUseCaseProvider;
    private MembersInjector<SplashPresenter> splashPresenterMembersInjector;
    private Provider<SplashPresenter> splashPresenterProvider;
    private MembersInjector<SplashFragment> splashFragmentMembersInjector;

    private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashFragmentSubcomponentBuilder builder) {
      // Reads the cached user repository with no field injection.
      this.refreshTokenUseCaseProvider =
          UserUseCase_RefreshTokenUseCase_Factory.create(
              MembersInjectors.noOp(), userRepositoryProvider);
      // The presenter takes the refresh use case and the session.
      this.splashPresenterMembersInjector =
          SplashPresenterMembersInjector.create(refreshTokenUseCaseProvider, userSessionProvider);
      this.splashPresenterProvider = SplashPresenterFactory.create(splashPresenterMembersInjector);
      // The fragment gets the presenter and the session in addition to the dispatcher.
      this.splashFragmentMembersInjector =
          SplashFragmentInjector.create(
              dispatchingFragmentInjector, splashPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(SplashFragment fragment) {
      splashFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the guide page gets the dispatcher, storage and the session.
   */
  private final class GuidePageFragmentSubcomponentImpl
      implements GuidePageFragmentModule.GuidePageFragmentSubcomponent {
    private MembersInjector<GuidePageFragment> guidePageFragmentMembersInjector;

    private GuidePageFragmentSubcomponentImpl(GuidePageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GuidePageFragmentSubcomponentBuilder builder) {
      // The argument order is dispatcher, storage, session, the same order SplashActivity uses.
      this.guidePageFragmentMembersInjector =
          GuidePageFragmentInjector.create(dispatchingFragmentInjector, storageProvider, userSessionProvider);
    }

    @Override
    public void inject(GuidePageFragment fragment) {
      guidePageFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The home presenter gets three use cases and the session by member injection. It also gets
   * HomeListUseCase as a factory argument, which itself aggregates four storage-aware use cases.
   */
  private final class HomeFragmentSubcomponentImpl
      implements HomeFragmentModule.HomeFragmentSubcomponent {
    private Provider<HomeDataUseCase.GetHomeTelePhoneUseCase> homeTelePhoneUseCaseProvider;
    private Provider<HomeDataUseCase.GetSearchToolTipUseCase> searchToolTipUseCaseProvider;
    private Provider<DeviceTokenUseCase> deviceTokenUseCaseProvider;
    private MembersInjector<HomePresenter> homePresenterMembersInjector;
    private Provider<HomeArticleListUseCase> homeArticleListUseCaseProvider;
    private Provider<HomeRankListUseCase> homeRankListUseCaseProvider;
    private Provider<HomeTeachCourseListUseCase> homeTeachCourseListUseCaseProvider;
    private Provider<HomePointsUseCase> homePointsUseCaseProvider;
    private Provider<HomeListUseCase> homeListUseCaseProvider;
    private Provider<HomePresenter> homePresenterProvider;
    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      // The telephone use case reads the cached home repository.
      this.homeTelePhoneUseCaseProvider =
          HomeDataUseCase_GetHomeTelePhoneUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.searchToolTipUseCaseProvider =
          HomeDataUseCase_GetSearchToolTipUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // Like the feedback presenter, this uses UserRepositoryImp_Factory.create() directly instead
      // of the cached userRepositoryProvider.
      this.deviceTokenUseCaseProvider =
          DeviceTokenUseCase_Factory.create(
              MembersInjectors.noOp(), UserRepositoryImp_Factory.create());
      // The argument order is session, telephone, search tooltip, device token, and it must match
      // HomePresenter_MembersInjector.create.
      this.homePresenterMembersInjector =
          HomePresenter_MembersInjector.create(
              userSessionProvider,
              homeTelePhoneUseCaseProvider,
              searchToolTipUseCaseProvider,
              deviceTokenUseCaseProvider);
      // The four list use cases take storage as well as the home repository.
      this.homeArticleListUseCaseProvider =
          HomeArticleListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider, storageProvider);
      this.homeRankListUseCaseProvider =
          HomeRankListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider, storageProvider);
      this.homeTeachCourseListUseCaseProvider =
          HomeTeachCourseListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider, storageProvider);
      this.homePointsUseCaseProvider =
          HomePointsUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider, storageProvider);
      // HomeListUseCase is built from the four use cases above, so they have to be assigned before
      // this line.
      this.homeListUseCaseProvider =
          HomeListUseCase_Factory.create(
              MembersInjectors.noOp(),
              homeArticleListUseCaseProvider,
              homeRankListUseCaseProvider,
              homeTeachCourseListUseCaseProvider,
              homePointsUseCaseProvider);
      // The presenter gets its member-injected fields plus the aggregated list use case as a
      // constructor input.
      this.homePresenterProvider =
          HomePresenterFactory.create(homePresenterMembersInjector, homeListUseCaseProvider);
      // The fragment receives session, presenter and storage.
      this.homeFragmentMembersInjector =
          HomeFragmentInjector.create(
              dispatchingFragmentInjector, userSessionProvider, homePresenterProvider, storageProvider);
    }

    @Override
    public void inject(HomeFragment fragment) {
      homeFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Three user-data use cases and the session feed the user presenter.
   */
  private final class UserFragmentSubcomponentImpl
      implements UserFragmentModule.UserFragmentSubcomponent {
    private Provider<UserDataUseCase.CouponsSoonUseCase> couponsSoonUseCaseProvider;
    private Provider<UserDataUseCase.CardSoonUseCase> cardSoonUseCaseProvider;
    private Provider<UserDataUseCase.QuestionnaireUseCase> questionnaireUseCaseProvider;
    private MembersInjector<UserPresenter> userPresenterMembersInjector;
    private Provider<UserPresenter> userPresenterProvider;
    private MembersInjector<UserFragment> userFragmentMembersInjector;

    private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final UserFragmentSubcomponentBuilder builder) {
      // All three use cases in this subcomponent read the cached user-data repository.
      this.couponsSoonUseCaseProvider =
          UserDataUseCase_CouponsSoonUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      this.cardSoonUseCaseProvider =
          UserDataUseCase_CardSoonUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      this.questionnaireUseCaseProvider =
          UserDataUseCase_QuestionnaireUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // Session first, then coupons, card and questionnaire.
      this.userPresenterMembersInjector =
          UserPresenterMembersInjector.create(
              userSessionProvider,
              couponsSoonUseCaseProvider,
              cardSoonUseCaseProvider,
              questionnaireUseCaseProvider);
      this.userPresenterProvider = UserPresenterFactory.create(userPresenterMembersInjector);
      // The fragment also receives the session and storage directly.
      this.userFragmentMembersInjector =
          UserFragmentInjector.create(
              dispatchingFragmentInjector, userSessionProvider, userPresenterProvider, storageProvider);
    }

    @Override
    public void inject(UserFragment fragment) {
      userFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: Coursefragment gets only the fragment dispatcher, presumably for its child
   * fragments.
   */
  private final class CoursefragmentSubcomponentImpl
      implements CourseFragmentModule.CourseFragmentSubcomponent {
    private MembersInjector<Coursefragment> coursefragmentMembersInjector;

    private CoursefragmentSubcomponentImpl(CoursefragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CoursefragmentSubcomponentBuilder builder) {
      // This injector class is named CourseFragmentMembersInjector but is typed for
      // Coursefragment.
      this.coursefragmentMembersInjector =
          CourseFragmentMembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(Coursefragment fragment) {
      coursefragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the my-course tab gets only the fragment dispatcher.
   */
  private final class MyCourseTabFragmentSubcomponentImpl
      implements MyCourseTabFragmentModule.MyCourseTabFragmentSubcomponent {
    private MembersInjector<MyCourseTabFragment> myCourseTabFragmentMembersInjector;

    private MyCourseTabFragmentSubcomponentImpl(MyCourseTabFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MyCourseTabFragmentSubcomponentBuilder builder) {
      this.myCourseTabFragmentMembersInjector =
          MyCourseTabFragmentMembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(MyCourseTabFragment fragment) {
      myCourseTabFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The course list presenter uses one user-data use case and two home-repository use cases, plus
   * the session.
   */
  private final class CourseListFragmentSubcomponentImpl
      implements CourseListFragmentModule.CourseListFragmentSubcomponent {
    private Provider<UserDataUseCase.MyCourseUseCase> myCourseUseCaseProvider;
    private Provider<UserDataUseCase.CourseAppointCancelUseCase> courseAppointCancelUseCaseProvider;
    private Provider<UserDataUseCase.UpdateCourseStatusUseCase> updateCourseStatusUseCaseProvider;
    private MembersInjector<CourseListPresetner> courseListPresenterMembersInjector;
    private Provider<CourseListPresetner> courseListPresenterProvider;
    private MembersInjector<CourseListFragment> courseListFragmentMembersInjector;

    private CourseListFragmentSubcomponentImpl(CourseListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseListFragmentSubcomponentBuilder builder) {
      // The my-course use case reads the user-data repository.
      this.myCourseUseCaseProvider =
          UserDataUseCase_MyCourseUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // The appoint-cancel and status-update use cases belong to UserDataUseCase but read the home
      // repository.
      this.courseAppointCancelUseCaseProvider =
          UserDataUseCase_CourseAppointCancelUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.updateCourseStatusUseCaseProvider =
          UserDataUseCase_UpdateCourseStatusUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter type is spelled CourseListPresetner, and the fields here keep the correct
      // spelling.
      this.courseListPresenterMembersInjector =
          CourseListPresenterMembersInjector.create(
              myCourseUseCaseProvider,
              courseAppointCancelUseCaseProvider,
              updateCourseStatusUseCaseProvider,
              userSessionProvider);
      this.courseListPresenterProvider =
          CourseListPresenterFactory.create(courseListPresenterMembersInjector);
      // The fragment receives only the dispatcher and the presenter.
      this.courseListFragmentMembersInjector =
          CourseListMembersInjector.create(dispatchingFragmentInjector, courseListPresenterProvider);
    }

    @Override
    public void inject(CourseListFragment fragment) {
      courseListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The announce and appoint use cases over the course repository, together with the session, feed
   * the announce presenter.
   */
  private final class CourseAnnounceTabFragmentSubcomponentImpl
      implements CourseAnnounceTabFragmentModule.CourseAnnounceTabFragmentSubcomponent {
    private Provider<CourseDataUseCase.GetAnnounceCourseUseCase> announceCourseUseCaseProvider;
    private Provider<CourseDataUseCase.AppointCourseUseCase> appointCourseUseCaseProvider;
    private MembersInjector<CourseAnnouncePresenter> courseAnnouncePresenterMembersInjector;
    private Provider<CourseAnnouncePresenter> courseAnnouncePresenterProvider;
    private MembersInjector<CourseAnnounceTabFragment> courseAnnounceTabFragmentMembersInjector;

    private CourseAnnounceTabFragmentSubcomponentImpl(CourseAnnounceTabFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseAnnounceTabFragmentSubcomponentBuilder builder) {
      // Both use cases here read the cached course repository.
      this.announceCourseUseCaseProvider =
          CourseDataUseCase_GetAnnounceCourseUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      this.appointCourseUseCaseProvider =
          CourseDataUseCase_AppointCourseUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The argument order is announce, appoint, session.
      this.courseAnnouncePresenterMembersInjector =
          CourseAnnouncePresenterMembersInjector.create(
              announceCourseUseCaseProvider, appointCourseUseCaseProvider, userSessionProvider);
      this.courseAnnouncePresenterProvider =
          CourseAnnouncePresenterFactory.create(courseAnnouncePresenterMembersInjector);
      // The fragment gets the dispatcher and the presenter.
      this.courseAnnounceTabFragmentMembersInjector =
          CourseAnnounceTabMembersInjector.create(
              dispatchingFragmentInjector, courseAnnouncePresenterProvider);
    }

    @Override
    public void inject(CourseAnnounceTabFragment fragment) {
      courseAnnounceTabFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The category presenter gets the category list use case, the progress update use case and the
   * session. The fragment also gets storage.
   */
  private final class CategoryFragmentSubcomponentImpl
      implements CategoryFragmentModule.CategoryFragmentSubcomponent {
    private Provider<CourseDataUseCase.GetCourseCategoryListUseCase> courseCategoryListUseCaseProvider;
    private Provider<CourseDataUseCase.UpdateCourseProgressUseCase> updateCourseProgressUseCaseProvider;
    private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;
    private Provider<CategoryPresenter> categoryPresenterProvider;
    private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

    private CategoryFragmentSubcomponentImpl(CategoryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CategoryFragmentSubcomponentBuilder builder) {
      // Both use cases in this subcomponent read the cached course repository.
      this.courseCategoryListUseCaseProvider =
          CourseDataUseCase_GetCourseCategoryListUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      this.updateCourseProgressUseCaseProvider =
          CourseDataUseCase_UpdateCourseProgressUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      this.categoryPresenterMembersInjector =
          CategoryPresenterMembersInjector.create(
              courseCategoryListUseCaseProvider, updateCourseProgressUseCaseProvider, userSessionProvider);
      // The presenter provider class here is named CategoryPresenterProvider rather than
      // ...Factory.
      this.categoryPresenterProvider =
          CategoryPresenterProvider.create(categoryPresenterMembersInjector);
      // The argument order is dispatcher, presenter, session, storage.
      this.categoryFragmentMembersInjector =
          CategoryFragmentMembersInjector.create(
              dispatchingFragmentInjector, categoryPresenterProvider, userSessionProvider, storageProvider);
    }

    @Override
    public void inject(CategoryFragment fragment) {
      categoryFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * A single course list use case over the course repository feeds the category list presenter.
   */
  private final class CategoryListFragmentSubcomponentImpl
      implements CategoryListFragmentModule.CategoryListFragmentSubcomponent {
    private Provider<CourseDataUseCase.GetCourseListUseCase> courseListUseCaseProvider;
    private MembersInjector<CategoryListPresenter> categoryListPresenterMembersInjector;
    private Provider<CategoryListPresenter> categoryListPresenterProvider;
    private MembersInjector<CategoryListFragment> categoryListFragmentMembersInjector;

    private CategoryListFragmentSubcomponentImpl(CategoryListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CategoryListFragmentSubcomponentBuilder builder) {
      // Reads the cached course repository.
      this.courseListUseCaseProvider =
          CourseDataUseCase_GetCourseListUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The presenter receives only the use case by member injection.
      this.categoryListPresenterMembersInjector =
          CategoryListPresenterMembersInjector.create(courseListUseCaseProvider);
      this.categoryListPresenterProvider =
          CategoryListPresenterProvider.create(categoryListPresenterMembersInjector);
      // The fragment also gets the session.
      this.categoryListFragmentMembersInjector =
          CategoryListFragmentMembersInjector.create(
              dispatchingFragmentInjector, categoryListPresenterProvider, userSessionProvider);
    }

    @Override
    public void inject(CategoryListFragment fragment) {
      categoryListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the coupons fragment gets only the dispatcher, presumably for its coupon list
   * child fragments.
   */
  private final class CouponsFragmentSubcomponentImpl
      implements CouponsFragmentModule.CouponsFragmentSubcomponent {
    private MembersInjector<CouponsFragment> couponsFragmentMembersInjector;

    private CouponsFragmentSubcomponentImpl(CouponsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CouponsFragmentSubcomponentBuilder builder) {
      this.couponsFragmentMembersInjector =
          CouponsFragment_MembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(CouponsFragment fragment) {
      couponsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The coupon list use case over the home repository, together with the session, feeds the coupon
   * list presenter.
   */
  private final class CouponsListFragmentSubcomponentImpl
      implements CouponsListFragmentModule.CouponsListFragmentSubcomponent {
    private Provider<CouponsListUseCase> couponsListUseCaseProvider;
    private MembersInjector<CouponsListPresetner> couponsListPresenterMembersInjector;
    private Provider<CouponsListPresetner> couponsListPresenterProvider;
    private MembersInjector<CouponsListFragment> couponsListFragmentMembersInjector;

    private CouponsListFragmentSubcomponentImpl(CouponsListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CouponsListFragmentSubcomponentBuilder builder) {
      // CouponsListUseCase lives in the domain.repository package but is built like the other use
      // cases, reading the home repository.
      this.couponsListUseCaseProvider =
          CouponsListUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      // Session first, then the use case.
      this.couponsListPresenterMembersInjector =
          CouponsListPresenterMembersInjector.create(userSessionProvider, couponsListUseCaseProvider);
      this.couponsListPresenterProvider =
          CouponsListPresenterFactory.create(couponsListPresenterMembersInjector);
      // The fragment gets the dispatcher and the presenter.
      this.couponsListFragmentMembersInjector =
          CouponsListFragment_MembersInjector.create(
              dispatchingFragmentInjector, couponsListPresenterProvider);
    }

    @Override
    public void inject(CouponsListFragment fragment) {
      couponsListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Three home-repository use cases and the session feed the article list presenter.
   */
  private final class ArticlesListFragmentSubcomponentImpl
      implements ArticlesListFragmentModule.ArticlesListFragmentSubcomponent {
    private Provider<HomeDataUseCase.GetArticlesListUseCase> articlesListUseCaseProvider;
    private Provider<HomeDataUseCase.GetHotArticlesListUseCase> hotArticlesListUseCaseProvider;
    private Provider<HomeDataUseCase.likeAndClickNumAddUseCase> likeAndClickNumAddUseCaseProvider;
    private MembersInjector<ArticlesListPresenter> articlesListPresenterMembersInjector;
    private Provider<ArticlesListPresenter> articlesListPresenterProvider;
    private MembersInjector<ArticlesListFragment> articlesListFragmentMembersInjector;

    private ArticlesListFragmentSubcomponentImpl(ArticlesListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ArticlesListFragmentSubcomponentBuilder builder) {
      // All three use cases here read the cached home repository.
      this.articlesListUseCaseProvider =
          HomeDataUseCase_GetArticlesListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.hotArticlesListUseCaseProvider =
          HomeDataUseCase_GetHotArticlesListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // A separate like/click use case chain from the article detail activity's.
      this.likeAndClickNumAddUseCaseProvider =
          HomeDataUseCase_likeAndClickNumAddUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The argument order is list, hot list, like/click, session.
      this.articlesListPresenterMembersInjector =
          ArticlesListPresenter_MembersInjector.create(
              articlesListUseCaseProvider,
              hotArticlesListUseCaseProvider,
              likeAndClickNumAddUseCaseProvider,
              userSessionProvider);
      this.articlesListPresenterProvider =
          ArticlesListPresenterFactory.create(articlesListPresenterMembersInjector);
      // The fragment receives the dispatcher and the presenter.
      this.articlesListFragmentMembersInjector =
          ArticlesListFragmentMembersInjector.create(
              dispatchingFragmentInjector, articlesListPresenterProvider);
    }

    @Override
    public void inject(ArticlesListFragment fragment) {
      articlesListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the category select fragment gets only the dispatcher.
   */
  private final class CategorySelectFragmentSubcomponentImpl
      implements CategorySelectFragmentModule.CategorySelectFragmentSubcomponent {
    private MembersInjector<CategorySelectFragment> categorySelectFragmentMembersInjector;

    private CategorySelectFragmentSubcomponentImpl(CategorySelectFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CategorySelectFragmentSubcomponentBuilder builder) {
      this.categorySelectFragmentMembersInjector =
          CategorySelectFragmentMembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(CategorySelectFragment fragment) {
      categorySelectFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * A single home-repository use case feeds the teacher article presenter.
   */
  private final class TeacherArticlesListFragmentSubcomponentImpl
      implements TeacherArticlesListFragmentModule.TeacherArticlesListFragmentSubcomponent {
    private Provider<HomeDataUseCase.GetTeacherArticlesListUseCase> teacherArticlesListUseCaseProvider;
    private MembersInjector<TeacherArticlesPresenter> teacherArticlesPresenterMembersInjector;
    private Provider<TeacherArticlesPresenter> teacherArticlesPresenterProvider;
    private MembersInjector<TeacherArticlesListFragment> teacherArticlesListFragmentMembersInjector;

    private TeacherArticlesListFragmentSubcomponentImpl(TeacherArticlesListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherArticlesListFragmentSubcomponentBuilder builder) {
      // Reads the cached home repository.
      this.teacherArticlesListUseCaseProvider =
          HomeDataUseCase_GetTeacherArticlesListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter gets the use case by member injection.
      this.teacherArticlesPresenterMembersInjector =
          TeacherArticlesPresenterInjector.create(teacherArticlesListUseCaseProvider);
      this.teacherArticlesPresenterProvider =
          TeacherArticlesPresenterFactory.create(teacherArticlesPresenterMembersInjector);
      // The fragment gets the dispatcher and the presenter.
      this.teacherArticlesListFragmentMembersInjector =
          TeacherArticlesListFragmentInjector.create(
              dispatchingFragmentInjector, teacherArticlesPresenterProvider);
    }

    @Override
    public void inject(TeacherArticlesListFragment fragment) {
      teacherArticlesListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * A single home-repository use case feeds the teacher course list presenter.
   */
  private final class TeacherCourseListFragmentSubcomponentImpl
      implements TeacherCourseListFragmentModule.TeacherCourseListFragmentSubcomponent {
    private Provider<HomeDataUseCase.GetTeacherCourseListUseCase> teacherCourseListUseCaseProvider;
    private MembersInjector<TeacherCourseListPresenter> teacherCourseListPresenterMembersInjector;
    private Provider<TeacherCourseListPresenter> teacherCourseListPresenterProvider;
    private MembersInjector<TeacherCourseListFragment> teacherCourseListFragmentMembersInjector;

    private TeacherCourseListFragmentSubcomponentImpl(TeacherCourseListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherCourseListFragmentSubcomponentBuilder builder) {
      // Reads the cached home repository.
      this.teacherCourseListUseCaseProvider =
          HomeDataUseCase_GetTeacherCourseListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The presenter gets the use case by member injection.
      this.teacherCourseListPresenterMembersInjector =
          TeacherCourseListPresenterInjector.create(teacherCourseListUseCaseProvider);
      this.teacherCourseListPresenterProvider =
          TeacherCourseListPresenterFactory.create(teacherCourseListPresenterMembersInjector);
      // The fragment gets the dispatcher and the presenter.
      this.teacherCourseListFragmentMembersInjector =
          TeacherCourseListFragmentInjector.create(
              dispatchingFragmentInjector, teacherCourseListPresenterProvider);
    }

    @Override
    public void inject(TeacherCourseListFragment fragment) {
      teacherCourseListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No use case: the course detail tab presenter receives only the session.
   */
  private final class CourseDetailTabFragmentSubcomponentImpl
      implements CourseDetailTabFragmentModule.CourseDetailTabFragmentSubcomponent {
    private MembersInjector<CourseDetailTabPresenter> courseDetailTabPresenterMembersInjector;
    private Provider<CourseDetailTabPresenter> courseDetailTabPresenterProvider;
    private MembersInjector<CourseDetailTabFragment> courseDetailTabFragmentMembersInjector;

    private CourseDetailTabFragmentSubcomponentImpl(CourseDetailTabFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseDetailTabFragmentSubcomponentBuilder builder) {
      // The presenter's only injected member is the session provider.
      this.courseDetailTabPresenterMembersInjector =
          CourseDetailTabPresenterMembersInjector.create(userSessionProvider);
      this.courseDetailTabPresenterProvider =
          CourseDetailTabPresenterFactory.create(courseDetailTabPresenterMembersInjector);
      // The fragment receives session, presenter and storage alongside the dispatcher.
      this.courseDetailTabFragmentMembersInjector =
          CourseDetailTabMembersInjector.create(
              dispatchingFragmentInjector,
              userSessionProvider,
              courseDetailTabPresenterProvider,
              storageProvider);
    }

    @Override
    public void inject(CourseDetailTabFragment fragment) {
      courseDetailTabFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The add-course use case over the user-data repository, together with the session, feeds the
   * introduction presenter.
   */
  private final class CourseIntroductionFragmentSubcomponentImpl
      implements CourseIntroductionFragmentModule.CourseIntroductionFragmentSubcomponent {
    private Provider<UserDataUseCase.AddMyCourseUseCase> addMyCourseUseCaseProvider;
    private MembersInjector<CourseIntroductionPresenter> courseIntroductionPresenterMembersInjector;
    private Provider<CourseIntroductionPresenter> courseIntroductionPresenterProvider;
    private MembersInjector<CourseIntroductionFragment> courseIntroductionFragmentMembersInjector;

    private CourseIntroductionFragmentSubcomponentImpl(CourseIntroductionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseIntroductionFragmentSubcomponentBuilder builder) {
      // Reads the cached user-data repository.
      this.addMyCourseUseCaseProvider =
          UserDataUseCase_AddMyCourseUseCase_Factory.create(
              MembersInjectors.noOp(), userDataRepositoryProvider);
      // Session first, then the add-course use case.
      this.courseIntroductionPresenterMembersInjector =
          CourseIntroductionPresenterMembersInjector.create(userSessionProvider, addMyCourseUseCaseProvider);
      this.courseIntroductionPresenterProvider =
          CourseIntroductionPresenterFactory.create(courseIntroductionPresenterMembersInjector);
      // The fragment gets the session and the presenter.
      this.courseIntroductionFragmentMembersInjector =
          CourseIntroductionMembersInjector.create(
              dispatchingFragmentInjector, userSessionProvider, courseIntroductionPresenterProvider);
    }

    @Override
    public void inject(CourseIntroductionFragment fragment) {
      courseIntroductionFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The selection use case over the course repository, together with the session, feeds the
   * selection presenter.
   */
  private final class CourseSelectionFragmentSubcomponentImpl
      implements CourseSelectionFragmentModule.CourseSelectionFragmentSubcomponent {
    private Provider<CourseVideoUseCase.GetCourseSelectionUseCase> courseSelectionUseCaseProvider;
    private MembersInjector<CourseSelectionPresenter> courseSelectionPresenterMembersInjector;
    private Provider<CourseSelectionPresenter> courseSelectionPresenterProvider;
    private MembersInjector<CourseSelectionFragment> courseSelectionFragmentMembersInjector;

    private CourseSelectionFragmentSubcomponentImpl(CourseSelectionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseSelectionFragmentSubcomponentBuilder builder) {
      // This use case is declared in CourseVideoUseCase and reads the cached course repository.
      this.courseSelectionUseCaseProvider =
          CourseVideoUseCase_GetCourseSelectionUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The use case comes first, then the session.
      this.courseSelectionPresenterMembersInjector =
          CourseSelectionPresenterInjector.create(courseSelectionUseCaseProvider, userSessionProvider);
      this.courseSelectionPresenterProvider =
          CourseSelectionPresenterFactory.create(courseSelectionPresenterMembersInjector);
      // The fragment gets the dispatcher and the presenter.
      this.courseSelectionFragmentMembersInjector =
          CourseSelectionFragmentMembersInjector.create(
              dispatchingFragmentInjector, courseSelectionPresenterProvider);
    }

    @Override
    public void inject(CourseSelectionFragment fragment) {
      courseSelectionFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the recommend fragment gets only the dispatcher.
   */
  private final class CourseRecommendFragmentSubcomponentImpl
      implements CourseRecommendFragmentModule.CourseRecommendFragmentSubcomponent {
    private MembersInjector<CourseRecommendFragment> courseRecommendFragmentMembersInjector;

    private CourseRecommendFragmentSubcomponentImpl(CourseRecommendFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseRecommendFragmentSubcomponentBuilder builder) {
      this.courseRecommendFragmentMembersInjector =
          CourseRecommendFragmentMembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(CourseRecommendFragment fragment) {
      courseRecommendFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the teacher video list gets only the dispatcher.
   */
  private final class TeacherVideoListFragmentSubcomponentImpl
      implements TeacherVideoListFragmentModule.TeacherVideoListFragmentSubcomponent {
    private MembersInjector<TeacherVideoListFragment> teacherVideoListFragmentMembersInjector;

    private TeacherVideoListFragmentSubcomponentImpl(TeacherVideoListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherVideoListFragmentSubcomponentBuilder builder) {
      // This injector uses the _MembersInjector suffix but takes only the dispatcher.
      this.teacherVideoListFragmentMembersInjector =
          TeacherVideoListFragment_MembersInjector.create(dispatchingFragmentInjector);
    }

    @Override
    public void inject(TeacherVideoListFragment fragment) {
      teacherVideoListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The only use case here that receives real member injection is TeacherLiveUseCase, which gets
   * the session. The presenter gets three more use cases and the session by field injection.
   */
  private final class TeacherLiveListFragmentSubcomponentImpl
      implements TeacherLiveListFragmentModule.TeacherLiveListFragmentSubcomponent {
    private Provider<HomeDataUseCase.deleteCourse> deleteCourseProvider;
    private Provider<HomeDataUseCase.OrderPreCourse> orderPreCourseProvider;
    private Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider;
    private MembersInjector<TeacherLiveListPresenter> teacherLiveListPresenterMembersInjector;
    private MembersInjector<TeacherLiveUseCase> teacherLiveUseCaseMembersInjector;
    private Provider<TeacherLiveUseCase> teacherLiveUseCaseProvider;
    private Provider<TeacherLiveListPresenter> teacherLiveListPresenterProvider;
    private MembersInjector<TeacherLiveListFragment> teacherLiveListFragmentMembersInjector;

    private TeacherLiveListFragmentSubcomponentImpl(TeacherLiveListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TeacherLiveListFragmentSubcomponentBuilder builder) {
      // Delete and order are built here separately from the open-course activity's chains, over
      // the same cached home repository.
      this.deleteCourseProvider =
          HomeDataUseCase_deleteCourse_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.orderPreCourseProvider =
          HomeDataUseCase_OrderPreCourse_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      this.barrageUseCaseProvider =
          HomeDataUseCase_GetBarrageUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The argument order is session, delete, order, barrage.
      this.teacherLiveListPresenterMembersInjector =
          TeacherLiveListPresenterMembersInjector.create(
              userSessionProvider, deleteCourseProvider, orderPreCourseProvider, barrageUseCaseProvider);
      // Unlike the noOp use cases elsewhere, TeacherLiveUseCase gets the session injected into its
      // fields.
      this.teacherLiveUseCaseMembersInjector =
          TeacherLiveUseCase_MembersInjector.create(userSessionProvider);
      // The factory combines that members injector with the home repository as a constructor
      // input.
      this.teacherLiveUseCaseProvider =
          TeacherLiveUseCase_Factory.create(teacherLiveUseCaseMembersInjector, homeDataRepositoryProvider);
      // The presenter receives the teacher-live use case as a constructor input and the others
      // through its members injector.
      this.teacherLiveListPresenterProvider =
          TeacherLiveListPresenterFactory.create(
              teacherLiveListPresenterMembersInjector, teacherLiveUseCaseProvider);
      // The fragment gets the session and the presenter.
      this.teacherLiveListFragmentMembersInjector =
          TeacherLiveListFragmentInjector.create(
              dispatchingFragmentInjector, userSessionProvider, teacherLiveListPresenterProvider);
    }

    @Override
    public void inject(TeacherLiveListFragment fragment) {
      teacherLiveListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The course search list has its own search use case chain, separate from the search activity's.
   */
  private final class CourseSearchListFragmentSubcomponentImpl
      implements CourseSearchListFragmentModule.CourseSearchListFragmentSubcomponent {
    private Provider<CourseDataUseCase.CourseSearchUseCase> courseSearchUseCaseProvider;
    private MembersInjector<CourseSearchListPresenter> courseSearchListPresenterMembersInjector;
    private Provider<CourseSearchListPresenter> courseSearchListPresenterProvider;
    private MembersInjector<CourseSearchListFragment> courseSearchListFragmentMembersInjector;

    private CourseSearchListFragmentSubcomponentImpl(CourseSearchListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CourseSearchListFragmentSubcomponentBuilder builder) {
      // Reads the cached course repository.
      this.courseSearchUseCaseProvider =
          CourseDataUseCase_CourseSearchUseCase_Factory.create(
              MembersInjectors.noOp(), courseRepositoryProvider);
      // The presenter members injector receives the search use case provider.
      this.courseSearchListPresenterMembersInjector =
          CourseSearchListPresenterMembersInjector.create(courseSearchUseCaseProvider);
      // The same use case provider is passed again as a constructor input, so the presenter
      // obtains the search use case both through its constructor and through member injection.
      this.courseSearchListPresenterProvider =
          CourseSearchListPresenterFactory.create(
              courseSearchListPresenterMembersInjector, courseSearchUseCaseProvider);
      // The fragment gets the dispatcher and the presenter.
      this.courseSearchListFragmentMembersInjector =
          CourseSearchListFragmentMembersInjector.create(
              dispatchingFragmentInjector, courseSearchListPresenterProvider);
    }

    @Override
    public void inject(CourseSearchListFragment fragment) {
      courseSearchListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No presenter: the web-view fragment gets the dispatcher and the session.
   */
  private final class WebViewFragmentSubcomponentImpl
      implements WebViewFragmentModule.WebViewFragmentSubcomponent {
    private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

    private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WebViewFragmentSubcomponentBuilder builder) {
      this.webViewFragmentMembersInjector =
          WebViewFragmentInjector.create(dispatchingFragmentInjector, userSessionProvider);
    }

    @Override
    public void inject(WebViewFragment fragment) {
      webViewFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Injects two custom views that are not part of the dispatcher maps. Each viewComponent() call
   * creates a new instance, and the constructor builds both view chains at once.
   */
  private final class ViewComponentImpl implements ViewComponent {
    private Provider<HomeDataUseCase.GetBarrageUseCase> barrageUseCaseProvider;
    private MembersInjector<HomeHeaderPresenter> homeHeaderPresenterMembersInjector;
    private Provider<HomeRecCourseListUseCase> homeRecCourseListUseCaseProvider;
    private Provider<HomeBannerUseCase> homeBannerUseCaseProvider;
    private Provider<HomeHeaderPresenter> homeHeaderPresenterProvider;
    private MembersInjector<HomeListHeaderView> homeListHeaderViewMembersInjector;
    private MembersInjector<OpenCourseStatusPresenter> openCourseStatusPresenterMembersInjector;
    private Provider<OpenCourseStatusPresenter> openCourseStatusPresenterProvider;
    private MembersInjector<OpenCourseHeaderView> openCourseHeaderViewMembersInjector;

    /**
     * Unlike the screen subcomponents there is no builder or seed; the views are passed directly
     * to the inject methods.
     */
    private ViewComponentImpl() {
      initialize();
    }

    private void initialize() {
      // The barrage use case reads the cached home repository. The teacher live list builds its
      // own separate instance of the same type.
      this.barrageUseCaseProvider =
          HomeDataUseCase_GetBarrageUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The header presenter's only field-injected member is the barrage use case.
      this.homeHeaderPresenterMembersInjector =
          HomeHeaderPresenter_MembersInjector.create(barrageUseCaseProvider);
      // The recommended-course use case also takes storage.
      this.homeRecCourseListUseCaseProvider =
          HomeRecCourseListUseCase_Factory.create(
              MembersInjectors.noOp(), homeDataRepositoryProvider, storageProvider);
      this.homeBannerUseCaseProvider =
          HomeBannerUseCase_Factory.create(MembersInjectors.noOp(), homeDataRepositoryProvider);
      // The recommended-course and banner use cases reach the presenter as constructor inputs, on
      // top of the barrage member injection.
      this.homeHeaderPresenterProvider =
          HomeHeaderPresenterFactory.create(
              homeHeaderPresenterMembersInjector,
              homeRecCourseListUseCaseProvider,
              homeBannerUseCaseProvider);
      // The home list header view gets the presenter, the session and storage.
      this.homeListHeaderViewMembersInjector =
          HomeHeaderViewInjector.create(homeHeaderPresenterProvider, userSessionProvider, storageProvider);
      // The open-course status presenter needs only the session.
      this.openCourseStatusPresenterMembersInjector =
          OpenCourseStatusPresenterInjector.create(userSessionProvider);
      this.openCourseStatusPresenterProvider =
          OpenCourseStatusPresenterFactory.create(openCourseStatusPresenterMembersInjector);
      // The open-course header view receives the status presenter and the session.
      this.openCourseHeaderViewMembersInjector =
          OpenCourseHeaderView_MembersInjector.create(
              openCourseStatusPresenterProvider, userSessionProvider);
    }

    /**
     * Called with a HomeListHeaderView to fill its fields from this component's providers.
     */
    @Override
    public void inject(HomeListHeaderView view) {
      homeListHeaderViewMembersInjector.injectMembers(view);
    }

    /**
     * Called with an OpenCourseHeaderView to fill its fields from this component's providers.
     */
    @Override
    public void inject(OpenCourseHeaderView view) {
      openCourseHeaderViewMembersInjector.injectMembers(view);
    }
  }

  /**
   * Adapts CompoComponent.getStorage() into a Provider so it can be passed where a
   * Provider<Storage> is expected.
   */
  private static class GetStorageProvider implements Provider<Storage> {
    private final CompoComponent compoComponent;

    GetStorageProvider(CompoComponent compoComponent) {
      this.compoComponent = compoComponent;
    }

    @Override
    public Storage get() {
      // A null result throws NullPointerException with this message at the moment a screen asks
      // for storage, not when the component is built.
      return Preconditions.checkNotNull(
          compoComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts CompoComponent.getCoreService() into a Provider<UserSession>.
   */
  private static class GetUserSessionProvider implements Provider<UserSession> {
    private final CompoComponent compoComponent;

    GetUserSessionProvider(CompoComponent compoComponent) {
      this.compoComponent = compoComponent;
    }

    @Override
    public UserSession get() {
      // Fails with NullPointerException on a null session, during whichever injection or get()
      // first asks for it.
      return Preconditions.checkNotNull(
          compoComponent.getCoreService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as GetStorageProvider, for the compo entry list. A null list fails here when
   * InjectorDelegate is injected.
   */
  private static class GetCompoEntriesProvider implements Provider<List<CompoEntry>> {
    /**
     * Held by reference; getCompoList() is not called until get().
     */
    private final CompoComponent compoComponent;

    GetCompoEntriesProvider(CompoComponent compoComponent) {
      this.compoComponent = compoComponent;
    }

    @Override
    public List<CompoEntry> get() {
      // The delegate's entry list is taken from this call, and a null list from CompoComponent
      // throws NullPointerException here.
      return Preconditions.checkNotNull(
          compoComponent.getCompoList(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two external inputs, CompoComponent and Application. Both setters reject null
   * immediately, and build() rejects an unset one.
   */
  private static final class Builder implements AppComponent.Builder {
    private CompoComponent compoComponent;
    private Application application;

    @Override
    public AppComponent build() {
      // The compoComponent is checked first, so when both are missing the message names
      // CompoComponent.
      if (compoComponent == null) {
        throw new IllegalStateException(CompoComponent.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Only now is the graph constructed. Both fields are non-null at this point, so the
      // providers built from them never see null inputs.
      return new AppComponentImpl(this);
    }

    @Override
    public Builder application(Application application) {
      // A null Application fails here with NullPointerException, before build() is ever called.
      // The setter returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder compoComponent(CompoComponent compoComponent) {
      // A null CompoComponent fails here, so the Get*Provider classes always hold a non-null
      // reference.
      this.compoComponent = Preconditions.checkNotNull(compoComponent);
      return this;
    }
  }
}
