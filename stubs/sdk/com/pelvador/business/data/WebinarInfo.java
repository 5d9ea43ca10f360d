// Stand-in for the Pelvador live/player SDK (not served by any registry): what the SDK's service tells
// about one activity (live room or recording).
package com.pelvador.business.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WebinarInfo {
    public String webinar_id;
    public String join_id;
    public String session_id;
    /** 1 while the activity is live. */
    public int status;
    /** Stream URL of the source definition ("same"). */
    public String video;
    public List<String> filters = new ArrayList<>();
    public DataReport data_report = new DataReport();
    /** Stream URLs of the other definitions, keyed "SD", "HD", "UHD". */
    public HashMap<String, String> definitions = new HashMap<>();

    public static class DataReport {
        public String guid = "";
        public String topic = "";
        public String vfid = "";
        public String vid = "";
        public String vtype = "";
    }

    /** URL for a definition key; "same" (or an unknown key) gives the source stream. */
    public String url(String definition) {
        String url = definitions.get(definition);
        return url != null ? url : video;
    }

    public static WebinarInfo fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = o.optString("webinar_id");
        info.join_id = o.optString("join_id");
        info.session_id = o.optString("session_id");
        info.status = o.optInt("status");
        info.video = o.getString("video");
        JSONArray filters = o.optJSONArray("filters");
        for (int i = 0; filters != null && i < filters.length(); i++) {
            info.filters.add(filters.getString(i));
        }
        JSONObject report = o.optJSONObject("data_report");
        if (report != null) {
            info.data_report.guid = report.optString("guid");
            info.data_report.topic = report.optString("topic");
            info.data_report.vfid = report.optString("vfid");
            info.data_report.vid = report.optString("vid");
            info.data_report.vtype = report.optString("vtype");
        }
        JSONObject defs = o.optJSONObject("definitions");
        for (Iterator<String> keys = defs == null ? null : defs.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            info.definitions.put(key, defs.getString(key));
        }
        return info;
    }
}
