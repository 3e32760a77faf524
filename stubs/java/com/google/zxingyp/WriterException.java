/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: the failure of an encode, carrying the
 * served com.google.zxing exception.
 */
package com.google.zxingyp;

public class WriterException extends Exception {

    public WriterException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
