/*
 * Client-side wrapper for family and union (society) requests. Each public method gets the union
 * service from NetLayer's singleton and calls one of its methods. It then hands the result to the
 * inherited toSubscribe2Filter, together with the caller's ResponseCallback and a fixed path
 * string. Methods that take a JSONObject first pass it through returnJson, while those taking
 * plain ids, page numbers or a Map forward them unchanged. Family paths start with api/family/ and
 * union paths with api/society/; the class declares no fields, so calls need no particular order.
 */
package com.eltalin.base.network.biz.module;

import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.network.NetLayer;
import com.eltalin.base.network.biz.BaseModule;

import okhttp3.RequestBody;

import java.util.Map;

import callback.ResponseCallback;
import params.ParamProcessor;

/**
 * 家族
 */
public class UnionModule extends BaseModule {

    /**
     * Used by every method that takes a JSONObject; the RequestBody it returns is the one handed
     * to the service method.
     */
    private RequestBody returnJson(JSONObject object) {
        // A new ParamProcessor runs on the object before getRequestBody wraps it, so whatever
        // process does to the object is already in the body; swapping the two lines would build
        // the body before process runs.
        new ParamProcessor().process(object);
        return getRequestBody(object);
    }

    /**
     * 申请加入家族
     *
     * @param familyId 家族ID
     * @param callback 回调
     */
    public void applyJoinFamily(String familyId, ResponseCallback callback) {
        // familyId goes to the service as a plain argument; no request body is built and
        // ParamProcessor is not applied.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().applyJoinFamily(familyId), callback, "api/family/applyJoinFamily");
    }

    /**
     * 待审批 申请加入家族列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public void applyToJoinTheList(int page, int pageSize, ResponseCallback callback) {
        // page and pageSize are passed through as given, with no range check here; a page of 0 or
        // a negative size reaches the service unchanged.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().applyToJoinTheList(page, pageSize), callback, "api/family/applyToJoinTheList");
    }

    /**
     * 创建家族
     *
     * @param callback 回调
     */
    public void createFamily(JSONObject jsonObject, ResponseCallback callback) {
        // The body comes from returnJson, so the caller's JSONObject is processed before the
        // service method familyCreate receives it.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().familyCreate(requestBody), callback, "api/family/create");
    }

    /**
     * 申请创建新工会
     *
     * @param callback 回调
     */
    public void createUnion(JSONObject jsonObject, ResponseCallback callback) {
        // Same body pattern as createFamily, but on the union side: service method unionCreate and
        // a path under api/society/.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().unionCreate(requestBody), callback, "api/society/apply");
    }

    /**
     * 家族每日签到
     *
     * @param callback 回调
     */
    public void dailyCheckIn(ResponseCallback callback) {
        // The service call takes no arguments; nothing identifying a user or family is passed from
        // this method.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().dailyCheckIn(), callback, "api/family/dailyCheckIn");
    }

    /**
     * 修改家族资料
     *
     * @param callback 回调
     */
    public void editFamilyInfo(JSONObject jsonObject, ResponseCallback callback) {
        // The fields sent are whatever keys the caller puts in jsonObject, after ParamProcessor
        // has run on it.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().editFamilyInfo(requestBody), callback, "api/family/editFamilyInfo");
    }

    /**
     * 修改家族成员信息
     *
     * @param callback 回调
     */
    public void editFamilyUserInfo(JSONObject jsonObject, ResponseCallback callback) {
        // No separate member id is taken, so only the contents of jsonObject describe the change.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().editFamilyUserInfo(requestBody), callback, "api/family/editFamilyUserInfo");
    }

    /**
     * 家族详情
     *
     * @param familyId 家族ID
     * @param callback 回调
     */
    public void familyDetails(String familyId, ResponseCallback callback) {
        // familyId is forwarded as-is, with no null or empty check here.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().familyDetails(familyId), callback, "api/family/familyDetails");
    }

    /**
     * 家族列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @param sort     排序
     * @param keyword  关键字
     * @param callback 回调
     */
    public void familyList(int page, int pageSize, String sort, int keyword, ResponseCallback callback) {
        // Argument order differs from the signature: the service takes keyword before sort, so
        // (page, pageSize, sort, keyword) is forwarded as (page, pageSize, keyword, sort). Here
        // keyword is an int and sort a String, the opposite of familyMemberList.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().familyList(page, pageSize, keyword, sort), callback, "api/family/familyList");
    }

    /**
     * 获取家族成员列表
     *
     * @param familyId 家族ID
     * @param page     页码
     * @param pageSize 每页数量
     * @param type     用户职务类型
     * @param sort     排序类型
     * @param keyword  关键字
     * @param callback 回调
     */
    public void familyMemberList(String familyId, int page, int pageSize, int type, int sort, String keyword, ResponseCallback callback) {
        // All six values go through in signature order; type and sort are ints and keyword is a
        // String.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().familyMemberList(familyId, page, pageSize, type, sort, keyword), callback, "api/family/familyMemberList");
    }

    /**
     * 获取工会的列表信息
     *
     * @param callback 回调
     */
    public void getAllUnion(JSONObject jsonObject, ResponseCallback callback) {
        // Any list parameters travel inside the JSON body rather than as separate arguments.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().allUnion(requestBody), callback, "api/society/list");
    }

    /**
     * 获取家族列表排序标签
     *
     * @param callback 回调
     */
    public void getFamilySquareTabConfig(ResponseCallback callback) {
        // The service method is getFamilyTabConfig while the path string passed along is
        // api/family/familyListSortType; search for both names when tracing this call.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().getFamilyTabConfig(), callback, "api/family/familyListSortType");
    }

    /**
     * 获取我所在工会的成员列表
     *
     * @param callback 回调
     */
    public void getMineUnionMember(JSONObject jsonObject, ResponseCallback callback) {
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().mineUnion(requestBody), callback, "api/society/userList");
    }

    /**
     * 我目前在的工会一些状态
     *
     * @param callback 回调
     */
    public void getMineUnionStatus(ResponseCallback callback) {
        // Builds its body from a fresh empty JSONObject through getRequestBody directly, so unlike
        // returnJson no ParamProcessor step runs; callers supply no parameters.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().mineUnionStatus(getRequestBody(new JSONObject())), callback, "api/society/user");
    }

    /**
     * 获取用户自己的家族的简单信息
     *
     * @param callback 回调
     */
    public void getMySimpleFamilyInfo(String userId, ResponseCallback callback) {
        // userId is forwarded unchanged, so the caller chooses whose family info is requested.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().getMySimpleFamilyInfo(userId), callback, "api/family/getMySimpleFamilyInfo");
    }

    /**
     * 获取的工会的基础信息
     *
     * @param callback 回调
     */
    public void getUnionBaseInfo(JSONObject jsonObject, ResponseCallback callback) {
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().unionBaseInfo(requestBody), callback, "api/society/info");
    }

    /**
     * 家族邀请好友加入
     *
     * @param callback 回调
     */
    public void inviteToJoinTheFamily(String familyId, String inviterUserId, ResponseCallback callback) {
        // familyId comes before inviterUserId, matching the service method's parameter order.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().inviteToJoinTheFamily(familyId, inviterUserId), callback, "api/family/inviteToJoinTheFamily");
    }

    /**
     * 族员退出家族
     *
     * @param callback 回调
     */
    public void quitTheFamily(String familyId, String quitUserId, ResponseCallback callback) {
        // quitUserId is sent alongside familyId; touristQuitTheFamily, by contrast, sends only
        // familyId.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().quitTheFamily(familyId, quitUserId), callback, "api/family/quitTheFamily");
    }

    /**
     * 退出工会
     *
     * @param callback 回调
     */
    public void quitUnion(JSONObject jsonObject, ResponseCallback callback) {
        // Leaving a union goes out as a JSON body, whereas quitTheFamily sends plain ids.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().unionQuit(requestBody), callback, "api/society/exit");
    }

    /**
     * 审核加入家族
     *
     * @param callback 回调
     */
    public void reviewApplicationJoinFamily(int status, String applicationId, ResponseCallback callback) {
        // status comes first and applicationId second, both forwarded unchanged; no status value
        // is validated here.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().reviewApplicationJoinFamily(status, applicationId), callback, "api/family/reviewApplicationJoinFamily");
    }

    /**
     * 设置成员权限
     *
     * @param callback 回调
     */
    public void setMemberPermissions(int permission, String memberId, ResponseCallback callback) {
        // permission and memberId are forwarded in that order, with no check on the permission
        // value.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().setMemberPermissions(permission, memberId), callback, "api/family/setMemberPermissions");
    }

    /**
     * 游客退出家族
     *
     * @param callback 回调
     */
    public void touristQuitTheFamily(String familyId, ResponseCallback callback) {
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().touristQuitTheFamily(familyId), callback, "api/family/touristQuitTheFamily");
    }

    /**
     * 工会申请详情
     *
     * @param callback 回调
     */
    public void unionApplyDetail(JSONObject jsonObject, ResponseCallback callback) {
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().unionApplyDetail(requestBody), callback, "api/society/applyDetail");
    }

    /**
     * 处理加入工会的申请
     *
     * @param callback 回调
     */
    public void unionDisposeJoin(JSONObject jsonObject, ResponseCallback callback) {
        // Decisions on union join requests travel inside jsonObject, whereas
        // reviewApplicationJoinFamily passes status and applicationId as separate arguments.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().disposeJoin(requestBody), callback, "api/society/disposeJoin");
    }

    /**
     * 获取工会搜索返回结果
     *
     * @param map      参数容器
     * @param callback 回调
     */
    public void unionSearch(Map<String, Object> map, ResponseCallback callback) {
        // The only method taking a Map: it goes to the service as-is, with no ParamProcessor step
        // and no RequestBody built.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().unionSearch(map), callback, "api/society/search");
    }

    /**
     * 设置工会成员角色
     *
     * @param callback 回调
     */
    public void unionSetRole(JSONObject jsonObject, ResponseCallback callback) {
        // Same body pattern; compare setMemberPermissions, which passes a permission int and
        // member id directly.
        RequestBody requestBody = returnJson(jsonObject);
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().setRole(requestBody), callback, "api/society/setRole");
    }

    /**
     * 游客加入家族
     *
     * @param familyId 家族ID
     * @param callback 回调
     */
    public void visitorsJoin(String familyId, ResponseCallback callback) {
        // Only familyId is sent; touristQuitTheFamily takes the same single argument.
        toSubscribe2Filter(NetLayer.getInstance().getUnionService().visitorsJoin(familyId), callback, "api/family/visitorsJoin");
    }
}
