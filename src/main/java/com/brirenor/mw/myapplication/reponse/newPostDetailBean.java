/*
 * Holds the detail of one post as a tree of plain data holders with no logic of their own. The
 * outer object wraps a single RecommendIdBean record, which carries the post's text, counters and
 * flags along with nested records for the author, the post values, link tags and top game data.
 * Every leaf value is a String, even counts and is_ style flags, so callers must parse and
 * null-check values themselves. Nested records are reached only through their parent's getters.
 * Each one stays null until its setter is called, because no getter creates a record on demand.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Root holder whose only state is the nested record, so a new instance returns null from
 * getRecommend_id until setRecommend_id has run.
 */
public class newPostDetailBean {

    /**
     * Despite its name, this field holds the whole post record, not just an identifier; the post's
     * own id is RecommendIdBean.id.
     */
    private RecommendIdBean recommend_id;

    /**
     * Returns the stored reference itself, so changes made through it are visible to every other
     * holder of this object.
     */
    public RecommendIdBean getRecommend_id() {
        return recommend_id;
    }

    /**
     * Accepts null, which leaves the wrapper empty again; callers that chain
     * getRecommend_id().getX() must check for that.
     */
    public void setRecommend_id(RecommendIdBean recommend_id) {
        this.recommend_id = recommend_id;
    }

    /**
     * Static nested class, so it can be created and filled without an outer newPostDetailBean
     * instance and attached later through setRecommend_id.
     */
    public static class RecommendIdBean {

        private String id;
        private String pid;
        private String btype;
        private String subject_product;
        /**
         * is_zan and zan_count are both Strings, so a count must be parsed before arithmetic:
         * Integer.parseInt("12") gives 12, while null or non-numeric text throws
         * NumberFormatException.
         */
        private String is_zan;
        private String zan_count;
        private String title;
        /**
         * haveImgOrGame, displayContent and content are independent fields; no setter keeps
         * displayContent in step with content, so code that edits one must update the other
         * itself.
         */
        private String haveImgOrGame;
        private String displayContent;
        private String content;
        private String device_info;
        /**
         * Author record; it is null until set, so a chain such as getUserData().getUsername()
         * needs a null check on the first call.
         */
        private UserDataBean userData;
        /**
         * reply_count, collect_num and share_num are Strings, so a local update means parse,
         * change and format back: "7" parses to 7, plus one is 8, and String.valueOf(8) stores
         * "8".
         */
        private String reply_count;
        private String pl_topic_type;
        private String post_l_tag;
        private String post_k_tag;
        /**
         * is_examine and is_collect are flags stored as free text; nothing here limits them to a
         * fixed set of values, so comparisons should also handle null.
         */
        private String is_examine;
        /**
         * Same shape as UserDataBean.UserValBean but with post_ prefixed names; the two are
         * separate types and cannot be assigned to each other.
         */
        private PostValBean post_val;
        private String is_collect;
        private String collect_num;
        private String share_num;
        private String myCommentId;
        private LinkTagsBean link_tags;
        /**
         * Like the other nested records, this is null until set, and none of these getters ever
         * builds a default instance.
         */
        private TopGameDataBean topGameData;

        public LinkTagsBean getLink_tags() {
            return link_tags;
        }

        public void setLink_tags(LinkTagsBean link_tags) {
            this.link_tags = link_tags;
        }

        public String getShare_num() {
            return share_num;
        }

        public void setShare_num(String share_num) {
            this.share_num = share_num;
        }



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getSubject_product() {
            return subject_product;
        }

        public void setSubject_product(String subject_product) {
            this.subject_product = subject_product;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHaveImgOrGame() {
            return haveImgOrGame;
        }

        public void setHaveImgOrGame(String haveImgOrGame) {
            this.haveImgOrGame = haveImgOrGame;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public void setDisplayContent(String displayContent) {
            this.displayContent = displayContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDevice_info() {
            return device_info;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }

        /**
         * Returns the live author object, not a copy, so edits made through it change this post's
         * data.
         */
        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getPl_topic_type() {
            return pl_topic_type;
        }

        public void setPl_topic_type(String pl_topic_type) {
            this.pl_topic_type = pl_topic_type;
        }

        public String getPost_l_tag() {
            return post_l_tag;
        }

        public void setPost_l_tag(String post_l_tag) {
            this.post_l_tag = post_l_tag;
        }

        public String getPost_k_tag() {
            return post_k_tag;
        }

        public void setPost_k_tag(String post_k_tag) {
            this.post_k_tag = post_k_tag;
        }

        public String getIs_examine() {
            return is_examine;
        }

        public void setIs_examine(String is_examine) {
            this.is_examine = is_examine;
        }

        public PostValBean getPost_val() {
            return post_val;
        }

        public void setPost_val(PostValBean post_val) {
            this.post_val = post_val;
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

        public String getMyCommentId() {
            return myCommentId;
        }

        public void setMyCommentId(String myCommentId) {
            this.myCommentId = myCommentId;
        }

        public TopGameDataBean getTopGameData() {
            return topGameData;
        }

        public void setTopGameData(TopGameDataBean topGameData) {
            this.topGameData = topGameData;
        }

        /**
         * Author record, two levels deep, so its full name is
         * newPostDetailBean.RecommendIdBean.UserDataBean. Besides plain identity strings it holds
         * five nested records and one list, each null until set.
         */
        public static class UserDataBean {

            private String member_id;
            private String username;
            private String profile;
            private String head_photo;
            private String is_follow;
            private String sex;
            private UserValBean user_val;
            private ScoreBean score;
            /**
             * m_score is a String kept apart from ScoreBean; nothing in this class keeps the two
             * consistent.
             */
            private String m_score;
            private String iCode;
            /**
             * Holds a single medal, while user_medal holds a list with the same four fields; the
             * types differ, so moving a UserMedalBean here means copying its fields into a new
             * UserMedalShowBean.
             */
            private UserMedalShowBean user_medal_show;
            private UserHangerBean user_hanger;
            private VStatusBean v_status;

            public VStatusBean getV_status() {
                return v_status;
            }

            public void setV_status(VStatusBean v_status) {
                this.v_status = v_status;
            }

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

            public String getProfile() {
                return profile;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public String getHead_photo() {
                return head_photo;
            }

            public void setHead_photo(String head_photo) {
                this.head_photo = head_photo;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public UserValBean getUser_val() {
                return user_val;
            }

            public void setUser_val(UserValBean user_val) {
                this.user_val = user_val;
            }

            public ScoreBean getScore() {
                return score;
            }

            public void setScore(ScoreBean score) {
                this.score = score;
            }

            public String getM_score() {
                return m_score;
            }

            public void setM_score(String m_score) {
                this.m_score = m_score;
            }

            /**
             * Under JavaBeans naming, getICode and setICode describe a property called ICode, not
             * iCode, which matters to any tool that matches properties by accessor name.
             */
            public String getICode() {
                return iCode;
            }

            public void setICode(String iCode) {
                this.iCode = iCode;
            }

            public UserMedalShowBean getUser_medal_show() {
                return user_medal_show;
            }

            public void setUser_medal_show(UserMedalShowBean user_medal_show) {
                this.user_medal_show = user_medal_show;
            }

            public UserHangerBean getUser_hanger() {
                return user_hanger;
            }

            public void setUser_hanger(UserHangerBean user_hanger) {
                this.user_hanger = user_hanger;
            }

            /**
             * Returns the stored list itself, so a caller's add or remove changes this object's
             * data; it returns null if the list was never set, not an empty list.
             */
            public List<UserMedalBean> getUser_medal() {
                return user_medal;
            }

            /**
             * Keeps the caller's reference, so later changes to that list show through here; null
             * is accepted and replaces any earlier list.
             */
            public void setUser_medal(List<UserMedalBean> user_medal) {
                this.user_medal = user_medal;
            }

            /**
             * Pair of String values with the same shape as PostValBean; they are separate types,
             * so code handling both needs two overloads or field copying.
             */
            public static class UserValBean {

                private String aveFor_n;
                private String aveFor_w;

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
            }

            /**
             * Level and score figures are all Strings; to compare progress, parse them first, e.g.
             * "450" and "1000" become 450 and 1000. The accessors are not in field declaration
             * order, which has no effect on behaviour.
             */
            public static class ScoreBean {

                private String level;
                private String user_total_xp;
                private String levelScoreTotal;

                public String getUser_total_xp() {
                    return user_total_xp;
                }

                public void setUser_total_xp(String user_total_xp) {
                    this.user_total_xp = user_total_xp;
                }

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
            }

            /**
             * Same four fields as UserMedalBean but a distinct type, so an instance of one cannot
             * stand in for the other.
             */
            public static class UserMedalShowBean {

                private String id;
                private String name;
                private String describes;
                private String medal_img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescribes() {
                    return describes;
                }

                public void setDescribes(String describes) {
                    this.describes = describes;
                }

                public String getMedal_img() {
                    return medal_img;
                }

                public void setMedal_img(String medal_img) {
                    this.medal_img = medal_img;
                }
            }

            /**
             * Mirrors the medal types except that image replaces medal_img, so shared display code
             * has to call the right getter for each type.
             */
            public static class UserHangerBean {

                private String id;
                private String name;
                private String describes;
                private String image;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescribes() {
                    return describes;
                }

                public void setDescribes(String describes) {
                    this.describes = describes;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * Element type of user_medal. It does not override equals or hashCode, so two entries
             * with the same id are still distinct objects, and the list can hold such duplicates.
             */
            public static class UserMedalBean {

                private String id;
                private String name;
                private String describes;
                private String medal_img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDescribes() {
                    return describes;
                }

                public void setDescribes(String describes) {
                    this.describes = describes;
                }

                public String getMedal_img() {
                    return medal_img;
                }

                public void setMedal_img(String medal_img) {
                    this.medal_img = medal_img;
                }
            }


        }

        /**
         * Post-level pair of String values; it lives inside RecommendIdBean and is set through
         * setPost_val.
         */
        public static class PostValBean {
            private String post_aveFor_n;
            private String post_aveFor_w;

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
        }

        /**
         * Game record with nine String fields and no validation; like every other nested holder,
         * any field may be null.
         */
        public static class TopGameDataBean {

            private String id;
            private String name;
            private String head_image;
            private String publish_company;
            private String adv_image;
            private String c_liver;
            private String c_krypton;
            /**
             * The _tags fields each hold all their tags in one String, so splitting them into
             * separate tags is left to callers.
             */
            private String c_liver_tags;
            private String c_krypton_tags;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getPublish_company() {
                return publish_company;
            }

            public void setPublish_company(String publish_company) {
                this.publish_company = publish_company;
            }

            public String getAdv_image() {
                return adv_image;
            }

            public void setAdv_image(String adv_image) {
                this.adv_image = adv_image;
            }

            public String getC_liver() {
                return c_liver;
            }

            public void setC_liver(String c_liver) {
                this.c_liver = c_liver;
            }

            public String getC_krypton() {
                return c_krypton;
            }

            public void setC_krypton(String c_krypton) {
                this.c_krypton = c_krypton;
            }

            public String getC_liver_tags() {
                return c_liver_tags;
            }

            public void setC_liver_tags(String c_liver_tags) {
                this.c_liver_tags = c_liver_tags;
            }

            public String getC_krypton_tags() {
                return c_krypton_tags;
            }

            public void setC_krypton_tags(String c_krypton_tags) {
                this.c_krypton_tags = c_krypton_tags;
            }
        }
    }
}
