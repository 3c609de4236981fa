/*
 * Pairs a Name with three int identifiers, SysNo, TemplateSysNo and ShareTemplateTagSysNo, behind
 * plain getters and setters. Unset ints read as 0 and an unset Name as null. Poster keeps a list
 * of these in its Tags field.
 */
package com.soldavel.visitcard.model;

public class Tag {
    private int SysNo, TemplateSysNo, ShareTemplateTagSysNo;
    private String Name;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getTemplateSysNo() {
        return TemplateSysNo;
    }

    public void setTemplateSysNo(int templateSysNo) {
        TemplateSysNo = templateSysNo;
    }

    public int getShareTemplateTagSysNo() {
        return ShareTemplateTagSysNo;
    }

    public void setShareTemplateTagSysNo(int shareTemplateTagSysNo) {
        ShareTemplateTagSysNo = shareTemplateTagSysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
