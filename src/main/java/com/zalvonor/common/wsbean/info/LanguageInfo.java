/*
 * Pairs a language value with its language code.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
    private String language = "".intern();
    private String languageCode = "".intern();

    /**
     * The only constructor, so both values must be given at creation; the "" initializers run
     * first and are then overwritten, so null arguments leave the fields null.
     */
    public LanguageInfo(String language, String languageCode) {
        this.language = language;
        this.languageCode = languageCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
