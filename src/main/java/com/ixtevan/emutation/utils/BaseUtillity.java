/*
 * Hides the soft keyboard from the window of the given view, using the view's context to reach the
 * input method service.
 */
package com.ixtevan.emutation.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BaseUtillity {

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
