/*
 * ViewGroup that lays its children out in a 4-column grid of square cells. The children are the
 * image items, in the same order as paths, followed by the add button. A child's index therefore
 * equals its path's index, which the click handlers rely on through indexOfChild. addImage inserts
 * before the add button, and removeImage removes the same index from both lists, so the add button
 * stays last. Taps only reach the listener; the grid changes only when the listener calls back.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvavan.edu.common.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images, each with a delete button, followed by an add button as the last child.
 * The listener decides what a tap does (for example removeImage on delete); the caller limits the
 * count.
 */
public class ImageGroupView extends ViewGroup {

    private static final int COLUMNS = 4;

    /**
     * Paired with the children: paths.get(i) belongs to child i for every image item.
     */
    private final List<String> paths = new ArrayList<>();
    private final View addView;
    /**
     * 8 dp in pixels, used both between columns and between rows.
     */
    private final int spacing;
    private OnImageClickListener listener;

    public ImageGroupView(Context context) {
        this(context, null);
    }

    public ImageGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
        TextView add = new TextView(context);
        add.setText("+");
        add.setTextSize(30);
        add.setTextColor(Color.GRAY);
        add.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dp(1), Color.LTGRAY);
        add.setBackground(border);
        // The listener is read at tap time, so setting it after construction still works.
        add.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick();
            }
        });
        addView = add;
        addView(addView);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the image at a file path before the add button.
     */
    public void addImage(String path) {
        paths.add(path);
        FrameLayout item = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Decodes on the calling thread. A path that cannot be decoded gives a null bitmap and an
        // empty image.
        imageView.setImageBitmap(decode(path));
        item.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(0x99000000);
        item.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        imageView.setOnClickListener(v -> {
            // Looked up at tap time, not captured, because removing an earlier item shifts this
            // item's index. A result of -1 means the item has already been removed.
            int position = indexOfChild(item);
            if (listener != null && position >= 0) {
                listener.onImageClick(position, paths.get(position), imageView);
            }
        });
        delete.setOnClickListener(v -> {
            int position = indexOfChild(item);
            if (listener != null && position >= 0) {
                listener.onDeleteClick(position, paths.get(position));
            }
        });
        // getChildCount() - 1 is the add button's index, so the new item goes just before it, at
        // the same index as its path.
        addView(item, getChildCount() - 1);
    }

    /**
     * File paths of the images shown, in order.
     */
    public List<String> getImagePaths() {
        // Returns the live list, not a copy. Editing it without changing the matching child view
        // breaks the pairing between paths and children.
        return paths;
    }

    public void removeImage(int position) {
        // Out-of-range positions are ignored. The add button sits at index paths.size(), which is
        // out of range, so it cannot be removed here.
        if (position < 0 || position >= paths.size()) {
            return;
        }
        paths.remove(position);
        removeViewAt(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is used as the spec gives it, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rounds up: 5 images plus the add button are 6 children, giving (6 + 3) / 4 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // For example, 2 rows of 252 px cells with a 24 px gap give 2 × 252 + 24 = 528 px, plus
        // the vertical padding.
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the laid-out width, which matches the measured width, so the cells fit
        // the sizes the children were measured at.
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Column is index mod 4 and row is index / 4; child 5 goes to column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int cellSize(int width) {
        // For example, width 1080 px with no padding and a 24 px gap: (1080 - 3 × 24) / 4 = 252 px
        // per cell.
        int content = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * spacing;
        // Clamped so a width narrower than the gaps gives 0 rather than a negative cell.
        return Math.max(0, content / COLUMNS);
    }

    /**
     * The image scaled down to about 200 px, so a photo does not take a full-size bitmap.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides stay at least 200. For a 4000 × 3000 photo,
        // the sample grows 1, 2, 4, 8 and stops when 3000 / 16 = 187 falls below 200, so the photo
        // decodes at about 500 × 375.
        while (options.outWidth / (sample * 2) >= 200 && options.outHeight / (sample * 2) >= 200) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private int dp(int value) {
        return DisplayUtils.dipToPx(getContext(), value);
    }

    public interface OnImageClickListener {

        void onImageClick(int position, String url, ImageView imageView);

        void onDeleteClick(int position, String url);

        void onAddClick();
    }
}
