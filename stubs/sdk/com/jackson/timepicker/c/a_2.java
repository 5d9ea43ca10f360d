// Stand-in for the com.jackson.timepicker picker type (library not served by any registry; the app calls it by this name).
package com.jackson.timepicker.c;

/**
 * Which wheels the picker shows. ALL: year, month and day.
 */
public enum a_2 {
    ALL
}
