/*
 * Holds the reply of HomeModelService.joinGroup: BaseModel supplies the fields shared by every
 * reply, and the one join record sits in data as a JoinGroup. Neither class checks or converts
 * anything. Each getter returns whatever was last set or filled in from the reply, and any value
 * never set reads as 0, 0L, or null. Callers read the record through getData() and then its
 * getters, so a null data has to be handled before any of them is used.
 */
package com.altedex.cft.mobel;

public class JoinGroupBean extends BaseModel {

    /**
     * One object, not a list as in the other reply beans; it stays null until it is set.
     */
    private JoinGroup data;

    public JoinGroup getData() {
        return data;
    }

    public void setData(JoinGroup data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing JoinGroupBean.
     * Code that builds one by hand needs an outer instance, written as bean.new JoinGroup().
     */
    public class JoinGroup{
        /**
         * The only text field of the record; every other id here is an int.
         */
        private String userNum;               //用户编号
        private int countNum;              //参团人数
        /**
         * isBuy and isJoin are separate int flags that are set independently; nothing in this
         * class ties one to the other.
         */
        private int isBuy;             //是否参团
        private int isSaveCode;             //是否保存获奖码
        /**
         * Kept as long, unlike the other numbers, so values above Integer.MAX_VALUE
         * (2,147,483,647) fit without overflow.
         */
        private long joinTime;             //参团时间(时间戳)
        private int score;                //使用积分
        private int enrollMoney;         //支付保证金
        private int groupId;             //团id
        /**
         * HomeModelService.saveCode takes this id as a String path segment, so callers convert it,
         * for example 57 to "57".
         */
        private int joinId;              //用户参团id
        private int placed;              //是否中奖
        private int productId;          //商品id
        private int tradeId;            //支付订单id
        private int userId;            //用户id
        private int isJoin;              //是否参团（当前用户）

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getEnrollMoney() {
            return enrollMoney;
        }

        public void setEnrollMoney(int enrollMoney) {
            this.enrollMoney = enrollMoney;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public int getIsSaveCode() {
            return isSaveCode;
        }

        public void setIsSaveCode(int isSaveCode) {
            this.isSaveCode = isSaveCode;
        }

        public int getJoinId() {
            return joinId;
        }

        public void setJoinId(int joinId) {
            this.joinId = joinId;
        }

        public long getJoinTime() {
            return joinTime;
        }

        public void setJoinTime(long joinTime) {
            this.joinTime = joinTime;
        }

        public int getPlaced() {
            return placed;
        }

        public void setPlaced(int placed) {
            this.placed = placed;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTradeId() {
            return tradeId;
        }

        public void setTradeId(int tradeId) {
            this.tradeId = tradeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }
    }
}
