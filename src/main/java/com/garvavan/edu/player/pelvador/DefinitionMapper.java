/*
 * Translates between Definition and the SDK's integer definition codes, which differ from each
 * enum's own value.
 */
package com.garvavan.edu.player.pelvador;

import com.garvavan.edu.player.api.Definition;

public class DefinitionMapper {
    /**
     * Example: RATE_STD (value 3) becomes code 1, and RATE_UHD (value 1) becomes code 3.
     */
    public static int toDefinitionCode(Definition rate) {
        int definitionCode = 0;
        switch (rate) {
            case RATE_SAME:
                definitionCode = 0;
                break;
            case RATE_HD:
                definitionCode = 2;
                break;
            case RATE_STD:
                definitionCode = 1;
                break;
            case RATE_UHD:
                definitionCode = 3;
                break;
        }
        return definitionCode;
    }

    /**
     * Codes 0, 1 and 2 map back; code 3 and any other code fall back to RATE_SAME, so RATE_UHD is
     * never returned.
     */
    public static Definition toRate(int definitionCode) {
        Definition definition = Definition.RATE_SAME;
        switch (definitionCode) {
            case 0:
                definition = Definition.RATE_SAME;
                break;
            case 1:
                definition = Definition.RATE_STD;
                break;
            case 2:
                definition = Definition.RATE_HD;
                break;
            //TODO:超清
        }
        return definition;
    }
}
