/*
 * Models one skill entry as an integer type plus an extra object. The extra object holds a list of
 * price entries, each a type string with a boolean state.
 */
package com.eltalin.base.network.entity.mine.skill;

import java.util.List;

public class SkillApplyingItem {
    /**
     * types here is an int, while PriceInfosDTO.type is a String, so the two cannot be compared
     * directly.
     */
    private int types;
    private ExtraDTO extra;

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public ExtraDTO getExtra() {
        return extra;
    }

    public void setExtra(ExtraDTO extra) {
        this.extra = extra;
    }

    /**
     * Both nested classes are static, so either can be created without an outer item.
     */
    public static class ExtraDTO {
        private List<PriceInfosDTO> priceInfos;

        public List<PriceInfosDTO> getPriceInfos() {
            return priceInfos;
        }

        public void setPriceInfos(List<PriceInfosDTO> priceInfos) {
            this.priceInfos = priceInfos;
        }
    }

    public static class PriceInfosDTO {
        private String type;
        /**
         * Defaults to false until setState is called.
         */
        private boolean state;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean getState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }
}
