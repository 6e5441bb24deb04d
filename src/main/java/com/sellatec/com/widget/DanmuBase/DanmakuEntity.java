package com.sellatec.com.widget.DanmuBase;

import android.content.Context;

/**
 * One barrage item as DanmakuChannel shows it.
 */
public class DanmakuEntity {

    public Context context;
    public String nickname;
    public String avatar;
    public String content;
    /** User level, as text. */
    public String level;
    public int anchorLevel;
    /** Anchor type that picks the anchor level badge. */
    public int anchorLevelParam;
    public int vipLevel;
    public int headwearId;
    public boolean vipHidden;

    /**
     * The seventh and eighth arguments carry nothing the channel shows.
     */
    public DanmakuEntity(Context context, String nickname, String avatar, String content, String level, int anchorLevel,
                         String seventh, boolean eighth, int anchorLevelParam, int vipLevel, int headwearId, boolean vipHidden) {
        this.context = context;
        this.nickname = nickname;
        this.avatar = avatar;
        this.content = content;
        this.level = level;
        this.anchorLevel = anchorLevel;
        this.anchorLevelParam = anchorLevelParam;
        this.vipLevel = vipLevel;
        this.headwearId = headwearId;
        this.vipHidden = vipHidden;
    }
}
