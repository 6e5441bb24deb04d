package com.sellatec.com.ui.call;

import static org.junit.Assert.assertEquals;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pbroom.Room;

/**
 * A call screen keyed by the call message the callee screen built gets the end-of-call signals of
 * that call, and only those.
 */
public class CallEventManagerTest {

    @Test
    public void endSignalOfThisCallReachesTheCallScreen() throws Exception {
        // Built as ActivityCallee builds it, then handed on as bytes in the intent.
        byte[] callMessage = Room.Agora.newBuilder()
                .setCallId(4096)
                .setCallerUserId(1024)
                .setCallStatus(0)
                .setCalleeUserId(2048)
                .build()
                .toByteArray();
        Room.Agora agora = Room.Agora.parseFrom(callMessage);

        List<Room.Agora> received = new ArrayList<>();
        Disposable subscription = CallEventManager.getInstance().asObservable()
                .filterByType(-1, -4)
                .filterByRoom(agora.getCallId())
                .subscribe(event -> received.add((Room.Agora) ((CallEventManager.CallEvent) event).getData()));

        // Signals arrive as bytes from the socket, parsed as SignalingManager parses them.
        byte[] otherCall = Room.Agora.newBuilder().setCallId(4097).setType(-4).build().toByteArray();
        byte[] thisCall = Room.Agora.newBuilder().setCallId(4096).setType(-4).setName("ended").build().toByteArray();
        CallEventManager.getInstance().onNext(new CallEventManager.CallEvent(-4, Room.Agora.parseFrom(otherCall)));
        CallEventManager.getInstance().onNext(new CallEventManager.CallEvent(-4, Room.Agora.parseFrom(thisCall)));
        subscription.dispose();

        assertEquals(1, received.size());
        assertEquals("ended", received.get(0).getName());
    }
}
