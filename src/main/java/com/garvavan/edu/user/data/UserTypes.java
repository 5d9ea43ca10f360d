/*
 * Defines the gender codes used by the user profile, each pairing a numeric type with a display
 * label.
 */
package com.garvavan.edu.user.data;

/**
 * 用户相关类型定义
 *
 */
public interface UserTypes {
    enum Gender {
        /**
         * 无状态
         */
        NONE(0, "未知"),
        /**
         * 男
         */
        MALE(1, "男"),
        /**
         * 女
         */
        FEMALE(2, "女"),
        /**
         * 保密
         */
        SECRECY(3,"保密")
        ;
        private int type;
        private String value;

        Gender(int type, String value) {
            this.type = type;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        /**
         * Scans all constants for a matching type. An unknown code, such as 7, falls back to
         * NONE's label rather than null.
         */
        public static String labelOf(int type) {
            for (Gender gender : Gender.values()) {
                if (type == gender.type) {
                    return gender.value;
                }
            }
            return NONE.value;
        }
    }
}
