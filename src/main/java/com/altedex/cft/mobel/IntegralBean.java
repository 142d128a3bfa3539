/*
 * Reply listing points log entries. Each has a type code from 1 to 8, a points count, a notice
 * text and a creation time.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Points log entries.
 */
public class IntegralBean extends BaseModel {

    private List<Integral> data;

    public List<Integral> getData() {
        return data;
    }

    public static class Integral {
        private int pointsType;             //1新手奖励 2邀请好友 3直接购买 4激活号码 5签到 6分享商品 7团购2-10名奖励 8购买商品奖励
        private int pointsCount;
        private String notice;
        /**
         * This is a long because milliseconds pass the int limit of 2147483647 after about 24.8
         * days.
         */
        private long createTime;            //毫秒

        public int getPointsType() {
            return pointsType;
        }

        public int getPointsCount() {
            return pointsCount;
        }

        public String getNotice() {
            return notice;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
