/*
 * Rewrites [color=value]text[/color] into a span with an inline color style. The value runs from
 * the first = to the first ], the text from there to the last [; "[color=red]hi[/color]" gives
 * color red and text hi.
 */
package com.garvavan.mqtt.bbcode;

public class ColorTag extends TagReplacer {

    @Override
    protected String getPattern() {
        return BbCodeConverter.colorPattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.colorFormat;
    }

    @Override
    protected String formatMatch(String match) {
        int start = match.indexOf("=") + 1;
        int end = match.indexOf("]");

        String color = match.substring(start, end);

        start = end + 1;
        end = match.lastIndexOf("[");

        String text = match.substring(start, end);

        return String.format(getFormat(), color, text);
    }
}
