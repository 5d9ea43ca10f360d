/*
 * Turns a NavigationRequest from the web page into an app action. navigate switches on the request
 * type and then either sets the WebViewActivity title, opens a screen through Navigator, or
 * decodes the request's JSON data with Gson before navigating. Course and select-course requests
 * share openCourseDetail, and order requests go through openCourseOrder, which records the buy ids
 * in BuyState before opening the link. Exceptions are caught and printed, so a bad request does
 * not throw back to the caller.
 */
package com.garvavan.edu.ui.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garvavan.edu.R;
import com.garvavan.edu.common.analytics.BuyState;
import com.garvavan.edu.common.analytics.BuyType;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.core.entity.CourseAttributes;
import com.garvavan.edu.core.entity.CourseData;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.bean.SelectCourse;
import com.garvavan.edu.data.bean.webview.Article;
import com.garvavan.edu.data.bean.webview.Order;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.utils.GsonHolder;

public class WebViewNavigator {

    public static void navigate(NavigationRequest request, Activity activity, UserSession userSession) {
        try {
            Log.d("edu", "navigate: type = " + request.type);
            // A null request or a null type throws here and lands in the outer catch; a type with
            // no case falls through and does nothing.
            switch (request.type) {
                case Title:
                    //设置标题
                    if (activity instanceof WebViewActivity) {
                        ((WebViewActivity) activity).setTitle(request.title);
                    }
                    break;
                case CourseDetail:
                    openCourseDetail(request, activity);
                    break;
                case Login:
                    Navigator.openLoginSelect(activity, false);
                    break;
                case Coupons:
                    Navigator.openCoupons(activity);
                    break;
                case SelectCourse:
                    openCourseDetail(request, activity);
                    break;
                case ArticleDetail:
                    try {
                        String data = request.getData();
                        // If the data is missing or does not parse as an Article, parsing or the
                        // article.id read throws, and the inner catch shows a toast instead of
                        // opening anything.
                        Article article = GsonHolder.getGson().fromJson(data, new TypeToken<Article>() {
                        }.getType());

                        Navigator.openArticleDetail(activity, article.id);
                    } catch (Exception e) {
                        ToastUtils.getInstance().show("\u672a\u627e\u5230\u76f8\u5173\u6587\u7ae0");
                    }
                    break;
                case CourseOrder:
                    // Requests from the page always open the order with sequence 0.
                    openCourseOrder(request,activity,userSession,0);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openCourseDetail(NavigationRequest request, Activity activity) {
        try {
            String data = request.getData();
            SelectCourse course = GsonHolder.getGson().fromJson(data, new TypeToken<SelectCourse>() {
            }.getType());
            // A null course or an empty course number stops here with the error toast, so
            // Navigator.openCourse is only reached with a non-empty courseNo.
            String courseNo = course == null ? null : course.getCourseNo();
            if (course == null || TextUtils.isEmpty(courseNo)) {
                ToastUtils.getInstance().show(activity.getString(R.string.error_course_no));
                return;
            }

            CourseData courseData = new CourseData();
            courseData.setCourseNo(courseNo);
            courseData.setSource(course.getSource());
            courseData.setCourseType(course.getCourseType());
            courseData.setRefId(course.getRefId());
            courseData.setTeacherNo(course.getTeacherNo());
            courseData.setPayment(course.getPayment());
            courseData.setParentNo(course.getParentNo());

            CourseAttributes attributes = new CourseAttributes();
            attributes.setUrl(course.getUrl());
            courseData.setAttributes(attributes);

            Navigator.openCourse(activity, courseData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCourseOrder(NavigationRequest request, Activity activity,UserSession userSession,int sequence) {
        try {
            String data = request.getData();
            Order order = GsonHolder.getGson().fromJson(data, new TypeToken<Order>() {
            }.getType());

            // A null UserInfo passes a null token to openLink rather than failing.
            UserInfo userInfo = userSession.getUserInfo();
            String token = userInfo == null ? null : userInfo.getToken();

            // Each id string is parsed as an int, and an empty or null one becomes 0: productId
            // "12", priceId "" and groupId "3" give 12, 0 and 3. A non-numeric id throws
            // NumberFormatException, and the catch skips the rest, so nothing is recorded or
            // opened.
            int productId = TextUtils.isEmpty(order.productId)?0:Integer.valueOf(order.productId);
            int priceId = TextUtils.isEmpty(order.priceId)?0:Integer.valueOf(order.priceId);
            int groupId = TextUtils.isEmpty(order.groupId)?0:Integer.valueOf(order.groupId);
            // The buy state, type H5Buy included, is fully set before trackBuyIfReady and openLink
            // are called.
            BuyState.setProductId(productId);
            BuyState.setGroupId(groupId);
            BuyState.setPriceId(priceId);
            BuyState.setBuyType(BuyType.H5Buy);
            SensorsTracker.trackBuyIfReady(true);


            Navigator.openLink(activity, token, productId, priceId, groupId, sequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
