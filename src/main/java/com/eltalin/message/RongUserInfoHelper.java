/*
 * Registers the helper with Rong as its user, group and group-member info provider and loads user
 * profiles lazily. Each user lookup returns null at once but queues the id. Queued ids wait until
 * 500 ms pass with no new id, then go to the account module in batches of at most 100. Each
 * profile that comes back is written to ConversationStore with a thumbnail URL of size 150. The
 * providers are only registered once init has run.
 */
package com.eltalin.message;

import android.content.Context;
import android.net.Uri;

import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.user.UserProfileList;
import com.eltalin.imageloader.ImageLoader;

import io.rong.imkit.RongIM;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.concurrent.CopyOnWriteArraySet;

import executor.MainThreadExecutor;
import util.StringUtils;

public class RongUserInfoHelper {
    /**
     * A set, so an id asked for several times before a flush is requested only once.
     */
    public CopyOnWriteArraySet<String> pendingUserIds = new CopyOnWriteArraySet<>();
    // Requests the profiles of all pending users in batches of at most 100 ids.
    public Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Takes a snapshot and empties the queue before any request, so ids queued during the
            // requests wait for the next flush.
            Object[] userIds = RongUserInfoHelper.this.pendingUserIds.toArray();
            RongUserInfoHelper.this.pendingUserIds.clear();
            int length = userIds.length;
            if (length <= 0) {
                return;
            }
            // Worked example: 250 ids give ceil(2.5) = 3 batches, copied as 0-100, 100-200 and
            // 200-250; 100 or fewer ids make one batch, sent without copying.
            int batchCount = (int) Math.ceil((length * 1.0f) / 100.0f);
            int batch = 0;
            if (batchCount == 1) {
                RongUserInfoHelper.requestBatch(RongUserInfoHelper.this, userIds);
                return;
            }
            while (batch < batchCount) {
                int start = batch * 100;
                int end = start + 100;
                // The last batch ends at length, so a partial tail is sent at its real size rather
                // than padded to 100.
                if (batch == batchCount - 1) {
                    end = length;
                }
                Object[] batchIds = new Object[end - start];
                System.arraycopy(userIds, start, batchIds, 0, end - start);
                RongUserInfoHelper.requestBatch(RongUserInfoHelper.this, batchIds);
                batch++;
            }
        }
    };

    private UserInfo getUserInfo(String userId) {
        // The two reserved ids are never queued; every call returns null, and real data reaches
        // ConversationStore later through the flush.
        if (!userId.equals("__group_apply__") && !userId.equals("0")) {
            addPendingUser(userId);
        }
        return null;
    }

    // Queues the user and restarts the 500 ms delay before the pending profiles are requested.
    public void addPendingUser(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        this.pendingUserIds.add(userId);
        // Removing before re-posting restarts the wait: ids added 100 ms apart keep pushing the
        // flush back until 500 ms pass with no new id.
        MainThreadExecutor.getInstance().remove(this.flushTask);
        MainThreadExecutor.getInstance().postDelayed(this.flushTask, 500L);
    }

    public static Group getGroupInfo(String groupId) {
        return null;
    }

    public static GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return null;
    }

    public static void getGroupMembers(String groupId, RongMentionManager.IGroupMemberCallback callback) {
    }

    /**
     * Runs prepare, then provider registration, then onReady; prepare and onReady have empty
     * bodies.
     */
    public void init(Context context) {
        prepare(context);
        registerProviders(context);
        onReady();
    }

    public final void prepare(Context context) {
    }

    public final void onReady() {
    }

    public final void registerProviders(Context context) {
        RongUserInfoManager.getInstance().setUserInfoProvider(userId -> getUserInfo(userId), true);
        RongUserInfoManager.getInstance().setGroupInfoProvider(groupId -> getGroupInfo(groupId), true);
        RongUserInfoManager.getInstance().setGroupUserInfoProvider((groupId, userId) -> getGroupUserInfo(groupId, userId), true);
        RongIM.getInstance().setGroupMembersProvider((groupId, callback) -> getGroupMembers(groupId, callback));
    }

    public static void requestBatch(RongUserInfoHelper helper, Object[] userIds) {
        helper.loadUserProfiles(userIds);
    }

    public final void loadUserProfiles(Object[] userIds) {
        // Only onSuccess is overridden, so failures fall to AresSubscriber's own handling and no
        // retry is queued.
        BizLayer.getInstance().getAccountModule().loadUserProfileList(userIds, new AresSubscriber<UserProfileList>() {
            @Override
            public void onSuccess(UserProfileList userProfileList) {
                // A null response, a null list or an empty list changes nothing.
                if (userProfileList == null || userProfileList.getList() == null || userProfileList.getList().isEmpty()) {
                    return;
                }
                for (UserProfileList.ListDTO listDTO : userProfileList.getList()) {
                    // Each entry has its own try, so an exception from one profile's icon or URI
                    // is printed and the remaining profiles are still stored.
                    try {
                        ConversationStore.getInstance().updateUserInfo(listDTO.getUid(), listDTO.getNickName(), Uri.parse(ImageLoader.getThumbnailUrl(listDTO.getIcon(), 150)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
