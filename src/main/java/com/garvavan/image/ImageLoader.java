package com.garvavan.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import b.y;

import com.facebook.common.d.k;
import com.facebook.drawee.backends.pipeline.b_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.b.s;
import com.facebook.imagepipeline.c.e;
import com.facebook.imagepipeline.d.h;
import com.facebook.imagepipeline.h.f;
import com.facebook.imagepipeline.i.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageLoader {

    /**
     * Integer cast of the heap limit in bytes. The pipeline cache gets one eighth of it, so a
     * 268435456-byte heap gives a cacheSize of 33554432.
     */
    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();//最大内存
    private final static int cacheSize = maxMemory / 8;//使用的缓存的大小

    /**
     * One shared collector for the whole process. It is handed to the builder in
     * configurePipeline, and it only ever grows.
     */
    private static RequestListenerCollector listenerCollector = new RequestListenerCollector();

    /**
     * Synchronized so the guard and the setup run as one step; a second caller waits and then
     * finds the work already done.
     */
    public synchronized static void initialize(Context context) {
        if (!b_2.d()) {//尚未初始化
            h.a_2 builder = com.facebook.imagepipeline.backends.okhttp3.a_2.a(context, new y());
            // Both helpers only set options on builder. They must run before builder.a() below,
            // whose result is passed on to b_2.a.
            configurePipeline(builder, context);
            addRequestListeners(builder);

            builder.a(true);
            builder.b(true);
            b_2.a(context, builder.a());
        }
    }

    /**
     * 其他集合请在这添加
     *
     */

    private static void addRequestListeners(h.a_2 builder) {
        // Built fresh on every call. Further entries must be added before the set is handed to the
        // builder.
        Set<com.facebook.imagepipeline.i.b_2> listenerSet = new HashSet<>();
        listenerSet.add(new c_2());
        builder.a(listenerSet);
    }

    private static void configurePipeline(final h.a_2 builder, Context mContext) {
        // The supplier below returns this same instance on every call, so the sizes stay fixed at
        // the class-load cacheSize.
        final s bitmapCacheParams = new s(cacheSize, Integer.MAX_VALUE, cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Chained calls share one builder; the disk cache uses the application cache directory so
        // it does not depend on the caller's context.
        builder.a(listenerCollector).a(new k<s>() {
            @Override
            public s b() {
                return bitmapCacheParams;
            }
        }).a(com.facebook.b.b.c_2.a(mContext)
            .a(mContext.getApplicationContext().getCacheDir())
            .a("image_cache")
            .a(40L * 1024 * 1024)
            .a());
    }

    /**
     * -1 never passes the overlayColor > 0 check, so this overload applies no overlay and does not
     * autoplay.
     */
    public static void loadImage(final SimpleDraweeView view, String url, e listener) {
        loadImage(view, url, -1, false, listener);
    }

    public static void loadImage(final SimpleDraweeView view, String url, int overlayColor, boolean autoPlay, e listener) {
        try {
            com.facebook.imagepipeline.l.b_2 request = com.facebook.imagepipeline.l.b_2.a(Uri.parse(url)).b(true);
            if (listener != null) {
                request.a(listener);
            }
            com.facebook.drawee.g.a_2 controller = b_2.a().b(true).b(request.o()).a(view.getController()).a(autoPlay).i();

            com.facebook.drawee.e.a_2 hierarchy = view.getHierarchy();
            // Only positive ints apply an overlay; zero and negatives leave the hierarchy's
            // rounding untouched.
            if (overlayColor > 0) {
                com.facebook.drawee.e.e roundingParams = hierarchy.c();
                roundingParams.a(com.facebook.drawee.e.e.a_2.OVERLAY_COLOR).a(overlayColor);
                hierarchy.a(roundingParams);
            }
            controller.a(hierarchy);
            view.setController(controller);
        } catch (Exception e) {
            view.setImageURI(Uri.parse("error"));
            com.google.a.a.a.a.a.a_2.a(e);
        }
    }

    /**
     * Returns null when uri is null or the request cannot be built or submitted, so callers must
     * null-check the result.
     */
    public static com.facebook.c.c_2 prefetchImage(Uri uri, e listener, com.facebook.imagepipeline.e.b_2 callerContext) {

        com.facebook.c.c_2 result = null;
        if (uri != null) {
            try {
                com.facebook.imagepipeline.l.a_2 request = com.facebook.imagepipeline.l.b_2.a(uri)
                    .a(true)
                    .a(listener)
                    .a(com.facebook.imagepipeline.l.a_2.b_2.FULL_FETCH)
                    .b(false)
                    .o();

                // callerContext is not passed here. It goes to dataSource.a on the next line.
                com.facebook.c.c_2<com.facebook.common.h.a_2<com.facebook.imagepipeline.h.c_2>> dataSource = b_2.c().a(request, null);
                dataSource.a(callerContext, com.facebook.common.b.a_2.a());
                result = dataSource;
            } catch (Exception e) {
                com.google.a.a.a.a.a.a_2.a(e);
            }
        }
        return result;
    }

    public static void loadResourceImage(SimpleDraweeView view, int resourceId, e listener) {
        // Zero or negative ids load nothing and leave the view as it was. Otherwise the uri has
        // the res scheme and the decimal id as its path.
        if (resourceId > 0) {
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
            loadImage(view, uri.toString(), listener);
        }
    }

    /**
     * Mode 0 fixes the width at size and scales the height; mode 1 does the reverse. For example,
     * a 400x300 image with size 200 in mode 0 gets height 300*200/400 = 150. Any other mode
     * re-applies the params unchanged.
     */
    public static void loadImageWithSize(SimpleDraweeView view, String url, final int size, final int mode) {
        // Read once here and then changed in place by the callback before being set back on the
        // view.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        com.facebook.drawee.b.c_2 callerContext = new com.facebook.drawee.b.c_2() {
            public void a(String id, f imageInfo,
                          Animatable animatable) {
                // A missing image info leaves the layout as it is.
                if (imageInfo == null) {
                    return;
                }
                final int height = imageInfo.b();
                final int width = imageInfo.a();
                if (mode == 0) {
                    layoutParams.width = size;
                    // With a zero width the float division gives Infinity and the cast yields
                    // Integer.MAX_VALUE. If height is also zero, 0/0 is NaN and the cast yields 0.
                    layoutParams.height = (int) ((float) (height * size) / (float) width);
                } else if (mode == 1) {
                    layoutParams.height = size;
                    layoutParams.width = (int) ((float) (width * size) / (float) height);
                }
                view.setLayoutParams(layoutParams);
            }

            // 兼容高低版本的fresco库
            @Override
            public void a(String id, Object imageInfo,
                          Animatable animatable) {
                // The cast throws ClassCastException if imageInfo is not an f.
                a(id, (f) imageInfo, animatable);
            }

            @Override
            public void b(String id, Object imageInfo) {
                a(id, (f) imageInfo);
            }

            public void a(String id, f imageInfo) {
            }

            @Override
            public void b(String id, Throwable error) {
                com.google.a.a.a.a.a.a_2.a(error);
            }
        };
        view.setController(b_2.a().a(callerContext).a(Uri.parse(url)).i());
    }

    /**
     * Keeps every listener passed to a, in arrival order, duplicates included.
     */
    static class RequestListenerCollector implements com.facebook.common.g.c_2 {

        List<com.facebook.common.g.b_2> listeners = new ArrayList<>();

        @Override
        public void a(com.facebook.common.g.b_2 listener) {
            // The field is non-final and package-visible, so it is recreated if something set it
            // to null.
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }
    }
}
