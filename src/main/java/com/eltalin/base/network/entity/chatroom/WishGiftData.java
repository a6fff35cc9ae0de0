package com.eltalin.base.network.entity.chatroom;

/**
 * Wish-gift progress; mode 0 shows a wish, -1 none.
 */
public class WishGiftData {

    public int mode;
    public String giftIcon;
    public String giftName;
    public int targetNum;
    public int currentNum;
}
