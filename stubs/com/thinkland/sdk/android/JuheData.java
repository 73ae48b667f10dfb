// Stand-in for the Juhe data SDK: sends the GET through the xUtils stand-in's HTTP code.
package com.thinkland.sdk.android;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class JuheData {
    public static void executeWithAPI(Context context, int apiId, String url, String method, Parameters params,
            final DataCallBack callBack) {
        // Every request is sent as GET with the parameters in the query string; method, context
        // and apiId are ignored, unlike the Juhe SDK, which sends the method it is given.
        new HttpUtils().send(HttpMethod.GET, url + "?" + params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                callBack.onSuccess(responseInfo.statusCode, responseInfo.result);
                callBack.onFinish();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                callBack.onFailure(error.getExceptionCode(), msg, error);
                callBack.onFinish();
            }
        });
    }
}
