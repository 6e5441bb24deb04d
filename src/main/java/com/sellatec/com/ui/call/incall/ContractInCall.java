/*
 * Pairs the in-call presenter's requests (start, hang up, token fetch, heartbeat, follow) with the
 * view callbacks they report to: a failed call, an ended call or a received video token.
 */
package com.sellatec.com.ui.call.incall;

import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

import pbroom.Room;

public interface ContractInCall {
    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void hangUpCall(Room.Agora agora);

        void fetchVideoToken(Room.Agora agora);

        void startHeartbeat(Room.Agora agora, long callId, boolean isCallerInitiative);

        void followUser(long uid);

        void startCall(Room.Agora agora);
    }

    interface SubView extends IBaseView.ISubView {
        void onCallFailed();

        void onCallEnded();

        void onTokenReceived(String token);

    }
}
