// Stand-in for the Juhe data SDK: the request's parameters, sent as the query string.
package com.thinkland.sdk.android;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Parameters {
    private final StringBuilder query = new StringBuilder();

    public void add(String key, String value) {
        query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return query.toString();
    }
}
