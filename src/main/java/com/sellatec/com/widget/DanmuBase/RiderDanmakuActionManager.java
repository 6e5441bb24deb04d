/*
 * Queues rider entities and hands each to an idle RiderDanmakuChannel. addEntity enqueues the
 * entity, then dispatches. onFinish dispatches again, so queued entities fill freed channels, but
 * it runs only if this manager is set as a channel's danAction.
 */
package com.sellatec.com.widget.DanmuBase;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RiderDanmakuActionManager implements RiderDanmakuActionInter {

    public List channels = new LinkedList();
    public Queue pendingEntities = new LinkedList();

    @Override
    public void onFinish() {
        dispatchEntities();
    }

    public void addChannel(RiderDanmakuChannel channel) {
        channels.add(channel);
    }

    public void addEntity(RiderDanmakuEntity entity) {
        pendingEntities.add(entity);
        dispatchEntities();
    }

    public void dispatchEntities() {
        // Scans channels in the order they were added, so earlier channels get entities first;
        // each idle channel takes at most one entity per pass, oldest first.
        for (int i = 0; i < channels.size(); i++) {
            if (!((RiderDanmakuChannel) channels.get(i)).playing) {
                if (pendingEntities.size() > 0) {
                    RiderDanmakuEntity entity = (RiderDanmakuEntity) pendingEntities.poll();
                    ((RiderDanmakuChannel) channels.get(i)).showDanmaku(entity);
                }
            }
        }
    }
}
