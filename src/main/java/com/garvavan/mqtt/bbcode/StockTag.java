/*
 * Rewrites [stock code=c]text[/stock] into a link whose href is c and whose label is text. The
 * code runs from the first = to the first ]; the label runs from there to the last [, where
 * [/stock] begins.
 */
package com.garvavan.mqtt.bbcode;

public class StockTag extends TagReplacer {
    /*

[stock code=xxx] 代码 [/stock]
                */

    @Override
    protected String getPattern() {
        return BbCodeConverter.stockPattern;
    }

    @Override
    protected String getFormat() {
        return BbCodeConverter.stockFormat;
    }

    @Override
    protected String formatMatch(String match) {
        int start = match.indexOf("=") + 1;
        int end = match.indexOf("]");

        String code = match.substring(start, end);

        start = end + 1;
        end = match.lastIndexOf("[");

        String text = match.substring(start, end);

        return String.format(getFormat(), code, text);
    }
}
