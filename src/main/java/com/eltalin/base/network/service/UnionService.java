package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.chatroom.FamilySquareTabConfig;
import com.eltalin.base.network.entity.mine.family.ApplyToJoinTheListBean;
import com.eltalin.base.network.entity.mine.family.FamilyDetailBean;
import com.eltalin.base.network.entity.mine.family.FamilyListBean;
import com.eltalin.base.network.entity.mine.family.FamilyMemberBean;
import com.eltalin.base.network.entity.mine.union.ApplyUnionBean;
import com.eltalin.base.network.entity.mine.union.UnionBaseBean;
import com.eltalin.base.network.entity.mine.union.UnionBean;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import kl.d_2;

/**
 * 公会/家族相关网络请求API
 */

public interface UnionService {


    /**
     * 获取家族广场分类配置
     */
    @GET("api/family/familyListSortType")
    d_2<HttpResponse<List<FamilySquareTabConfig>>> getFamilyTabConfig();

    /**
     * 申请加入家族列表
     */
    @GET("api/family/applyToJoinTheList")
    d_2<HttpResponse<ApplyToJoinTheListBean>> applyToJoinTheList(
            @Query("page") int page
            , @Query("size") int size
    );

    /**
     * 游客加入家族
     */
    @GET("api/family/visitorsJoin")
    d_2<HttpResponse<Object>> visitorsJoin(@Query("familyId") String familyId);

    /**
     * 游客退出家族
     *
     * @param familyId 家族id
     */
    @GET("api/family/touristQuitTheFamily")
    d_2<HttpResponse<Object>> touristQuitTheFamily(@Query("familyId") String familyId);


    /**
     * 删除家族成员
     *
     * @param familyId       家族id
     * @param targerUid 被删除者ID
     */
    @GET("api/family/quitTheFamily")
    d_2<HttpResponse<Object>> quitTheFamily(@Query("familyId") String familyId
            , @Query("targerUid") String targerUid
    );


    /**
     * 设置成员权限
     *
     * @param competence 权限
     * @param targerUid  目标UID
     */
    @GET("api/family/setMemberPermissions")
    d_2<HttpResponse<Object>> setMemberPermissions(@Query("competence") int competence
            , @Query("targerUid") String targerUid
    );

    /**
     * 邀请加入家族
     *
     * @param targerUid 目标用户UID
     * @param familyId  家族ID
     */
    @GET("api/family/inviteToJoinTheFamily")
    d_2<HttpResponse<Object>> inviteToJoinTheFamily(@Query("targerId") String targerUid
            , @Query("familyId") String familyId
    );

    /**
     * 同意或拒绝加入家族
     *
     * @param audit     审核结果
     * @param targetUid 目标数据ID
     */
    @GET("api/family/reviewApplicationJoinFamily")
    d_2<HttpResponse<Object>> reviewApplicationJoinFamily(@Query("audit") int audit
            , @Query("targetUid") String targetUid
    );

    /**
     * 家族签到
     */
    @GET("api/family/dailyCheckIn")
    d_2<HttpResponse<Object>> dailyCheckIn();

    /**
     * 家族成员列表
     */
    @GET("api/family/familyMemberList")
    d_2<HttpResponse<List<FamilyMemberBean>>> familyMemberList(
            @Query("familyId") String familyId
            , @Query("page") int page
            , @Query("size") int size
            , @Query("type") int type
            , @Query("useType") int useType
            , @Query("keyword") String keyword
    );

    /**
     * 家族基础信息
     *
     * @param familyId 家族id
     */
    @GET("api/family/familyDetails")
    d_2<HttpResponse<FamilyDetailBean>> familyDetails(@Query("familyId") String familyId);

    /**
     * 家族信息
     */
    @GET("api/family/getMySimpleFamilyInfo")
    d_2<HttpResponse<FamilyDetailBean>> getMySimpleFamilyInfo(@Query("targerUid") String targerUid);

    /**
     * 申请加入家族
     *
     * @param familyId 家族ID
     */
    @GET("api/family/applyJoinFamily")
    d_2<HttpResponse> applyJoinFamily(@Query("familyId") String familyId);

    /**
     * 家族编辑
     */
    @POST("api/family/editFamilyInfo")
    d_2<HttpResponse<Object>> editFamilyInfo(@Body d0_2 body);

    /**
     * 编辑家族成员信息
     */
    @POST("api/family/editFamilyUserInfo")
    d_2<HttpResponse<Object>> editFamilyUserInfo(@Body d0_2 body);

    /**
     * 创建家族
     */
    @POST("api/family/create")
    d_2<HttpResponse<FamilyDetailBean>> familyCreate(@Body d0_2 body);

    /**
     * 家族列表
     */
    @GET("api/family/familyList")
    d_2<HttpResponse<FamilyListBean>> familyList(
            @Query("page") int page
            , @Query("size") int size
            , @Query("sortType") int sortType
            , @Query("keyword") String keyword
    );


    /**
     * 公会列表
     */
    @POST("api/society/list")
    d_2<HttpResponse<List<UnionBean>>> allUnion(@Body d0_2 body);

    /**
     * 用户工会列表
     */
    @POST("api/society/userList")
    d_2<HttpResponse<List<UnionBean>>> mineUnion(@Body d0_2 body);

    /**
     * 搜索公会
     */
    @GET("api/society/search")
    d_2<HttpResponse<UnionBaseBean>> unionSearch(@QueryMap Map<String, Object> query
    );

    /**
     * 离开工会
     */
    @POST("api/society/exit")
    d_2<HttpResponse> unionQuit(@Body d0_2 body);


    /**
     * 公会信息
     */
    @POST("api/society/info")
    d_2<HttpResponse<UnionBean>> unionBaseInfo(@Body d0_2 body);

    /**
     * 用户公会申请状态
     */
    @POST("api/society/user")
    d_2<HttpResponse<ApplyUnionBean>> mineUnionStatus(@Body d0_2 body);

    /**
     * 公会申请详情
     */
    @POST("api/society/applyDetail")
    d_2<HttpResponse<ApplyUnionBean>> unionApplyDetail(@Body d0_2 body);


    /**
     * 公会创建
     */
    @POST("api/society/apply")
    d_2<HttpResponse<Object>> unionCreate(@Body d0_2 body);

    /**
     * 设置角色权限
     */
    @POST("api/society/setRole")
    d_2<HttpResponse<Object>> setRole(@Body d0_2 body);

    /**
     * 处理入会申请
     */
    @POST("api/society/disposeJoin")
    d_2<HttpResponse<Object>> disposeJoin(@Body d0_2 body);
}
