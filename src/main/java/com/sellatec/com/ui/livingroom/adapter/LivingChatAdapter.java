/*
 * Renders chat messages in a ListView. Every list element is a RoomUserInfo, and its chat type
 * decides the text, colours, background and whether the level badge shows. Rows are recycled
 * through a ViewHolder kept in the view's tag. In types 1, 4 and 6, nicknames and message text
 * pass through htmlText before Html.fromHtml parses the markup. Types 1 and 6 put the configured
 * prefix before the nickname. Type 1 also switches the row to right-to-left when the sender's
 * nickname contains Arabic letters.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.bean.RoomUserInfo;
import com.sellatec.com.widget.LevelContentView;

import java.util.List;

public class LivingChatAdapter extends BaseAdapter {
    /**
     * Raw list held by reference; every element must be a RoomUserInfo, because getView casts it.
     */
    private List messages;
    private Activity activity;
    /**
     * Placed before the sender nickname in chat types 1 and 6.
     */
    private String prefix;

    public LivingChatAdapter(Activity activity, List messages, String prefix) {
        this.activity = activity;
        this.messages = messages;
        this.prefix = prefix;
    }

    /**
     * Walks the string one code point at a time, stepping by Character.charCount so a surrogate
     * pair counts once. Returns true at the first code point between U+0600 and U+06E0. Example:
     * "Ali" returns false.
     */
    private boolean containsArabic(String text) {
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            if (c >= 0x0600 && c <= 0x06E0)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }

    /**
     * Escapes HTML special characters such as < and &, so the text shows literally inside the
     * markup; null stays null. Example: "a<b" becomes "a&lt;b".
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent. The ViewHolder is created only here and kept in the tag
            // for reuse.
            convertView = View.inflate(activity, R.layout.video_chat_list_item, null);
            holder = new ViewHolder();
            holder.contentView = (TextView) convertView.findViewById(R.id.vd_chat_content);
            holder.levelView = (LevelContentView) convertView.findViewById(R.id.lcv_level);
            holder.contentLayout = convertView.findViewById(R.id.rl_normal_content_parent);
            holder.ppLayout = convertView.findViewById(R.id.ll_chat_pp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Chat types 0, 1, 2, 3, 4 and 6 are handled; any other type leaves the recycled row
        // showing its previous content.
        switch (((RoomUserInfo) messages.get(position)).getChatType()) {
            case 0:
                // Type 0 wraps the enter-room notice from getEnterRoomAck in a coloured font tag.
                // It does not set the text colour.
                holder.contentView.setText(Html.fromHtml("<font style=text-align:justify color=\"#ff2f59\">" + ((RoomUserInfo) messages.get(position)).getEnterRoomAck().getNotice() + "</font>"));
                holder.levelView.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundResource(R.drawable.bg_background_blank);
                break;
            case 2:
                holder.contentView.setTextColor(0xffffffff);
                holder.levelView.setVisibility(View.GONE);
                // Type 2 sets the content as plain text, so no HTML is parsed.
                holder.contentView.setText(((RoomUserInfo) messages.get(position)).getContent());
                holder.contentLayout.setBackgroundResource(R.drawable.bg_background_blank);
                break;
            case 4:
                holder.contentView.setTextColor(0xffffffff);
                // Type 4 fills the room_join_notice format string with the escaped name in a
                // coloured tag, then parses the result as HTML.
                holder.contentView.setText(Html.fromHtml(String.format(activity.getString(R.string.room_join_notice), "<font color=\"#ffd88c\">" + htmlText(((RoomUserInfo) messages.get(position)).getContent()) + "</font>")));
                holder.levelView.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundResource(R.drawable.bg_video_rider_blank_vip);
                break;
            case 3:
                holder.contentView.setTextColor(0xffffffff);
                // Type 3 puts the localized system label before the content, all in green.
                holder.contentView.setText(Html.fromHtml("<font color=\"#00FF94\">" + activity.getString(R.string.system) + ": " + ((RoomUserInfo) messages.get(position)).getContent() + "</font>"));
                holder.levelView.setVisibility(View.GONE);
                holder.contentLayout.setBackgroundResource(R.drawable.bg_background_blank);
                break;
            case 6:
                holder.levelView.setVisibility(View.VISIBLE);
                holder.contentView.setTextColor(0xffffffff);
                // Type 6 reads nick, content and level from getMsgBean and shows the whole line in
                // one colour.
                holder.contentView.setText(Html.fromHtml("<font color=\"#ffd88c\">" + prefix
                        + htmlText(((RoomUserInfo) messages.get(position)).getMsgBean().getNick()) + ": " + htmlText(((RoomUserInfo) messages.get(position)).getMsgBean().getContent()) + "</font>"));
                int level = ((RoomUserInfo) messages.get(position)).getMsgBean().getLevel();
                holder.contentLayout.setBackgroundResource(R.drawable.bg_background_blank);
                bindLevel(level, holder);
                break;
            case 1:
                holder.levelView.setVisibility(View.VISIBLE);
                holder.contentView.setTextColor(0xffffffff);
                // Type 1 reads from getChatAck. It colours the prefixed nickname and the white
                // content separately.
                holder.contentView.setText(Html.fromHtml("<font color=\"#ffd88c\">" + prefix
                        + htmlText(((RoomUserInfo) messages.get(position)).getChatAck().getNick()) + ":</font>" + "<font color=\"#ffffff\">" + htmlText(((RoomUserInfo) messages.get(position)).getChatAck().getContent()) + "</font>"));
                int pplevel = ((RoomUserInfo) messages.get(position)).getChatAck().getLevel();
                //阿拉伯语右对齐，其他左对齐
                if (containsArabic(((RoomUserInfo) messages.get(position)).getChatAck().getNick())) {
                    // Both layouts are set on every type 1 bind, so a recycled row never keeps the
                    // other direction.
                    holder.contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    holder.ppLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    holder.contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                    holder.ppLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                holder.contentLayout.setBackgroundResource(R.drawable.bg_video_rider_blank_vip);
                bindLevel(pplevel, holder);
                break;
        }
        return convertView;
    }

    /**
     * Passes the level value straight to the LevelContentView badge.
     */
    private void bindLevel(int level, ViewHolder holder) {
        holder.levelView.setLevelContentParam(level);
    }

    class ViewHolder {
        private TextView contentView;
        private LevelContentView levelView;
        private RelativeLayout contentLayout;
        private LinearLayout ppLayout;
    }
}
