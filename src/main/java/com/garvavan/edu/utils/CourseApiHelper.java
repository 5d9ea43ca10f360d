/*
 * Fires course-related network calls: click counting, order URL lookup and push-token
 * registration. Each runs through an ApiService-created interface on the io scheduler and delivers
 * results on the Android main thread. Every subscription is added to the shared static
 * compositeDisposable, and its observer removes itself on completion or error, so the container
 * holds only in-flight requests. placeOrder is the only call whose result drives the UI: it opens
 * a web view or the adviser-binding screen and optionally passes the order URL to an
 * OrderCallback.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.garvavan.edu.common.analytics.SensorsTracker;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.core.entity.UserInfo;
import com.garvavan.edu.data.api.EducationApi;
import com.garvavan.edu.data.api.OrderApi;
import com.garvavan.edu.data.api.PushTokenApi;
import com.garvavan.edu.data.bean.OrderBean;
import com.garvavan.edu.navigation.Navigator;
import com.garvavan.edu.notification.utils.DeviceIdUtil;
import com.garvavan.net.ApiService;
import com.garvavan.net.bean.BaseResult;

public class CourseApiHelper {

    /**
     * Fire-and-forget: the server result is ignored and errors are dropped silently.
     */
    public static void recordCourseClick(String courseNo, String courseType, String roomId) {
        io.reactivex.observers.DisposableObserver<BaseResult> disposable = ApiService.create(EducationApi.class)
                .courseClickNumAdd(courseNo, courseType, roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult>(){
                    @Override
                    public void onNext(BaseResult result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removing the observer on terminal events keeps the shared container from
                        // growing with finished requests.
                        compositeDisposable.remove(this);
                    }

                    @Override
                    public void onComplete() {
                        compositeDisposable.remove(this);
                    }
                });
        // Callbacks are posted to the main thread, so when this runs on the main thread the
        // observer is added before it can remove itself.
        compositeDisposable.add(disposable);
    }

    /**
     * Shared by every request in this class and not cleared by it. Disposing it would cancel all
     * pending calls at once.
     */
    protected static io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Same as the full overload, with no callback.
     */
    public static void placeOrder(Context context, String courseNo, int productId, int skuId, int skuType, int mode) {
        placeOrder(context, courseNo, productId, skuId, skuType, mode, null);
    }

    public static void placeOrder(final Context context, String courseNo, final int productId, final int skuId, int skuType, final int mode, final OrderCallback callback) {
        String orderType = null;
        // skuType 0 requests the single-course order type; any other value requests the package
        // type.
        if (skuType == 0) {
            orderType = "single_h5";
        } else {
            orderType = "package_h5";
        }
        io.reactivex.observers.DisposableObserver<BaseResult<OrderBean>> disposable = ApiService.create(OrderApi.class)
                .getOrderUrl(courseNo, orderType, productId, skuId, skuType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult<OrderBean>>() {
                    @Override
                    public void onNext(BaseResult<OrderBean> result) {
                        if (result.isSuccess()) {
                            String url = result.getData().getUrl();
                            String adviserCode = result.getData().getAdviserCode();
                            // mode 0 checks for a bound adviser first, while mode 1 goes straight
                            // to the purchase page. Any other mode does nothing, and the callback
                            // is not invoked.
                            switch (mode) {
                                case 0:
                                    // A null or empty adviser code routes to the binding screen,
                                    // which receives the product and SKU so it can continue the
                                    // order. Purchase tracking fires only when the web view opens.
                                    if(TextUtils.isEmpty(adviserCode)){
                                        //没有理财师
                                        Navigator.openBindAdviser(context,url,productId,skuId,skuType);
                                    }else{
                                        Navigator.openWebView(context, url, "套餐购买", true);
                                        SensorsTracker.trackPendingBuy();
                                    }
                                    // The callback receives the URL whichever screen was opened.
                                    if (callback != null) {
                                        callback.onOrderUrl(url);
                                    }
                                    break;
                                case 1:
                                    Navigator.openWebView(context, url, "套餐购买", true);
                                    SensorsTracker.trackPendingBuy();
                                    if (callback != null) {
                                        callback.onOrderUrl(url);
                                    }
                                    break;
                            }
                        } else {
                            // A non-success result shows the server message as a toast. No screen
                            // opens and no callback fires.
                            String msg = result.getMsg();
                            ToastUtils.getInstance().show(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show a fixed toast instead of a server message.
                        ToastUtils.getInstance().show("下单失败，请稍后再试");
                        compositeDisposable.remove(this);
                    }

                    @Override
                    public void onComplete() {
                        compositeDisposable.remove(this);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Receives the order URL on the main thread after a successful lookup in mode 0 or 1.
     */
    public interface OrderCallback {
        void onOrderUrl(String url);
    }

    public static void pushDeviceToken(Context context, UserInfo user) {
        // The client id comes from the push SDK and the device fingerprint from DeviceIdUtil.
        String clientId = PushManager.getInstance().getClientid(context);
        String deviceId = DeviceIdUtil.getDeviceFingerprint(context);
        String token = (user == null) ? null : user.getToken();
        String packageName = context.getPackageName();
        String appCode = AppVersionUtils.getAppCode();
        String appVersion = AppVersionUtils.getVersionName(context);
        // Status is "1" for a non-empty token and "0" otherwise. A null user also gives "0", and
        // the token is then sent as null.
        String status = token != null && !TextUtils.isEmpty(token) ? String.valueOf(1) : String.valueOf(0);
        io.reactivex.observers.DisposableObserver<BaseResult> disposable = ApiService.create(PushTokenApi.class)
                .pushDeviceToken(deviceId, token, status, clientId, packageName, appCode, appVersion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        compositeDisposable.remove(this);
                    }

                    @Override
                    public void onComplete() {
                        compositeDisposable.remove(this);
                    }
                });
        compositeDisposable.add(disposable);
    }
}
