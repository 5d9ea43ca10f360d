// Stand-in for the Pelvador live/player SDK (not served by any registry): a recording's document and
// whiteboard events (created_at in seconds into the recording).
package com.pelvador.business;

public class MessageServer {
    public static class MsgInfo {
        public int created_at;
        public int event;
        public String doc;
        public String page;
        public int showType;
        public Step step;
    }

    public static class Step {
        public String pageID;
    }
}
