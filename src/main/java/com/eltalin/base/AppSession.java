package com.eltalin.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltalin.base.network.entity.login.UserLoginInfo;
import com.eltalin.base.network.entity.user.PersonalDetail;
import com.eltalin.base.richtext.entity.EmojiFatherBean;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import util.LocalPreferenceStore;

/**
 * The logged-in user: the login reply (token, uid, user info), the own profile and the play list,
 * kept in LocalPreferenceStore and in memory. Logged in means a stored non-empty token.
 */
public class AppSession {
    private static final String KEY_LOGIN_INFO = "session_login_info";
    private static final String KEY_PERSONAL_DETAIL = "session_personal_detail";
    private static final String KEY_PLAY_LIST = "session_play_list";
    private static final String KEY_PROMPT_SHOWN = "session_prompt_shown";

    private static Object sLoadedFor;
    private static UserLoginInfo sLoginInfo;
    private static PersonalDetail sPersonalDetail;
    private static PlayList sPlayList;
    private static ArrayList<EmojiFatherBean> sEmojiList;

    /** The songs picked for the room player, by file path. */
    public static class PlayList {
        private final ArrayList<String> mDatas = new ArrayList<>();

        public ArrayList<String> getmDatas() {
            return mDatas;
        }
    }

    /** The memory copy is read again from the store when the application changes. */
    private static synchronized void load() {
        if (sLoadedFor == AppGlobals.context) {
            return;
        }
        sLoadedFor = AppGlobals.context;
        LocalPreferenceStore store = LocalPreferenceStore.getInstance();
        String login = store.getString(KEY_LOGIN_INFO, "");
        sLoginInfo = TextUtils.isEmpty(login) ? null : JSON.parseObject(login, UserLoginInfo.class);
        String detail = store.getString(KEY_PERSONAL_DETAIL, "");
        sPersonalDetail = TextUtils.isEmpty(detail) ? null : JSON.parseObject(detail, PersonalDetail.class);
        sPlayList = new PlayList();
        List<String> paths = JSON.parseArray(store.getString(KEY_PLAY_LIST, "[]"), String.class);
        if (paths != null) {
            sPlayList.mDatas.addAll(paths);
        }
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /** Stores the login reply; the token in it makes the session logged in. */
    public static synchronized void saveLoginInfo(UserLoginInfo info) {
        load();
        sLoginInfo = info;
        LocalPreferenceStore.getInstance().putString(KEY_LOGIN_INFO, info == null ? "" : JSON.toJSONString(info));
    }

    /** The stored login reply, or null when logged out. */
    public static UserLoginInfo getInstance() {
        load();
        return sLoginInfo;
    }

    public static String getToken() {
        UserLoginInfo info = getInstance();
        return info == null ? null : info.getToken();
    }

    public static String getUid() {
        UserLoginInfo info = getInstance();
        return info == null ? null : info.getUid();
    }

    /** The logged-in user's id, or null. */
    public static String getUserId() {
        return getUid();
    }

    /** The country code a number gets when none is picked. */
    public static String getDefaultZone() {
        return "86";
    }

    /** Forgets the user, the profile and the play list. */
    public static synchronized void logout() {
        load();
        sLoginInfo = null;
        sPersonalDetail = null;
        sPlayList.mDatas.clear();
        LocalPreferenceStore store = LocalPreferenceStore.getInstance();
        store.put(KEY_LOGIN_INFO, null);
        store.put(KEY_PERSONAL_DETAIL, null);
        store.put(KEY_PLAY_LIST, null);
    }

    public static synchronized void savePersonalDetail(PersonalDetail detail) {
        load();
        sPersonalDetail = detail;
        LocalPreferenceStore.getInstance().putString(KEY_PERSONAL_DETAIL, detail == null ? "" : JSON.toJSONString(detail));
    }

    public static PersonalDetail getPersonalDetail() {
        load();
        return sPersonalDetail;
    }

    public static void setEmojiList(ArrayList<EmojiFatherBean> emojiList) {
        sEmojiList = emojiList;
    }

    /** Whether the one-time gender tip of the room list was shown. */
    public static boolean isPromptShown() {
        return LocalPreferenceStore.getInstance().getBoolean(KEY_PROMPT_SHOWN, false);
    }

    public static void setPromptShown(boolean shown) {
        LocalPreferenceStore.getInstance().putBoolean(KEY_PROMPT_SHOWN, shown);
    }

    public static PlayList getPlayList() {
        load();
        return sPlayList;
    }

    public static synchronized void addPlayListMusic(String path) {
        load();
        if (!sPlayList.mDatas.contains(path)) {
            sPlayList.mDatas.add(path);
            savePlayList();
        }
    }

    /** Removes the path; the flag tells whether the local-music list (true) or the play list asked. */
    public static synchronized void removePlayListMusic(String path, boolean fromLocalList) {
        load();
        if (sPlayList.mDatas.remove(path)) {
            savePlayList();
        }
    }

    private static void savePlayList() {
        LocalPreferenceStore.getInstance().putString(KEY_PLAY_LIST, JSON.toJSONString(sPlayList.mDatas));
    }
}
