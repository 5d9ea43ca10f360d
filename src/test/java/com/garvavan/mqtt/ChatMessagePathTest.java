/*
 * Feeds raw JSON payloads to MqttCallbackHandler as they would arrive on a room topic, and checks
 * what reaches the MessageListener: the HTML body, the parsed time, the quoted message and the
 * item type for each message type. It also checks which messages are dropped, that a bad time or a
 * bad quoted message still delivers, and BbCodeConverter's tag handling on its own.
 */
package com.garvavan.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvavan.mqtt.bbcode.BbCodeConverter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The chat path MqttManager builds for a room: a raw payload goes through GsonMessageParser, then
 * SelfMessageFilter and MessageValidator, and reaches the MessageListener with its body as HTML.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMessagePathTest {

    /**
     * A shared messageTime fragment for payloads that don't test time parsing.
     */
    private static final String TIME = "\"messageTime\":\"20240102030405\"";

    private final List<MqttMessage> received = new ArrayList<>();
    private MqttCallbackHandler handler;

    @Before
    public void setUp() {
        // User 42 is the id the self filter compares against; room 7 matches the "room/7" topic
        // the payloads arrive on.
        MqttConfig config = new MqttConfig.Builder()
                .setUserId("42")
                .setRoomId("7")
                .setTopics(new String[]{"room/{roomId}"})
                .build();
        // Records only delivered messages; errors and lost connections are ignored.
        MessageListener listener = new MessageListener() {
            @Override
            public void onMessage(MqttMessage message) {
                received.add(message);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onConnectionLost(Throwable e) {
            }
        };
        handler = new MqttCallbackHandler(new GsonMessageParser(), new SelfMessageFilter(config), listener);
    }

    private void arrive(String json) throws Exception {
        // Wraps the UTF-8 bytes in a Paho message, the form in which messageArrived receives them.
        handler.messageArrived("room/7",
                new org.eclipse.paho.client.mqttv3.MqttMessage(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void teacherMessageReachesListenerWithHtmlBodyTimeAndQuotedMessage() throws Exception {
        // originalMessage is itself a JSON string, escaped inside the payload, and comes out as
        // the quoted message.
        arrive("{\"messageId\":\"m1\",\"type\":\"t_s\",\"contentType\":\"text\",\"userId\":8,"
                + "\"body\":\"[b]Buy[/b] the [color=#ff0000]dip[/color]\",\"messageTime\":\"20240102030405\","
                + "\"originalMessage\":\"{\\\"body\\\":\\\"Is it time?\\\",\\\"userId\\\":9}\"}");

        assertEquals(1, received.size());
        MqttMessage message = received.get(0);
        assertEquals(1, message.getItemType());
        assertEquals("<strong>Buy</strong> the <span style=\"color: #ff0000\">dip</span>", message.getBody());
        // The 14-digit time is read as year, month, day, hour, minute and second in the default
        // time zone; GregorianCalendar's month is zero-based, so 0 is the first month.
        assertEquals(new GregorianCalendar(2024, 0, 2, 3, 4, 5).getTimeInMillis(), message.getTime());
        assertEquals("Is it time?", message.getOrginMsg().getBody());
    }

    @Test
    public void topicTypesDecideTheItemType() throws Exception {
        String[] types = {"u_a", "ta_rp", "zc_s", "cs_ro", "room_sys_msg"};
        for (String type : types) {
            arrive("{\"type\":\"" + type + "\",\"contentType\":\"text\",\"userId\":8,\"body\":\"hi\"," + TIME + "}");
        }
        int[] itemTypes = new int[received.size()];
        for (int i = 0; i < itemTypes.length; i++) {
            itemTypes[i] = received.get(i).getItemType();
        }
        // By position: u_a gives 2, ta_rp 5, zc_s 6, cs_ro 7 and room_sys_msg 4, while t_s in the
        // first test gives 1.
        assertEquals("[2, 5, 6, 7, 4]", java.util.Arrays.toString(itemTypes));
    }

    @Test
    public void ownUnknownTypeNonTextAndEmptyMessagesAreDropped() throws Exception {
        // Dropped in order: sent by the configured user 42, an unknown type, video content and an
        // empty body.
        arrive("{\"type\":\"u_s\",\"contentType\":\"text\",\"userId\":42,\"body\":\"my own\"," + TIME + "}");
        arrive("{\"type\":\"x_unknown\",\"contentType\":\"text\",\"userId\":8,\"body\":\"unknown topic\"," + TIME + "}");
        arrive("{\"type\":\"u_s\",\"contentType\":\"video\",\"userId\":8,\"body\":\"clip\"," + TIME + "}");
        arrive("{\"type\":\"u_s\",\"contentType\":\"text\",\"userId\":8,\"body\":\"\"," + TIME + "}");
        assertTrue(received.isEmpty());

        // Image content passes, and its [img] tag becomes an img element.
        arrive("{\"type\":\"u_s\",\"contentType\":\"image\",\"userId\":8,\"body\":\"[img]http://127.0.0.1/a.png[/img]\"," + TIME + "}");
        assertEquals(1, received.size());
        assertEquals("<img src='http://127.0.0.1/a.png' />", received.get(0).getBody());
    }

    @Test
    public void badTimeAndBadQuotedMessageStillDeliverTheMessage() throws Exception {
        arrive("{\"type\":\"t_s\",\"contentType\":\"text\",\"userId\":8,\"body\":\"[i]ok[/i]\","
                + "\"messageTime\":\"yesterday\",\"originalMessage\":\"not json\"}");

        assertEquals(1, received.size());
        MqttMessage message = received.get(0);
        // An unparsable time becomes -1 and an unparsable quoted message becomes null, yet the
        // body is still converted and delivered.
        assertEquals(-1L, message.getTime());
        assertNull(message.getOrginMsg());
        assertEquals("<i>ok</i>", message.getBody());
    }

    @Test
    public void bbCodeConverterTurnsEachTagIntoHtml() {
        BbCodeConverter converter = new BbCodeConverter();
        assertEquals("<u>a</u> <s>b</s> <span style=\"font-size: 18px\">c</span>",
                converter.convert("text", "[u]a[/u] [s]b[/s] [size=18]c[/size]"));
        // Width and height become img attributes; a face tag becomes an img whose src is the face
        // name.
        assertEquals("<img width='20' height='30' src='http://127.0.0.1/p.png' /> and <img src=\"smile\"/>",
                converter.convert("text", "[img width=20 height=30]http://127.0.0.1/p.png[/img] and [face]smile[/face]"));
        // A stock tag becomes a link whose href is the stock code.
        assertEquals("see <a href=\"600000\">Bank</a>",
                converter.convert("text", "see [stock code=600000]Bank[/stock]"));
        // Links are removed together with their text.
        assertEquals("go  now", converter.convert("text", "go [url=http://127.0.0.1/x]there[/url] now"));
        // Tags nest, and text without tags is left as it is.
        assertEquals("<strong><i>both</i></strong> [b]open", converter.convert("text", "[b][i]both[/i][/b] [b]open"));
    }
}
