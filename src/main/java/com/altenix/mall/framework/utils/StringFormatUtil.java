/*
 * Builds styled text in two steps. The constructor stores the whole text, the substring and a
 * colour resource id. fillColor then builds a span-carrying copy, and getResult hands it out.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the first occurrence of highlight inside the whole text.
 */
public class StringFormatUtil {
    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorRes) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        // Holds a resource id, which is resolved to an actual colour only when fillColor runs.
        this.color = colorRes;
    }

    public StringFormatUtil fillColor() {
        // getResult returns null until this has run; calling fillColor again rebuilds the copy
        // from the plain text.
        result = new SpannableStringBuilder(wholeStr);
        // Only the first match is coloured. For example, with "12/12" and highlight "12", only
        // indices 0 to 2 are coloured. With no match the text stays plain.
        int start = wholeStr.indexOf(highlightStr);
        if (start >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncoloured.
            result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                    start, start + highlightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence getResult() {
        return result;
    }
}
