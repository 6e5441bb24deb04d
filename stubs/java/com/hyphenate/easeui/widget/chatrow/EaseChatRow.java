// Stand-in for the easeui chat kit: base view of one message row; subclasses inflate and fill it.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final boolean isSender;
    protected EMMessage message;
    protected int position;
    private boolean inflated;

    public EaseChatRow(Context context, AttributeSet attrs, int defStyleAttr, boolean isSender) {
        super(context, attrs, defStyleAttr);
        this.inflater = LayoutInflater.from(context);
        this.isSender = isSender;
        setOrientation(VERTICAL);
        // A row spans the chat list, so sent rows can sit at its end.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isSender() {
        return isSender;
    }

    public EMMessage getMessage() {
        return message;
    }

    /** Inflates on first use (after the subclass is constructed), then shows the message. */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        if (!inflated) {
            inflated = true;
            onInflateView();
        }
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onSetUpView();
}
