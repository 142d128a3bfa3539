/*
 * Holds an amount, a subject text and a trade id. These are the same three fields as
 * DepositPayBean.DepositPay, so values read from that response can go straight into this
 * constructor in that order.
 */
package com.altedex.cft.body;

public class DirectBody {
    private double money;
    private String subject;
    private int tradeId;
    public DirectBody(double money, String subject ,int tradeId)
    {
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
