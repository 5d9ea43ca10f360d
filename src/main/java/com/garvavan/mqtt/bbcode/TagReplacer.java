/*
 * Base of the tag converters: convert rewrites every match of a subclass's pattern through that
 * subclass's formatMatch, leaving the text between matches untouched.
 */
package com.garvavan.mqtt.bbcode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class TagReplacer {
    public String convert(String message) {

        Pattern pattern = Pattern.compile(getPattern());
        Matcher matcher = pattern.matcher(message);

        int start = 0;
        boolean isMatched = false;

        StringBuilder sb = new StringBuilder();
        // Matches are found left to right without overlap; start marks the end of the previous
        // match so each gap and the tail are copied exactly once. With no match, message is
        // returned unchanged.
        while (matcher.find()) {
            isMatched = true;
            String match = matcher.group();

            if (start <= matcher.start() - 1) {
                sb.append(message.substring(start, matcher.start()));
            }

            sb.append(formatMatch(match));

            start = matcher.end();
        }
        if (isMatched) {
            if (start < message.length()) {
                sb.append(message.substring(start));
            }
            message = sb.toString();

        }
        return message;
    }

    protected abstract String getPattern();

    protected abstract String formatMatch(String match);

    protected abstract String getFormat();

}
