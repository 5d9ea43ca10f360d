package com.pelvador.business_support;

import com.pelvador.business.Watch;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.LogManager;

/**
 * Base of the playback watcher. Once the activity is known, dispatchSwitch picks the stream URL for a
 * definition ("same" is the source) and hands it to startPlay; the player reports its events back to it.
 */
public abstract class Watch_Support extends Watch {
    protected DispatchSwitch dispatchSwitch;
    protected String saveProtocol = "";
    protected int scaleType = 0;

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        dispatchSwitch = new DispatchSwitch();
    }

    protected abstract void startPlay(String url);

    protected abstract void releasePlayer();

    public abstract void initWH(int windowWidth, int windowHeight);

    public abstract String getDLNAURI();

    public class DispatchSwitch {
        private String definition;
        private String protocol;

        /** Starts the stream of this definition; the protocol is the domain kind the URL is served from. */
        public void Start(String definition, String protocol) {
            this.definition = definition;
            this.protocol = protocol;
            startPlay(webinarInfo.url(definition));
        }

        public void Stop() {
            releasePlayer();
        }

        public void Reset() {
            definition = null;
            protocol = null;
        }

        /** The player's events: 3 error, 4 buffering, 5 ready. */
        public void SetPlayEvent(int event, String msg) {
            LogManager.innerLog("DispatchSwitch", definition + "/" + protocol + " event " + event + " " + msg);
        }
    }
}
