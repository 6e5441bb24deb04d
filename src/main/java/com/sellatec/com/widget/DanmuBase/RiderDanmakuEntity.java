/*
 * Plain holder for one room-entry item. The constructor copies its seven arguments into public
 * fields in declaration order, and unlike DanmakuEntity the level is an int rather than text.
 */
package com.sellatec.com.widget.DanmuBase;

import android.content.Context;

/**
 * One room-entry (rider) item as RiderDanmakuChannel shows it.
 */
public class RiderDanmakuEntity {

    public Context context;
    public String nickname;
    public String avatar;
    public int level;
    public int headwearId;
    public boolean vipHidden;
    public int vipLevel;

    public RiderDanmakuEntity(Context context, String nickname, String avatar, int level, int headwearId, boolean vipHidden, int vipLevel) {
        this.context = context;
        this.nickname = nickname;
        this.avatar = avatar;
        this.level = level;
        this.headwearId = headwearId;
        this.vipHidden = vipHidden;
        this.vipLevel = vipLevel;
    }
}
