/*
 * Binds the fragment_contact_list_layout views: an EaseContactListLayout, an EaseSearchView and an
 * EaseTitleBar, all held in a LinearLayout root. inflate creates the layout and passes its root to
 * bind. bind resolves the three children by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id. Callers use getRoot as the view to
 * display and the public fields to reach the widgets.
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
import com.hyphenate.easeui.feature.contact.widgets.EaseContactListLayout;
import com.hyphenate.easeui.widget.EaseSearchView;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class FragmentContactListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EaseContactListLayout listContact;

    @NonNull
    public final EaseSearchView searchBar;

    @NonNull
    public final EaseTitleBar titleContact;

    /**
     * Only bind constructs this, so each field holds a view that was found.
     */
    private FragmentContactListLayoutBinding(@NonNull LinearLayout rootView,
                                             @NonNull EaseContactListLayout listContact,
                                             @NonNull EaseSearchView searchBar,
                                             @NonNull EaseTitleBar titleContact) {
        this.rootView = rootView;
        this.listContact = listContact;
        this.searchBar = searchBar;
        this.titleContact = titleContact;
    }

    @NonNull
    public static FragmentContactListLayoutBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.list_contact;
            // Lookup order is list, search bar, title bar; this order decides which id the error
            // reports when more than one child is missing.
            EaseContactListLayout listContact = ViewBindings.findChildViewById(view, id);
            if (listContact == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EaseSearchView searchBar = ViewBindings.findChildViewById(view, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.title_contact;
            EaseTitleBar titleContact = ViewBindings.findChildViewById(view, id);
            if (titleContact == null) {
                break missingId;
            }

            // The view passed to bind becomes the root; it is cast only after the three children
            // have been found.
            return new FragmentContactListLayoutBinding((LinearLayout) view, listContact, searchBar, titleContact);
        }
        // Reached only by a break, with id naming the failed lookup; getResourceName turns it into
        // a package:id/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // returning the root itself; attaching happens below only if requested.
        View root = inflater.inflate(R.layout.fragment_contact_list_layout, parent, false);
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
