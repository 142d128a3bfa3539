/*
 * Models a city-partner summary response: the outer class extends BaseModel and carries one
 * CityPartner. CityPartner holds city-level totals and a list of TeamUsersBean rows, one per team
 * member. Field names follow the keys of the sample in the comments, and values pass through
 * setters and getters unchanged. Summary totals are Strings while the per-member figures are ints,
 * longs and a double, so the same key can have different types at the two levels.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * Response wrapper. data holds the summary shown in the sample below and starts as null.
 */
public class CityPartnerBean extends BaseModel {

    /**
     * data : {"additionActivity":"0","authStatusCount":"0","city":"","teamActivity":"0","userCount":"0","teamUsers":[]}
     * shows : true
     * msg : 查询成功!
     * code : 200
     */

    private CityPartner data;

    public CityPartner getData() {
        return data;
    }

    public void setData(CityPartner data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a CityPartnerBean instance.
     */
    public static class CityPartner {
        /**
         * additionActivity : 活动加成
         * authStatusCount : 0
         * city : 湖南省
         * teamActivity : 10000
         * userCount : 团队推荐人数
         * teamUsers : [{"activityStatus":"活跃状态","activityTime":"最后登陆时间戳","authStatus":"认证状态","authStatusCount":"已实名人数","city":"","createTime":"注册时间","headImage":"","invitationCount":"邀请人数","phone":"电话","realName":"名字","starLevel":"星级","teamActivity":"团队活跃度","userCount":"团队人数","userId":"用户Id"}]
         */

        private String additionActivity;
        /**
         * A String here but an int in TeamUsersBean. The sample sends "0", so callers must parse
         * it before any arithmetic.
         */
        private String authStatusCount;
        /**
         * The sample sends an empty string, so code reading city should handle "" as well as null.
         */
        private String city;
        /**
         * A String at this level, a double in TeamUsersBean.
         */
        private String teamActivity;
        private String userCount;
        /**
         * The sample sends an empty array; the field stays null if never set.
         */
        private List<TeamUsersBean> teamUsers;

        public String getAdditionActivity() {
            return additionActivity;
        }

        public void setAdditionActivity(String additionActivity) {
            this.additionActivity = additionActivity;
        }

        public String getAuthStatusCount() {
            return authStatusCount;
        }

        public void setAuthStatusCount(String authStatusCount) {
            this.authStatusCount = authStatusCount;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(String teamActivity) {
            this.teamActivity = teamActivity;
        }

        public String getUserCount() {
            return userCount;
        }

        public void setUserCount(String userCount) {
            this.userCount = userCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<TeamUsersBean> getTeamUsers() {
            return teamUsers;
        }

        public void setTeamUsers(List<TeamUsersBean> teamUsers) {
            this.teamUsers = teamUsers;
        }

        /**
         * One team member row; the labels in the comment below describe each key rather than give
         * real values.
         */
        public static class TeamUsersBean {
            /**
             * activityStatus : 活跃状态
             * activityTime : 最后登陆时间戳
             * authStatus : 认证状态
             * authStatusCount : 已实名人数
             * city :
             * createTime : 注册时间
             * headImage :
             * invitationCount : 邀请人数
             * phone : 电话
             * realName : 名字
             * starLevel : 星级
             * teamActivity : 团队活跃度
             * userCount : 团队人数
             * userId : 用户Id
             */
            private int activityStatus;
            /**
             * A long rather than an int: a 13-digit timestamp such as 1,600,000,000,000 exceeds
             * the int maximum of 2,147,483,647.
             */
            private long activityTime;
            /**
             * Per the labels, authStatus is this member's verification status, while
             * authStatusCount below is a count of verified members.
             */
            private int authStatus;
            private int authStatusCount;
            private String city;
            /**
             * A long for the same reason as activityTime.
             */
            private long createTime;
            /**
             * The sample value for headImage is empty.
             */
            private String headImage;
            private int invitationCount;
            private String phone;
            private String realName;
            private int starLevel;
            /**
             * The only double in this row, so a fractional team activity value keeps its fraction.
             */
            private double teamActivity;
            private int userCount;
            /**
             * Unset ints, longs and the double read as 0, so a 0 here can't be told apart from a
             * value never set.
             */
            private int userId;

            public int getActivityStatus() {
                return activityStatus;
            }

            public void setActivityStatus(int activityStatus) {
                this.activityStatus = activityStatus;
            }

            public long getActivityTime() {
                return activityTime;
            }

            public void setActivityTime(long activityTime) {
                this.activityTime = activityTime;
            }

            public int getAuthStatus() {
                return authStatus;
            }

            public void setAuthStatus(int authStatus) {
                this.authStatus = authStatus;
            }

            public int getAuthStatusCount() {
                return authStatusCount;
            }

            public void setAuthStatusCount(int authStatusCount) {
                this.authStatusCount = authStatusCount;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getInvitationCount() {
                return invitationCount;
            }

            public void setInvitationCount(int invitationCount) {
                this.invitationCount = invitationCount;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(int starLevel) {
                this.starLevel = starLevel;
            }

            public double getTeamActivity() {
                return teamActivity;
            }

            public void setTeamActivity(double teamActivity) {
                this.teamActivity = teamActivity;
            }

            public int getUserCount() {
                return userCount;
            }

            public void setUserCount(int userCount) {
                this.userCount = userCount;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
