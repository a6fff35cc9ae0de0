/*
 * Builds one instance of each business module into a single eagerly created BizLayer, so callers
 * reach a server call as BizLayer.getInstance() followed by a module getter and a module method.
 * Every module field is final and set when the object is built, so each getter returns the same
 * shared module for the life of the process. The modules shown keep no instance fields, so sharing
 * one object across callers and threads adds no per-call state.
 */
package com.eltalin.base.network.biz;

import com.eltalin.base.network.biz.module.AccountModule;
import com.eltalin.base.network.biz.module.ChatRoomModule;
import com.eltalin.base.network.biz.module.DynamicModule;
import com.eltalin.base.network.biz.module.MainModule;
import com.eltalin.base.network.biz.module.MessageModule;
import com.eltalin.base.network.biz.module.MineModule;
import com.eltalin.base.network.biz.module.SayuModule;
import com.eltalin.base.network.biz.module.SkillModule;
import com.eltalin.base.network.biz.module.SystemModule;
import com.eltalin.base.network.biz.module.UnionModule;

/**
 * Entry to the server calls: one module per area.
 */
public class BizLayer {

    /**
     * Created during class initialization, so getInstance needs no lock and never returns null.
     */
    private static final BizLayer sInstance = new BizLayer();

    /**
     * The modules are built as field initializers of sInstance, so they exist before getInstance
     * can hand out the layer.
     */
    private final AccountModule mAccountModule = new AccountModule();

    private final ChatRoomModule mChatRoomModule = new ChatRoomModule();

    private final DynamicModule mDynamicModule = new DynamicModule();

    private final MainModule mMainModule = new MainModule();

    private final MessageModule mMessageModule = new MessageModule();

    private final MineModule mMineModule = new MineModule();

    private final SayuModule mSayuModule = new SayuModule();

    private final SkillModule mSkillModule = new SkillModule();

    private final SystemModule mSystemModule = new SystemModule();

    private final UnionModule mUnionModule = new UnionModule();

    public static BizLayer getInstance() {
        return sInstance;
    }

    public AccountModule getAccountModule() {
        return mAccountModule;
    }

    public ChatRoomModule getChatRoomModule() {
        return mChatRoomModule;
    }

    public DynamicModule getDynamicModule() {
        return mDynamicModule;
    }

    public MainModule getMainModule() {
        return mMainModule;
    }

    public MessageModule getMessageModule() {
        return mMessageModule;
    }

    public MineModule getMineModule() {
        return mMineModule;
    }

    public SayuModule getSayuModule() {
        return mSayuModule;
    }

    public SkillModule getSkillModule() {
        return mSkillModule;
    }

    public SystemModule getSystemModule() {
        return mSystemModule;
    }

    public UnionModule getUnionModule() {
        return mUnionModule;
    }
}
