package com.brirenor.mw.myapplication.ui.activity.postdetail.replydetail;

import java.util.List;

/**
 * Reply of getRecommemdReplyDetail: one comment of a post and its replies.
 */
public class PostReplyDetailInfo {
    private String count;
    private CommentsInfoBean commentsInfo;
    private List<ReplyBean> reply;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public CommentsInfoBean getCommentsInfo() {
        return commentsInfo;
    }

    public void setCommentsInfo(CommentsInfoBean commentsInfo) {
        this.commentsInfo = commentsInfo;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public static class CommentsInfoBean {
        private String id;
        private String content;
        private String addtime;
        private String is_zan;
        private String zan_count;
        private String reply_count;
        private UserBean user;
        private UserInfoBean userInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserBean {
            private String member_id;

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }
        }

        public static class UserInfoBean {
            private String member_id;
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;
            private UserMedalShowBean user_medal_show;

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

            public UserHangerBean getUser_hanger() {
                return user_hanger;
            }

            public void setUser_hanger(UserHangerBean user_hanger) {
                this.user_hanger = user_hanger;
            }

            public UserMedalShowBean getUser_medal_show() {
                return user_medal_show;
            }

            public void setUser_medal_show(UserMedalShowBean user_medal_show) {
                this.user_medal_show = user_medal_show;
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

            public static class UserMedalShowBean {
                private String medal_img;

                public String getMedal_img() {
                    return medal_img;
                }

                public void setMedal_img(String medal_img) {
                    this.medal_img = medal_img;
                }
            }
        }

        public static class ContentBean {
            private ImageBean image;
            private List<ImageContentBean> image_content;

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            public List<ImageContentBean> getImage_content() {
                return image_content;
            }

            public void setImage_content(List<ImageContentBean> image_content) {
                this.image_content = image_content;
            }

            public static class ImageBean {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            public static class ImageContentBean {
                private String game_content;
                private GameBean game;

                public String getGame_content() {
                    return game_content;
                }

                public void setGame_content(String game_content) {
                    this.game_content = game_content;
                }

                public GameBean getGame() {
                    return game;
                }

                public void setGame(GameBean game) {
                    this.game = game;
                }

                public static class GameBean {
                    private String head_image;

                    public String getHead_image() {
                        return head_image;
                    }

                    public void setHead_image(String head_image) {
                        this.head_image = head_image;
                    }
                }
            }
        }
    }

    public static class ReplyBean {
        private String id;
        private String comment_id;
        private String content;
        private String create_date;
        private String is_zan;
        private String zan_count;
        private FromUserDataBean from_user_data;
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

        public static class FromUserDataBean {
            private String member_id;
            private String username;
            private String head_photo;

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
        }

        public static class ToUserDataBean {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
