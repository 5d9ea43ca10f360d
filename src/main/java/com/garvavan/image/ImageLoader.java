/*
 * Sets up the Fresco image pipeline once and offers static helpers that show a URL or resource
 * image in a SimpleDraweeView, or prefetch a Uri into the pipeline. initialize must run before any
 * helper, since each uses Fresco's controller builder or image pipeline. The setup uses one bitmap
 * cache size derived from the heap limit and one RequestListenerCollector. Both loadImage
 * overloads and loadResourceImage end in the five-argument loadImage. loadImageWithSize instead
 * resizes the view to match the final image.
 */
package com.garvavan.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import okhttp3.OkHttpClient;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageLoader {

    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();//最大内存
    /**
     * An eighth of the heap limit in bytes: a 256 MB heap gives 268435456 / 8 = 33554432 bytes (32
     * MB).
     */
    private final static int cacheSize = maxMemory / 8;//使用的缓存的大小

    /**
     * One shared registry: Fresco hands it each MemoryTrimmable it creates, and it stores them in
     * its list.
     */
    private static RequestListenerCollector listenerCollector = new RequestListenerCollector();

    /**
     * The synchronized method and the hasBeenInitialized check together mean concurrent first
     * calls configure Fresco once. Any later call changes nothing, even with another Context.
     */
    public synchronized static void initialize(Context context) {
        if (!Fresco.hasBeenInitialized()) {//尚未初始化
            ImagePipelineConfig.Builder builder = com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient());
            // Both helpers only set options on builder. They must run before builder.build() below,
            // whose result is passed on to Fresco.initialize.
            configurePipeline(builder, context);
            addRequestListeners(builder);

            // Lets the decoder downsample to a request's ResizeOptions. The next line turns
            // resizing and rotation on for network images as well.
            builder.setDownsampleEnabled(true);
            builder.setResizeAndRotateEnabledForNetwork(true);
            Fresco.initialize(context, builder.build());
        }
    }

    /**
     * 其他集合请在这添加
     *
     */

    private static void addRequestListeners(ImagePipelineConfig.Builder builder) {
        // A new set replaces any listeners the builder had, so the logging listener is the only
        // one.
        Set<com.facebook.imagepipeline.listener.RequestListener> listenerSet = new HashSet<>();
        listenerSet.add(new RequestLoggingListener());
        builder.setRequestListeners(listenerSet);
    }

    private static void configurePipeline(final ImagePipelineConfig.Builder builder, Context mContext) {
        // Arguments in Fresco's order: max cache bytes, max entries, max eviction-queue bytes, max
        // eviction-queue entries, max single-entry size. Only the two byte limits are bounded,
        // both by cacheSize.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(cacheSize, Integer.MAX_VALUE, cacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // The supplier returns the same params object every time, so the limits stay fixed for the
        // process. The disk cache is the image_cache folder in the app cache directory, capped at
        // 40L * 1024 * 1024 = 41943040 bytes.
        builder.setMemoryTrimmableRegistry(listenerCollector).setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        }).setMainDiskCacheConfig(com.facebook.cache.disk.DiskCacheConfig.newBuilder(mContext)
            .setBaseDirectoryPath(mContext.getApplicationContext().getCacheDir())
            .setBaseDirectoryName("image_cache")
            .setMaxCacheSize(40L * 1024 * 1024)
            .build());
    }

    /**
     * 0 is treated as "no overlay" by the overlay check, so this overload applies no overlay and
     * does not autoplay.
     */
    public static void loadImage(final SimpleDraweeView view, String url, ResizeOptions listener) {
        loadImage(view, url, 0, false, listener);
    }

    /**
     * Builds a progressively rendered request for url and installs a tap-to-retry controller on
     * view. If anything throws while doing so, the view is pointed at the URI "error" and the
     * stack trace is printed; the exception is not rethrown.
     */
    public static void loadImage(final SimpleDraweeView view, String url, int overlayColor, boolean autoPlay, ResizeOptions listener) {
        try {
            com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true);
            if (listener != null) {
                request.setResizeOptions(listener);
            }
            // setOldController lets Fresco reuse the view's current controller. autoPlay decides
            // whether animated images start on their own.
            com.facebook.drawee.interfaces.DraweeController controller = Fresco.newDraweeControllerBuilder().setTapToRetryEnabled(true).setImageRequest(request.build()).setOldController(view.getController()).setAutoPlayAnimations(autoPlay).build();

            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = view.getHierarchy();
            // Any colour other than 0 applies an overlay; 0 leaves the hierarchy's rounding
            // untouched.
            if (overlayColor != 0) {
                com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
                // Keeps the hierarchy's other rounding settings and switches the method to overlay
                // colour, painted with overlayColor.
                roundingParams.setRoundingMethod(com.facebook.drawee.generic.RoundingParams.RoundingMethod.OVERLAY_COLOR).setOverlayColor(overlayColor);
                hierarchy.setRoundingParams(roundingParams);
            }
            controller.setHierarchy(hierarchy);
            view.setController(controller);
        } catch (Exception e) {
            view.setImageURI(Uri.parse("error"));
            e.printStackTrace();
        }
    }

    /**
     * Fetches and decodes uri with no view and returns its DataSource. It returns null if uri is
     * null or if building or fetching throws. The request may go as far as a full fetch,
     * auto-rotates and is not progressive; listener is the ResizeOptions.
     */
    public static com.facebook.datasource.DataSource prefetchImage(Uri uri, ResizeOptions listener, com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber callerContext) {

        com.facebook.datasource.DataSource result = null;
        if (uri != null) {
            try {
                com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                    .setAutoRotateEnabled(true)
                    .setResizeOptions(listener)
                    .setLowestPermittedRequestLevel(com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH)
                    .setProgressiveRenderingEnabled(false)
                    .build();

                // callerContext is not passed here. It goes to dataSource.subscribe on the next line.
                com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null);
                // CallerThreadExecutor runs the subscriber's callbacks on whichever thread
                // delivers the result.
                dataSource.subscribe(callerContext, com.facebook.common.executors.CallerThreadExecutor.getInstance());
                result = dataSource;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Ids of 0 or below leave the view untouched. Other ids become the path of a res-scheme URI
     * and go through the three-argument loadImage, so there is no overlay and no autoplay.
     */
    public static void loadResourceImage(SimpleDraweeView view, int resourceId, ResizeOptions listener) {
        if (resourceId > 0) {
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(resourceId)).build();
            loadImage(view, uri.toString(), listener);
        }
    }

    /**
     * Loads url with a plain controller, then sizes the view from the final image. Mode 0 fixes
     * the width at size and mode 1 fixes the height. Any other mode sets the layout params back
     * unchanged, and a null ImageInfo changes nothing.
     */
    public static void loadImageWithSize(SimpleDraweeView view, String url, final int size, final int mode) {
        // Read once here; the callback edits this same object and then sets it back on the view.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        com.facebook.drawee.controller.BaseControllerListener callerContext = new com.facebook.drawee.controller.BaseControllerListener() {
            public void onFinalImageSet(String id, ImageInfo imageInfo,
                          Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                final int height = imageInfo.getHeight();
                final int width = imageInfo.getWidth();
                if (mode == 0) {
                    layoutParams.width = size;
                    // Keeps the aspect ratio: a 400x300 image with size 200 gives 300*200/400 =
                    // 150, truncated by the int cast.
                    layoutParams.height = (int) ((float) (height * size) / (float) width);
                } else if (mode == 1) {
                    layoutParams.height = size;
                    layoutParams.width = (int) ((float) (width * size) / (float) height);
                }
                view.setLayoutParams(layoutParams);
            }

            // 兼容高低版本的fresco库
            @Override
            public void onFinalImageSet(String id, Object imageInfo,
                          Animatable animatable) {
                // The cast throws ClassCastException if imageInfo is not an ImageInfo.
                onFinalImageSet(id, (ImageInfo) imageInfo, animatable);
            }

            // Intermediate images go to the empty overload below, so only the final image resizes
            // the view.
            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {
                onIntermediateImageSet(id, (ImageInfo) imageInfo);
            }

            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable error) {
                // A failed load is only printed; the view keeps its current size.
                error.printStackTrace();
            }
        };
        view.setController(Fresco.newDraweeControllerBuilder().setControllerListener(callerContext).setUri(Uri.parse(url)).build());
    }

    /**
     * Keeps every listener passed to registerMemoryTrimmable, in arrival order, duplicates included.
     */
    static class RequestListenerCollector implements com.facebook.common.memory.MemoryTrimmableRegistry {

        /**
         * Package-visible and reassignable, so registerMemoryTrimmable recreates it if it is null.
         */
        List<com.facebook.common.memory.MemoryTrimmable> listeners = new ArrayList<>();

        @Override
        public void registerMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable listener) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }

        @Override
        public void unregisterMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable listener) {
        }
    }
}
