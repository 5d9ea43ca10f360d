/*
 * Serializable holder of a typed payload and a resultKey; only data has an accessor.
 */
package com.garvavan.edu.live.entity;

import java.io.Serializable;

public class DataResult<T> implements Serializable {

    private T data;
    private String resultKey;

    public T getData() {
        return data;
    }
}
