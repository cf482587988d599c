package com.ixtevan.emutation.RichEditor;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Rich-text view of an order sheet; the screens only declare it.
 */
public class Summernote extends WebView {

    public Summernote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
