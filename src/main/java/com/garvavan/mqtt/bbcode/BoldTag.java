/*
 * Rewrites [b]text[/b] as <strong>text</strong>; formatMatch skips the three-character opening tag
 * and cuts the content at the first [/b].
 */
package com.garvavan.mqtt.bbcode;

public class BoldTag extends TagReplacer {

    @Override
    protected String getPattern() {
        return BbCodeConverter.boldPattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.boldFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[b]".length();
        int end = match.indexOf("[/b]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }
}
