/*
 * Walks one IM chat end to end without home. It sets up the UI kit and logs in a fixed user
 * directly, delivers a received text message, opens the conversation list screen, taps the
 * conversation's row and builds the chat from the intent that tap fires. In the chat it checks the
 * received text, sends a reply through the input menu and checks the reply's status and row, and
 * checks that a further delivery shows while the chat is open. After the chat is closed, it checks
 * that the list row shows the last message.
 */
package com.sellatec.com.ui.ease.chat;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.feature.chat.widgets.EaseChatLayout;
import com.hyphenate.easeui.model.EaseProfile;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.sellatec.com.OnScreen;
import com.sellatec.com.ui.ease.UIKitManager;
import com.sellatec.com.ui.ease.list.ConversationListFragment;
import com.sellatec.com.ui.ease.list.EaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityImTest {

    /**
     * Sender "2002" is the conversation id looked up later; recipient "1001" is the user the test
     * logs in.
     */
    private static EMMessage incoming(String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2002");
        message.setTo("1001");
        message.addBody(new EMTextMessageBody(text));
        return message;
    }

    /** The text the chat's row at the position shows, once the list shows the row. */
    private static String shown(RecyclerView messages, int position) throws Exception {
        // The row is polled for up to two seconds because it appears only after the list updates.
        assertTrue(waitFor(() -> messages.findViewHolderForAdapterPosition(position) != null, 2000));
        // The cast assumes a text row; any other row type at this position would throw
        // ClassCastException.
        return OnScreen.text(((EaseChatRowText) messages.findViewHolderForAdapterPosition(position).itemView).getContentView());
    }

    @Test
    public void sentAndDeliveredMessagesShowInChatAndConversationList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No app screen sets the SDK up in this test, so init, provider registration and login
        // must all come before any delivery.
        EaseIM.INSTANCE.init(app, new EMOptions());
        UIKitManager.INSTANCE.addProviders();
        // The callbacks return Unit because the UI kit takes Kotlin function types.
        EaseIM.INSTANCE.login(new EaseProfile("1001", "me", "", ""), "token",
                () -> Unit.INSTANCE, (code, error) -> Unit.INSTANCE);
        // Idles the main looper so that the login completes before the message is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // Delivering before the list opens makes this conversation row 0 when the list loads.
        assertTrue(IncomingMessages.deliver(incoming("hi")));

        // The conversation list's row opens the chat; the IM route sends it to ChatActivity.
        EaseActivity list = Robolectric.buildActivity(EaseActivity.class).setup().get();
        ConversationListFragment listFragment =
                (ConversationListFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView conversations = listFragment.getBinding().listConversation.getConversationListView();
        assertTrue(waitFor(() -> conversations.findViewHolderForAdapterPosition(0) != null, 2000));
        ViewGroup row = (ViewGroup) conversations.findViewHolderForAdapterPosition(0).itemView;
        OnScreen.tap(row);
        // The tap's intent is only recorded, not launched, so the chat is built from it on the
        // next lines.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment fragment = (ChatFragment) chat.get().getSupportFragmentManager().getFragments().get(0);
        EaseChatLayout layout = fragment.getBinding().layoutChat;
        RecyclerView messages = layout.getChatMessageListLayout().getMessageListView();
        assertEquals("hi", shown(messages, 0));

        OnScreen.type(layout.getChatInputMenu().getEditText(), "hello");
        OnScreen.tap(layout.getChatInputMenu().getSendButton());
        // The conversation is found by the sender's id "2002".
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("2002");
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello", ((EMTextMessageBody) sent.getBody()).getMessage());
        // There is no wait here, so the send must already have reached SUCCESS when the tap
        // returns.
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // The sent message is row 1, after the received "hi".
        assertEquals("hello", shown(messages, 1));

        assertTrue(IncomingMessages.deliver(incoming("hi back")));
        // A delivery while the chat is open lands at row 2.
        assertEquals("hi back", shown(messages, 2));
        // Back on the conversation list, the row shows the last message.
        chat.pause().stop().destroy();
        // Child 1 of the conversation row is its last message; it is polled because the list
        // refreshes only after the chat is destroyed.
        assertTrue(waitFor(() -> conversations.findViewHolderForAdapterPosition(0) != null && "hi back".equals(OnScreen.text(
                (TextView) ((ViewGroup) conversations.findViewHolderForAdapterPosition(0).itemView).getChildAt(1))), 2000));
    }
}
