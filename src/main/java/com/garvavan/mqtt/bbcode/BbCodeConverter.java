/*
 * Converts BBCode markup in a message to HTML through a chain of tag replacers, one per tag kind,
 * each pairing a pattern field here with its format field. convert applies them in constructor
 * order, each to the output of the one before, and returns the final text.
 */
package com.garvavan.mqtt.bbcode;

import java.util.ArrayList;
import java.util.List;

public class BbCodeConverter {
    /**
     * Each pattern uses lazy .+? with Java's default dot, so tag content must be non-empty and
     * cannot cross a line break.
     */
    static String boldPattern = "\\[b\\].+?\\[/b\\]";
    static String italicPattern = "\\[i\\].+?\\[/i\\]";
    static String underlinePattern = "\\[u\\].+?\\[/u\\]";
    static String strikePattern = "\\[s\\].+?\\[/s\\]";
    static String sizePattern = "\\[size=\\d+\\].+?\\[/size\\]";
    static String colorPattern = "\\[color=.+?\\].+?\\[/color\\]";
    static String urlPattern = "\\[url=(http|https)://.+?\\].+?\\[/url\\]";
    static String sizedImagePattern = "\\[img((\\s)+width=\\d+)((\\s)+height=\\d+)\\].+?\\[/img\\]";
    static String imagePattern = "\\[img].+?\\[/img\\]";
    static String facePattern = "\\[face\\].+?\\[/face\\]";
    static String stockPattern = "\\[stock code=.+?\\].+?\\[/stock\\]";

    static String boldFormat = "<strong>%s</strong>";
    static String italicFormat = "<i>%s</i>";
    static String underlineFormat = "<u>%s</u>";
    static String strikeFormat = "<s>%s</s>";
    static String sizeFormat = "<span style=\"font-size: %spx\">%s</span>";
    static String colorFormat = "<span style=\"color: %s\">%s</span>";
    static String urlFormat = "<a href=\"%s\">%s</a>";
    static String imageFormat = "<img src='%s' />";
    static String sizedImageFormat = "<img width='%s' height='%s' src='%s' />";
    static String faceFormat = "<img src=\"%s\"/>";
    static String stockFormat = "<a href=\"%s\">%s</a>";


    private List<TagReplacer> tagReplacers = new ArrayList<>();

    public BbCodeConverter() {
        tagReplacers.add(new BoldTag());
        tagReplacers.add(new ItalicTag());
        tagReplacers.add(new UnderlineTag());
        tagReplacers.add(new StrikeTag());
        tagReplacers.add(new SizeTag());
        tagReplacers.add(new ColorTag());
        tagReplacers.add(new UrlTag());
        tagReplacers.add(new SizedImageTag());
        tagReplacers.add(new ImageTag());
        tagReplacers.add(new FaceTag());
        tagReplacers.add(new StockTag());
    }

    public String convert(String source, String message) {
        for (TagReplacer tagReplacer : tagReplacers) {
            try {
                // A replacer that throws is printed and skipped, message keeps its previous text,
                // and later replacers still run. Because bold runs before color,
                // "[color=red][b]x[/b][/color]" first becomes
                // "[color=red]<strong>x</strong>[/color]", then a red span around that.
                message = tagReplacer.convert(message);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return message;
    }


}
