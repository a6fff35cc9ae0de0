/*
 * Unwraps an HttpResponse to its data in an Rx chain, throwing AresException whenever the status
 * field is not 200.
 */
package com.eltalin.network.response;

import rx.functions.Func1;

/**
 * 预处理服务端返回数据, 即处理response
 *
 */
public class HttpResponsePre<T> implements Func1<HttpResponse<T>, T> {

    @Override
    public T call(HttpResponse<T> httpResponse) {
        if (httpResponse.status != 200) {
            throw new AresException(httpResponse);
        }

        return httpResponse.data;
    }
}
