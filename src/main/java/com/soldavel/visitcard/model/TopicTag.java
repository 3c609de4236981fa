/*
 * Pairs a Name with an int SysNo through plain accessors; unset, they read as null and 0.
 */
package com.soldavel.visitcard.model;

public class TopicTag {
    private String Name;
    private int SysNo;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }
}
