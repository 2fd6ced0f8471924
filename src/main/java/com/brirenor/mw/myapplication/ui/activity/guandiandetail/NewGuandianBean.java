/*
 * Holds one detail reply assembled from six parts: the commentsInfo record with its author,
 * gameData images, a loginUserInfo head photo, nextInfos describing a following item, a reply list
 * and a viewpoint summary. Every part is a plain nested class with get/set pairs and no behavior,
 * so null can appear at any level and each step of a chain such as
 * getCommentsInfo().getUserInfo().getV_status() needs its own check. Several nested types repeat a
 * shape under the same simple name (UserHangerBean three times, UserMedalShowBean twice) yet
 * remain distinct types. Counts and flags are all strings that callers must parse or compare with
 * equals.
 */
package com.brirenor.mw.myapplication.ui.activity.guandiandetail;

import com.brirenor.mw.myapplication.reponse.LinkTagsBean;
import com.brirenor.mw.myapplication.reponse.VStatusBean;

import java.util.List;

/**
 * Reply of getGuandianDetail (comments/commentShow): one analysis with its first replies.
 */
public class NewGuandianBean {
    /**
     * Its reply_count is a separate value from viewpoint's reply_count and from the length of
     * reply, and nothing in this class keeps the three equal.
     */
    private CommentsInfoBean commentsInfo;
    /**
     * gameData, loginUserInfo and nextInfos are each single objects, not lists, and any of them
     * may stay null while the others are set.
     */
    private GameDataBean gameData;
    private LoginUserInfoBean loginUserInfo;
    private NextInfosBean nextInfos;
    /**
     * The list's size is not tied to any count field in this class; the getter returns this same
     * list, so changes through it show up here.
     */
    private List<ReplyBean> reply;
    /**
     * viewpoint's id is separate from commentsInfo's id; both are strings and neither is derived
     * from the other here.
     */
    private ViewpointBean viewpoint;

    public CommentsInfoBean getCommentsInfo() {
        return commentsInfo;
    }

    public void setCommentsInfo(CommentsInfoBean commentsInfo) {
        this.commentsInfo = commentsInfo;
    }

    public GameDataBean getGameData() {
        return gameData;
    }

    public void setGameData(GameDataBean gameData) {
        this.gameData = gameData;
    }

    public LoginUserInfoBean getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfoBean loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
    }

    public NextInfosBean getNextInfos() {
        return nextInfos;
    }

    public void setNextInfos(NextInfosBean nextInfos) {
        this.nextInfos = nextInfos;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public ViewpointBean getViewpoint() {
        return viewpoint;
    }

    public void setViewpoint(ViewpointBean viewpoint) {
        this.viewpoint = viewpoint;
    }

    /**
     * Each count-like field here (zan_count, collect_num, reply_count, share_num) is text, so code
     * showing an increased count must parse, add and set it back: "7" parses to 7, becomes 8 and
     * is stored as "8".
     */
    public static class CommentsInfoBean {
        private String id;
        private String title;
        private String content;
        private String addtime;
        /**
         * k_tag, l_tag, k_value and m_value are plain strings held exactly as set; this class
         * gives them no format and checks nothing.
         */
        private String k_tag;
        private String l_tag;
        private String k_value;
        private String m_value;
        /**
         * is_zan and is_collect are independent of zan_count and collect_num: setting one does not
         * change the other, so a toggle must update both members of each pair itself.
         */
        private String is_zan;
        private String zan_count;
        private String is_collect;
        private String collect_num;
        private String reply_count;
        private String share_num;
        /**
         * Unlike the nested types here, LinkTagsBean is a top-level type imported from another
         * package, so its shape is defined outside this file.
         */
        private LinkTagsBean link_tags;
        /**
         * Shaped like nextInfos.userData but a different type, so a method accepting one will not
         * accept the other without a copy.
         */
        private UserInfoBean userInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getK_tag() {
            return k_tag;
        }

        public void setK_tag(String k_tag) {
            this.k_tag = k_tag;
        }

        public String getL_tag() {
            return l_tag;
        }

        public void setL_tag(String l_tag) {
            this.l_tag = l_tag;
        }

        public String getK_value() {
            return k_value;
        }

        public void setK_value(String k_value) {
            this.k_value = k_value;
        }

        public String getM_value() {
            return m_value;
        }

        public void setM_value(String m_value) {
            this.m_value = m_value;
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

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }

        public LinkTagsBean getLink_tags() {
            return link_tags;
        }

        public void setLink_tags(LinkTagsBean link_tags) {
            this.link_tags = link_tags;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Three of its fields are nested objects that may each be null on their own, so a null
         * user_hanger says nothing about user_medal_show or v_status.
         */
        public static class UserInfoBean {
            private String member_id;
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;
            /**
             * Holds one medal_img string, not a list, so this record carries at most one medal
             * image.
             */
            private UserMedalShowBean user_medal_show;
            /**
             * VStatusBean is imported, so this is the same type as NextInfosBean.UserDataBean's
             * v_status, unlike the hanger and medal classes, which are nested per owner.
             */
            private VStatusBean v_status;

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

            public VStatusBean getV_status() {
                return v_status;
            }

            public void setV_status(VStatusBean v_status) {
                this.v_status = v_status;
            }

            /**
             * Distinct from NextInfosBean.UserDataBean.UserHangerBean and
             * ReplyBean.FromUserDataBean.UserHangerBean despite the identical name and single
             * image field.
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
    }

    /**
     * head_image and adv_image are separate strings; either can be null while the other is set, so
     * a view picking one must check each.
     */
    public static class GameDataBean {
        private String id;
        private String head_image;
        private String adv_image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        public String getAdv_image() {
            return adv_image;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }
    }

    /**
     * Holds only head_photo; it is not the type used by AllgdhfBean, so the two cannot be swapped.
     */
    public static class LoginUserInfoBean {
        private String head_photo;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }
    }

    /**
     * nextId is text and may be null, so check it before using it as a key; addtime, tags and
     * author here belong to this record, not to commentsInfo.
     */
    public static class NextInfosBean {
        private String nextId;
        private String addtime;
        /**
         * post_aveFor_n and post_aveFor_w are kept as text exactly as set; nothing here parses
         * them, so any numeric use needs its own conversion and null check.
         */
        private String post_aveFor_n;
        private String post_aveFor_w;
        /**
         * post_k_tag and post_l_tag are separate fields from commentsInfo's k_tag and l_tag; no
         * code here copies values between them.
         */
        private String post_k_tag;
        private String post_l_tag;
        private UserDataBean userData;

        public String getNextId() {
            return nextId;
        }

        public void setNextId(String nextId) {
            this.nextId = nextId;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPost_aveFor_n() {
            return post_aveFor_n;
        }

        public void setPost_aveFor_n(String post_aveFor_n) {
            this.post_aveFor_n = post_aveFor_n;
        }

        public String getPost_aveFor_w() {
            return post_aveFor_w;
        }

        public void setPost_aveFor_w(String post_aveFor_w) {
            this.post_aveFor_w = post_aveFor_w;
        }

        public String getPost_k_tag() {
            return post_k_tag;
        }

        public void setPost_k_tag(String post_k_tag) {
            this.post_k_tag = post_k_tag;
        }

        public String getPost_l_tag() {
            return post_l_tag;
        }

        public void setPost_l_tag(String post_l_tag) {
            this.post_l_tag = post_l_tag;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        /**
         * Same six fields as CommentsInfoBean.UserInfoBean, yet a separate type; only v_status
         * shares a type across the two, because VStatusBean is imported.
         */
        public static class UserDataBean {
            private String member_id;
            private String username;
            private String head_photo;
            private UserHangerBean user_hanger;
            private UserMedalShowBean user_medal_show;
            private VStatusBean v_status;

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

            public VStatusBean getV_status() {
                return v_status;
            }

            public void setV_status(VStatusBean v_status) {
                this.v_status = v_status;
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

            /**
             * Like the other UserMedalShowBean, holds a single medal_img string, but it is a
             * distinct type.
             */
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
    }

    /**
     * Unlike AllgdhfBean.ReplyBean it has no comment_id, and its nested user types are separate
     * classes, so converting between the two reply types means copying each field.
     */
    public static class ReplyBean {
        private String id;
        private String content;
        private String create_date;
        private String is_zan;
        private String zan_count;
        private FromUserDataBean from_user_data;
        /**
         * Set independently of from_user_data, so either may be null while the other holds data.
         */
        private ToUserDataBean to_user_data;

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
            private UserHangerBean user_hanger;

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

        /**
         * Carries just a username and content string with no id, so nothing in this record links
         * back to a member.
         */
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

    /**
     * comments_count and reply_count are two separate text counts; neither is computed from the
     * other or from the reply list.
     */
    public static class ViewpointBean {
        private String id;
        private String title;
        private String tags;
        private String comments_count;
        private String reply_count;
        /**
         * Text like every id here and may be null; test it for null or empty before treating it as
         * an id to load.
         */
        private String myCommentId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getMyCommentId() {
            return myCommentId;
        }

        public void setMyCommentId(String myCommentId) {
            this.myCommentId = myCommentId;
        }
    }
}
