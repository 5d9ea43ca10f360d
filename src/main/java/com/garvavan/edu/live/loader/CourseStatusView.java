/*
 * Loads one page of a room's chat history and turns it into a time-ordered list of displayable
 * messages. Each message is tagged with an item type, given a millisecond time, unpacked, and then
 * kept only if MessageValidator accepts it. The remaining messages are collected, sorted and
 * emitted once as a single list. The repository field must be set before buildObservable runs.
 */
package com.garvavan.edu.live.loader;

import com.garvavan.arch.lib.usecase.RequestParams;
import com.garvavan.arch.lib.usecase.UseCase;
import com.garvavan.edu.common.display.DateUtils;
import com.garvavan.mqtt.GsonMessageParser;
import com.garvavan.mqtt.MessageFilter;
import com.garvavan.mqtt.MessageValidator;
import com.garvavan.mqtt.MqttConfig;
import com.garvavan.mqtt.MqttMessage;
import com.garvavan.mqtt.SelfMessageFilter;
import com.garvavan.mqtt.TopicGroups;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class CourseStatusView extends UseCase<List<MqttMessage>> {

    LiveRepository repository;
    private MessageFilter filter;
    private GsonMessageParser parser;

    @Override public Observable<List<MqttMessage>> buildObservable(final RequestParams params) {
        final int userId = params.getInt("userId");
        // The filter and parser are created on the first call and reused by later calls; the
        // filter keeps the userId from that first call.
        if (filter == null) {
            MqttConfig config = new MqttConfig.Builder().setUserId("" + userId).build();
            filter = new SelfMessageFilter(config);
        }
        if (parser == null) {
            parser = new GsonMessageParser();
        }
        // Reads roomId, pageNum, pageSize and date from params. The final comparator sorts by time
        // in ascending order: for times 5 and 3 it returns 1, which puts 3 first.
        return repository.getChatHistory(params.getString("roomId"),
                        params.getInt("pageNum"),
                        params.getInt("pageSize"),
                        params.getString("date"))
                .flatMap((Function<List<MqttMessage>, ObservableSource<MqttMessage>>) list -> Observable.fromIterable(list))
                .map(message -> {
                    // the user's own messages get item type 0
                    if (userId == message.getUserId()) {
                        message.setItemType(0);
                    } else {
                        message.setItemType(TopicGroups.topicType(message.getType()));
                    }
                    message.setTime(DateUtils.parseToMillis(message.getMessageTime(),
                            "yyyyMMddHHmmss"));
                    // A failed unpack is ignored, and the message continues as already tagged and
                    // timed, still subject to the validator.
                    try {
                        message = parser.unpackMessage(message);
                    } catch (Throwable ignored) {
                    }
                    return message;
                })
                .filter((Predicate<MqttMessage>) MessageValidator::isValid)
                .toSortedList((o1, o2) -> o1.getTime() > o2.getTime() ? 1 : (o1.getTime() < o2.getTime() ? -1 : 0))
                .toObservable();
    }
}
