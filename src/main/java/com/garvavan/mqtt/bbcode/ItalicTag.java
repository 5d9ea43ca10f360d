/*
 * Rewrites [i]text[/i] as <i>text</i>; formatMatch takes everything after the three-character
 * opening tag up to the first [/i].
 */
package com.garvavan.mqtt.bbcode;

public class ItalicTag extends TagReplacer {
    @Override
    protected String getPattern() {
        return BbCodeConverter.italicPattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.italicFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[i]".length();
        int end = match.indexOf("[/i]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }

}
