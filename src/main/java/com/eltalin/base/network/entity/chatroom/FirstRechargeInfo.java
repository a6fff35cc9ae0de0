/*
 * The outer class declares nothing itself; all data lives in the static nested Reward class, which
 * can be created without an outer instance.
 */
package com.eltalin.base.network.entity.chatroom;

/**
 * First-recharge or discount offer.
 */
public class FirstRechargeInfo {

    /**
     * One reward of the offer.
     */
    public static class Reward {

        private String rewardIcon;
        private String rewardName;
        /**
         * An int count, 0 when unset; rewardUnit is a separate String and is not joined with it
         * here.
         */
        private int rewardNum;
        private String rewardUnit;

        public String getRewardIcon() {
            return rewardIcon;
        }

        public void setRewardIcon(String rewardIcon) {
            this.rewardIcon = rewardIcon;
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public String getRewardUnit() {
            return rewardUnit;
        }

        public void setRewardUnit(String rewardUnit) {
            this.rewardUnit = rewardUnit;
        }
    }
}
