package com.eltalin.base.network.entity;

import java.io.Serializable;

/** One goods row of a FirstRechargeMessageBean. */
public class GoodsList implements Serializable {
}
