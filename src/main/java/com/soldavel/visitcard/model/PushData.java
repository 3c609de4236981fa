/*
 * Holds three int values, CompanySysNo, Type and MasterSysNo (each 0 until set), together with a
 * PushEntity in obj. The accessors store and return values without checking or copying them.
 */
package com.soldavel.visitcard.model;

public class PushData {
    private int CompanySysNo, Type, MasterSysNo;
    private PushEntity obj;

    public int getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(int companySysNo) {
        CompanySysNo = companySysNo;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getMasterSysNo() {
        return MasterSysNo;
    }

    public void setMasterSysNo(int masterSysNo) {
        MasterSysNo = masterSysNo;
    }

    public PushEntity getObj() {
        return obj;
    }

    public void setObj(PushEntity obj) {
        this.obj = obj;
    }
}
