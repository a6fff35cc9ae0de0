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

import hj.d0_2;

import java.util.List;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * description：动态相关接口
 */
public interface DynamicService {

    /**
     * 加载动态列表
     *
     * @return
     */
    @o_2("api/dyn/home")
    d_2<HttpResponse<List<DynamicListEntity>>> getMainDynamicList(@a d0_2 requestBody);

    /**
     * 整体动态详情
     */

    @f_2("api/dyn/details")
    d_2<HttpResponse<DynamicDetailBean>> getDynamicDetail(@t_2("id") String id);

    /**
     * 动态点赞
     *
     * @return
     */
    @o_2("api/dyn/like/add")
    d_2<HttpResponse<DynamicLike>> addLike(@a d0_2 requestBody);

    /**
     * Returns the same DynamicLike type as addLike, so callers can share result handling. Unlike
     * addLike's path, this one starts with a slash; edit it as written rather than matching it to
     * its neighbours.
     */
    @o_2("/api/dyn/notLike/add")
    d_2<HttpResponse<DynamicLike>> addNotLike(@a d0_2 requestBody);

    /**
     * Takes only dynamicId and has no page or size arguments, so the whole liker list for one
     * dynamic comes back in a single response.
     */
    @f_2("api/dyn/like/list")
    d_2<HttpResponse<List<AddLikedPeopleEntity>>> getDynamicLikeList(@t_2("dynamicId") String dynamicId);

    /**
     * 获取视频列表
     *
     * @return
     */
    @f_2("api/video/list")
    d_2<HttpResponse<List<DynamicVideoListItem>>> getVideoList(@t_2("page") int page, @t_2("size") int size);

    /**
     * 发布动态
     *
     * @return
     */
    @o_2("api/dyn/publish")
    d_2<HttpResponse<Object>> publish(@a d0_2 requestBody);

    /**
     * 删除动态
     *
     * @return
     */
    @o_2("api/dyn/delete")
    d_2<HttpResponse<Object>> deleteDynamic(@a d0_2 requestBody);


    /**
     * 获取评论列表
     *
     * @return
     */
    @o_2("api/dyn/reply")
    d_2<HttpResponse<List<CommentDetailListEntity>>> getReplyList(@a d0_2 requestBody);

    /**
     * 获取评论详情
     *
     * @return
     */
    @f_2("api/dyn/reply/detail")
    d_2<HttpResponse<CommentDetailsDataEntity>> getReplyDetail(@t_2("dynamicId") String dynamicId, @t_2("replyId") String replyId, @t_2("page") int page, @t_2("size") int size);

    /**
     * 回复评论/动态
     *
     * @return
     */
    @o_2("api/dyn/reply/add")
    d_2<HttpResponse<Object>> replyDynamic(@a d0_2 requestBody);

    /**
     * 删除评论
     *
     * @return
     */
    @o_2("api/dyn/reply/delete")
    d_2<HttpResponse<Object>> deleteDynamicComment(@a d0_2 requestBody);

    /**
     * 设置动态为置顶
     *
     * @return
     */
    @o_2("api/dyn/top")
    d_2<HttpResponse<Object>> setDynamicTop(@a d0_2 requestBody);

    /**
     * 不感兴趣
     *
     * @return
     */
    @o_2("api/dyn/hideDyn")
    d_2<HttpResponse<Object>> noInterest(@a d0_2 requestBody);

    /**
     * 修改动态可见类型
     *
     * @return
     */
    @o_2("api/dyn/upVisibleType")
    d_2<HttpResponse<Object>> setVisibleType(@a d0_2 requestBody);

    /**
     * 获取主题列表
     *
     * @return
     */
    @f_2("api/dyn/getDynamicTopicList")
    d_2<HttpResponse<List<DynamicTopicEntity>>> getDynamicIndexTopic();

    /**
     * 搜索话题
     *
     * @return
     */
    @f_2("api/dyn/searchDynamicTopicList")
    d_2<HttpResponse<List<DynamicTopicEntity>>> getDynamicTopicGuess(@t_2("topicName") String topicName, @t_2("page") int page, @t_2("size") int size);


    /**
     * 获取广场上部标签分类
     *
     * @return
     */
    @f_2("api/dyn/getDynamicSquareTopicClassify")
    d_2<HttpResponse<List<DynamicTopicTypeBean>>> getDynamicTopicType();

    /**
     * 获取某一分类下的话题
     *
     * @return
     */
    @f_2("api/dyn/getDynamicTopicSquareClassifyList")
    d_2<HttpResponse<List<DynamicTopicEntity>>> getDynamicTopicTypeChild(@t_2("typeId") int typeId, @t_2("page") int page, @t_2("size") int size);

    /**
     * 话题详情
     */
    @f_2("api/dyn/getDynamicTopicDetails")
    d_2<HttpResponse<DynamicTopicDetailBean>> getTopicDetail(@t_2("topicId") String topicId, @t_2("page") int page, @t_2("size") int size);

    /**
     * 获取消息通知数据
     */
    @f_2("api/dyn/notices/list")
    d_2<HttpResponse<AllNotificationDataEntity>> getNotificationList(@t_2("page") int page, @t_2("size") int size, @t_2("time") long time, @t_2("type") String type);

    /**
     * 发起会话
     */
    @o_2("api/dyn/sayHello")
    d_2<HttpResponse<String>> startAConversation(@a d0_2 requestBody);

    /**
     * 发动态引导
     */
    @f_2("api/dyn/guideUserInformation")
    d_2<HttpResponse<UserInformation>> guideUserInformation();

    /**
     * 获取ip位置
     */
    @f_2("api/sys/ip")
    d_2<HttpResponse<IPLocationBean>> getIpCity();
}
