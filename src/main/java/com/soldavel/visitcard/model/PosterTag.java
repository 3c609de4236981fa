/*
 * Poster tag with id and name, Serializable so it can be put into an Intent or Bundle;
 * getCompanyTag builds the company's tag locally instead of reading it from the server.
 */
package com.soldavel.visitcard.model;

import java.io.Serializable;

/**
 * 海报标签
 */

public class PosterTag implements Serializable {

    /**
     * 本公司的海报标签编号，PosterApi.queryPosters 按当前公司查询
     */
    public static final int COMPANY_TAG_SYSNO = 1000;

    private int SysNo;
    private String Name;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * 本公司的标签（服务端标签列表之外另加的一项）
     */
    public static PosterTag getCompanyTag() {
        // A new instance is made each call, so compare tags by getSysNo rather than by reference.
        PosterTag tag = new PosterTag();
        tag.setSysNo(COMPANY_TAG_SYSNO);
        tag.setName("企业");
        return tag;
    }
}
