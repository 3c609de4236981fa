/*
 * Holds three statistics, new customers, browse amount and forwarded business cards, each as a
 * count paired with a percent, through plain getters and setters.
 */
package com.soldavel.visitcard.model;

/**
 * 动态统计
 */

public class DynamicStistics {

    private int NewCustomerCount;
    /**
     * Percents are ints, so any fraction must be rounded before it is stored here.
     */
    private int NewCustomerPercent;
    private int BrowseAmount;
    private int BrowseAmountPercent;
    private int ForwardBusinessCard;
    /**
     * Each percent is set on its own; nothing here computes it from its count.
     */
    private int ForwardBusinessCardPercent;

    public int getNewCustomerCount() {
        return NewCustomerCount;
    }

    public void setNewCustomerCount(int newCustomerCount) {
        NewCustomerCount = newCustomerCount;
    }

    public int getNewCustomerPercent() {
        return NewCustomerPercent;
    }

    public void setNewCustomerPercent(int newCustomerPercent) {
        NewCustomerPercent = newCustomerPercent;
    }

    public int getBrowseAmount() {
        return BrowseAmount;
    }

    public void setBrowseAmount(int browseAmount) {
        BrowseAmount = browseAmount;
    }

    public int getBrowseAmountPercent() {
        return BrowseAmountPercent;
    }

    public void setBrowseAmountPercent(int browseAmountPercent) {
        BrowseAmountPercent = browseAmountPercent;
    }

    public int getForwardBusinessCard() {
        return ForwardBusinessCard;
    }

    public void setForwardBusinessCard(int forwardBusinessCard) {
        ForwardBusinessCard = forwardBusinessCard;
    }

    public int getForwardBusinessCardPercent() {
        return ForwardBusinessCardPercent;
    }

    public void setForwardBusinessCardPercent(int forwardBusinessCardPercent) {
        ForwardBusinessCardPercent = forwardBusinessCardPercent;
    }

}
