package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** J18: gifts in the voice room (ActivityChatLive), through the user card's gift button and GiftSendDialog. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private BackendServer server;
    private Accounts.Account sender;
    private Accounts.Account receiver;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        sender = server.accounts().create();
        receiver = server.accounts().create();
        receiver.nickname = "Receiver";
        UserConfig.getInstance().setUserId(String.valueOf(sender.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(sender).accessToken);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Opens the room, taps a user (as a seat, a member or a chat name does) and the card's gift button. */
    private DialogFragment openGiftDialog(ActivityChatLive room) throws Exception {
        room.showRoomUserCard(receiver.id, false);
        ShadowLooper.idleMainLooper();
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserCardInfoDialog");
        assertTrue(waitFor(() -> "Receiver".equals(
                ((TextView) card.requireView().findViewById(R.id.mTvName)).getText().toString()), 10000));
        card.requireView().findViewById(R.id.text_send_gift).performClick();
        DialogFragment[] gifts = new DialogFragment[1];
        assertTrue(waitFor(() -> {
            Fragment dialog = room.getSupportFragmentManager().findFragmentByTag("GiftSendDialog");
            gifts[0] = (DialogFragment) dialog;
            return dialog != null && dialog.getView() != null;
        }, 10000));
        return gifts[0];
    }

    @Test
    public void givingAGiftLowersTheBalanceOnTheBackendAndInTheRoom() throws Exception {
        server.wallet().setBalance(sender.id, 100);
        long roomId = server.live().open(receiver).id;
        ActivityChatLive room = Robolectric.buildActivity(ActivityChatLive.class,
                new Intent().putExtra("roomId", roomId)).setup().get();
        DialogFragment gifts = openGiftDialog(room);
        View view = gifts.requireView();
        TextView balance = view.findViewById(R.id.tvBalance);
        assertTrue(waitFor(() -> {
            layout(gifts.getDialog().getWindow().getDecorView());
            Fragment hot = gifts.getChildFragmentManager().findFragmentByTag("f0");
            RecyclerView grid = hot == null || hot.getView() == null ? null : hot.getView().findViewById(R.id.rvGift);
            return grid != null && grid.getChildCount() == 2 && "100".equals(balance.getText().toString());
        }, 10000));
        view.findViewById(R.id.tvSendGfit).performClick();
        assertTrue(waitFor(() -> server.wallet().balance(sender.id) == 90, 10000));
        assertEquals(1, server.wallet().receivedCount(receiver.id, 101));
        assertTrue(waitFor(() -> "90".equals(((TextView) room.findViewById(R.id.tv_balance)).getText().toString()), 10000));
    }
}
