/*
 * Fetches app-wide configuration through the network layer and applies it locally. Beauty settings
 * go to the beauty config manager. The emoji list goes to the emoji repository and the session,
 * and its zip paths are then queued for download. The navigation tab icon is compared with the
 * copy stored in preferences, and a changed source URL triggers a download. When the server
 * returns no icon, the icon folder is deleted and a tab-change event is posted instead.
 */
package app.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.eltalin.base.AppSession;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.main.BeautyVideoSetConfig;
import com.eltalin.base.network.entity.main.NavIconEntity;
import com.eltalin.base.richtext.entity.EmojiFatherBean;
import com.eltalin.base.rxbus.main.MainTabChangeEvent;
import beauty.BeautyConfigManager;
import download.DownloadQueue;
import download.ResourceDownloader;
import storage.StoragePaths;
import emoji.EmojiRepository;
import utils.FileUtils;
import util.LocalPreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载 APP 的各种配置
 */
public class AppConfigLoader {

    /**
     * Its only step is clearing the icon cache, so callers get an icon reset followed by a tab
     * refresh event.
     */
    public static void refreshAll() {
        clearIconCache();
    }

    public static void clearIconCache() {
        // Icons live in an "icons" folder under the storage root. The folder is passed to
        // deleteFile with true, and a MainTabChangeEvent is posted afterwards so tabs redraw.
        File iconDir = new File(StoragePaths.getRootDir() + File.separator + "icons");
        FileUtils.deleteFile(iconDir.getAbsolutePath(), true);
        RxBus.getDefault().post(new MainTabChangeEvent());
    }

    /**
     *本地美颜设置
     */
    public static void loadBeautyConfig() {
        BizLayer.getInstance().getMainModule().getBeautyVideoSetConfig(new AresSubscriber<BeautyVideoSetConfig>() {

            @Override
            public void onSuccess(BeautyVideoSetConfig beautyVideoSetConfig) {
                BeautyConfigManager.getInstance().setConfig(beautyVideoSetConfig.getSetConfig());
            }
        });
    }

    public static void loadEmojiList() {
        BizLayer.getInstance().getMessageModule().getEmojiList(1, new AresSubscriber<ArrayList<EmojiFatherBean>>() {
            @Override
            public void onSuccess(ArrayList<EmojiFatherBean> emojiFatherBeen) {
                // The repository must be filled before pushEmojiZips runs, because that method
                // reads the list back from the repository rather than from this callback's
                // argument.
                EmojiRepository.getInstance().setEmojiList(emojiFatherBeen);
                AppSession.setEmojiList(emojiFatherBeen);
                pushEmojiZips();
            }
        });

    }

    public static void loadNavigationIcons() {
        BizLayer.getInstance().getMainModule().getNavigationIcon(new AresSubscriber<NavIconEntity>() {
            @Override
            public void onSuccess(NavIconEntity entity) {
                String iconInfo = "";
                // A null entity or a null icon block takes the else branch, which clears the icon
                // cache and stores an empty string, so the next response counts as outdated.
                if (entity != null && entity.icons != null) {
                    // 检查是否有更新 icon
                    iconInfo = LocalPreferenceStore.getInstance().getString("main_tab_icon", "");
                    boolean iconOutdated = true;

                    // With no stored record the icon counts as outdated. Otherwise only a
                    // differing sourceUrl triggers a download: stored "a.zip" against server
                    // "b.zip" downloads, while "a.zip" against "a.zip" does not.
                    if (!TextUtils.isEmpty(iconInfo)) {
                        NavIconEntity.Icon oldIcon = JSON.parseObject(iconInfo, NavIconEntity.Icon.class);
                        iconOutdated = !oldIcon.sourceUrl.equals(entity.icons.sourceUrl);
                    }
                    if (iconOutdated) {
                        String url = entity.icons.sourceUrl;
                        ResourceDownloader downloader = ResourceDownloader.getInstance();
                        downloader.download(url, new MainTabChangeEvent());
                    }

                    // The icon JSON is stored whether or not it changed, so the preference follows
                    // the latest server response.
                    iconInfo = JSON.toJSONString(entity.icons);
                } else {
                    refreshAll();
                }

                LocalPreferenceStore.getInstance().putString("main_tab_icon", iconInfo);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });

    }

    public static void pushEmojiZips() {
        // Each zip path is appended to the shared DownloadQueue.paths list, and the downloader is
        // started once after all of them are queued.
        List<EmojiFatherBean> emojiData = EmojiRepository.getInstance().getEmojiList();
        for (int i = 0; i < emojiData.size(); i++) {
            EmojiFatherBean emojiFatherBean = emojiData.get(i);
            DownloadQueue.paths.add(emojiFatherBean.getZipPath());
        }
        ResourceDownloader.getInstance().startDownload();
    }
}
