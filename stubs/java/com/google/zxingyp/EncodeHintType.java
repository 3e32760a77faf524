/*
 * Stand-in for com.google.zxingyp, a repackaged ZXing that no registry serves. Written from the
 * app's callers: the encoding hints they name.
 */
package com.google.zxingyp;

public enum EncodeHintType {
    CHARACTER_SET,
    ERROR_CORRECTION
}
