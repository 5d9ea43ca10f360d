/*
 * Defines three video clarity levels, each with a numeric code and a display label, and converts
 * codes back to levels or labels, falling back to ORIGIN for unknown codes.
 */
package com.garvavan.edu.data;

/**
 * 视频清晰度
 */

public class VideoClarity {
    public enum ClarityLevel {
        ORIGIN(1, "原画"), HIGH(2, "高清"), NORMAL(3, "标清");
        int type;
        String value;

        ClarityLevel(int type, String value) {
            this.type = type;
            this.value = value;
        }

        public int getCode() {
            return type;
        }

        /**
         * Linear scan over values(); e.g. fromCode(3) gives NORMAL, while 0 or 4 gives ORIGIN
         * rather than null.
         */
        public static ClarityLevel fromCode(int type) {
            for (ClarityLevel c : ClarityLevel.values()) {
                if (c.type == type) {
                    return c;
                }
            }
            return ClarityLevel.ORIGIN;
        }

        /**
         * Same scan and fallback as fromCode, so labelOf(7) returns ORIGIN's label.
         */
        public static String labelOf(int type) {
            for (ClarityLevel c : ClarityLevel.values()) {
                if (c.type == type) {
                    return c.value;
                }
            }
            return ClarityLevel.ORIGIN.value;
        }
    }
}
