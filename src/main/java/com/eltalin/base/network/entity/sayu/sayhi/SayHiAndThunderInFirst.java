/*
 * Carries two int values, times and randomNum, through plain accessors. Both default to 0 until
 * set, and neither is derived from the other.
 */
package com.eltalin.base.network.entity.sayu.sayhi;

public class SayHiAndThunderInFirst {
    private int times;
    private int randomNum;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(int randomNum) {
        this.randomNum = randomNum;
    }
}
