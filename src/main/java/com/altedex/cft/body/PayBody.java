/*
 * Holds the money, subject and tradeId trio shared with DirectBody and DepositPayBean.DepositPay.
 * The constructor takes them in that order, and each can be changed through its setter.
 */
package com.altedex.cft.body;

public class PayBody {
    private double money;

    private String subject;
    private int tradeId;
    public PayBody(double money,String subject ,int tradeId) {
        this.money = money;
        this.subject = subject;
        this.tradeId = tradeId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
