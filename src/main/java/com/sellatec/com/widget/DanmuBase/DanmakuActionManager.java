package com.sellatec.com.widget.DanmuBase;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Holds barrage entities in FIFO order until a channel is idle; onFinish dispatches again so
 * waiting entities reach freed channels.
 */
public class DanmakuActionManager implements DanmakuActionInter {

    public List<DanmakuChannel> channels = new LinkedList<>();
    public Queue<DanmakuEntity> pendingEntities = new LinkedList<>();

    @Override
    public void onFinish() {
        dispatchEntities();
    }

    public void addChannel(DanmakuChannel channel) {
        channels.add(channel);
    }

    public void addDanmaku(DanmakuEntity entity) {
        pendingEntities.add(entity);
        dispatchEntities();
    }

    /**
     * Each idle channel takes at most one entity per pass, in channel order.
     */
    public void dispatchEntities() {
        for (DanmakuChannel channel : channels) {
            if (!channel.playing && pendingEntities.size() > 0) {
                channel.showDanmaku(pendingEntities.poll());
            }
        }
    }
}
