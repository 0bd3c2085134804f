/*
 * Holds the identifiers needed to look up one fault code online: the code id, a sub code, a help
 * id and an int help type. The string fields stay null and the help type stays 0 until set.
 */
package com.renvenix.diagnosemodule.bean;

/**
 * A fault code to look up online: its id, sub code and help reference.
 */
public class BasicOnlineCodeLib extends BasicBean {
    private String codeID;
    private String smallCode;
    private String helpID;
    /**
     * The only non-string field, so an unset value reads as 0 rather than null.
     */
    private int helpType;

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getSmallCode() {
        return smallCode;
    }

    public void setSmallCode(String smallCode) {
        this.smallCode = smallCode;
    }

    public String getHelpID() {
        return helpID;
    }

    public void setHelpID(String helpID) {
        this.helpID = helpID;
    }

    public int getHelpType() {
        return helpType;
    }

    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }
}
