/*
 * Stand-in for the kzingsdk ObraroException: an error the platform server answered.
 */
package com.kzingsdk.core;

public class ObraroException extends Exception {

    public ObraroException(String message) {
        super(message);
    }
}
