/*
 * Static helpers that hide or show the soft keyboard for an EditText.
 */
package com.garvavan.edu.live.ui.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

  public static void hide(EditText editText, Activity activity) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    // Also sets the window's soft input mode to always hidden, so the keyboard does not come back
    // by itself when focus returns to the window.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  public static void show(EditText editText, Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(
        Context.INPUT_METHOD_SERVICE);
    // Without an input method service nothing happens; focus is taken first because showSoftInput
    // acts on the focused view.
    if (imm != null) {
      editText.setFocusable(true);
      editText.setFocusableInTouchMode(true);
      editText.requestFocus();
      imm.showSoftInput(editText, 0);
    }
  }
}
