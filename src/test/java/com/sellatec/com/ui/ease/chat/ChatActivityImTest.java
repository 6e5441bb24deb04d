package com.sellatec.com.ui.ease.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import com.sellatec.com.tools.tool.ToolActivity;
import com.sellatec.com.ui.ease.UIKitManager;
import com.sellatec.com.ui.ease.list.ConversationListFragment;
import com.sellatec.com.ui.ease.list.CustomConversationListAdapter;
import com.sellatec.com.ui.ease.list.EaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityImTest {

    @Test
    public void sentAndDeliveredMessagesShowInChatAndConversationList() {
        Application app = RuntimeEnvironment.getApplication();
        EaseIM.INSTANCE.init(app, new EMOptions());
        UIKitManager.INSTANCE.addProviders();
        EaseIM.INSTANCE.login(new EaseProfile("1001", "me", "", ""), "token",
                () -> Unit.INSTANCE, (code, error) -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();

        // The app opens a chat through ToolActivity; its activity route sends it to ChatActivity.
        ToolActivity.startEaseActivity(app, "2002");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment fragment = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0);
        EaseChatLayout layout = fragment.getBinding().layoutChat;

        layout.getChatInputMenu().getEditText().setText("hello");
        layout.getChatInputMenu().getSendButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("2002");
        EMMessage sent = conversation.getLastMessage();
        assertEquals("hello", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom("2002");
        incoming.setTo("1001");
        incoming.addBody(new EMTextMessageBody("hi back"));
        assertTrue(IncomingMessages.deliver(incoming));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView messages = layout.getChatMessageListLayout().getMessageListView();
        CustomMessagesAdapter chatAdapter = (CustomMessagesAdapter) messages.getAdapter();
        assertEquals(2, chatAdapter.getItemCount());
        assertEquals(incoming, chatAdapter.getItem(1));

        EaseActivity list = Robolectric.buildActivity(EaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationListFragment listFragment =
                (ConversationListFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView conversations = listFragment.getBinding().listConversation.getConversationListView();
        CustomConversationListAdapter listAdapter = (CustomConversationListAdapter) conversations.getAdapter();
        assertEquals(1, listAdapter.getItemCount());
        assertEquals(incoming, listAdapter.getItem(0).getLastMessage());
    }
}
