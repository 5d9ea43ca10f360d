/*
 * Rewrites [face]x[/face] into an image element whose src is x, the content between the
 * six-character opening tag and the first [/face].
 */
package com.garvavan.mqtt.bbcode;

public class FaceTag extends TagReplacer {

    @Override
    protected String getPattern() {
        return BbCodeConverter.facePattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.faceFormat;
    }

    @Override
    protected String formatMatch(String match) {

        int start = "[face]".length();
        int end = match.indexOf("[/face]");

        String text = match.substring(start, end);

        return String.format(getFormat(), text);
    }
}
