/*
 * Sets a price TextView's color from login state: one fixed color when logged in and a different
 * fixed color otherwise.
 */
package com.garvavan.edu.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class TextColorUtils {
    public static void setTextColorByState(boolean hasLogin,Context context, TextView originPriceTv){
        if(hasLogin){
            originPriceTv.setTextColor(Color.parseColor("#000000"));
        }else{
            originPriceTv.setTextColor(Color.parseColor("#808080"));
        }
    }
}
