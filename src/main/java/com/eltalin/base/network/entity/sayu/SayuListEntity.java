/*
 * Wraps one PersonalDetailBasic object, defined elsewhere, behind a getter and a setter.
 */
package com.eltalin.base.network.entity.sayu;

import com.eltalin.base.network.entity.user.PersonalDetailBasic;

public class SayuListEntity {
    /**
     * Null until set, so readers must check it before use.
     */
    private PersonalDetailBasic basic;

    public PersonalDetailBasic getBasic() {
        return basic;
    }

    public void setBasic(PersonalDetailBasic basic) {
        this.basic = basic;
    }
}
