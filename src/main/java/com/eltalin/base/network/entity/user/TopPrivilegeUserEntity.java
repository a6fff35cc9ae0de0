/*
 * No members are defined, so every instance is empty.
 */
package com.eltalin.base.network.entity.user;

public class TopPrivilegeUserEntity {
}
