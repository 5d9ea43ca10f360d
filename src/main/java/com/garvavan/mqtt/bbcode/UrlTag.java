/*
 * Matches [url=http(s)://...]label[/url] and replaces each whole match with empty text, so both
 * the link and its label disappear.
 */
package com.garvavan.mqtt.bbcode;

public class UrlTag extends TagReplacer {

    @Override
    protected String getPattern() {
        return BbCodeConverter.urlPattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.urlFormat;
    }

    @Override
    protected String formatMatch(String match) {
        return "";
    }
}
