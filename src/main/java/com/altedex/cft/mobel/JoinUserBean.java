/*
 * Reply listing group members in rank order. Each has an id, avatar, name, masked account, score
 * and two lists of Code entries. Code pairs a code string with an int isActive flag.
 * CodeSelectionBean and SaveCodeBody use plain strings instead, so moving codes between them means
 * mapping through getCode.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Members of a group in rank order.
 */
public class JoinUserBean extends BaseModel {

    private List<JoinUser> data;

    public List<JoinUser> getData() {
        return data;
    }

    public static class JoinUser {
        private int userId;
        private String headImage;
        private String realName;
        /**
         * With at least seven characters, text stays visible on both sides of the four hidden
         * ones. For example, eleven characters show as three visible, four masked and four
         * visible.
         */
        private String account;             //至少7位，中间四位被遮住
        private int score;
        private List<Code> preList;
        private List<Code> afterList;

        public int getUserId() {
            return userId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccount() {
            return account;
        }

        public int getScore() {
            return score;
        }

        public List<Code> getPreList() {
            return preList;
        }

        public List<Code> getAfterList() {
            return afterList;
        }
    }

    public static class Code {
        private String code;
        private int isActive;

        public String getCode() {
            return code;
        }

        public int getIsActive() {
            return isActive;
        }
    }
}
