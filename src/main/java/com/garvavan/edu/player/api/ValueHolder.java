/*
 * Mutable box for one value, used to pass player options. equals and hashCode follow the held
 * value, so holders with equal contents, or two holders that are both empty, compare equal.
 */
package com.garvavan.edu.player.api;

import java.util.Objects;

public class ValueHolder<T> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return Objects.equals(value, ((ValueHolder<?>) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
