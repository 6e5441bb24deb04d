/*
 * Draws six separate boxes in onDraw in place of the normal text, with the background removed and
 * the cursor hidden, while typing still goes through the EditText. The constructor caps input at
 * MAX_LENGTH characters and sets a numeric password input type, and that type is what switches the
 * dots on. afterTextChanged forwards each edit to the TextChangedListener, which may be set at any
 * time because the watcher checks it on every change.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code field drawn as a row of separate boxes, one character per box; a password input shows
 * a dot in place of each character.
 */
public class SeparatedEditText extends AppCompatEditText {

    /**
     * Sets both the length filter and the number of boxes drawn, so changing it changes both.
     */
    private static final int MAX_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private TextChangedListener textChangedListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is one density unit thick, for example 3 pixels at density 3.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.GRAY);
        // Colour and size are copied once here, so later setTextColor or setTextSize calls do not
        // reach the drawn characters.
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        // Gives a minimum height of 48 density units; at density 2 that is 96 pixels.
        setMinHeight((int) (48 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener == null) {
                    return;
                }
                // Only emptiness is told apart, so deleting one of three digits still calls
                // onInputStarted.
                if (s.length() == 0) {
                    textChangedListener.onInputCleared(s);
                } else {
                    textChangedListener.onInputStarted(s);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        textChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float spacing = getResources().getDisplayMetrics().density * 8;
        // Five gaps of 8 units sit between the six boxes. At 300 pixels wide and density 2 the
        // spacing is 16, so each box is (300 - 80) / 6, about 36.7 pixels.
        float boxWidth = (getWidth() - spacing * (MAX_LENGTH - 1)) / MAX_LENGTH;
        // Insetting each side by half the stroke keeps the border inside the box, so it is not
        // clipped at the view's edges.
        float half = borderPaint.getStrokeWidth() / 2;
        CharSequence text = getText() == null ? "" : getText();
        // Tests the password variation bit, so a caller who sets a plain number input type sees
        // digits instead of dots.
        boolean password = (getInputType() & InputType.TYPE_NUMBER_VARIATION_PASSWORD) != 0;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres glyphs vertically: ascent is negative, so subtracting the mean of ascent and
        // descent moves the baseline below the middle.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = i * (boxWidth + spacing);
            box.set(left + half, half, left + boxWidth - half, getHeight() - half);
            canvas.drawRect(box, borderPaint);
            if (i < text.length()) {
                if (password) {
                    // Each dot's radius is a quarter of the text size.
                    canvas.drawCircle(box.centerX(), box.centerY(), textPaint.getTextSize() / 4, textPaint);
                } else {
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
                }
            }
        }
    }

    public interface TextChangedListener {
        /** The field went from empty to holding text, or its text changed. */
        void onInputStarted(CharSequence editText);

        /** The field became empty. */
        void onInputCleared(CharSequence editText);
    }
}
