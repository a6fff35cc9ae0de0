/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.eltalin.base.network.entity.mine.union;

public class ApplyUnionBean {
}
