/*
 * A recycler adapter for a bottom row with string entries. For each non-null entry, binding makes
 * the holder's bottom text visible and does nothing else. Neither the string's content nor the
 * room list is read.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.ui.chat.FragmentChatRoomList;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

public class AdapterChatBottom extends AdapterBase<AdapterChatBottom.ChatBottomVH, String> {
    private FragmentChatRoomList roomList;

    /**
     * This constructor is protected, so only subclasses or this package can create the adapter.
     * The base receives a null context and a null data list.
     */
    protected AdapterChatBottom() {
        super((Context) null, (List<String>) null);
    }


    @Override
    public void onBindViewHolder(ChatBottomVH holder, int position) {
        super.onBindViewHolder(holder, position);
        String data = getDataList().get(position);
        // Null entries are skipped, so a reused holder keeps whatever visibility it already had.
        if (data != null) {
            holder.bindData(roomList, data);
        }
    }

    @Override
    public ChatBottomVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_chat_bottom_layout, parent, false);
        return new ChatBottomVH(inflate);
    }

    static class ChatBottomVH extends BaseViewHolder {
        private TextView bottomText;

        ChatBottomVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            bottomText = itemView.findViewById(R.id.tv_rv_bottom);
        }

        /**
         * Both arguments are ignored. Binding only forces the text to be visible.
         */
        private void bindData(FragmentChatRoomList roomList, String nothing) {
            bottomText.setVisibility(View.VISIBLE);
        }
    }
}
