/*
 * Makes images in parsed chat HTML clickable. When handleTag gets an img tag, it reads the
 * ImageSpan at the end of the output, appends its source URL to imageUrls, and covers that
 * character with a click span carrying the URL's index. A click opens ImagePreviewActivity with
 * the whole list and that index.
 */
package com.garvavan.edu.live.ui.chat.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.garvavan.edu.common.log.LogUtils;
import com.garvavan.edu.live.ui.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler {
  private Context context;
  private ArrayList<String> imageUrls;

  public ImageTagHandler(Context context) {
    this.context = context;
    imageUrls = new ArrayList<>();
  }

  @Override
  public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    // Tag names are compared in lower case, so IMG and img both match.
    if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
      int len = output.length();
      // Looks only at the last character, where the image placeholder has just been appended.
      ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
      String imageURL = images[0].getSource();
      LogUtils.error("chathtml", imageURL);
      imageUrls.add(imageURL);
      final int pos = imageUrls.size() - 1;
      output.setSpan(new ImageClickSpan(context, pos), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  private class ImageClickSpan extends ClickableSpan {
    private Context context;
    private int position;

    public ImageClickSpan(Context context, int position) {
      this.context = context;
      this.position = position;
    }

    @Override
    public void onClick(View widget) {
      Intent intent = new Intent(context, ImagePreviewActivity.class);
      // Passes the handler's live list, so it also holds URLs added after this span was made.
      intent.putStringArrayListExtra("urls", imageUrls);
      intent.putExtra("pos", position);
      context.startActivity(intent);
    }
  }
}
