/*
 * Rewrites [size=N]text[/size], N being digits only, into a span with font-size Npx. The number
 * lies between the first = and the first ], the text between that ] and the last [;
 * "[size=14]hi[/size]" yields 14px around hi.
 */
package com.garvavan.mqtt.bbcode;

public class SizeTag extends TagReplacer {

    @Override
    protected String getPattern() {
        return BbCodeConverter.sizePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.sizeFormat;
    }

    @Override
    protected String formatMatch(String match) {
        int start = match.indexOf("=") + 1;
        int end = match.indexOf("]");

        String size = match.substring(start, end);

        start = end + 1;
        end = match.lastIndexOf("[");

        String text = match.substring(start, end);

        return String.format(getFormat(), size, text);
    }
}
