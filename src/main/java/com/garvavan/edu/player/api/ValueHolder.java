package com.garvavan.edu.player.api;

/**
 * Holds one replaceable value; players keep the holder passed to setOptions.
 */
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
        return value.equals(obj);
    }
}
