/*
 * No members are declared, so an instance holds no data.
 */
package com.eltalin.base.network.entity.user;

public class MissedCallEntity {
}
