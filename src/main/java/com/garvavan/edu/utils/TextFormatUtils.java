/*
 * Formats values for display: prices to one decimal or to a spanned "￥price/unit" string,
 * timestamps to date patterns or relative day buckets, and counts to a 万-based short form. It also
 * highlights keywords by literal matching. Every method is static, and each date formatter is
 * created per call, so no state is shared.
 */
package com.garvavan.edu.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.garvavan.edu.common.display.DateUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * 价格转换,保留小数点后一位
     *
     * @return 0.0
     */
    public static String formatPrice(double currentPrice) {
        // Two roundings happen: BigDecimal HALF_DOWN to two places, then DecimalFormat with its
        // default HALF_EVEN to one. Example: 12 gives "12.0", and 3.456 becomes 3.46 and then
        // "3.5".
        BigDecimal decimal = new BigDecimal(currentPrice);
        double doublePrice = decimal.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        DecimalFormat df = new DecimalFormat();
        String style = "#0.0";
        df.applyPattern(style);// 将格式应用于格式化器
        return df.format(doublePrice);
    }


    /**
     * 格式化日期
     *
     * @return yyyy-MM-dd
     */
    public static String formatDate(long currentTime) {
        String nowDate = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(nowDate);
        // Formats with the device's default time zone and locale.
        return simpleDateFormat.format(currentTime);
    }

    public static String formatChineseDate(long timestamp) {
        String nowDate = "yyyy年MM月dd日";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(nowDate);
        return simpleDateFormat.format(timestamp);
    }

    public static String formatCount(long momentCount) {
        //大于9999时以万为单位
        if (momentCount > 9999) {
            // Integer division truncates to tenths of 万 before the conversion to float. Example:
            // 12345 gives 123450/10000 = 12, then 1.2, so " 1.2万". Both branches prefix a space.
            return String.valueOf(" " + (float) (momentCount * 10 / 10000 / 10.0) + "万");
        } else {
            return String.valueOf(" " + momentCount);
        }
    }

    public static SpannableStringBuilder formatPriceSpan(String price, String priceUnit) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only the exact strings "0" and "0.0" count as free; "0.00" takes the priced branch.
        if (price.equals("0") || price.equals("0.0")) {
            SpannableString fee = new SpannableString("免费");
            fee.setSpan(new RelativeSizeSpan(1f), 0, "免费".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(fee);
        } else {
            // 设置钱字号大小
            SpannableString fee = new SpannableString("￥");
            fee.setSpan(new RelativeSizeSpan(1f), 0, "￥".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(fee);
            // The number is enlarged to 1.3x, while the currency sign and unit stay at 1x.
            SpannableString feeCount = new SpannableString(String.valueOf(price));
            feeCount.setSpan(new RelativeSizeSpan(1.3f), 0, String.valueOf(price).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(feeCount);
            SpannableString feeData = new SpannableString(priceUnit);
            feeData.setSpan(new RelativeSizeSpan(1f), 0, String.valueOf(priceUnit).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The slash is appended without a span, so it keeps the surrounding text size.
            ssb.append("/");
            ssb.append(feeData);
        }
        return ssb;
    }

    /**
     * 描述：根据关键词，修改指定的字体颜色
     *
     * @param sourcetext     需要改变颜色的字符串内容
     * @param keywords       需要标记颜色的关键字
     * @param color          需要改变的颜色
     * @return SpannableString
     */
    public static SpannableString highlightMatches(String sourcetext, String keywords, int color) {

        SpannableString spannableString = new SpannableString(sourcetext);
        // Empty source text or empty keywords return the text unstyled.
        if (TextUtils.isEmpty(sourcetext) || TextUtils.isEmpty(keywords)) {
            return spannableString;
        }

        // keywords is matched as literal text. Characters such as "." or "(" have no regex
        // meaning here.
        Pattern p = Pattern.compile(Pattern.quote(keywords));
        Matcher m = p.matcher(spannableString);
        // Each non-overlapping occurrence gets its own span.
        while(m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    public static String formatDayRange(long timestamp){
        boolean isToday = DateUtils.isToday(timestamp);
        boolean isYesterday = DateUtils.isYesterday(timestamp);
        boolean isDayBeforeYesterday = DateUtils.isDayBeforeYesterday(timestamp);
        boolean isWithinLastWeek = DateUtils.isWithinLastWeek(timestamp);
        boolean isWithinLastMonth = DateUtils.isWithinLastMonth(timestamp);

        // Checks run from the narrowest range to the widest, and the first match wins. A timestamp
        // from today therefore reports "今天", even though it also lies within the last week.
        if (isToday) {
            return "今天";
        } else if (isYesterday) {
            return "昨天";
        } else if (isDayBeforeYesterday) {
            return "前天";
        } else if (isWithinLastWeek) {
            return "4-7天";
        } else if (isWithinLastMonth) {
            return "8-30天";
        } else {
            return "更早";
        }
    }
}
