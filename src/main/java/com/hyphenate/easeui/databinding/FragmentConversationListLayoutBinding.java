/*
 * Binds the fragment_conversation_list_layout views: an EaseConversationListLayout, an
 * EaseSearchView and an EaseTitleBar under a LinearLayout root. Both inflate overloads end in
 * bind, which finds each child by id and hands them, with the root, to the private constructor. A
 * missing child aborts binding with a NullPointerException carrying that child's resource name, so
 * a binding is either complete or not created at all.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.feature.conversation.widgets.EaseConversationListLayout;
import com.hyphenate.easeui.widget.EaseSearchView;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class FragmentConversationListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EaseConversationListLayout listConversation;

    @NonNull
    public final EaseSearchView searchBar;

    @NonNull
    public final EaseTitleBar titleConversations;

    /**
     * Private: bind is the only caller, and it passes views that were all found.
     */
    private FragmentConversationListLayoutBinding(@NonNull LinearLayout rootView,
                                                  @NonNull EaseConversationListLayout listConversation,
                                                  @NonNull EaseSearchView searchBar,
                                                  @NonNull EaseTitleBar titleConversations) {
        this.rootView = rootView;
        this.listConversation = listConversation;
        this.searchBar = searchBar;
        this.titleConversations = titleConversations;
    }

    @NonNull
    public static FragmentConversationListLayoutBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.list_conversation;
            // Children are searched below view, not in view itself; the order list, search bar,
            // title bar fixes which id is reported first.
            EaseConversationListLayout listConversation = ViewBindings.findChildViewById(view, id);
            if (listConversation == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EaseSearchView searchBar = ViewBindings.findChildViewById(view, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.title_conversations;
            EaseTitleBar titleConversations = ViewBindings.findChildViewById(view, id);
            if (titleConversations == null) {
                break missingId;
            }

            // The root is the passed view cast to LinearLayout, so bind expects the layout's own
            // root; another type throws ClassCastException here.
            return new FragmentConversationListLayoutBinding((LinearLayout) view, listConversation, searchBar,
                    titleConversations);
        }
        // id was last set before the failing lookup; for example, a missing title_conversations
        // yields a message ending in id/title_conversations.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentConversationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; the parent only supplies
        // layout params, and the root joins it below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_conversation_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
