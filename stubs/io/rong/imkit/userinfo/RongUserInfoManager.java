// Stand-in for the RongCloud IM kit: the user-info cache, filled by refreshes and by the app's provider.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds user profiles by id. A profile not in the cache is asked of the app's provider, and kept
 * when the provider was set with caching on. No kit group screens ask for group profiles here,
 * so the group providers are not kept.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mUserCache = new ConcurrentHashMap<>();
    private volatile UserDataProvider.UserInfoProvider mUserInfoProvider;
    private volatile boolean mCacheUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mUserInfoProvider = provider;
        mCacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
    }

    public void setGroupUserInfoProvider(UserDataProvider.GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
    }

    /** The cached profile, else the provider's answer; null when neither has one. */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = mUserCache.get(userId);
        UserDataProvider.UserInfoProvider provider = mUserInfoProvider;
        if (userInfo == null && provider != null) {
            userInfo = provider.getUserInfo(userId);
            if (userInfo != null && mCacheUserInfo) {
                mUserCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserCache.put(userInfo.getUserId(), userInfo);
    }
}
