// Stand-in for the Baidao image file selector (com.baidao.image.file.selector.ImageFileActivity, not served by any registry).
package com.baidao.image.file.selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image and returns it as a file: "boot" 11 picks from the gallery, 21 takes a photo.
 * The result intent carries the file's path under "upload_result"; nothing picked gives
 * RESULT_CANCELED.
 */
public class ImageFileActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getIntExtra("boot", 11) == 21) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
                if (requestCode == REQUEST_PICK && data.getData() != null) {
                    copy(data.getData(), file);
                } else if (requestCode == REQUEST_CAPTURE && data.getParcelableExtra("data") instanceof Bitmap) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                } else {
                    file = null;
                }
            } catch (Exception e) {
                file = null;
            }
        }
        if (file != null) {
            setResult(RESULT_OK, new Intent().putExtra("upload_result", file.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void copy(Uri uri, File target) throws Exception {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
