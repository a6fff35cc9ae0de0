package com.eltalin.base.network.entity;

public class GoodsList {
}
