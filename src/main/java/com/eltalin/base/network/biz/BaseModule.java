package com.eltalin.base.network.biz;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.network.response.HttpResponse;
import com.eltalin.network.response.HttpResponsePre;
import com.eltalin.network.response.HttpResponsePre2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import callback.ResponseCallback;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import utils.LogUtils;

/**
 * Base of the modules. A module method picks its service call from NetLayer and hands it to one of
 * the helpers: toSubscribe (the subscriber gets the reply's data), toSubscribeResponse (it gets the
 * whole HttpResponse, for services typed with a raw HttpResponse) or toSubscribe2Filter (a
 * ResponseCallback). The request runs on an io thread, the subscriber is called on the main thread.
 */
public class BaseModule {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    /** The main thread as an RxJava 1 scheduler. */
    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    /** The JSON object as a request body. */
    public RequestBody getRequestBody(JSONObject object) {
        return RequestBody.create(JSON_TYPE, object.toJSONString());
    }

    /** A request bean as a request body, by its getters. */
    public RequestBody getRequestBody(Object bean) {
        return getRequestBody((JSONObject) JSON.toJSON(bean));
    }

    protected <T> void toSubscribe(Observable<HttpResponse<T>> observable, AresSubscriber<T> subscriber) {
        observable.map(new HttpResponsePre<T>()).subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe(subscriber);
    }

    protected <T> void toSubscribe(Call<HttpResponse<T>> call, AresSubscriber<T> subscriber) {
        toSubscribe(fromCall(call), subscriber);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void toSubscribeResponse(Observable<? extends HttpResponse> observable, AresSubscriber subscriber) {
        observable.map(new HttpResponsePre2()).subscribeOn(Schedulers.io()).observeOn(mainThread()).subscribe((Subscriber) subscriber);
    }

    protected void toSubscribeResponse(Call<? extends HttpResponse> call, AresSubscriber subscriber) {
        toSubscribeResponse(fromCall(call), subscriber);
    }

    /**
     * Hands the reply's data to the callback; a failure is logged with the api path.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void toSubscribe2Filter(Observable<? extends HttpResponse> observable, ResponseCallback callback, String apiPath) {
        toSubscribeResponse(observable, new AresSubscriber<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                callback.onSuccess(response.data);
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.log("NET", apiPath + " failed: " + code + " " + msg);
                callback.onError(code, msg);
            }
        });
    }

    /** Runs the call when subscribed; a non-2xx HTTP reply becomes an HttpException. */
    protected static <R> Observable<R> fromCall(Call<R> call) {
        return Observable.fromCallable(() -> {
            Response<R> response = call.clone().execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            return response.body();
        });
    }
}
