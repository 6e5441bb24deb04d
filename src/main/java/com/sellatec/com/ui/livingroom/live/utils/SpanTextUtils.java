package com.sellatec.com.ui.livingroom.live.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Builds styled text for a TextView: each setter styles the segment appended just before it, and
 * create() puts the text on the view.
 */
public class SpanTextUtils {

    private final TextView mTextView;
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mSegmentStart;

    private SpanTextUtils(TextView textView) {
        mTextView = textView;
    }

    public static SpanTextUtils with(TextView textView) {
        return new SpanTextUtils(textView);
    }

    public static SpanTextUtils from(TextView textView) {
        return new SpanTextUtils(textView);
    }

    public SpanTextUtils append(CharSequence text) {
        mSegmentStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /**
     * @param align a DynamicDrawableSpan alignment
     */
    public SpanTextUtils appendImage(int drawableRes, int align) {
        mSegmentStart = mBuilder.length();
        mBuilder.append(" ");
        if (mTextView != null) {
            mBuilder.setSpan(new ImageSpan(mTextView.getContext(), drawableRes, align),
                    mSegmentStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanTextUtils setForegroundColor(int color) {
        mBuilder.setSpan(new ForegroundColorSpan(color), mSegmentStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Colours the last segment and makes it clickable when listener is not null.
     */
    public SpanTextUtils setClickSpan(final int color, final boolean underline, final View.OnClickListener listener) {
        mBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        }, mSegmentStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        if (mTextView != null) {
            mTextView.setText(mBuilder);
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mTextView.setHighlightColor(Color.TRANSPARENT);
        }
        return mBuilder;
    }
}
