/*
 * Rewrites [s]text[/s] as <s>text</s>; formatMatch takes the content after the three-character
 * opening tag and before the first [/s].
 */
package com.garvavan.mqtt.bbcode;

public class StrikeTag extends TagReplacer {
    @Override
    protected String getPattern() {
        return BbCodeConverter.strikePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.strikeFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[s]".length();
        int end = match.indexOf("[/s]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }
}
