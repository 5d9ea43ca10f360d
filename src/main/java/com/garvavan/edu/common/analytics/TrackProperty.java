/*
 * Pairs a string key, taken from an EventProperty or a PropertyKey, with a value of any type, for
 * SensorsTracker.buildProperties to turn into JSON. The constructors are private, so instances are
 * created only through the of factories, which infer T from the value.
 */
package com.garvavan.edu.common.analytics;

public class TrackProperty<T> {

    private String key;
    private T value;

    private TrackProperty(EventProperty property, T value) {
        this.key = property.getProperty();
        this.value = value;
    }

    private TrackProperty(PropertyKey propertyKey, T value) {
        this.key = propertyKey.getValue();
        this.value = value;
    }

    public static<T> TrackProperty<T> of(EventProperty property, T value) {
        return new TrackProperty<>(property, value);
    }

    public static<T> TrackProperty<T> of(PropertyKey propertyKey, T value) {
        return new TrackProperty<>(propertyKey, value);
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
