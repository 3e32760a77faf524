/*
 * Stand-in for the Sunmi scanner SDK (com.sunmi.scan), which no registry serves; its decoder is
 * native and is not loaded. Written from the app's callers: the scanner. With no decoder
 * here, it finds the code a run or a test hands it through setNextCode, once, in the next frame
 * it scans.
 */
package com.sunmi.scan;

import java.util.ArrayList;
import java.util.List;

public class ImageScanner {

    private static Symbol nextCode;

    private List<Symbol> results = new ArrayList<Symbol>();

    /**
     * The code the next scanned frame holds: its symbology name and its text.
     */
    public static synchronized void setNextCode(String symbolName, String result) {
        nextCode = new Symbol(symbolName, result);
    }

    private static synchronized Symbol takeNextCode() {
        Symbol symbol = nextCode;
        nextCode = null;
        return symbol;
    }

    /**
     * Density and code length settings of the decoder; there is none to set here.
     */
    public void setConfig(int symbology, int config, int value) {
    }

    /**
     * The number of codes found in the frame: 1 when a code was handed in, else 0.
     */
    public int scanImage(Image image) {
        results = new ArrayList<Symbol>();
        Symbol symbol = takeNextCode();
        if (symbol != null) {
            results.add(symbol);
        }
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }
}
