/*
 * Drives gifting in the live voice room under Robolectric. setUp creates a sender and a receiver
 * on the shared BackendServer and logs in as the sender. Each test then calls openGiftDialog to
 * reach GiftSendDialog through the receiver's room and user card, and uses giftGrid and titled to
 * find views inside it. The tests check the backend's wallet and what the dialog and room display.
 * Every waitFor result is asserted, so a 10-second timeout fails the test instead of letting it go
 * on.
 */
package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Gifts in the voice room (ActivityChatLive), through the owner's card and GiftSendDialog. */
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
        // The card asserts this nickname at openGiftDialog, so it has to be set before any room is
        // opened.
        receiver.nickname = "Receiver";
        // Gifts and exchanges are charged to whoever is logged in, so the sender's wallet is the
        // one the tests seed and check.
        TestBackend.logIn(sender);
    }

    /** Opens the receiver's own room, taps the owner's avatar and the card's gift button. */
    private DialogFragment openGiftDialog() throws Exception {
        // The room belongs to the receiver, so the top-bar avatar tapped below is the receiver's
        // and the card names them.
        long roomId = server.live().open(receiver).id;
        ActivityChatLive room = Robolectric.buildActivity(ActivityChatLive.class,
                new Intent().putExtra("roomId", roomId)).setup().get();
        // The room name only fills in once the room has loaded, so the avatar tap waits for it.
        assertTrue(waitFor(() -> room.getBinding().layoutTop.tvRoomName.length() > 0, 10000));
        tap(room.getBinding().layoutTop.mIvAvatar);
        DialogFragment card = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("UserCardInfoDialog");
        TextView name = card.requireView().findViewById(R.id.mTvName);
        assertTrue(waitFor(() -> name.length() > 0, 10000));
        assertEquals("Receiver", text(name));
        tap(card.requireView().findViewById(R.id.text_send_gift));
        // A one-element array lets the lambda store what it found, since a lambda can only capture
        // effectively final locals; the dialog returned is the one that satisfied the wait.
        DialogFragment[] gifts = new DialogFragment[1];
        assertTrue(waitFor(() -> {
            gifts[0] = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftSendDialog");
            // A view is required too, because callers call requireView on the result right away.
            return gifts[0] != null && gifts[0].getView() != null;
        }, 10000));
        return gifts[0];
    }

    /** The grid of the gift tab page (f0, f1, …) once it shows the given number of gifts. */
    private static RecyclerView giftGrid(DialogFragment gifts, String page, int count) throws Exception {
        // Same array trick as openGiftDialog; the page tag is the child fragment tag, "f0" for the
        // first tab and "f1" for the second.
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            Fragment tab = gifts.getChildFragmentManager().findFragmentByTag(page);
            // Either a tab that isn't added yet or one whose view isn't created gives null, and
            // the wait polls again.
            grid[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.rvGift);
            // The count must match exactly, so a grid that is still filling, or one holding a
            // different list, keeps the wait going.
            return grid[0] != null && grid[0].getChildCount() == count;
        }, 10000));
        return grid[0];
    }

    @Test
    public void givingAGiftLowersTheBalanceOnTheBackendAndInTheRoom() throws Exception {
        // From 100 the send is expected to leave 90, so the gift sent without tapping any cell
        // costs 100 − 90 = 10.
        server.wallet().setBalance(sender.id, 100);
        DialogFragment gifts = openGiftDialog();
        ActivityChatLive room = (ActivityChatLive) gifts.requireActivity();
        View view = gifts.requireView();
        // Waits for the first tab's two gifts, so the send tap comes after the gift list has
        // loaded.
        giftGrid(gifts, "f0", 2);
        TextView balance = view.findViewById(R.id.tvBalance);
        assertTrue(waitFor(() -> balance.length() > 0, 10000));
        assertEquals("100", text(balance));
        tap(view.findViewById(R.id.tvSendGfit));
        // The debit and the receiver's record of gift 101 are polled together, because either may
        // land first.
        assertTrue(waitFor(() -> server.wallet().balance(sender.id) == 90 && server.wallet().receivedCount(receiver.id, 101) == 1, 10000));
        // The room's own tv_balance is separate from the dialog's tvBalance and must refresh as
        // well.
        TextView shown = room.findViewById(R.id.tv_balance);
        assertTrue(waitFor(() -> shown.length() > 0, 10000));
        assertEquals("90", text(shown));
    }

    /** A G-coin gift's balance opens the exchange, which turns G coins into diamonds. */
    @Test
    public void theGCoinBalanceOpensTheExchangeWhichTurnsGCoinsIntoDiamonds() throws Exception {
        // The exchange below leaves 5000, so entering 2 uses 25000 − 5000 = 20000 G coins, and the
        // diamond balance is then asserted at 20000.
        server.wallet().setGCoins(sender.id, 25000);
        DialogFragment gifts = openGiftDialog();
        View tabs = gifts.requireView().findViewById(R.id.magicIndicator);
        // The tab titles arrive after loading, so the "Lucky" title is awaited before it is
        // tapped.
        assertTrue(waitFor(() -> titled(tabs, "Lucky") != null, 10000));
        tap(titled(tabs, "Lucky"));
        // Selecting the only gift on tab f1 is what switches tvBalance to the G-coin figure
        // awaited next.
        tap(giftGrid(gifts, "f1", 1).getChildAt(0));
        TextView balance = gifts.requireView().findViewById(R.id.tvBalance);
        assertTrue(waitFor(() -> "25000".contentEquals(balance.getText()), 10000));
        tap(balance);
        // The exchange is added to the same manager that holds GiftSendDialog, the room's support
        // fragment manager.
        DialogFragment exchange = (DialogFragment) gifts.getParentFragmentManager().findFragmentByTag("gCoinsExchangeDialog");
        type(exchange.requireView().findViewById(R.id.edit_money), "2");
        tap(exchange.requireView().findViewById(R.id.text_exchange));
        assertTrue(waitFor(() -> server.wallet().gCoins(sender.id) == 5000, 10000));
        assertEquals(20000, server.wallet().balance(sender.id));
        // The dialog's balance must refresh from 25000 to the new G-coin count without being
        // reopened.
        assertTrue(waitFor(() -> "5000".contentEquals(balance.getText()), 10000));
        assertEquals("5000", text(balance));
    }

    /** The view under the parent whose text is the given one. */
    private static View titled(View parent, String title) {
        // contentEquals compares the CharSequence text directly, so a styled title still matches.
        if (parent instanceof TextView && title.contentEquals(((TextView) parent).getText())) {
            return parent;
        }
        // Children are searched depth-first in order, so the first match wins; when nothing
        // matches the result is null, which the wait in the G-coin test keeps polling on.
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = titled(((ViewGroup) parent).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
