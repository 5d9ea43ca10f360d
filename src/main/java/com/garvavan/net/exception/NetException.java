/*
 * A bare unchecked exception type with no fields or constructors of its own.
 */
package com.garvavan.net.exception;

public class NetException extends RuntimeException {
}
