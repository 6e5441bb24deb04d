/*
 * Drives the IM side of home under Robolectric against a stub backend. Each test logs a test
 * account in and opens home, which logs in to IM. It then injects received messages through
 * IncomingMessages.deliver and checks what the message tab and the chat screens show and what they
 * send back. The helpers build received text and custom messages, reach the message tab's
 * conversation list through the bottom bar, find a conversation's row by its id, and open a chat
 * by starting the intent that the row's tap fires. setUp logs out any IM session a previous test
 * left, tearDown destroys the home, and openHome must run before the tab and chat helpers because
 * they read the home field.
 */
package com.sellatec.com.ui.ease;

import static com.sellatec.com.OnScreen.waitFor;
import static com.sellatec.com.TestBackend.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;
import com.hyphenate.easeui.EaseIM;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.ease.chat.ChatActivity;
import com.sellatec.com.ui.ease.chat.ChatFragment;
import com.sellatec.com.ui.ease.list.ConversationListFragment;
import com.sellatec.com.ui.ease.list.CustomConversationListAdapter;
import com.sellatec.com.ui.home.Home;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.message.MessageFragment;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** IM from home: login and profiles, the message tab's conversations, and the custom chat cards. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

    /**
     * Shared backend stub, fetched again in each setUp; tests seed accounts, agencies and
     * invitations through its mine() calls and read the outcome back from it.
     */
    private static BackendServer server;
    /**
     * Set by openHome and destroyed after each test; it stays null in a test that never opened
     * home, which is why tearDown checks it.
     */
    private ActivityController<ActivityHome> home;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        // The IM client is process-wide, so a login from the previous test would survive into this
        // one; logging out first means openHome's isLoggedIn wait reflects this test's own login.
        if (EMClient.getInstance().isLoggedIn()) {
            EaseIM.INSTANCE.logout(true, () -> null, (code, error) -> null);
            // Runs the logout's posted main-thread work before the test body starts.
            ShadowLooper.idleMainLooper();
        }
    }

    /** A home left behind would still take the events of the next test (a logout ends its IM). */
    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }


    /** Logs the account in and opens home, which logs in to IM. */
    private void openHome(Accounts.Account account) throws Exception {
        // The backend login returns the IM token, which is stored in UserConfig before Home.open
        // so that the IM login home starts has a token to use.
        UserConfig.getInstance().setHuanxinToken(TestBackend.logIn(account).huanxinToken);
        home = Home.open();
        // Fails at once if IM is not logged in within five seconds, so later steps never run
        // against a logged-out client.
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 5000));
    }

    /**
     * The sender's id, as a string, becomes the conversation id that rowOf and openChat later
     * search for.
     */
    private static EMMessage text(Accounts.Account from, Accounts.Account to, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(String.valueOf(from.id));
        message.setTo(String.valueOf(to.id));
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    /** A custom card as the app's senders write it: the card's fields as JSON under "exts". */
    private static EMMessage card(Accounts.Account from, Accounts.Account to, String exts) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
        message.setFrom(String.valueOf(from.id));
        message.setTo(String.valueOf(to.id));
        // The body's event name is "ext"; the card's own fields travel only in the params map.
        EMCustomMessageBody body = new EMCustomMessageBody("ext");
        body.setParams(Collections.singletonMap("exts", exts));
        message.addBody(body);
        return message;
    }

    /** The home's message tab, opened with a tap on its tab in the bottom bar: its conversation list. */
    private RecyclerView openMessageTab() {
        ViewGroup tabs = home.get().findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 1 of the bottom bar's item container is the message tab. The fragment lookups
        // below depend on this tap having added MessageFragment under its tag.
        OnScreen.tap(tabs.getChildAt(1));
        MessageFragment tab = (MessageFragment) home.get().getSupportFragmentManager().findFragmentByTag("MessageFragment");
        // The conversation list is a child fragment of the message tab, held in its container
        // view.
        ConversationListFragment list =
                (ConversationListFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_message_container);
        return list.getBinding().listConversation.getConversationListView();
    }

    /** The list's row of the conversation with the user, once the list shows it (name, last message, unread count). */
    private static ViewGroup rowOf(RecyclerView list, Accounts.Account with) throws Exception {
        // One-slot array, so the lambda passed to waitFor can hand the row it finds back out.
        ViewGroup[] row = {null};
        waitFor(() -> {
            CustomConversationListAdapter adapter = (CustomConversationListAdapter) list.getAdapter();
            for (int p = 0; p < adapter.getItemCount(); p++) {
                // A row counts only once it is laid out; an adapter item that has no view holder
                // yet is passed over and retried on the next poll.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                // A one-to-one conversation's id is the partner's id as a string, matching how
                // text and card set the sender.
                if (holder != null && String.valueOf(with.id).equals(adapter.getItem(p).conversationId())) {
                    row[0] = (ViewGroup) holder.itemView;
                    return true;
                }
            }
            return false;
        }, 5000);
        // The result of waitFor is ignored above; this assert is what fails when no matching row
        // appeared within five seconds.
        assertNotNull(row[0]);
        return row[0];
    }

    /** The row at the position of the chat's message list, once the list shows it. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Waits for the holder before reading it, so the second lookup on the next line does not
        // return null.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The chat with the user, opened with a tap on its row in the message tab; its message list. */
    private RecyclerView openChat(Accounts.Account with) throws Exception {
        // Clears Robolectric's queue of started activities, so nextStarted returns the intent this
        // tap fires and not one left behind by home.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OnScreen.tap(rowOf(openMessageTab(), with));
        Intent started = TestBackend.nextStarted(1000);
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it; building ChatActivity
        // from that intent carries its conversation extras into the chat.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        // Lets the chat fragment load its messages before the message list is read.
        ShadowLooper.idleMainLooper();
        // The chat activity's first fragment is taken to be its ChatFragment.
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0);
        return fragment.getBinding().layoutChat.getChatMessageListLayout().getMessageListView();
    }

    @Test
    public void homeLogsInToImAndTheConversationRowShowsTheOtherUsersProfile() throws Exception {
        Accounts.Account me = account("Tariq");
        Accounts.Account other = account("Rania");
        openHome(me);
        // Both the SDK client and the UI kit must report this account's id as the current user.
        assertEquals(String.valueOf(me.id), EMClient.getInstance().getCurrentUser());
        assertEquals(String.valueOf(me.id), EaseIM.INSTANCE.getCurrentUser().getId());

        // deliver returns whether the message was accepted; the conversation then exists before
        // the tab is opened.
        assertTrue(IncomingMessages.deliver(text(other, me, "hello")));
        RecyclerView list = openMessageTab();
        ViewGroup row = rowOf(list, other);
        // Child 0 of a conversation row is the name; it is polled because the name may be filled
        // in after the row first shows.
        assertTrue(waitFor(() -> "Rania".equals(OnScreen.text((TextView) row.getChildAt(0))), 5000));

        // A partner whose first message arrives while the tab is open shows with the name too.
        Accounts.Account newcomer = account("Samir");
        assertTrue(IncomingMessages.deliver(text(newcomer, me, "hi")));
        ViewGroup newRow = rowOf(list, newcomer);
        assertTrue(waitFor(() -> "Samir".equals(OnScreen.text((TextView) newRow.getChildAt(0))), 5000));
    }

    @Test
    public void messageTabListsConversationsWithUnreadCountsAndATapOpensTheChat() throws Exception {
        Accounts.Account me = account("Maya");
        Accounts.Account adam = account("Adam");
        Accounts.Account basma = account("Basma");
        openHome(me);
        // Two messages from one partner and one from another: the list should hold two
        // conversations, the badge should show 2 + 1 = 3, and the rows 2 and 1.
        IncomingMessages.deliver(text(adam, me, "one"));
        IncomingMessages.deliver(text(adam, me, "two"));
        IncomingMessages.deliver(text(basma, me, "three"));
        RecyclerView list = openMessageTab();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        // The unread badge sits in home's own layout, outside the list.
        TextView badge = home.get().findViewById(R.id.tv_my_notice_new_dot);
        assertEquals("3", OnScreen.text(badge));

        // Child 2 of a conversation row is its unread count and child 1 its last message.
        assertEquals("1", OnScreen.text((TextView) rowOf(list, basma).getChildAt(2)));
        ViewGroup adamRow = rowOf(list, adam);
        assertEquals("two", OnScreen.text((TextView) adamRow.getChildAt(1)));
        assertEquals("2", OnScreen.text((TextView) adamRow.getChildAt(2)));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OnScreen.tap(adamRow);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The chat intent names the conversation by the partner's id.
        assertEquals(String.valueOf(adam.id), next.getStringExtra("conversationId"));

        // Back from the chat, Adam's messages count as read.
        home.pause().stop();
        // Home is stopped as if the chat came in front of it. Opening the chat marks the first
        // partner's two messages read, so after home resumes the badge drops from 3 to the other
        // partner's 1.
        Robolectric.buildActivity(ChatActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        home.start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("1", OnScreen.text(badge));
    }

    @Test
    public void agencyInviteCardAgreedInTheChatJoinsTheAgencyAndAnswersTheAgent() throws Exception {
        Accounts.Account agent = account("Agent Nadia");
        // The agent needs an agency for the invitation to refer to; inviteToAgency returns the id
        // that the card carries as applyId.
        server.mine().openAgency(agent.id, "Nadia Agency");
        Accounts.Account me = account("Omar");
        long pushId = server.mine().inviteToAgency(agent.id, me.id);
        openHome(me);
        // The card's JSON carries the invitation id as applyId and the agent's id as userId, with
        // empty title and content.
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + pushId + ",\"nickname\":\"Agent Nadia\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(agent);
        // Row 0 is the card itself; its agree control is what answers the invitation at the
        // backend.
        OnScreen.tap(row(messages, 0).findViewById(R.id.text_custom_agree));
        // Membership is read from the backend stub, not from the screen.
        assertTrue(waitFor(() -> server.mine().agency(agent.id).members.contains(me.id), 5000));
        // The second list item is the reply message sent back to the agent.
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 2, 5000));
        EMMessage reply = EMClient.getInstance().chatManager().getConversation(String.valueOf(agent.id)).getLastMessage();
        assertEquals(EMMessage.Direct.SEND, reply.direct());
        // The reply's result attribute is "1" for agreeing; the reject case further down expects
        // "0".
        assertEquals("1", reply.getStringAttribute("result", ""));
        // Row 0 is looked up again because the card is drawn again with its answer.
        TextView result = row(messages, 0).findViewById(R.id.text_result);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agree), OnScreen.text(result));
    }

    @Test
    public void inviteCardAnsweredElsewhereOrRejectedLeavesNoMembership() throws Exception {
        Accounts.Account agent = account("Agent Salma");
        server.mine().openAgency(agent.id, "Salma Agency");
        Accounts.Account me = account("Karam");
        // Two invitations: the first is answered at the backend before the chat opens, while the
        // second stays open.
        long answered = server.mine().inviteToAgency(agent.id, me.id);
        long open = server.mine().inviteToAgency(agent.id, me.id);
        openHome(me);
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + answered + ",\"nickname\":\"Agent Salma\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + open + ",\"nickname\":\"Agent Salma\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));
        // The first invitation was rejected from the notices already: the backend refuses it now.
        server.mine().answerInvitation(me.id, String.valueOf(answered), false);

        RecyclerView messages = openChat(agent);
        // Agreeing to an invitation the backend already refused must send nothing.
        OnScreen.tap(row(messages, 0).findViewById(R.id.text_custom_agree));
        // There is no condition to wait for when nothing should happen, so the looper is idled for
        // about 1.5 s (30 rounds of 50 ms) before the count is checked.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Still only the two cards, so no reply was added.
        assertEquals(2, messages.getAdapter().getItemCount());
        // The agree control is expected to be still on screen, so the card was not turned into an
        // answered one.
        OnScreen.seen(row(messages, 0).findViewById(R.id.text_custom_agree));

        // Rejecting the open card does send a reply, so the count reaches 3 and that reply carries
        // result "0".
        OnScreen.tap(row(messages, 1).findViewById(R.id.text_custom_reject));
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 3, 5000));
        EMMessage reply = EMClient.getInstance().chatManager().getConversation(String.valueOf(agent.id)).getLastMessage();
        assertEquals("0", reply.getStringAttribute("result", ""));
        // Neither answer left the user in an agency.
        assertNull(server.mine().agencyOf(me.id));
    }

    @Test
    public void agentApplicationCardAgreedByTheStaffInTheChatMakesTheAgencyAndAnswersOnce() throws Exception {
        Accounts.Account staff = account("Staff Hadi");
        // The staff account is made an operator so that the application can be filed to it.
        server.mine().addOperator(staff);
        Accounts.Account applicant = account("Applicant Rami");
        // fileApplication's noticeId is the id that the card carries as applyId.
        long pushId = server.mine().fileApplication(applicant.id, staff.id, "Rami Agency").noticeId;
        openHome(staff);
        assertTrue(IncomingMessages.deliver(card(applicant, staff, "{\"applyId\":" + pushId + ",\"nickname\":\"Applicant Rami\","
                + "\"type\":15,\"userId\":" + applicant.id + ",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(applicant);
        OnScreen.tap(row(messages, 0).findViewById(R.id.text_custom_agree));
        assertTrue(waitFor(() -> server.mine().agency(applicant.id) != null, 5000));
        // The condition is at least 2 rather than exactly 2, so a duplicate reply cannot make this
        // wait time out; the exact count is checked after the redraws.
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() >= 2, 5000));
        // Each pass reads row 0 again and idles the looper for 50 ms, about one second in all,
        // which gives any repeated bind of the card the chance to send a second reply.
        for (int i = 0; i < 20; i++) {
            row(messages, 0);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One reply to the applicant, however often the card is drawn again.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(String.valueOf(applicant.id)).getAllMessages().size());
        // The single reply carries result "1".
        assertEquals("1", EMClient.getInstance().chatManager().getConversation(String.valueOf(applicant.id))
                .getLastMessage().getStringAttribute("result", ""));
    }

    @Test
    public void roomInviteCardOpensTheRoomItNames() throws Exception {
        Accounts.Account host = account("Host Sami");
        Accounts.Account me = account("Dina");
        openHome(me);
        // The room invite of the voice room's invite list: the room id travels as userId.
        assertTrue(IncomingMessages.deliver(card(host, me, "{\"applyId\":-1,\"nickname\":\"Evening talk\","
                + "\"type\":19,\"userId\":4321,\"result\":\"1\",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(host);
        View card = row(messages, 0);
        // The card shows the JSON's nickname field as its name.
        assertEquals("Evening talk", OnScreen.text(card.findViewById(R.id.text_custom_name)));
        // A tap on the card's content area must open the live room, with the card's userId
        // arriving as the long roomId extra.
        OnScreen.tap(card.findViewById(R.id.cl_content));
        // The started-activity queue was cleared by openChat, and the chat's own intent was
        // already taken from it, so the next started intent comes from this tap.
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertEquals(4321L, next.getLongExtra("roomId", 0));
    }
}
