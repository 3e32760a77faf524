/*
 * Stand-in for the Sunmi scanner SDK (com.sunmi.scan), which no registry serves; its decoder is
 * native and is not loaded. Written from the app's callers: one decoded code, its symbology
 * name and text.
 */
package com.sunmi.scan;

public class Symbol {

    private String symbolName;
    private String result;

    Symbol(String symbolName, String result) {
        this.symbolName = symbolName;
        this.result = result;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public String getResult() {
        return result;
    }
}
