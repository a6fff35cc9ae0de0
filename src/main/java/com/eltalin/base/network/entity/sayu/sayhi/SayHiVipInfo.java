package com.eltalin.base.network.entity.sayu.sayhi;

public class SayHiVipInfo {
}
