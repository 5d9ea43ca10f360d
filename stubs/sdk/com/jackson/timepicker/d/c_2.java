// Stand-in for the com.jackson.timepicker date-set listener (library not served by any registry; the app calls it by this name).
package com.jackson.timepicker.d;

public interface c_2 {
    /**
     * Called with the picked date, local midnight, in milliseconds.
     */
    void a(long millseconds);
}
