package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;

import java.util.List;

/**
 * Reply of getObtainIntegral (memberScore/ObtainIntegral): the member's tasks and points.
 */
public class TasksBean {
    private UserInfoBean userInfo;
    private List<EveryDayTaskBean> noviceTask;
    private List<EveryDayTaskBean> everyDayTask;
    private List<EveryDayTaskBean> shareTask;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<EveryDayTaskBean> getNoviceTask() {
        return noviceTask;
    }

    public void setNoviceTask(List<EveryDayTaskBean> noviceTask) {
        this.noviceTask = noviceTask;
    }

    public List<EveryDayTaskBean> getEveryDayTask() {
        return everyDayTask;
    }

    public void setEveryDayTask(List<EveryDayTaskBean> everyDayTask) {
        this.everyDayTask = everyDayTask;
    }

    public List<EveryDayTaskBean> getShareTask() {
        return shareTask;
    }

    public void setShareTask(List<EveryDayTaskBean> shareTask) {
        this.shareTask = shareTask;
    }

    public static class UserInfoBean {
        private String username;
        private String head_photo;
        private MScoreBean m_score;
        private ScoreBean score;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public MScoreBean getM_score() {
            return m_score;
        }

        public void setM_score(MScoreBean m_score) {
            this.m_score = m_score;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public static class MScoreBean {
            private int allScore;
            private String hasGetScore;
            private String myScore;

            public int getAllScore() {
                return allScore;
            }

            public void setAllScore(int allScore) {
                this.allScore = allScore;
            }

            public String getHasGetScore() {
                return hasGetScore;
            }

            public void setHasGetScore(String hasGetScore) {
                this.hasGetScore = hasGetScore;
            }

            public String getMyScore() {
                return myScore;
            }

            public void setMyScore(String myScore) {
                this.myScore = myScore;
            }
        }

        public static class ScoreBean {
            private int level;
            private int levelScoreTotal;
            private int user_total_xp;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getLevelScoreTotal() {
                return levelScoreTotal;
            }

            public void setLevelScoreTotal(int levelScoreTotal) {
                this.levelScoreTotal = levelScoreTotal;
            }

            public int getUser_total_xp() {
                return user_total_xp;
            }

            public void setUser_total_xp(int user_total_xp) {
                this.user_total_xp = user_total_xp;
            }
        }
    }

    public static class EveryDayTaskBean implements MyBaseRvAdapter.MultiItemEntity {
        private String type;
        private String title;
        private String pTitle;
        private String des;
        private String isDone;
        private String needJump;
        private String weekDays;
        private int itemType;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPTitle() {
            return pTitle;
        }

        public void setPTitle(String pTitle) {
            this.pTitle = pTitle;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getIsDone() {
            return isDone;
        }

        public void setIsDone(String isDone) {
            this.isDone = isDone;
        }

        public String getNeedJump() {
            return needJump;
        }

        public void setNeedJump(String needJump) {
            this.needJump = needJump;
        }

        public String getWeekDays() {
            return weekDays;
        }

        public void setWeekDays(String weekDays) {
            this.weekDays = weekDays;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
