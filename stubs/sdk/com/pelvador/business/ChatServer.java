// Stand-in for the Pelvador live/player SDK (not served by any registry): the activity's comments.
package com.pelvador.business;

import java.util.List;

public class ChatServer {
    public static class ChatInfo {
        public String user_id;
        public String user_name;
        public String avatar;
        public String content;
        public String time;
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorCode, String reason);
    }
}
