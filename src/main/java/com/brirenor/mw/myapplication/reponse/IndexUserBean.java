/*
 * Holds a user's home page header as a mutable bean: sixteen String fields, a ScoreBean, a
 * VStatusBean, a UserHangerBean and a list of UserMedalBean, each read and written only through
 * its own getter and setter. No method checks, converts or derives anything, so a value read back
 * is exactly the value last set. Every field starts as null through the implicit no-argument
 * constructor, so a reader must handle null for any value the filler never set. The three nested
 * static classes carry the sub-objects and share no state with the outer bean.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of indexPersonUser: a user's home page header.
 */
public class IndexUserBean {
    private String member_id;
    private String username;
    private String head_photo;
    private String background;
    private String profile;
    private String club_type;
    /**
     * is_follow is text, not a boolean, so callers compare strings; the class places no limit on
     * which values it may hold.
     */
    private String is_follow;
    /**
     * The counters from fans_num down to gameComment_num are Strings, so any arithmetic needs
     * parsing first, and Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    private String fans_num;
    private String follow_num;
    private String thumbs_num;
    private String gameComment_num;
    /**
     * m_score is also text; it is not tied to ScoreBean's level or user_total_xp, so setting one
     * leaves the others as they were.
     */
    private String m_score;
    private String aveFor_n;
    private String aveFor_w;
    /**
     * countUnRead and countUnReadNotice are kept apart; no method sums them or keeps either at
     * zero or above.
     */
    private String countUnRead;
    private String countUnReadNotice;
    /**
     * score, v_status and user_hanger are null until set, so a chain such as getScore().getLevel()
     * needs a null check first.
     */
    private ScoreBean score;
    private VStatusBean v_status;
    private UserHangerBean user_hanger;
    /**
     * The list is stored and handed back as the same reference, with no copy, so changes through
     * getUser_medal alter this bean; it may be null rather than empty.
     */
    private List<UserMedalBean> user_medal;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getClub_type() {
        return club_type;
    }

    public void setClub_type(String club_type) {
        this.club_type = club_type;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getThumbs_num() {
        return thumbs_num;
    }

    public void setThumbs_num(String thumbs_num) {
        this.thumbs_num = thumbs_num;
    }

    public String getGameComment_num() {
        return gameComment_num;
    }

    public void setGameComment_num(String gameComment_num) {
        this.gameComment_num = gameComment_num;
    }

    public String getM_score() {
        return m_score;
    }

    public void setM_score(String m_score) {
        this.m_score = m_score;
    }

    public String getAveFor_n() {
        return aveFor_n;
    }

    public void setAveFor_n(String aveFor_n) {
        this.aveFor_n = aveFor_n;
    }

    public String getAveFor_w() {
        return aveFor_w;
    }

    public void setAveFor_w(String aveFor_w) {
        this.aveFor_w = aveFor_w;
    }

    public String getCountUnRead() {
        return countUnRead;
    }

    public void setCountUnRead(String countUnRead) {
        this.countUnRead = countUnRead;
    }

    public String getCountUnReadNotice() {
        return countUnReadNotice;
    }

    public void setCountUnReadNotice(String countUnReadNotice) {
        this.countUnReadNotice = countUnReadNotice;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public VStatusBean getV_status() {
        return v_status;
    }

    public void setV_status(VStatusBean v_status) {
        this.v_status = v_status;
    }

    public UserHangerBean getUser_hanger() {
        return user_hanger;
    }

    public void setUser_hanger(UserHangerBean user_hanger) {
        this.user_hanger = user_hanger;
    }

    public List<UserMedalBean> getUser_medal() {
        return user_medal;
    }

    /**
     * Keeps the caller's list itself; later edits the caller makes to that list show through
     * getUser_medal.
     */
    public void setUser_medal(List<UserMedalBean> user_medal) {
        this.user_medal = user_medal;
    }

    /**
     * Level data as three separate Strings; nothing checks that level agrees with levelScoreTotal
     * or user_total_xp.
     */
    public static class ScoreBean {
        private String level;
        private String levelScoreTotal;
        private String user_total_xp;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelScoreTotal() {
            return levelScoreTotal;
        }

        public void setLevelScoreTotal(String levelScoreTotal) {
            this.levelScoreTotal = levelScoreTotal;
        }

        public String getUser_total_xp() {
            return user_total_xp;
        }

        public void setUser_total_xp(String user_total_xp) {
            this.user_total_xp = user_total_xp;
        }
    }

    /**
     * Only one image String; a null object and a null image are two different cases for the
     * reader.
     */
    public static class UserHangerBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One entry of user_medal; each holds a single medal_img String.
     */
    public static class UserMedalBean {
        private String medal_img;

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }
    }
}
