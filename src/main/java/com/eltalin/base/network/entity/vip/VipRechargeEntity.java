/*
 * An empty class with no fields or methods.
 */
package com.eltalin.base.network.entity.vip;

public class VipRechargeEntity {
}
