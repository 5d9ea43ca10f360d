/*
 * Declares no methods, so implementing it adds no behavior at all.
 */
package com.garvavan.net;

public interface OkHttpFactory {
}
