/*
 * An empty class with no fields and no methods of its own.
 */
package com.eltalin.base.network.entity.gift;

public class GiftBanner {
}
