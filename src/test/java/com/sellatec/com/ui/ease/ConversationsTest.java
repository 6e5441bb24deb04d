package com.sellatec.com.ui.ease;

import static com.sellatec.com.OnScreen.waitFor;
import static com.sellatec.com.TestBackend.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseProfile;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolActivity;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.ease.chat.ChatActivity;
import com.sellatec.com.ui.ease.chat.ChatFragment;
import com.sellatec.com.ui.ease.list.ConversationListFragment;
import com.sellatec.com.ui.ease.list.CustomConversationListAdapter;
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

    private static BackendServer server;
    private ActivityController<ActivityHome> home;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        if (EMClient.getInstance().isLoggedIn()) {
            EaseIM.INSTANCE.logout(true, () -> null, (code, error) -> null);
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


    private static void logIn(Accounts.Account account) {
        UserConfig.getInstance().setHuanxinToken(TestBackend.logIn(account).huanxinToken);
    }

    /** IM login as the app's home does it, without the home screen. */
    private static void logInToIm(Accounts.Account account) throws Exception {
        logIn(account);
        UIKitManager.INSTANCE.initIm();
        EaseIM.INSTANCE.login(new EaseProfile(String.valueOf(account.id), account.nickname, "", ""),
                UserConfig.getInstance().getHuanxinToken(), () -> null, (code, error) -> null);
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 2000));
    }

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
        EMCustomMessageBody body = new EMCustomMessageBody("ext");
        body.setParams(Collections.singletonMap("exts", exts));
        message.addBody(body);
        return message;
    }

    /** The home's message tab, selected as a tap on the bottom bar does, and its rows laid out. */
    private static RecyclerView openMessageTab(FragmentActivity home) {
        ((BottomNavigationBar) home.findViewById(R.id.main_bnv_main_bar)).selectTab(1, true);
        ShadowLooper.idleMainLooper();
        MessageFragment tab = (MessageFragment) home.getSupportFragmentManager().findFragmentByTag("MessageFragment");
        ConversationListFragment list =
                (ConversationListFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_message_container);
        return list.getBinding().listConversation.getConversationListView();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    /** The chat with the user, opened as the app opens chats (ToolActivity, then the IM route). */
    private static RecyclerView openChat(Accounts.Account with) {
        Application app = RuntimeEnvironment.getApplication();
        ToolActivity.startEaseActivity(app, String.valueOf(with.id));
        Intent started = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0);
        return fragment.getBinding().layoutChat.getChatMessageListLayout().getMessageListView();
    }

    @Test
    public void homeLogsInToImAndTheConversationRowShowsTheOtherUsersProfile() throws Exception {
        Accounts.Account me = account("Tariq");
        Accounts.Account other = account("Rania");
        logIn(me);
        home = Robolectric.buildActivity(ActivityHome.class).setup();
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 5000));
        assertEquals(String.valueOf(me.id), EMClient.getInstance().getCurrentUser());
        assertEquals(String.valueOf(me.id), EaseIM.INSTANCE.getCurrentUser().getId());

        assertTrue(IncomingMessages.deliver(text(other, me, "hello")));
        RecyclerView list = openMessageTab(home.get());
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1
                && "Rania".equals(((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString()), 5000));
    }

    @Test
    public void messageTabListsConversationsWithUnreadCountsAndATapOpensTheChat() throws Exception {
        Accounts.Account me = account("Maya");
        Accounts.Account adam = account("Adam");
        Accounts.Account basma = account("Basma");
        logIn(me);
        home = Robolectric.buildActivity(ActivityHome.class).setup();
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 5000));
        IncomingMessages.deliver(text(adam, me, "one"));
        IncomingMessages.deliver(text(adam, me, "two"));
        IncomingMessages.deliver(text(basma, me, "three"));
        RecyclerView list = openMessageTab(home.get());
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        TextView badge = home.get().findViewById(R.id.tv_my_notice_new_dot);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        CustomConversationListAdapter adapter = (CustomConversationListAdapter) list.getAdapter();
        int adamAt = String.valueOf(adam.id).equals(adapter.getItem(0).conversationId()) ? 0 : 1;
        assertEquals("1", ((TextView) ((ViewGroup) row(list, 1 - adamAt)).getChildAt(2)).getText().toString());
        ViewGroup adamRow = (ViewGroup) row(list, adamAt);
        assertEquals("two", ((TextView) adamRow.getChildAt(1)).getText().toString());
        assertEquals("2", ((TextView) adamRow.getChildAt(2)).getText().toString());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        adamRow.performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(adam.id), next.getStringExtra("conversationId"));

        // Back from the chat, Adam's messages count as read.
        home.pause().stop();
        Robolectric.buildActivity(ChatActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        home.start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void agencyInviteCardAgreedInTheChatJoinsTheAgencyAndAnswersTheAgent() throws Exception {
        Accounts.Account agent = account("Agent Nadia");
        server.mine().openAgency(agent.id, "Nadia Agency");
        Accounts.Account me = account("Omar");
        long pushId = server.mine().inviteToAgency(agent.id, me.id);
        logInToIm(me);
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + pushId + ",\"nickname\":\"Agent Nadia\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(agent);
        View card = row(messages, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.text_custom_agree).getVisibility());
        card.findViewById(R.id.text_custom_agree).performClick();
        assertTrue(waitFor(() -> server.mine().agency(agent.id).members.contains(me.id), 5000));
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 2, 5000));
        EMMessage reply = EMClient.getInstance().chatManager().getConversation(String.valueOf(agent.id)).getLastMessage();
        assertEquals(EMMessage.Direct.SEND, reply.direct());
        assertEquals("1", reply.getStringAttribute("result", ""));
        TextView result = row(messages, 0).findViewById(R.id.text_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agree), result.getText().toString());
    }

    @Test
    public void inviteCardAnsweredElsewhereOrRejectedLeavesNoMembership() throws Exception {
        Accounts.Account agent = account("Agent Salma");
        server.mine().openAgency(agent.id, "Salma Agency");
        Accounts.Account me = account("Karam");
        long answered = server.mine().inviteToAgency(agent.id, me.id);
        long open = server.mine().inviteToAgency(agent.id, me.id);
        logInToIm(me);
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + answered + ",\"nickname\":\"Agent Salma\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));
        assertTrue(IncomingMessages.deliver(card(agent, me, "{\"applyId\":" + open + ",\"nickname\":\"Agent Salma\","
                + "\"type\":17,\"userId\":" + agent.id + ",\"title\":\"\",\"content\":\"\"}")));
        // The first invitation was rejected from the notices already: the backend refuses it now.
        server.mine().answerInvitation(me.id, String.valueOf(answered), false);

        RecyclerView messages = openChat(agent);
        row(messages, 0).findViewById(R.id.text_custom_agree).performClick();
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.text_custom_agree).getVisibility());

        row(messages, 1).findViewById(R.id.text_custom_reject).performClick();
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 3, 5000));
        EMMessage reply = EMClient.getInstance().chatManager().getConversation(String.valueOf(agent.id)).getLastMessage();
        assertEquals("0", reply.getStringAttribute("result", ""));
        assertNull(server.mine().agencyOf(me.id));
    }

    @Test
    public void agentApplicationCardAgreedByTheStaffInTheChatMakesTheAgencyAndAnswersOnce() throws Exception {
        Accounts.Account staff = account("Staff Hadi");
        server.mine().addOperator(staff);
        Accounts.Account applicant = account("Applicant Rami");
        long pushId = server.mine().fileApplication(applicant.id, staff.id, "Rami Agency").noticeId;
        logInToIm(staff);
        assertTrue(IncomingMessages.deliver(card(applicant, staff, "{\"applyId\":" + pushId + ",\"nickname\":\"Applicant Rami\","
                + "\"type\":15,\"userId\":" + applicant.id + ",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(applicant);
        row(messages, 0).findViewById(R.id.text_custom_agree).performClick();
        assertTrue(waitFor(() -> server.mine().agency(applicant.id) != null, 5000));
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() >= 2, 5000));
        for (int i = 0; i < 20; i++) {
            row(messages, 0);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // One reply to the applicant, however often the card is drawn again.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation(String.valueOf(applicant.id)).getAllMessages().size());
        assertEquals("1", EMClient.getInstance().chatManager().getConversation(String.valueOf(applicant.id))
                .getLastMessage().getStringAttribute("result", ""));
    }

    @Test
    public void roomInviteCardOpensTheRoomItNames() throws Exception {
        Accounts.Account host = account("Host Sami");
        Accounts.Account me = account("Dina");
        logInToIm(me);
        // The room invite of the voice room's invite list: the room id travels as userId.
        assertTrue(IncomingMessages.deliver(card(host, me, "{\"applyId\":-1,\"nickname\":\"Evening talk\","
                + "\"type\":19,\"userId\":4321,\"result\":\"1\",\"title\":\"\",\"content\":\"\"}")));

        RecyclerView messages = openChat(host);
        View card = row(messages, 0);
        assertEquals("Evening talk", ((TextView) card.findViewById(R.id.text_custom_name)).getText().toString());
        card.findViewById(R.id.cl_content).performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertEquals(4321L, next.getLongExtra("roomId", 0));
    }
}
