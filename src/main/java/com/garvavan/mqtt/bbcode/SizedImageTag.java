/*
 * Rewrites [img width=W height=H]src[/img], where whitespace precedes each attribute and width
 * must come first, into an img element carrying width, height and src.
 */
package com.garvavan.mqtt.bbcode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SizedImageTag extends TagReplacer {
    @Override
    protected String getPattern() {
        return BbCodeConverter.sizedImagePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.sizedImageFormat;
    }

    @Override
    protected String formatMatch(String match) {

        String width;
        String height;
        String src;
        Matcher matcherWidth = Pattern.compile("width=\\d+").matcher(match);
        if (matcherWidth.find()) {
            // group() is "width=40" for width 40, so substring(6) drops the "width=" prefix, as
            // substring(7) drops "height=" below. Trace: "[img width=40 height=30]a.png[/img]"
            // gives 40, 30 and src a.png, the text between the first ] and the last [.
            width = matcherWidth.group().substring(6);
        } else {
            width = null;
        }
        Matcher matcherHeight = Pattern.compile("height=\\d+").matcher(match);
        if (matcherHeight.find()) {
            height = matcherHeight.group().substring(7);
        } else {
            height = null;
        }
        src = match.substring(match.indexOf("]") + 1, match.lastIndexOf("["));

        return String.format(getFormat(), width, height, src);
    }
}
