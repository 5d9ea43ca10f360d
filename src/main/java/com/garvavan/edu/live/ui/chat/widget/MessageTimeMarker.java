/*
 * Flags which chat messages show a time, walking them in order and remembering the last flagged
 * time.
 */
package com.garvavan.edu.live.ui.chat.widget;

import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.mqtt.MqttMessage;

import java.util.List;

public class MessageTimeMarker {
  private long lastTimestamp = -1;

  /**
   * The gap is measured from the last message that showed a time, not the previous one: at
   * 1,000,000, 1,240,000 and 1,310,000 ms the first and third show a time. First-of-day is set
   * only when the day changed and the new message is today.
   */
  public void mark(MqttMessage message) {
    // 与上一条消息超过5分钟显示时间
    if (message.getTime() - lastTimestamp > 300000) {
      message.setShowTime(true);
      if (lastTimestamp != -1) {
        if (!DateUtils.isSameDay(lastTimestamp, message.getTime())) {
          if (DateUtils.isToday(message.getTime())) {
            message.setShowFirstOfDay(true);
          }
        }
      }
      lastTimestamp = message.getTime();
    }
  }

  public void markAll(List<MqttMessage> messages) {
    for (MqttMessage m : messages) {
      mark(m);
    }
  }

  public void reset() {
    lastTimestamp = -1;
  }
}
