/*
 * Carries the paging numbers of a list response, and FriendsListData adds the entries on top of
 * it.
 */
package com.soldavel.visitcard.model.friend;

/**
 * 分页信息，数据列表在子类里
 */

public class PageEntity {

    /**
     * The fields keep the capitalized names PageIndex, PageSize and RecordsTotal, and the setters
     * store whatever they are given without checks.
     */
    private int PageIndex;
    private int PageSize;
    private int RecordsTotal;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getRecordsTotal() {
        return RecordsTotal;
    }

    public void setRecordsTotal(int recordsTotal) {
        RecordsTotal = recordsTotal;
    }

}
