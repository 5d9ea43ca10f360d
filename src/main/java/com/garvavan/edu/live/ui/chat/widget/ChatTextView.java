/*
 * TextView that tells registered listeners about every setText call and about leaving the window.
 * Listeners hear of new text before the base class applies it, and onDetach is sent only on a full
 * detach from the window, not on a temporary one. A listener that throws is printed and swallowed,
 * so the text is still set, though listeners after it in the list are skipped for that call.
 */
package com.garvavan.edu.live.ui.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChatTextView extends TextView {

  public ChatTextView(Context context) {
    super(context);
  }

  public ChatTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ChatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public void onStartTemporaryDetach() {
    // A temporary detach (list layout or animation) tells no listener: the view comes back, and
    // its images must still load.
    super.onStartTemporaryDetach();
  }

  @Override public void onFinishTemporaryDetach() {
    super.onFinishTemporaryDetach();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    try {
      // iterate over a copy: listeners may remove themselves in onDetach
      for (TextChangeListener l : new ArrayList<>(getListenerList())) {
        l.onDetach();
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  @Override
  public void setText(CharSequence text, BufferType type) {
    try {
      for (TextChangeListener l : getListenerList()) {
        l.onTextChange(text);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    super.setText(text, type);
  }

  private List<TextChangeListener> listeners = new ArrayList<>();

  public void addListener(TextChangeListener listener) {
    // Ignores a listener already in the list, so each is told at most once per event.
    if (!getListenerList().contains(listener)) {
      getListenerList().add(listener);
    }
  }

  private List<TextChangeListener> getListenerList() {
    // TextView's constructor can call setText before this class's field initializers run, so the
    // list may still be null here.
    if (listeners == null) {
      listeners = new ArrayList<>();
    }
    return listeners;
  }

  public void removeListener(TextChangeListener listener) {
    getListenerList().remove(listener);
  }

  public interface TextChangeListener {
    void onDetach();

    void onTextChange(CharSequence text);
  }
}
