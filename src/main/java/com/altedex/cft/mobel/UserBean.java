/*
 * Reply holding one user's profile: id, nickname, account, invite code, avatar, today's sign-in
 * flag, phone-binding flag, points and a totalFront amount. Flags are ints rather than booleans,
 * so checks compare against numbers.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;

public class UserBean extends BaseModel {

    private User data;

    public User getData() {
        return data;
    }

    /**
     * Passed to BindPhoneActivity in a Bundle, hence Serializable.
     */
    public static class User implements Serializable {
        private int userId;
        private String realName;
        private String account;
        private String inviteCode;
        private String headImage;
        private int isSign;                 //今日是否签到
        /**
         * A check for 1 treats every other value, not just 0, as unbound.
         */
        private int isBind;                 //1绑定手机号，0未绑定
        private int points;
        private double totalFront;

        public int getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccount() {
            return account;
        }

        /**
         * The only setter in User. Every other field keeps the value the reply supplied.
         */
        public void setAccount(String account) {
            this.account = account;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getHeadImage() {
            return headImage;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getIsBind() {
            return isBind;
        }

        public int getPoints() {
            return points;
        }

        public double getTotalFront() {
            return totalFront;
        }
    }
}
