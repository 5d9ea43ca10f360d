/*
 * Maps a type code to a group number, checking the lists in a fixed order: teacherTopics 1,
 * userTopics 2, assistantTopics 5, courseTopics 7, zoneTopics 6, adTopics 4. Anything else, null
 * included, gives -1. For example, "u_a" is not in teacherTopics but is in userTopics, so it gives
 * 2. The lists come from Arrays.asList and cannot grow or shrink.
 */
package com.garvavan.mqtt;

import java.util.Arrays;
import java.util.List;

public class TopicGroups {

    public final static List<String> teacherTopics = Arrays.asList(
            "t_s", "t_ro", "t_rp", "t_ro", "t_ror", "t_rol", "t_ss", "t_pum", "t_pumf", "t_ptrf", "t_ssm"
    );

    public final static List<String> userTopics = Arrays.asList("u_s", "u_a", "u_r");
    //助教
    public final static List<String> assistantTopics = Arrays.asList("ta_s", "ta_rp", "ta_ro", "ta_rol", "ta_ror");
    public final static List<String> courseTopics = Arrays.asList("cs_s", "cs_ro");
    public final static List<String> zoneTopics = Arrays.asList("zc_s", "zc_rp", "zc_ro", "zc_rol", "zc_ror");

    public final static List<String> adTopics = Arrays.asList("ad_robot_room", "ad_robot_all","room_sys_msg");

    public static int topicType(String topic) {
        int type = -1;
        if (teacherTopics.contains(topic)) {
            type = 1;
        }else if (userTopics.contains(topic)) {
            type = 2;
        }else if (assistantTopics.contains(topic)) {
            type = 5;
        }else if (courseTopics.contains(topic)){
            type = 7;
        }else if (zoneTopics.contains(topic)) {
            type = 6;
        } else if (adTopics.contains(topic)) {
            type = 4;
        }
        return type;
    }
}
