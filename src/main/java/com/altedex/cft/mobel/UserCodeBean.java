/*
 * Reply with one user's participation in a product. It holds a join id and time, a join flag, a
 * placing, a score and four code lists. pre and after are plain strings. preList and afterList
 * hold full records with a code id, the code, active and win flags, a score and a basic score.
 * AfterListBean extends PreListBean without adding anything, so one routine typed on PreListBean
 * can walk both lists.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * The user's codes for one product. preList/afterList stay empty until the codes are saved;
 * pre/after are the drawn numbers.
 */
public class UserCodeBean extends BaseModel {

    private UserCode data;

    public UserCode getData() {
        return data;
    }

    public static class UserCode {
        private int joinId;
        private int isJoin;
        /**
         * Because 0 marks unranked, real placings start at 1.
         */
        private int placed;                 //排名，0未排名
        private int score;
        /**
         * This is a long because milliseconds pass the int limit of 2147483647 after about 24.8
         * days.
         */
        private long joinTime;              //毫秒
        private List<String> pre;
        private List<String> after;
        private List<PreListBean> preList;
        private List<AfterListBean> afterList;

        public int getJoinId() {
            return joinId;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public int getPlaced() {
            return placed;
        }

        public int getScore() {
            return score;
        }

        public long getJoinTime() {
            return joinTime;
        }

        public List<String> getPre() {
            return pre;
        }

        public List<String> getAfter() {
            return after;
        }

        public List<PreListBean> getPreList() {
            return preList;
        }

        public List<AfterListBean> getAfterList() {
            return afterList;
        }

        public static class PreListBean {
            private int codeId;
            private String code;
            private int isActive;
            private int isWin;
            private int score;
            private int basicScore;

            public int getCodeId() {
                return codeId;
            }

            public String getCode() {
                return code;
            }

            public int getIsActive() {
                return isActive;
            }

            public int getIsWin() {
                return isWin;
            }

            public int getScore() {
                return score;
            }

            public int getBasicScore() {
                return basicScore;
            }
        }

        /**
         * Same members as PreListBean.
         */
        public static class AfterListBean extends PreListBean {
        }
    }
}
