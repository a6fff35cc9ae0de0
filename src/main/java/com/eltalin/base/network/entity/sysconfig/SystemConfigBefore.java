/*
 * An empty class with no fields or methods, so instances hold nothing.
 */
package com.eltalin.base.network.entity.sysconfig;

public class SystemConfigBefore {
}
