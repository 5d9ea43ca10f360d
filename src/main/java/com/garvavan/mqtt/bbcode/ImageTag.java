/*
 * Rewrites [img]x[/img] into <img src='x' />, using the content between the five-character opening
 * tag and the first [/img]; a tag carrying width or height does not match.
 */
package com.garvavan.mqtt.bbcode;

public class ImageTag extends TagReplacer {
    @Override
    protected String getPattern() {
        return BbCodeConverter.imagePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.imageFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[img]".length();
        int end = match.indexOf("[/img]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }
}
