/*
 * Wraps an unbounded LinkedBlockingQueue of DataBean items for GiftLayout. takeNext blocks until
 * an item exists, so callers check isEmpty first, and getQueue exposes the live queue so entries
 * can be changed in place.
 */
package com.sellatec.com.ui.gift;

import com.sellatec.com.base.api.gift.entity.DataBean;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class GiftQueue<T extends DataBean> {

    private BlockingQueue queue = new LinkedBlockingQueue<>();

    public DataBean takeNext() throws InterruptedException {
        return (DataBean) queue.take();
    }

    public BlockingQueue getQueue() {
        return queue;
    }

    public boolean isEmpty() {
        return queue.size() == 0;
    }


    public void enqueue(DataBean source) throws InterruptedException {
        queue.put(source);
    }

    public void clear() {
        queue.clear();
    }
}
