/*
 * Holds the reply of MineModelService.pointsType: a list of PointsType entries. Each entry pairs a
 * points count with a price and a type id, and carries a selected flag that can be changed through
 * setSelected.
 */
package com.altedex.cft.mobel;

import java.util.List;

public class PointsTypeBean extends BaseModel {
    private List<PointsType> data;

    public List<PointsType> getData() {
        return data;
    }

    public void setData(List<PointsType> data) {
        this.data = data;
    }
    public class PointsType{
        private boolean isSelected;
        /**
         * The price is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String payMoney;
        private int pointsCount;
        private int typeId;

        /**
         * Uses the boolean bean pattern isX/setX, so bean tools see a property named selected, not
         * isSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public int getPointsCount() {
            return pointsCount;
        }

        public void setPointsCount(int pointsCount) {
            this.pointsCount = pointsCount;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
