/*
 * Static helpers that start app screens. Most of them build an explicit Intent for one Activity,
 * add extras under fixed string keys and call startActivity. A few route by path through ARouter,
 * show URLs in WebViewActivity, or hand off to CourseApiHelper or the basecompo Navigator. The key
 * strings are the only link to what each target screen reads, so renaming a key here needs the
 * same change in the target.
 */
package com.garvavan.edu.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.TeacherDetailBean;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.CourseCategoryData;
import com.garvavan.edu.data.bean.NewsBean;
import com.garvavan.edu.ui.BindAdviserActivity;
import com.garvavan.edu.ui.CategorySelectActivity;
import com.garvavan.edu.ui.CouponsActivity;
import com.garvavan.edu.ui.CourseVideoActivity;
import com.garvavan.edu.ui.FeedbackActivity;
import com.garvavan.edu.ui.HelpActivity;
import com.garvavan.edu.ui.HistoryOrderActivity;
import com.garvavan.edu.ui.HistoryViewActivity;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.ui.MainActivity;
import com.garvavan.edu.ui.SettingActivity;
import com.garvavan.edu.ui.StudentCenterActivity;
import com.garvavan.edu.ui.VIPTryAreaActivity;
import com.garvavan.edu.ui.course.CourseSearchActivity;
import com.garvavan.edu.ui.home.ArticlesFeaturedActivity;
import com.garvavan.edu.ui.home.ExpAreaActivity;
import com.garvavan.edu.ui.home.GTLiveActivity;
import com.garvavan.edu.ui.home.HistoryCourseActivity;
import com.garvavan.edu.ui.home.SyntheticalListActivity;
import com.garvavan.edu.ui.home.teacher.TeacherCourseActivity;
import com.garvavan.edu.ui.home.teacher.TeacherDetailActivity;
import com.garvavan.edu.ui.home.teacher.TeacherIntroduceActivity;
import com.garvavan.edu.ui.home.teacher.TeacherLivePublicActivity;
import com.garvavan.edu.ui.opencourse.OpenCourseActivity;
import com.garvavan.edu.ui.user.CouponsUsedByCourseActivity;
import com.garvavan.edu.ui.user.EditSharpnessActivity;
import com.garvavan.edu.ui.user.HelpMoreActivity;
import com.garvavan.edu.ui.webview.WebViewActivity;
import com.garvavan.edu.utils.CourseApiHelper;
import com.garvavan.edu.utils.H5UrlHelper;

import java.util.ArrayList;
import java.util.List;

public class Navigator {

    /**
     * ACTION_DIAL only prefills the dialer and needs no call permission. NEW_TASK lets a
     * non-Activity context start it. An empty or null phone does nothing.
     */
    public static void callPhone(Context context,String phone) {
        if(!TextUtils.isEmpty(phone)) {
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openHistoryCourse(Context context, String teacherNo,String code){
        Intent intent = new Intent(context, HistoryCourseActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("teacherNo",teacherNo);
        context.startActivity(intent);
    }

    public static void openOnlineService(Context context, UserInfo userInfo) {
        openWebPage(context,
                H5UrlHelper.getChatUrl(context, userInfo)
                , "在线客服");
    }


    /**
     * Same as openWebPage, but also passes the order flag under "order". openWebPage sets no such
     * extra.
     */
    public static void openWebView(Context context, String url, String title, boolean isFromOrder) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("order",isFromOrder);
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openNews(NewsBean newsBean, Context context) {
        // News without attributes is ignored; dataType picks the target through openByType.
        if (newsBean.attribute != null) {
            //dataType类型尝试以下几种处理 2 稿件  6 资讯  7 公开课
            openByType(context, newsBean.attribute.dataType, String.valueOf(newsBean.id), newsBean.attribute.url, newsBean.title);
        }
    }

    public static void openByType(Context context, String type, String id, String url, String title) {
        // type must be non-null, because a String switch on null throws NullPointerException. "2"
        // opens the course URL with the id appended, "6" opens the article page for the id, and
        // "7" opens the open-course list. "5" and every other value do nothing.
        switch (type) {
            case "2"://稿件
                openCourseDetailById(context,String.valueOf(id),url,title);
                break;
            case "6"://资讯
                openArticleDetail(context, String.valueOf(id));
                break;
            case "7"://公开课
                openOpenCourse(context);
                break;
            case "5":
            default:

                break;
        }
    }

    public static void openLoginSelect(Context context, boolean openHome) {
        Intent intent = new Intent(context, LoginSelectActivity.class);
        intent.putExtra("from_slash",openHome);
        context.startActivity(intent);
    }

    public static void openLogin(Activity activity) {
        // The login screen's result comes back to this activity with request code 17.
        ARouter.getInstance().build("/activity/user_login").
                navigation(activity,17);
    }

    /**
     * These path strings must match the paths the target screens registered with ARouter.
     */
    public static void openUserInfo(){
        ARouter.getInstance().build("/activity/user_info").
                navigation();
    }

    public static void openBindPhone(){
        ARouter.getInstance().build("/activity/bind_phone").
                navigation();
    }

    /**
     * Same route as openBindPhone, but started for a result, so the caller's onActivityResult
     * receives requestCode.
     */
    public static void openBindPhoneForResult(Activity activity,int requestCode) {
        ARouter.getInstance().build("/activity/bind_phone").
                navigation(activity,requestCode);
    }

    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openCoupons(Context context) {
        Intent intent = new Intent(context, CouponsActivity.class);
        context.startActivity(intent);
    }

    public static void openHistoryOrder(Context context) {
        Intent intent = new Intent(context, HistoryOrderActivity.class);
        context.startActivity(intent);
    }

    public static void openLink(Activity activity, String orderUrl, int productId, int priceId, int groupId, int isFromH5) {
        // An empty order URL opens login selection, with openHome false, instead of placing an
        // order. Otherwise CourseApiHelper places it with the ids and the H5 flag.
        if(TextUtils.isEmpty(orderUrl)) {
            openLoginSelect(activity,false);
        }else{
            CourseApiHelper.placeOrder(activity, orderUrl, productId, priceId, groupId, isFromH5);
        }
    }

    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void openHelp(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    public static void openHelpMore(Context context) {
        Intent intent = new Intent(context, HelpMoreActivity.class);
        context.startActivity(intent);
    }

    public static void openStudentCenter(Context context) {
        Intent intent = new Intent(context, StudentCenterActivity.class);
        context.startActivity(intent);
    }

    public static void openArticlesAll(Context context) {
        // Passes null as teacherNo, so openArticles stores a null extra under that key.
        openArticles(context, null);
    }

    public static void openArticles(Context context, String teacherNo) {
        Intent intent = new Intent(context, ArticlesFeaturedActivity.class);
        intent.putExtra("teacherNo", teacherNo);
        context.startActivity(intent);
    }

    public static void openCategorySelect(Activity activity,
                                          List<CourseCategoryData> list,
                                          CourseCategoryData selectedCondition,
                                          int requestCode, int courseCurrentItem) {
        Intent intent = new Intent(activity, CategorySelectActivity.class);
        // The cast needs list to be an ArrayList at runtime, or a ClassCastException is thrown.
        // The chosen result returns to activity under requestCode.
        intent.putParcelableArrayListExtra("course_condition", (ArrayList<CourseCategoryData>) list);
        intent.putExtra("course_selected_condition", selectedCondition);
        intent.putExtra("course_current_item", courseCurrentItem);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openTeacherDetail(Context context, String teacherNo) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra("teacherNo", teacherNo);
        context.startActivity(intent);
    }

    public static void openTeacherIntroduce(Context context, TeacherDetailBean teacherDetailBean) {
        Intent intent = new Intent(context, TeacherIntroduceActivity.class);
        intent.putExtra("teacher_detail_key", teacherDetailBean);
        context.startActivity(intent);
    }

    /**
     * This screen reads the teacher number under "teacher_no", while the other teacher screens
     * here use "teacherNo".
     */
    public static void openTeacherCourse(Context context, String teacherNo) {
        Intent intent = new Intent(context, TeacherCourseActivity.class);
        intent.putExtra("teacher_no", teacherNo);
        context.startActivity(intent);
    }

    public static void openTeacherLive(Context context, String teacherNo) {
        Intent intent = new Intent(context, TeacherLivePublicActivity.class);
        intent.putExtra("teacherNo",teacherNo);
        context.startActivity(intent);
    }

    public static void openCourse(Context context, CourseData courseData) {
        // "0".equals also handles a null source. For source "0", the course opens as a web page
        // with courseNo and teacherNo appended to its URL. An empty URL shows a toast saying the
        // course is off the shelf. Null attributes do nothing.
        if("0".equals(courseData.getSource())) {
            CourseAttributes courseAttributes = courseData.getAttributes();
            if(courseAttributes != null) {
                if(!TextUtils.isEmpty(courseAttributes.getUrl())) {
                    String url = H5UrlHelper.appendQueryParam(
                            courseAttributes.getUrl(), "courseNo", courseData.getCourseNo());
                    url =H5UrlHelper.appendQueryParam(
                            url, "teacherNo", courseData.getTeacherNo());
                    openWebPage(context,
                            url, "课程详情");
                }else{
                    ToastUtils.getInstance().show("该课程已下架");
                }
            }
        }else {
            // Other sources dispatch on course type. Types 0 and 2 open CourseVideoActivity with
            // the whole CourseData as an extra, types 4 and 5 go to the basecompo Navigator, and
            // any other type does nothing.
            switch (courseData.getCourseType()) {
                case 0:
                case 2:
                    Intent intent = new Intent(context, CourseVideoActivity.class);
                    if (courseData != null) {
                        intent.putExtra("course_info", courseData);
                    }
                    context.startActivity(intent);
                    break;
                case 4:
                case 5:
                    com.garvavan.edu.basecompo.Navigator.openCourseByType(context, courseData);
                    break;
            }
        }
    }

    public static void openHistoryView(Context context) {
        Intent intent = new Intent(context, HistoryViewActivity.class);
        context.startActivity(intent);
    }

    public static void openExpArea(Context context) {
        Intent intent = new Intent(context, ExpAreaActivity.class);
        context.startActivity(intent);
    }

    public static void openGTLive(Context context) {
        Intent intent = new Intent(context, GTLiveActivity.class);
        context.startActivity(intent);
    }

    public static void openOpenCourse(Context context) {
        Intent intent = new Intent(context, OpenCourseActivity.class);
        context.startActivity(intent);
    }

    public static void openArticleDetail(Context context, String id) {
        // The title comes from the articles_title string resource; the URL is built from the id by
        // H5UrlHelper.
        String url = H5UrlHelper.getNewsDetailUrl(id);
        openWebPage(context, url, context.getString(R.string.articles_title));
    }

    public static void openCourseDetailById(Context context, String id,String url,String title) {
        //判断是否含? 分别拼接链接
        if(!TextUtils.isEmpty(url)) {
            // Joins with "&" when the URL already has a query, otherwise with "?". For example,
            // "a?x=1" with id 5 gives "a?x=1&id=5", and "a" gives "a?id=5".
            url = url.contains("?") ? (url + "&id=" + id) : (url + "?id=" + id);
        }else{
            ToastUtils.getInstance().show(R.string.error_course_no);
        }
        openWebPage(context,url,title);
    }

    public static void openSyntheticalList(Context context) {
        Intent intent = new Intent(context, SyntheticalListActivity.class);
        context.startActivity(intent);
    }

    public static void openEditSharpness(Context context) {
        Intent intent = new Intent(context, EditSharpnessActivity.class);
        context.startActivity(intent);
    }

    public static void openCourseSearch(Context context) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        context.startActivity(intent);
    }

    public static void openCourseSearchWithKeyword(Context context, int firstKey,
                                                   String keyword, int typeKey) {
        Intent intent = new Intent(context, CourseSearchActivity.class);
        intent.putExtra("first_key", firstKey);
        intent.putExtra("keyword_key", keyword);
        intent.putExtra("type_key", typeKey);
        context.startActivity(intent);
    }

    public static void openCouponsUsedByCourse(Context context, String courseNo,String teacherNo) {
        Intent intent = new Intent(context, CouponsUsedByCourseActivity.class);
        intent.putExtra("courseNo",courseNo);
        intent.putExtra("teacherNo",teacherNo);
        context.startActivity(intent);
    }

    public static void openVipTryArea(Context context) {
        Intent intent = new Intent(context, VIPTryAreaActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the order link and the product, price and group ids to the adviser-binding screen,
     * each under its own snake_case key.
     */
    public static void openBindAdviser(Context context, String orderLink,int productId, int priceId, int groupId) {
        Intent intent = new Intent(context, BindAdviserActivity.class);
        intent.putExtra("order_url",orderLink);
        intent.putExtra("product_id",productId);
        intent.putExtra("price_id",priceId);
        intent.putExtra("group_id",groupId);
        context.startActivity(intent);
    }

}
