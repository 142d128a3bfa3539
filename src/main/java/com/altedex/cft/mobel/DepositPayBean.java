/*
 * Holds a deposit-payment response: BaseModel plus one DepositPay. Its isNeedPay flag, amount,
 * subject text and trade id are set and read through accessors without conversion.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;

public class DepositPayBean extends BaseModel implements Serializable {

    private DepositPay data;

    public DepositPay getData() {
        return data;
    }

    public void setData(DepositPay data) {
        this.data = data;
    }

    /**
     * Inner, non-static class: an instance needs an enclosing DepositPayBean, built as bean.new
     * DepositPay(). Serializing it also writes that enclosing bean.
     */
    public class DepositPay implements Serializable {
        /**
         * data : {"isNeedPay":0,"money":0,"subject":"string","tradeId":0}
         * shows : true
         * msg : 查询成功!
         * code : 200
         */

        private int isNeedPay;
        /**
         * A double amount; the sample sends 0.
         */
        private double money;
        private String subject;
        private int tradeId;

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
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
}
