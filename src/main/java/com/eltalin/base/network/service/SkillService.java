package com.eltalin.base.network.service;

import com.eltalin.base.network.entity.mine.skill.CertifyList;
import com.eltalin.base.network.entity.mine.skill.SkillApplyingEntity;
import com.eltalin.base.network.entity.mine.skill.SkillReviewDetail;
import com.eltalin.base.network.entity.mine.skill.TodayStatisticsBean;
import com.eltalin.base.network.entity.mine.skill.UserInfoApproveBean;
import com.eltalin.base.network.entity.play.BalanceEntity;
import com.eltalin.network.response.HttpResponse;

import hj.d0_2;

import jl.a;
import jl.f_2;
import jl.o_2;
import jl.t_2;

import kl.d_2;

/**
 * package: com.eltalin
 * class description：技能相关信息接口
 */
public interface SkillService {

    //余额
    @f_2("api/skillOrder/getUserBalance")
    d_2<HttpResponse<BalanceEntity>> getUserBalance();

    @f_2("api/user/info/getUserInfoApprove")
    d_2<HttpResponse<UserInfoApproveBean>> getUserInfoApprove();

    //我的技能相关
    @f_2("api/skill/todayStatistics")
    d_2<HttpResponse<TodayStatisticsBean>> todayStatistics();

    @f_2("api/skill/getCertifyList")
    d_2<HttpResponse<CertifyList>> getCertifyList();

    /**
     * Integer rather than int, so null can be passed for isNew and type. No other numeric
     * parameter in this interface is boxed.
     */
    @f_2("api/skill/getReview")
    d_2<HttpResponse<SkillApplyingEntity>> getKillList(@t_2("isNew") Integer isNew, @t_2("type") Integer type);

    @f_2("api/skill/reviewDetails")
    d_2<HttpResponse<SkillReviewDetail>> reviewDetails(@t_2("categoryId") String categoryId);

    @o_2("api/skill/reviewSkill")
    d_2<HttpResponse<Object>> reviewSkill(@a d0_2 request);

    //技能开关
    @o_2("api/skill/setOnline")
    d_2<HttpResponse<Object>> setOnline(@a d0_2 body);

    //价格设置
    @o_2("api/skill/setPrice")
    d_2<HttpResponse<Object>> setPrice(@a d0_2 body);

    /**
     * Declared with the skill calls but posts to the user info edit path.
     */
    @o_2("api/user/info/editUserInfo")
    d_2<HttpResponse<Object>> editUserInfo(@a d0_2 body);

    @o_2("api/skill/editSkillShowStatus")
    d_2<HttpResponse<Object>> editSkillShowStatus(@a d0_2 body);

    /**
     * Named setKillPrice but posts to editSkillPrice. setPrice posts to the separate
     * api/skill/setPrice path.
     */
    @o_2("api/skill/editSkillPrice")
    d_2<HttpResponse<Object>> setKillPrice(@a d0_2 body);

    @o_2("api/sayu/applySayu")
    d_2<HttpResponse<Object>> applySayu(@a d0_2 body);
}
