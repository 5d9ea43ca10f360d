/*
 * Checks input strings against precompiled regular expressions; each public method uses matches(),
 * so the whole string must fit, and a null argument throws from Pattern.matcher.
 */
package com.garvavan.edu.user.util;

import java.util.regex.Pattern;

/**
 * 校验数据格式类
 */
public class InputValidator {
    private static final String TAG = InputValidator.class.getSimpleName();

    /**
     * Eleven characters: 1, then one of 3, 4, 5, 7, 8 or 9, then nine digits; 13812345678 matches,
     * 12812345678 does not.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[345789]\\d{9}");
    /**
     * Four to eight digits, so 123 and 123456789 both fail.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\d{4,8}");
    /**
     * Four to eight non-whitespace characters; a nine-character password fails.
     */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("\\S{4,8}");
    private static final Pattern USERNAME_PATTERN = Pattern.compile("^\\w{6,10}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /** 检验是否手机号 */
    public static boolean isPhoneNumber(String target) {
        return PHONE_PATTERN.matcher(target).matches();
    }

    /** 检验是否是纯数值 */
    public static boolean isCode(String target) {
        return CODE_PATTERN.matcher(target).matches();
    }

    public static boolean isPassword(String password) {
        return PASSWORD_PATTERN.matcher(password).matches();//matches整个输入全部成功
    }
}
