/*
 * Groups small holder classes: two empty marker types and two wrappers, each exposing a single
 * public mutable field that holds a boolean or a String.
 */
package com.garvavan.edu.common.values;

public class TrackingValues {

    public static class EmptyMarker{

    }

    public static class PlaceholderMarker {
    }

    public static class BooleanValue {
        public boolean enabled = false;

        public BooleanValue(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class StringValue {
        public String value;

        public StringValue(String value) {
            this.value = value;
        }
    }
}
