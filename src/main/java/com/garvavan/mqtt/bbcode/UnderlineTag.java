/*
 * Rewrites [u]text[/u] as <u>text</u>; formatMatch cuts out the content between the
 * three-character opening tag and the first [/u] closing tag.
 */
package com.garvavan.mqtt.bbcode;

public class UnderlineTag extends TagReplacer {
    @Override
    protected String getPattern() {
        return BbCodeConverter.underlinePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.underlineFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[u]".length();
        int end = match.indexOf("[/u]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }
}
