/*
 * Holds a reply list together with a count string and a loginUserInfo record carrying one head
 * photo. Each ReplyBean links a from_user_data record and a to_user_data record with its own id,
 * comment_id, content, create date and is_zan/zan_count text. Nothing here computes or checks
 * values; every field is null until set, and getters return the stored objects themselves rather
 * than copies.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import java.util.List;

/**
 * Reply of getGuandianHfList: all replies to an analysis.
 */
public class AllgdhfBean {
    /**
     * Independent of reply; this class never compares it with reply.size(), so the two can
     * disagree and code should not derive either from the other.
     */
    private String replyCount;
    /**
     * Its LoginUserInfoBean is a different type from NewGuandianBean.LoginUserInfoBean, though
     * both carry only head_photo, so one cannot be passed where the other is expected.
     */
    private LoginUserInfoBean loginUserInfo;
    private List<ReplyBean> reply;

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public LoginUserInfoBean getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfoBean loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public static class LoginUserInfoBean {
        private String head_photo;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }
    }

    public static class ReplyBean {
        private String id;
        /**
         * Stored next to id as a second identifier; NewGuandianBean.ReplyBean has no such field,
         * so code shared between the two reply types cannot rely on it.
         */
        private String comment_id;
        private String content;
        private String create_date;
        /**
         * Text, not boolean: compare with equals, and expect null when the field was never set.
         */
        private String is_zan;
        private String zan_count;
        private FromUserDataBean from_user_data;
        /**
         * ToUserDataBean carries only username and content, with no member_id or head photo, so
         * the to-side of a reply cannot be tied to a member from this record alone.
         */
        private ToUserDataBean to_user_data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public FromUserDataBean getFrom_user_data() {
            return from_user_data;
        }

        public void setFrom_user_data(FromUserDataBean from_user_data) {
            this.from_user_data = from_user_data;
        }

        public ToUserDataBean getTo_user_data() {
            return to_user_data;
        }

        public void setTo_user_data(ToUserDataBean to_user_data) {
            this.to_user_data = to_user_data;
        }

        /**
         * Adds member_id to the from-side data; its user_hanger is yet another separate
         * UserHangerBean type, not interchangeable with the one in newTaolunBean.
         */
        public static class FromUserDataBean {
            private String head_photo;
            private String member_id;
            private String username;
            private UserHangerBean user_hanger;

            public String getHead_photo() {
                return head_photo;
            }

            public void setHead_photo(String head_photo) {
                this.head_photo = head_photo;
            }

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

            public UserHangerBean getUser_hanger() {
                return user_hanger;
            }

            public void setUser_hanger(UserHangerBean user_hanger) {
                this.user_hanger = user_hanger;
            }

            public static class UserHangerBean {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }

        public static class ToUserDataBean {
            private String username;
            private String content;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
