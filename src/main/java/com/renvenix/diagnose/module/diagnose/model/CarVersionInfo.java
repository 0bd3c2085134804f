/*
 * Holds one version entry: text, title, language and version string, plus two flags that read
 * false on a new instance.
 */
package com.renvenix.diagnose.module.diagnose.model;

public class CarVersionInfo {
    private boolean hasHtmlFile;
    private String iniText;
    private String iniTitle;
    private boolean isOpen;
    private String language;
    private String version;

    /**
     * The boolean getters are named getHasHtmlFile and getIsOpen rather than following the usual
     * is prefix, so code that matches by name must use these spellings.
     */
    public boolean getHasHtmlFile() {
        return hasHtmlFile;
    }

    public String getIniText() {
        return iniText;
    }

    public void setIniText(String iniText) {
        this.iniText = iniText;
    }

    public String getIniTitle() {
        return iniTitle;
    }

    public void setIniTitle(String iniTitle) {
        this.iniTitle = iniTitle;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
