/*
 * Binds the layout_chat_live content, which is inflated directly into a caller-supplied parent.
 * inflate adds the layout's views to that parent and then binds against the parent itself. As a
 * result, root is the parent ViewGroup rather than a view created from the layout.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class LayoutChatLiveBinding implements ViewBinding {
    public final RecyclerView chatRecycler;
    public final FrameLayout messageContainer;
    public final TextView tvNewMsg;
    /**
     * Typed as View because it is whatever was passed to bind, which inflate sets to the parent.
     */
    private final View root;

    /**
     * No cast is applied to the root, so any View type is accepted. Lookups stop at the first of
     * the three IDs that is not found, and the message names that ID.
     */
    public static LayoutChatLiveBinding bind(View view) {
        int id = R.id.enterMessageContainer;
        FrameLayout message_container = ViewBindings.findChildViewById(view, id);
        if (message_container != null) {
            id = R.id.recyclerChat;
            RecyclerView chat_recycler = ViewBindings.findChildViewById(view, id);
            if (chat_recycler != null) {
                id = R.id.tvNewMsg;
                TextView new_msg_text = ViewBindings.findChildViewById(view, id);
                if (new_msg_text != null) {
                    return new LayoutChatLiveBinding(view, message_container, chat_recycler, new_msg_text);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutChatLiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is mandatory, because the inflated views are placed into it and it becomes the
        // binding root.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to viewGroup, since the parent is
        // non-null.
        layoutInflater.inflate(R.layout.layout_chat_live, viewGroup);
        // Binds the parent rather than the inflate result, so the three views are searched for
        // among the parent's children.
        return bind(viewGroup);
    }

    private LayoutChatLiveBinding(View root, FrameLayout messageContainer, RecyclerView chatRecycler, TextView tvNewMsg) {
        this.root = root;
        this.messageContainer = messageContainer;
        this.chatRecycler = chatRecycler;
        this.tvNewMsg = tvNewMsg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
