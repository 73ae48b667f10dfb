// Stand-in for xUtils: the request methods the app sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only GET, unlike xUtils.
         */
        GET
    }
}
