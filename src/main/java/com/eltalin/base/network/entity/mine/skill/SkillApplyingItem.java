package com.eltalin.base.network.entity.mine.skill;

public class SkillApplyingItem {

    public static class ExtraDTO {
    }

    public static class PriceInfosDTO {
    }
}
