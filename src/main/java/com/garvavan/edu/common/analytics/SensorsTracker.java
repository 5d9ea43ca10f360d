/*
 * Wraps the Sensors Analytics SDK singleton for events, login and logout, super properties and
 * profile fields. Purchase tracking works in two steps: screens first store ids and an entry type
 * in BuyState, then trackBuyIfReady or trackJumpToBuy send an event, but only when all three ids
 * differ from -100. buildProperties turns TrackProperty pairs into a JSONObject whose values are
 * all strings. md5Hex and parseDayStart are hashing and date helpers.
 */
package com.garvavan.edu.common.analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class SensorsTracker {

    public static void trackEvent(SensorEvent event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event.getEvent(), properties);
    }

    /**
     * Sends the ids as strings and is_from_h5 as a JSON boolean. The event name comes from the
     * current BuyType, and nothing is sent while the type is Default. Any exception is printed and
     * swallowed.
     */
    public static void trackBuy(long productId, long groupId, long priceId, boolean isFromH5) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("product_id", String.valueOf(productId));
            jsonObject.put("group_id", String.valueOf(groupId));
            jsonObject.put("price_id", String.valueOf(priceId));
            jsonObject.put("is_from_h5", isFromH5);

            if (BuyState.getBuyType() != BuyType.Default) {
                SensorsDataAPI.sharedInstance().track(BuyState.getBuyType().getSensorEvent().getEvent(), jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for non-H5 buys, so a report here also resets the stored ids.
     */
    public static void trackPendingBuy(){
        trackBuyIfReady(false);
    }

    public static void trackJumpToBuy(EventProperty propertyValue) {
        // Needs all three BuyState ids to be set. Unlike trackBuyIfReady, it leaves them unchanged
        // afterwards. The event is the one carried by JumpToBuy_produceId.
        if (BuyState.getPriceId() != -100L
                && BuyState.getProductId() != -100L
                && BuyState.getGroupId() != -100L) {
            trackEvent(EventProperty.JumpToBuy_produceId.getSensorEvent(),
                    buildProperties(
                            TrackProperty.of(EventProperty.JumpToBuy_produceId, BuyState.getProductId()),
                            TrackProperty.of(EventProperty.JumpToBuy_groupId, BuyState.getGroupId()),
                            TrackProperty.of(EventProperty.JumpToBuy_priceId, BuyState.getPriceId()),
                            TrackProperty.of(EventProperty.JUMPTOBUY_PAYMENT, propertyValue.getProperty())
                    )
            );
        }
    }

    /**
     * 尝试埋点, 非H5时埋点后清空 BuyState 中的 id
     */
    public static void trackBuyIfReady(boolean isFromH5) {
        if (BuyState.getPriceId() != -100L && BuyState.getProductId() != -100L && BuyState.getGroupId() != -100L) {
            trackBuy(BuyState.getProductId(), BuyState.getGroupId(), BuyState.getPriceId(), isFromH5);
            // H5 flows keep the ids so that later calls can report them again. Native flows reset
            // them to -100, so the same stored ids are not reported twice.
            if (!isFromH5) {
                BuyState.setPriceId(-100L);
                BuyState.setProductId(-100L);
                BuyState.setGroupId(-100L);
            }
        }
    }

    public static void trackWithoutProperties(SensorEvent event) {
        SensorsDataAPI.sharedInstance().track(event.getEvent());
    }

    public static void login(String uid) {
        SensorsDataAPI.sharedInstance().login(uid);
    }

    public static void registerSuperProperties(JSONObject superProperties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }

    public static void updateSuperProperties(JSONObject superProperties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }

    public static void profileSet(JSONObject superProperties) {
        SensorsDataAPI.sharedInstance().profileSet(superProperties);
    }

    public static void clearProfile() {
        SensorsDataAPI.sharedInstance().profileUnset(PropertyKey.UserType.getValue());
        SensorsDataAPI.sharedInstance().profileUnset(PropertyKey.Phone.getValue());
        SensorsDataAPI.sharedInstance().profileUnset(PropertyKey.Birthday.getValue());
        SensorsDataAPI.sharedInstance().profileUnset(PropertyKey.Sex.getValue());
    }

    public static void logoutAndClear() {
        SensorsDataAPI.sharedInstance().logout();
        trackWithoutProperties(SensorEvent.Logout);
        clearProfile();
    }

    public static JSONObject buildProperties(TrackProperty... properties) {
        JSONObject jsonObject = new JSONObject();
        for (TrackProperty trackProperty : properties) {
            try {
                // Booleans become "1" or "0". Every other value, including null, goes through
                // String.valueOf, so null becomes "null". A failing put is printed and skipped,
                // and the remaining properties are still added.
                if (trackProperty.getValue() instanceof Boolean) {
                    jsonObject.put(trackProperty.getKey(), (Boolean) trackProperty.getValue() ? "1" : "0");
                } else {
                    jsonObject.put(trackProperty.getKey(), String.valueOf(trackProperty.getValue()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Returns the MD5 digest of key's bytes, in the platform default charset, as 32 lowercase hex
     * characters. Each byte gives two characters; the zero padding writes 0x0a as "0a" instead of
     * "a". Returns "" if MD5 is unavailable.
     */
    public static String md5Hex(String key) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] byteArray = messageDigest.digest(key.getBytes());
            StringBuffer md5StrBuff = new StringBuffer();
            for (int i = 0; i < byteArray.length; i++) {
                String temp = Integer.toHexString(byteArray[i] & 0xff);
                if (temp.length() == 1) {
                    md5StrBuff.append("0");
                }
                md5StrBuff.append(temp);
            }
            result = md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Appends a midnight time to a yyyy-MM-dd day and parses it in the default time zone, giving
     * the start of that day. Unparseable input yields null.
     */
    public static Date parseDayStart(String date) {
        Date result = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            result = simpleDateFormat.parse(String.format("%s 00:00:00.000", date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;

    }

}
