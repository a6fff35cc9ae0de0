/*
 * Checks an HttpResponse in an Rx chain, throwing AresException for any status other than 200 and
 * otherwise returning the response unchanged.
 */
package com.eltalin.network.response;

import rx.functions.Func1;

/**
 * 预处理服务端返回数据, 即处理response
 *
 */
public class HttpResponsePre2<T> implements Func1<HttpResponse<T>, HttpResponse> {

    @Override
    public HttpResponse call(HttpResponse<T> httpResponse) {
        if (httpResponse.status != 200) {
            throw new AresException(httpResponse);
        }

        return httpResponse;
    }
}
