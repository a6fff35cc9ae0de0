/*
 * Empty final class that declares no constants or other members.
 */
package com.eltalin.message;

public final class MessageConstants {
}
