/*
 * An empty class with no fields or methods and no data.
 */
package com.eltalin.base.network.entity.call;

public class YXTokenBean {
}
