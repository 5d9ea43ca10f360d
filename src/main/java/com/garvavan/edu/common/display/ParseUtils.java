/*
 * Converts text to an int, returning def when the text is null or not a valid int.
 */
package com.garvavan.edu.common.display;

public class ParseUtils {

    public static int parseIntOrDefault(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            // Trimming lets " 42 " parse as 42, while "4.2" or "" still fall back to def.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
