/*
 * Declares the feed, comment, topic and notification endpoints as a Retrofit interface, where each
 * method returns a lazy RxJava 1 Observable wrapping HttpResponse. Write actions such as
 * publishing, deleting, liking, replying, pinning and changing visibility take an opaque
 * RequestBody built by the caller. Lookups pass their ids and paging values as query parameters.
 * Page and size are primitive ints, so they are always sent and can't be omitted, while a null
 * string id is dropped from the URL. The feed list and the comment list are fetched by POST, so
 * whatever filtering or paging they use travels in the body rather than the query.
 */
package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.dynamic.AddLikedPeopleEntity;
import com.eltalin.base.network.entity.dynamic.AllNotificationDataEntity;
import com.eltalin.base.network.entity.dynamic.CommentDetailListEntity;
import com.eltalin.base.network.entity.dynamic.CommentDetailsDataEntity;
import com.eltalin.base.network.entity.dynamic.DynamicDetailBean;
import com.eltalin.base.network.entity.dynamic.DynamicLike;
import com.eltalin.base.network.entity.dynamic.DynamicListEntity;
import com.eltalin.base.network.entity.dynamic.DynamicTopicDetailBean;
import com.eltalin.base.network.entity.dynamic.DynamicTopicEntity;
import com.eltalin.base.network.entity.dynamic.DynamicTopicTypeBean;
import com.eltalin.base.network.entity.dynamic.DynamicVideoListItem;
import com.eltalin.base.network.entity.dynamic.IPLocationBean;
import com.eltalin.base.network.entity.dynamic.UserInformation;
import com.eltalin.network.response.HttpResponse;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * description：动态相关接口
 */
public interface DynamicService {

    /**
     * 加载动态列表
     *
     * @return
     */
    @POST("api/dyn/home")
    Observable<HttpResponse<List<DynamicListEntity>>> getMainDynamicList(@Body RequestBody requestBody);

    /**
     * 整体动态详情
     */

    @GET("api/dyn/details")
    Observable<HttpResponse<DynamicDetailBean>> getDynamicDetail(@Query("id") String id);

    /**
     * 动态点赞
     *
     * @return
     */
    @POST("api/dyn/like/add")
    Observable<HttpResponse<DynamicLike>> addLike(@Body RequestBody requestBody);

    /**
     * Counterpart to addLike that returns the same DynamicLike data. Its path begins with a slash,
     * so Retrofit resolves it from the host root and ignores any path segment the base URL
     * carries, while addLike's relative path is appended under it. If the base URL ever gains a
     * path prefix, only addLike will follow it, so the two calls would reach different locations.
     */
    @POST("/api/dyn/notLike/add")
    Observable<HttpResponse<DynamicLike>> addNotLike(@Body RequestBody requestBody);

    /**
     * Returns the people who liked one post, identified by dynamicId as a query parameter. No page
     * or size is sent, so this call asks for the list in a single response. A null dynamicId is
     * left out of the URL rather than sent empty.
     */
    @GET("api/dyn/like/list")
    Observable<HttpResponse<List<AddLikedPeopleEntity>>> getDynamicLikeList(@Query("dynamicId") String dynamicId);

    /**
     * 获取视频列表
     *
     * @return
     */
    @GET("api/video/list")
    Observable<HttpResponse<List<DynamicVideoListItem>>> getVideoList(@Query("page") int page, @Query("size") int size);

    /**
     * 发布动态
     *
     * @return
     */
    @POST("api/dyn/publish")
    Observable<HttpResponse<Object>> publish(@Body RequestBody requestBody);

    /**
     * 删除动态
     *
     * @return
     */
    @POST("api/dyn/delete")
    Observable<HttpResponse<Object>> deleteDynamic(@Body RequestBody requestBody);


    /**
     * 获取评论列表
     *
     * @return
     */
    @POST("api/dyn/reply")
    Observable<HttpResponse<List<CommentDetailListEntity>>> getReplyList(@Body RequestBody requestBody);

    /**
     * 获取评论详情
     *
     * @return
     */
    @GET("api/dyn/reply/detail")
    Observable<HttpResponse<CommentDetailsDataEntity>> getReplyDetail(@Query("dynamicId") String dynamicId, @Query("replyId") String replyId, @Query("page") int page, @Query("size") int size);

    /**
     * 回复评论/动态
     *
     * @return
     */
    @POST("api/dyn/reply/add")
    Observable<HttpResponse<Object>> replyDynamic(@Body RequestBody requestBody);

    /**
     * 删除评论
     *
     * @return
     */
    @POST("api/dyn/reply/delete")
    Observable<HttpResponse<Object>> deleteDynamicComment(@Body RequestBody requestBody);

    /**
     * 设置动态为置顶
     *
     * @return
     */
    @POST("api/dyn/top")
    Observable<HttpResponse<Object>> setDynamicTop(@Body RequestBody requestBody);

    /**
     * 不感兴趣
     *
     * @return
     */
    @POST("api/dyn/hideDyn")
    Observable<HttpResponse<Object>> noInterest(@Body RequestBody requestBody);

    /**
     * 修改动态可见类型
     *
     * @return
     */
    @POST("api/dyn/upVisibleType")
    Observable<HttpResponse<Object>> setVisibleType(@Body RequestBody requestBody);

    /**
     * 获取主题列表
     *
     * @return
     */
    @GET("api/dyn/getDynamicTopicList")
    Observable<HttpResponse<List<DynamicTopicEntity>>> getDynamicIndexTopic();

    /**
     * 搜索话题
     *
     * @return
     */
    @GET("api/dyn/searchDynamicTopicList")
    Observable<HttpResponse<List<DynamicTopicEntity>>> getDynamicTopicGuess(@Query("topicName") String topicName, @Query("page") int page, @Query("size") int size);


    /**
     * 获取广场上部标签分类
     *
     * @return
     */
    @GET("api/dyn/getDynamicSquareTopicClassify")
    Observable<HttpResponse<List<DynamicTopicTypeBean>>> getDynamicTopicType();

    /**
     * 获取某一分类下的话题
     *
     * @return
     */
    @GET("api/dyn/getDynamicTopicSquareClassifyList")
    Observable<HttpResponse<List<DynamicTopicEntity>>> getDynamicTopicTypeChild(@Query("typeId") int typeId, @Query("page") int page, @Query("size") int size);

    /**
     * 话题详情
     */
    @GET("api/dyn/getDynamicTopicDetails")
    Observable<HttpResponse<DynamicTopicDetailBean>> getTopicDetail(@Query("topicId") String topicId, @Query("page") int page, @Query("size") int size);

    /**
     * 获取消息通知数据
     */
    @GET("api/dyn/notices/list")
    Observable<HttpResponse<AllNotificationDataEntity>> getNotificationList(@Query("page") int page, @Query("size") int size, @Query("time") long time, @Query("type") String type);

    /**
     * 发起会话
     */
    @POST("api/dyn/sayHello")
    Observable<HttpResponse<String>> startAConversation(@Body RequestBody requestBody);

    /**
     * 发动态引导
     */
    @GET("api/dyn/guideUserInformation")
    Observable<HttpResponse<UserInformation>> guideUserInformation();

    /**
     * 获取ip位置
     */
    @GET("api/sys/ip")
    Observable<HttpResponse<IPLocationBean>> getIpCity();
}
