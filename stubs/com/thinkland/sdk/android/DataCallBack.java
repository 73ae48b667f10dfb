// Stand-in for the Juhe data SDK: the answer to JuheData.executeWithAPI, on the main thread.
package com.thinkland.sdk.android;

public interface DataCallBack {
    void onSuccess(int statusCode, String responseString);

    void onFinish();

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
