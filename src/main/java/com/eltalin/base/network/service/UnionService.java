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

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 公会/家族相关网络请求API
 */

public interface UnionService {


    /**
     * 获取家族广场分类配置
     */
    @GET("api/family/familyListSortType")
    Observable<HttpResponse<List<FamilySquareTabConfig>>> getFamilyTabConfig();

    /**
     * 申请加入家族列表
     */
    @GET("api/family/applyToJoinTheList")
    Observable<HttpResponse<ApplyToJoinTheListBean>> applyToJoinTheList(
            @Query("page") int page
            , @Query("size") int size
    );

    /**
     * 游客加入家族
     */
    @GET("api/family/visitorsJoin")
    Observable<HttpResponse<Object>> visitorsJoin(@Query("familyId") String familyId);

    /**
     * 游客退出家族
     *
     * @param familyId 家族id
     */
    @GET("api/family/touristQuitTheFamily")
    Observable<HttpResponse<Object>> touristQuitTheFamily(@Query("familyId") String familyId);


    /**
     * 删除家族成员
     *
     * @param familyId       家族id
     * @param targerUid 被删除者ID
     */
    @GET("api/family/quitTheFamily")
    Observable<HttpResponse<Object>> quitTheFamily(@Query("familyId") String familyId
            , @Query("targerUid") String targerUid
    );


    /**
     * 设置成员权限
     *
     * @param competence 权限
     * @param targerUid  目标UID
     */
    @GET("api/family/setMemberPermissions")
    Observable<HttpResponse<Object>> setMemberPermissions(@Query("competence") int competence
            , @Query("targerUid") String targerUid
    );

    /**
     * 邀请加入家族
     *
     * @param targerUid 目标用户UID
     * @param familyId  家族ID
     */
    @GET("api/family/inviteToJoinTheFamily")
    Observable<HttpResponse<Object>> inviteToJoinTheFamily(@Query("targerId") String targerUid
            , @Query("familyId") String familyId
    );

    /**
     * 同意或拒绝加入家族
     *
     * @param audit     审核结果
     * @param targetUid 目标数据ID
     */
    @GET("api/family/reviewApplicationJoinFamily")
    Observable<HttpResponse<Object>> reviewApplicationJoinFamily(@Query("audit") int audit
            , @Query("targetUid") String targetUid
    );

    /**
     * 家族签到
     */
    @GET("api/family/dailyCheckIn")
    Observable<HttpResponse<Object>> dailyCheckIn();

    /**
     * 家族成员列表
     */
    @GET("api/family/familyMemberList")
    Observable<HttpResponse<List<FamilyMemberBean>>> familyMemberList(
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
    Observable<HttpResponse<FamilyDetailBean>> familyDetails(@Query("familyId") String familyId);

    /**
     * 家族信息
     */
    @GET("api/family/getMySimpleFamilyInfo")
    Observable<HttpResponse<FamilyDetailBean>> getMySimpleFamilyInfo(@Query("targerUid") String targerUid);

    /**
     * 申请加入家族
     *
     * @param familyId 家族ID
     */
    @GET("api/family/applyJoinFamily")
    Observable<HttpResponse> applyJoinFamily(@Query("familyId") String familyId);

    /**
     * 家族编辑
     */
    @POST("api/family/editFamilyInfo")
    Observable<HttpResponse<Object>> editFamilyInfo(@Body RequestBody body);

    /**
     * 编辑家族成员信息
     */
    @POST("api/family/editFamilyUserInfo")
    Observable<HttpResponse<Object>> editFamilyUserInfo(@Body RequestBody body);

    /**
     * 创建家族
     */
    @POST("api/family/create")
    Observable<HttpResponse<FamilyDetailBean>> familyCreate(@Body RequestBody body);

    /**
     * 家族列表
     */
    @GET("api/family/familyList")
    Observable<HttpResponse<FamilyListBean>> familyList(
            @Query("page") int page
            , @Query("size") int size
            , @Query("sortType") int sortType
            , @Query("keyword") String keyword
    );


    /**
     * 公会列表
     */
    @POST("api/society/list")
    Observable<HttpResponse<List<UnionBean>>> allUnion(@Body RequestBody body);

    /**
     * 用户工会列表
     */
    @POST("api/society/userList")
    Observable<HttpResponse<List<UnionBean>>> mineUnion(@Body RequestBody body);

    /**
     * 搜索公会
     */
    @GET("api/society/search")
    Observable<HttpResponse<UnionBaseBean>> unionSearch(@QueryMap Map<String, Object> query
    );

    /**
     * 离开工会
     */
    @POST("api/society/exit")
    Observable<HttpResponse> unionQuit(@Body RequestBody body);


    /**
     * 公会信息
     */
    @POST("api/society/info")
    Observable<HttpResponse<UnionBean>> unionBaseInfo(@Body RequestBody body);

    /**
     * 用户公会申请状态
     */
    @POST("api/society/user")
    Observable<HttpResponse<ApplyUnionBean>> mineUnionStatus(@Body RequestBody body);

    /**
     * 公会申请详情
     */
    @POST("api/society/applyDetail")
    Observable<HttpResponse<ApplyUnionBean>> unionApplyDetail(@Body RequestBody body);


    /**
     * 公会创建
     */
    @POST("api/society/apply")
    Observable<HttpResponse<Object>> unionCreate(@Body RequestBody body);

    /**
     * 设置角色权限
     */
    @POST("api/society/setRole")
    Observable<HttpResponse<Object>> setRole(@Body RequestBody body);

    /**
     * 处理入会申请
     */
    @POST("api/society/disposeJoin")
    Observable<HttpResponse<Object>> disposeJoin(@Body RequestBody body);
}
