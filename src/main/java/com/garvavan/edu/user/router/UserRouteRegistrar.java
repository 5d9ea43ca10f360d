/*
 * Fills a request parameter set with the app-wide serverId, reffer and activityId from AppConfig,
 * each under its shared key. A null set is left untouched.
 */
package com.garvavan.edu.user.router;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.edu.channel.AppConfig;

/**
 * 参数注册器
 */

public class UserRouteRegistrar {
    public static void registerRoutes(RequestParams requestParams) {
        if (requestParams != null) {
            requestParams.putInt(AppConfig.ParamKeys.serverIdParam, AppConfig.serverId);
            requestParams.putString(AppConfig.ParamKeys.refferParam, AppConfig.getReffer());
            requestParams.putString(AppConfig.ParamKeys.activityIdParam, AppConfig.getActivityId());
        }
    }
}
