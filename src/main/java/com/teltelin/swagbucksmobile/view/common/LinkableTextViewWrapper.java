/*
 * Turns chosen words in a TextView into extra-bold, clickable spans and passes the clicked span's
 * text to the abstract onLinkClicked. The caller builds it with a mode, must call
 * addKeywordsToMatch, and then calls wrap, which throws if no keywords were set. In PREFIX mode
 * the targets are the space-separated words that start with any keyword. In TEXT mode the targets
 * are the keywords themselves. Each target is linked only at its last occurrence in the text.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.teltelin.swagbucksmobile.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class LinkableTextViewWrapper {

    public abstract void onLinkClicked(String link);

    public static class MODE {
        public static final byte PREFIX = 0;
        public static final byte TEXT = 1;
    }

    private final byte mMode;
    private String[] mKeywords;
    private int mColor = 0;
    public Typeface typeface;

   public LinkableTextViewWrapper(byte mode) {
        this.mMode = mode;
    }

    /**
     * Replaces any earlier keywords rather than adding to them.
     */
    public void addKeywordsToMatch(String... keywords) {
        mKeywords = keywords;
    }

    public ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Keep the default text appearance (no link colour or underline).
            }

            @Override
            public void onClick(View widget) {


                // The link text is read back from the span's own bounds, so one span class serves
                // every match without storing its word.
                Spanned text = (Spanned) ((TextView) widget).getText();
                int start = text.getSpanStart(this);
                int end = text.getSpanEnd(this);
                onLinkClicked(text.subSequence(start, end).toString());
            }
        };
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public void wrap(TextView textView) {

        if (this.mKeywords == null) {
          throw new RuntimeException("Prefixes must be added to match with the text in LinkableTextViewWrapper");
        }

        List<String> keywords = new ArrayList<>();

        if (this.mMode == MODE.PREFIX) {
            // Splitting on single spaces keeps punctuation attached, so prefix "#" on "see
            // #deals," yields "#deals,". A word that starts with two keywords is added twice.
            for (String text : textView.getText().toString().split(" ")) {
                for (String keyword : this.mKeywords) {
                    if (text.startsWith(keyword)) {
                        keywords.add(text);
                    }
                }
            }
        } else if (this.mMode == MODE.TEXT) {
            Collections.addAll(keywords, this.mKeywords);
        }

        typeface = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/OpenSans-ExtraBold.ttf");
        Spannable output =  Spannable.Factory.getInstance().newSpannable(textView.getText().toString());

        for (String keyword : keywords) {
            // lastIndexOf links only the final occurrence, so "go home, go" with keyword "go"
            // links index 9 only. A duplicate target sets a second pair of spans on the same
            // range.
            int matchStart = output.toString().lastIndexOf(keyword);
            if (matchStart >= 0) { // A match at the very start of the text is linked too.
                output.setSpan(new CustomTypefaceSpan(textView.getContext(), CustomTypefaceSpan.Companion.getEXTRA_BOLD()), matchStart, matchStart + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(getClickableSpan(), matchStart, matchStart + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        textView.setText(output);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
