/*
 * Supplies drawables for images while chat HTML is turned into text for a ChatTextView.
 * getDrawable hands back one LevelListDrawable per URL, kept in drawableCache. A bitmap already in
 * the static LRU cache is set as level 1 at once; otherwise the image is prefetched and the
 * drawable filled when it arrives, after which the view's text is set again so layout picks up the
 * new size. The getter registers itself on the view, and its onDetach closes pending requests and
 * drops the view.
 */
package com.garvavan.edu.live.ui.chat.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.LruCache;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.garvavan.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatImageGetter implements Html.ImageGetter, ChatTextView.TextChangeListener {

  /**
   * Static, so every getter and view share one bitmap cache keyed by URL.
   */
  public static ImageCache imageCache = new ImageCache();
  /**
   * Per getter: a URL used twice in one text gets the same drawable, and one loaded bitmap fills
   * both places.
   */
  private Map<String, LevelListDrawable> drawableCache = new HashMap<>();
  private ChatTextView chatTextView;
  private List<DataSource> pendingRequests = new ArrayList<>();

  public ChatImageGetter(ChatTextView chatTextView) {
    this.chatTextView = chatTextView;
    chatTextView.addListener(this);
  }

  @Override
  public Drawable getDrawable(final String source) {
    final LevelListDrawable levelDrawable = getLevelDrawable(source);
    Bitmap cachedBitmap = imageCache.get(source);
    // A recycled bitmap counts as a miss and is fetched again.
    if (cachedBitmap == null || cachedBitmap.isRecycled()) {
      final BaseBitmapDataSubscriber subscriber =
          new BaseBitmapDataSubscriber() {

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }

            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
              if (chatTextView != null && bitmap != null && !bitmap.isRecycled()) {
                Bitmap.Config config =
                    bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
                // The delivered bitmap must not be kept past this callback, so a copy is cached
                // and drawn; the config falls back to ARGB_8888 when the source reports none.
                Bitmap newBitmap = bitmap.copy(config, false);
                if (newBitmap == null) {
                  return;
                }
                imageCache.put(source, newBitmap);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(newBitmap);
                levelDrawable.addLevel(1, 1, bitmapDrawable);
                levelDrawable.setBounds(0, 0, newBitmap.getWidth(), newBitmap.getHeight());
                levelDrawable.setLevel(1);
                // Runs on the view's thread; setting the same text again makes the TextView
                // measure the new bounds, which invalidate alone does not. The null check covers a
                // release that runs before this does.
                chatTextView.post(new Runnable() {
                  @Override
                  public void run() {
                    if (chatTextView != null) {
                      chatTextView.invalidate();
                      chatTextView.setText(chatTextView.getText());
                    }
                  }
                });
              }
            }
          };

      DataSource dataSource = ImageLoader.prefetchImage(Uri.parse(source), null, subscriber);
      // Kept so release can close it; entries stay in the list until then, even after they
      // complete.
      pendingRequests.add(dataSource);
    } else {
      levelDrawable.addLevel(1, 1, new BitmapDrawable(cachedBitmap));
      levelDrawable.setBounds(0, 0, cachedBitmap.getWidth(), cachedBitmap.getHeight());
      levelDrawable.setLevel(1);
    }
    return levelDrawable;
  }

  public LevelListDrawable getLevelDrawable(String url) {
    LevelListDrawable levelDrawable = drawableCache.get(url);
    if (levelDrawable == null) {
      levelDrawable = new LevelListDrawable();
      drawableCache.put(url, levelDrawable);
    }
    return levelDrawable;
  }

  @Override public void onTextChange(CharSequence text) {
  }

  @Override public void onDetach() {
    release();
  }

  /**
   * Closing the requests first and nulling the view last makes late callbacks skip their update.
   */
  public void release() {
    for (DataSource r : pendingRequests) {
      r.close();
    }
    chatTextView.removeListener(this);
    chatTextView = null;
  }

  /**
   * URL-keyed bitmap cache bounded by total size rather than by entry count.
   */
  public static class ImageCache {
    private LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(20 * 1024) {
      @Override
      protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
      }

      protected int sizeOfBitmap(String url, Bitmap bitmap) {
        // Sizes count in KiB rounded up, so the limit of 20 * 1024 is roughly 20 MiB. For example, a
        // 4,000,000-byte bitmap counts as 3907.
        return (bitmap.getByteCount() + 1023) / 1024;
      }
    };

    public void put(String url, Bitmap value) {
      lruCache.put(url, value);
    }

    public Bitmap get(String url) {
      return lruCache.get(url);
    }
  }
}
