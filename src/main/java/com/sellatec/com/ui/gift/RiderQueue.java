/*
 * Unbounded blocking FIFO of rider source strings. takeNext waits for an item, so
 * RiderActionHelper checks isEmpty before taking, and enqueue does not wait because the queue has
 * no capacity limit.
 */
package com.sellatec.com.ui.gift;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class RiderQueue<T extends String> {

    private BlockingQueue queue = new LinkedBlockingQueue<>();

    public String takeNext() throws InterruptedException {
        return (String) queue.take();
    }


    public boolean isEmpty() {
        return queue.size() == 0;
    }


    public void enqueue(String source) throws InterruptedException {
        queue.put(source);
    }

}
