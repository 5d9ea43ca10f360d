/*
 * Plays a recorded webinar video on a SurfaceView placed in a caller-supplied container, and
 * replays its recorded document and whiteboard events in step with the video. Builder supplies the
 * context, container and callbacks. setWebinarInfo creates a Document when a document callback is
 * set. Document loads the event list, splits it into whiteboard events and per-page lists, then
 * runs a thread that polls the player position every 500 ms and posts due events to the main
 * thread. start() resumes an existing player or starts dispatchSwitch with a protocol chosen from
 * the URL's extension, while startPlay builds a fresh player that resumes at the position saved by
 * the last releasePlayer. The surface's fixed size is recomputed whenever the scale type, video
 * size or container layout changes, and chat comments and comment history are validated before
 * being sent to repositories.
 */
package com.pelvador.business_support;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;
import com.pelvador.business.data.source.PlaybackDocumentRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.playersdk.player.util.Util;
import com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingTestMediaDrmCallback;
import com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchPlayback extends Watch_Support {
    private static final String TAG = "WatchPlayback";
    private final Context context;
    private final ContainerLayout frameLayout;
    /**
     * Null until startPlay and again after releasePlayer, so most methods check it before use.
     */
    private PelvaDorPlayer player;

    private SurfaceView surfaceView;
    /**
     * Keeps the Document polling loop running. It is set true only when a non-empty document list
     * loads, and cleared by an empty load or by destory; seek also returns early while it is
     * false.
     */
    private boolean flag = false;
    /**
     * Position captured by releasePlayer in the units of player.getCurrentPosition; startPlay
     * seeks to it when non-zero so a rebuilt player continues where the old one stopped.
     */
    private long mSavePlayerPoint = 0;
    /**
     * Stays null unless a document callback was set when the webinar info arrived, so seekTo then
     * only moves the player.
     */
    Document document;
    private DocumentEventCallback docEventCallback;
    /**
     * Handler on the main looper, through which the Document thread delivers DocumentEventCallback
     * calls. Being static, it is shared by all instances and replaced by each constructor.
     */
    private static Handler mDelivery;
    /**
     * Ensures only the first of a run of state 2/3 reports is forwarded; it is cleared on the
     * ready state and by startPlay.
     */
    private boolean isStartBuffer = false;
    /**
     * Passed as the page key to DocumentEventCallback when a list of whiteboard events is
     * delivered.
     */
    public static final String BOARD_KEY = "board";
    /**
     * Decides in onHidden between releasing the player and only backgrounding it.
     */
    private boolean enableBackgroundAudio = false;

    /**
     * Context and container are assigned first because refreshLayout and the SurfaceView need
     * them; a builder without a container fails at the first use of frameLayout. handleScaleType
     * later casts the surface's layout params to RelativeLayout.LayoutParams, which only works if
     * the container assigns that type.
     */
    public WatchPlayback(Builder builder) {
        context = builder.context;
        frameLayout = builder.frameLayout;
        refreshLayout();
        surfaceView = new SurfaceView(context);
        frameLayout.addView(surfaceView);
        super.watchEventCallback = builder.watchEventCallback;
        docEventCallback = builder.docCallback;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores the new type through the base class and resizes at once; nothing changes until a
     * non-zero video size has been reported.
     */
    @Override
    public void setScaleType(int scaletype) {
        super.setScaleType(scaletype);
        handleScaleType();
    }

    /**
     * Reports the play-when-ready request, so it is also true while the player is preparing or
     * buffering.
     */
    public boolean isPlaying() {
        if (player != null && player.getPlayWhenReady()) {
            return true;
        }
        return false;
    }

    /**
     * Creating the Document starts loading the document list immediately, and only when a document
     * callback exists, so document replay and document seeking stay off without one.
     */
    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        if (docEventCallback != null) {
            document = new Document();
        }
    }

    /**
     * Releasing first stores the old player's position, which the new player seeks to after
     * prepare. The new player renders onto the current surface and starts as soon as it is ready.
     */
    @Override
    protected void startPlay(String url) {
        releasePlayer();
        player = new PelvaDorPlayer(getRendererBuilder(url), getDataCollectionStr());
        player.addListener(new PelvadorPlayerListener());
        player.setBackgrounded(false);
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
        player.prepare();
        // A player released at 65000 is rebuilt and seeks to 65000; 0 means start from the
        // beginning. seekTo also resynchronises the document replay to the same point.
        if (mSavePlayerPoint != 0) {
            seekTo(mSavePlayerPoint);
        }
        // Cleared so the new player's first buffering report is forwarded again.
        isStartBuffer = false;
    }

    /**
     * Pauses before reading the position so the saved point matches the last frame. Exceptions are
     * printed and swallowed, so callers carry on.
     */
    @Override
    protected void releasePlayer() {
        try {
            if (player != null) {
                player.setPlayWhenReady(false);
                mSavePlayerPoint = player.getCurrentPosition();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every setter is optional in the code; the document callback alone decides whether document
     * replay is built.
     */
    public static class Builder {
        private Context context;
        private ContainerLayout frameLayout;
        private Watch.WatchEventCallback watchEventCallback;
        private DocumentEventCallback docCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout layout) {
            frameLayout = layout;
            return this;
        }

        public Builder callback(Watch.WatchEventCallback callback) {
            watchEventCallback = callback;
            return this;
        }

        public Builder docCallback(DocumentEventCallback callback) {
            docCallback = callback;
            return this;
        }

        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }

    /**
     * Registers handleScaleType as the container's ReFix listener so the surface size is
     * recomputed whenever the container calls it.
     */
    private void refreshLayout() {

        frameLayout.setReFix(new ContainerLayout.ReFixListener() {
            @Override
            public void onReFix() {
                handleScaleType();
            }
        });
    }

    /**
     * Handles three cases: info not available reports error 20202; no player yet with a video URL
     * starts dispatchSwitch; otherwise the existing player is brought to the foreground and
     * resumed.
     */
    @Override
    public void start() {

        if (!isAvaliable()) {
            if (watchEventCallback != null)
                watchEventCallback.onError(20202, "请先初始化视频信息！");
            return;
        } else if (player == null && webinarInfo.video != null) {
            // The protocol is stored in saveProtocol. A URL ending in neither extension, or a null
            // dispatchSwitch, starts nothing here.
            if (webinarInfo.video.endsWith(".mp4") && dispatchSwitch != null) {
                dispatchSwitch.Start("same", "mp4_domainname");
                saveProtocol = "mp4_domainname";
            } else if (webinarInfo.video.endsWith(".m3u8") && dispatchSwitch != null) {
                dispatchSwitch.Start("same", "hls_domainname");
                saveProtocol = "hls_domainname";
            }
        } else {
            player.setBackgrounded(false);
            player.setPlayWhenReady(true);
        }

    }

    /**
     * Pauses only; the player and its position are kept, unlike destory.
     */
    @Override
    public void stop() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Marks the player as backgrounded as well as paused; onResume clears that again.
     */
    public void onPause() {
        if (player != null) {
            player.setBackgrounded(true);
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The type is chosen by substring, checked in order, so any URL containing "m3u8" gets HLS
     * even if it also contains "mp4", for example ".../a.mp4/index.m3u8". Anything with neither
     * substring is treated as smooth streaming with a DRM callback.
     */
    private PelvaDorPlayer.RendererBuilder getRendererBuilder(String url) {
        String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        Uri contentUri = Uri.parse(url);
        PelvaDorPlayer.RendererBuilder builder = null;
        if (url.contains("m3u8")) {
            builder = new HlsRendererBuilder(context, userAgent, contentUri.toString());
        } else if (url.contains("mp4")) {
            builder = new ExtractorRendererBuilder(context, userAgent, contentUri);
        } else {
            builder =
                    new SmoothStreamingRendererBuilder(
                            context,
                            userAgent,
                            contentUri.toString(),
                            new SmoothStreamingTestMediaDrmCallback());
        }
        return builder;
    }

    /**
     * Reattaches the current surface before resuming. isChange true resumes playback, false leaves
     * it paused but in the foreground; without a player nothing happens.
     */
    public void onResume(boolean isChange) {
        if (player == null) {
            return;
        }

        player.setSurface(surfaceView.getHolder().getSurface());
        player.setBackgrounded(false);
        if (isChange) {
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Without background audio the player is released, saving its position for the next startPlay;
     * with it, the player keeps running in the background.
     */
    private void onHidden() {
        if (!enableBackgroundAudio) {
            releasePlayer();
        } else {
            player.setBackgrounded(true);
        }

    }


    /**
     * Besides releasing the player and resetting dispatchSwitch, clearing flag ends the Document
     * loop after its current iteration.
     */
    @Override
    public void destory() {
        releasePlayer();
        if (dispatchSwitch != null) {
            dispatchSwitch.Stop();
            dispatchSwitch.Reset();
        }
        flag = false;
    }

    @Override
    public void initWH(int windowWidth, int windowHeight) {

    }

    /**
     * Translates player events into watch callbacks, dispatchSwitch play events and surface
     * rescaling.
     */
    private class PelvadorPlayerListener implements PelvaDorPlayer.Listener {
        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            // With no watch callback, state changes are ignored entirely, including the
            // dispatchSwitch reports.
            if (watchEventCallback != null) {
                switch (playbackState) {
                    case 2://准备中
                    case 3://缓冲中
                        // A sequence 2, 3, 3 forwards only the first report; state 4 clears the
                        // flag so the next buffering run is reported again.
                        if (!isStartBuffer) {
                            isStartBuffer = true;
                            dispatchSwitch.SetPlayEvent(4, "");
                            watchEventCallback.onPelvadorPlayerStatue(playWhenReady, playbackState);
                        }
                        break;
                    case 4://就绪
                        isStartBuffer = false;
                        dispatchSwitch.SetPlayEvent(5, "");
                        watchEventCallback.onPelvadorPlayerStatue(playWhenReady, playbackState);
                        break;
                    case 5://播放结束
                        watchEventCallback.onPelvadorPlayerStatue(playWhenReady, playbackState);
                        break;
                }
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
            dispatchSwitch.SetPlayEvent(3, "");
            if (watchEventCallback != null) {
                watchEventCallback.onError(20299, "" + e.getCause());
            }
        }

        /**
         * Every size is reported to the callback, including zeros, but only a non-zero size is
         * stored and used to rescale.
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (watchEventCallback != null) {
                watchEventCallback.videoInfo(width, height);
            }
            if (width == 0 || height == 0) return;
            videoWidth = width;
            videoHeight = height;
            handleScaleType();
        }
    }

    /**
     * Returns 0 when there is no player.
     */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * Returns 0 when there is no player.
     */
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Moves the player and the document replay together so pages and board match the new point.
     * Document.seek runs synchronously on the calling thread.
     */
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
        if (document != null) {
            document.seek(time);
        }
    }

    //player state--Idle,Preparing,Buffering,Ready,Ended
    public int getPlayerState() {
        // Returns -1 when there is no player; the listener and Document treat 4 as ready and 5 as
        // ended.
        return player != null ? player.getPlaybackState() : -1;
    }

    /**
     * Last non-zero video size from the listener; while either is zero handleScaleType does
     * nothing.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    /**
     * Computes a target size for the current scale type, then sets it as the surface holder's
     * fixed size and centres the surface. Integer math multiplies before dividing and truncates
     * the result.
     */
    private void handleScaleType() {
        if (videoWidth == 0 || videoHeight == 0) return;
        int videowidth = 0;
        int videoheight = 0;
        switch (scaleType) {
            case 0://按比例适配容器
                if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                    videowidth = (frameLayout.getWidth());
                    videoheight = (frameLayout.getHeight());
                    // Container 1080x1920 (ratio 0.5625) with video 1280x720 (ratio 1.78): the
                    // window ratio is smaller, so the width stays 1080 and the height becomes
                    // 720*1080/1280 = 607.
                    float windowRatio = videowidth * 1.0f / videoheight;
                    float videoRatio = videoWidth * 1.0f / videoHeight;
                    if (windowRatio < videoRatio) {
                        videoheight = videoHeight * videowidth / videoWidth;
                    } else {
                        videowidth = videoWidth * videoheight / videoHeight;
                    }
                }
                break;
            case 1://原始尺寸
                if (videoWidth > 0 && videoHeight > 0) {
                    videowidth = videoWidth;
                    videoheight = videoHeight;
                }
                break;
            case 3://高度铺满
                if (frameLayout != null && videoHeight > 0 && videoWidth > 0) {
                    videoheight = frameLayout.getHeight();
                    videowidth = videoWidth * videoheight / videoHeight;
                }
                break;
            case 2://宽度铺满
                if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                    videowidth = frameLayout.getWidth();
                    videoheight = videoHeight * videowidth / videoWidth;
                }
                break;
            case 4://拉伸填满
                if (frameLayout != null) {
                    videowidth = frameLayout.getWidth();
                    videoheight = frameLayout.getHeight();
                }
                break;
        }
        // An unknown scale type or an unmeasured container leaves a zero dimension, so the surface
        // keeps its previous size.
        if (surfaceView != null && videowidth > 0 && videoheight > 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
            // Centring keeps a surface smaller than the container in the middle.
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceView.getHolder().setFixedSize(videowidth, videoheight);
        }
        LogManager.innerLog(TAG, "videowidth:" + videoWidth + "videoheight:" + videoHeight + "fixwidth:"
                + videowidth + "fixheight:" + videoheight + " frameWidth：" + frameLayout.getWidth() + " frameHeight:" + frameLayout.getHeight());
    }

    /**
     * Checks login, webinar info, banned keywords and then length, and reports the first failure
     * through ErrorCallback before returning. A message containing any filter entry is refused,
     * and a 201-character message fails the length check with 20003, the same code as the login
     * failure.
     */
    public void sendComment(final String msg, final RequestCallback callback) {
        if (!PelvadorSDK.isLogin()) {
            PelvadorCallback.ErrorCallback(callback, 20003, "请先登录!");
            return;
        }
        if (!isAvaliable() || TextUtils.isEmpty(webinarInfo.webinar_id)) {
            PelvadorCallback.ErrorCallback(callback, 20001, "获取视频信息失败！");
            return;
        }
        if (webinarInfo.filters != null) {
            for (int i = 0; i < webinarInfo.filters.size(); i++) {
                if (msg.contains(webinarInfo.filters.get(i))) {
                    PelvadorCallback.ErrorCallback(callback, 20020, "消息中含有禁用关键字");
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(msg) || msg.length() > 200) {
            PelvadorCallback.ErrorCallback(callback, 20003, "聊天内容长度在0-200之间");
            return;
        }
        // Sends through the repository singleton, using the logged-in user's id.
        UserInfoRepository dataSource = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance());
        dataSource.sendComment(webinarInfo.webinar_id, msg, PelvadorSDK.user.user_id, callback);
    }

    /**
     * Uses the webinar's join_id, with pos and limit passed as strings; results and failures are
     * forwarded unchanged to the caller's callback.
     */
    public void requestCommentHistory(String field, int pos, int limit, final ChatServer.ChatRecordCallback callback) {
        if (!checkCommentParameter(pos, limit, callback)) {
            return;
        }
        WebinarInfoRepository dataSource = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
        dataSource.getCommentHistory(webinarInfo.join_id, field, String.valueOf(pos), String.valueOf(limit), new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailed(int errorCode, String reason) {
                callback.onFailed(errorCode, reason);
            }
        });
    }

    /**
     * A null callback throws instead of being reported. Any other failure goes to the callback and
     * returns false. pos must be at least 1 and limit at least 0, so pos 0 fails while limit 0
     * passes, and status 1 is refused.
     */
    private boolean checkCommentParameter(int pos, int limit, ChatServer.ChatRecordCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null!");
        }
        if (!isAvaliable() || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onFailed(20001, "获取视频信息失败！");
        } else if (webinarInfo.status == 1) {
            callback.onFailed(20003, "当前视频正在直播！");
        } else if (pos <= 0 || limit < 0) {
            callback.onFailed(20003, "error param !");
        } else {
            return true;
        }
        return false;
    }


    /**
     * The single-message form delivers one event. The list form delivers events under a "doc/page"
     * key, under BOARD_KEY, or under "empty".
     */
    public interface DocumentEventCallback {
        void onEvent(MessageServer.MsgInfo msgInfo);

        void onEvent(String doc_page, List<MessageServer.MsgInfo> msgInfos);
    }

    /**
     * Replays the document event list against the player clock. The polling thread and seek share
     * currentPosition, and seek sets seeking under seekLock so the thread skips its work while a
     * seek rebuilds state.
     */
    class Document extends Thread {
        /**
         * Polling and seek both treat the list as ordered by created_at: each stops at the first
         * entry that is not yet due.
         */
        private List<MessageServer.MsgInfo> documentList;
        /**
         * Whiteboard events 19 to 23, kept in list order so a prefix matches the events up to a
         * point in time.
         */
        private ArrayList<MessageServer.MsgInfo> boardList = new ArrayList<MessageServer.MsgInfo>();
        /**
         * Maps "doc/page" to the first event 6 for that page, followed by the 24, 25 and 32 events
         * attributed to it.
         */
        private HashMap<String, ArrayList<MessageServer.MsgInfo>> docMap = new HashMap<String, ArrayList<MessageServer.MsgInfo>>();
        /**
         * Index of the next entry to deliver; run advances it and seek recomputes it.
         */
        private int currentPosition = 0;//当前position
        private boolean seeking = false;
        private final Object seekLock = new Object();

        /**
         * Returns without loading when there is no webinar info; a load reported as unavailable is
         * ignored, so no thread starts.
         */
        public Document() {
            if (webinarInfo == null)
                return;
            final PlaybackDocumentRepository instance = PlaybackDocumentRepository.getInstance(PlaybackDocumentLocalDataSource.getInstance(), PlaybackDocumentRemoteDataSource.getInstance());
            instance.getDocumentList(webinarInfo, new PlaybackDocumentDataSource.LoadDocumentCallback() {
                @Override
                public void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> documentList) {
                    LogManager.innerLog(TAG, "document has been loaded...");
                    Document.this.documentList = documentList;
                    if (Document.this.documentList != null && Document.this.documentList.size() > 0) {
                        flag = true;
                        separateData();
                        // Resolves to this Document's Thread.start, not WatchPlayback.start,
                        // because Document is the nearer enclosing class with that method;
                        // separateData runs before it, so the maps are ready when the loop begins.
                        start();
                    } else {
                        flag = false;
                    }

                }

                @Override
                public void onDataNotAvailable(String msg) {
                }
            });
        }

        @Override
        public void run() {
            super.run();
            // Each pass handles at most one due entry and then sleeps 500 ms, so several due
            // entries are delivered half a second apart.
            while (flag) {
                try {
                    if (player == null
                            || player.getPlaybackState() == 5
                            || player.getPlayWhenReady() == false
                            || currentPosition >= documentList.size()) {
                        continue;
                    }
                    if (player != null && player.getPlayWhenReady() == true && currentPosition < documentList.size()) {
                        synchronized (seekLock) {
                        if (seeking) {
                            LogManager.innerLog(TAG, "seeking------->");
                            continue;
                        }
                        final MessageServer.MsgInfo msgInfo = documentList.get(currentPosition);
                        // Milliseconds truncated to whole seconds to compare with created_at. At
                        // 12.4 s the value is 12, so an entry at 12 is delivered only once the
                        // player passes 13 s, because the test is strictly greater.
                        long playerPosition = player.getCurrentPosition() / 1000;
                        final int create_at = msgInfo.created_at;
                        if (playerPosition > create_at) {
                            LogManager.innerLog(TAG, "playerPosition:" + playerPosition + "create_at:" + create_at + "currentPosition:" + currentPosition);
                            // Delivery is posted to the main thread with the captured entry; the
                            // logged currentPosition may already have been advanced.
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogManager.innerLog(TAG, "currentPosition:" + currentPosition);
                                    dealNewPosition(msgInfo);
                                }
                            });
                            currentPosition = currentPosition + 1;
                        }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Rebuilds the replay state for a position given in milliseconds. currentPosition becomes
         * the index of the first entry later than the position in seconds: for created_at 5, 10
         * and 20 and a seek to 15000, the loop stops at index 2. Counts board events and the last
         * page seen up to that point, then delivers the board prefix and the page with its steps.
         */
        public void seek(long position) {
            LogManager.innerLog(TAG, "seek-->position:" + position);
            if (documentList == null || documentList.size() <= 0
                    || boardList == null || docMap == null || flag == false) {
                return;
            }
            // Only the flag is set under the lock; the rest of seek runs while run sees seeking
            // and skips.
            synchronized (seekLock) { seeking = true; }
            String doc_page = "";
            int boardIndex = 0;
            int boardStartIndex = 0;//本次seek新的board起始位置
            int docIndex = 0;
            for (int i = 0; i < documentList.size(); i++) {
                currentPosition = i + 1;
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                if (msgInfo.created_at > (position / 1000)) {
                    currentPosition = i;
                    break;
                }
                switch (msgInfo.event) {
                    case 23://白板
                        // Event 23 records how many board events came before it, then falls
                        // through to count itself. For board events 19, 23, 20 this gives
                        // boardStartIndex 1 and boardIndex 3.
                        boardStartIndex = boardIndex;
                    case 19://白板
                    case 20://白板
                    case 21://白板
                    case 22://白板
                        boardIndex++;
                        break;

                    case 6://图片
                        // Falls through so an image event also updates docIndex.
                        doc_page = msgInfo.doc + "/" + msgInfo.page;
                    case 24:
                    case 25:
                    case 32:
                        docIndex = i;
                        break;
                    default:
                        break;
                }
            }
            //同步白板画笔
            if (boardList != null && boardList.size() > 0) {
                // Because a 23 counts itself after setting the start, the difference is positive
                // whenever any board event lies at or before the position; the first boardIndex
                // entries of boardList are exactly those events.
                if (boardIndex - boardStartIndex > 0)
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, boardIndex));
            }
            //当前文档
            ArrayList<MessageServer.MsgInfo> pageList = docMap.get(doc_page);
            // doc_page stays empty when no image precedes the position, and no key built as doc
            // plus "/" plus page can be empty, so that case takes the "empty" branch.
            if (pageList != null && pageList.size() > 0) {
                //文档结束
                if (docIndex >= documentList.size() - 1) {
                    docEventCallback.onEvent(doc_page, pageList);
                } else {
                    // Otherwise the page list is cut at the time of the last document event. Steps
                    // at 3, 8 and 12 with a last event at 8 give stepIndex 2.
                    MessageServer.MsgInfo lastPosionMsg = documentList.get(docIndex);
                    if (pageList != null && pageList.size() > 0) {
                        int stepIndex = 0;
                        for (int j = 0; j < pageList.size(); j++) {
                            MessageServer.MsgInfo m = pageList.get(j);
                            if (m.created_at > lastPosionMsg.created_at) {
                                break;
                            }
                            stepIndex++;
                        }
                        docEventCallback.onEvent(doc_page, pageList.subList(0, stepIndex));
                    }
                }
            } else {
                // A synthetic event 6 with no page is sent under "empty".
                ArrayList<MessageServer.MsgInfo> msgInfos = new ArrayList<MessageServer.MsgInfo>();
                MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
                msgInfo.event = 6;
                msgInfos.add(msgInfo);
                docEventCallback.onEvent("empty", msgInfos);
            }
            synchronized (seekLock) { seeking = false; }
        }

        /**
         * Runs on the main thread for each entry the poller finds due.
         */
        private void dealNewPosition(MessageServer.MsgInfo msgInfo) {
            if (msgInfo.event == 6) {
                String key = msgInfo.doc + "/" + msgInfo.page;
                ArrayList<MessageServer.MsgInfo> picStepList = docMap.get(key);
                // An image whose page has no list in docMap delivers nothing.
                if (picStepList != null && picStepList.size() > 0) {
                    int stepIndex = 0;
                    // stepIndex ends at the first step later than the image. If none is later, it
                    // ends at the list size, so subList includes every entry.
                    for (int i = 0; i < picStepList.size(); i++) {
                        MessageServer.MsgInfo m = picStepList.get(i);
                        if (m.created_at > msgInfo.created_at) {
                            stepIndex = i;
                            break;
                        }
                        stepIndex = i + 1;
                    }
                    // With a page list of image at 10, steps at 10 and 15, and an image at 10,
                    // stepIndex ends at 2 and the first two entries are sent; stepIndex 0 means
                    // even the first entry is later, so only the image is sent.
                    if (stepIndex == 0) {
                        docEventCallback.onEvent(msgInfo);
                    } else {
                        docEventCallback.onEvent(key, picStepList.subList(0, stepIndex));
                    }
                }
            } else if (msgInfo.event == 19 && msgInfo.showType == 1) {
                int boardIndex = 0;
                for (int i = 0; i < boardList.size(); i++) {
                    MessageServer.MsgInfo m = boardList.get(i);
                    if (m.created_at == msgInfo.created_at) {
                        boardIndex = i;
                        break;
                    }
                }
                if (boardIndex == 0) {
                    docEventCallback.onEvent(msgInfo);
                } else {
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, boardIndex + 1));
                }
            } else {
                // Other events, including steps and the other board events, are delivered singly.
                docEventCallback.onEvent(msgInfo);
            }
        }

        /**
         * Runs once before the thread starts. doc_page tracks the most recent image page; a page's
         * list is created by its first image, and later images of the same page are not added
         * again.
         */
        private void separateData() {
            String doc_page = "";
            for (int i = 0; i < documentList.size(); i++) {
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                switch (msgInfo.event) {
                    case 19://白板
                    case 20://白板
                    case 21://白板
                    case 22://白板
                    case 23://白板
                        boardList.add(msgInfo);
                        break;

                    case 6://图片
                        doc_page = msgInfo.doc + "/" + msgInfo.page;
                        if (!docMap.keySet().contains(doc_page)) {
                            ArrayList<MessageServer.MsgInfo> pageList = new ArrayList<MessageServer.MsgInfo>();
                            pageList.add(msgInfo);
                            docMap.put(doc_page, pageList);
                        }
                        break;
                    case 24:
                    case 25:
                    case 32:
                        MessageServer.Step step = msgInfo.step;
                        String pageID;
                        // A step goes to its own pageID when present, otherwise to the current
                        // image page, and is dropped unless docMap already has a list under that
                        // key.
                        if (step != null && !TextUtils.isEmpty(step.pageID)) {
                            pageID = step.pageID;
                        } else {
                            pageID = doc_page;
                        }
                        if (!TextUtils.isEmpty(pageID)) {
                            ArrayList<MessageServer.MsgInfo> pageList = docMap.get(pageID);
                            if (pageList != null)
                                pageList.add(msgInfo);
                        }
                        break;

                    default:
                        break;
                }
            }

        }
    }

    /**
     * 播放数据上报参数
     */
    private String getDataCollectionStr() {
        // Builds the JSON string handed to the player constructor. It is empty when there is no
        // webinar info or when building throws JSONException; "ndi" is added only when a context
        // exists.
        String collectStr = "";
        try {
            if (webinarInfo != null) {
                JSONObject json = new JSONObject();
                json.put("aid", webinarInfo.webinar_id); // 活动id
                json.put("s", webinarInfo.session_id); // 场次id
                json.put("bu", 0);
                json.put("uid", webinarInfo.join_id); // 用户id
                json.put("guid", webinarInfo.data_report.guid);
                json.put("pf", 5); // 端类型
                json.put("topic", webinarInfo.data_report.topic);
                json.put("vfid", webinarInfo.data_report.vfid);
                json.put("vid", webinarInfo.data_report.vid);
                json.put("vtype", webinarInfo.data_report.vtype);
                if (context != null) {
                    json.put("ndi", PhoneUtil.getIMEI(context));
                }

                collectStr = json.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return collectStr;
    }

    @Override
    public String getDLNAURI() {
        // Returns the raw video URL with no availability check.
        return webinarInfo.video;
    }
}
