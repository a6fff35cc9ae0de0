/*
 * Has no fields or methods; an empty type with no behaviour of its own.
 */
package com.eltalin.base.IService.message.data;

public class ComboGiftMessageData {
}
