/*
 * Holds a parsed comment-detail response as plain Java objects, populated by Gson through
 * reflection on the fields, as the SerializedName annotation shows. The top level carries one
 * comment_info object, an is_follow flag and a relation_info list; each nested static class
 * mirrors one nested JSON object, so the class tree follows the JSON tree one to one. Every method
 * is a bare getter or setter with no checks, conversion or copying, so whatever Gson writes,
 * including null for missing keys, reaches callers unchanged. The X-suffixed classes under
 * RelationInfoBean repeat the shapes under CommentInfoBean as separate types, so one cannot be
 * passed where the other is expected.
 */
package com.brirenor.mw.myapplication.reponse;

import com.google.gson.annotations.SerializedName;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

/**
 * Root of the response. It has no explicit constructor, so the implicit no-arg one runs and every
 * field starts as null until Gson or a setter fills it. Any key the JSON lacks keeps that null,
 * and any JSON key without a matching field is ignored.
 */
public class NewCommentDetailBean {

    /**
     * Single nested object, so a chain such as getComment_info().getUser_info().getUsername()
     * throws NullPointerException at the first link the response omitted; check each level before
     * going deeper.
     */
    private CommentInfoBean comment_info;
    /**
     * Top-level follow flag, kept as text. It is filled from its own key and is a different field
     * from UserInfoBean.is_follow, so changing one leaves the other as it was. Strings built by
     * Gson are separate objects, so compare them with equals rather than ==.
     */
    private String is_follow;
    /**
     * Elements keep the order of the JSON array. The list is null when the key is absent and empty
     * when the array is empty, so callers must handle both cases before iterating.
     */
    private List<RelationInfoBean> relation_info;

    public CommentInfoBean getComment_info() {
        return comment_info;
    }

    public void setComment_info(CommentInfoBean comment_info) {
        this.comment_info = comment_info;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean.
     */
    public List<RelationInfoBean> getRelation_info() {
        return relation_info;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that list show up here too.
     */
    public void setRelation_info(List<RelationInfoBean> relation_info) {
        this.relation_info = relation_info;
    }

    /**
     * Main comment payload. All counts, flags and times are Strings, so any arithmetic or
     * comparison needs explicit parsing first. Being a static nested class, it can be created on
     * its own without an enclosing NewCommentDetailBean.
     */
    public static class CommentInfoBean {
        /**
         * These share_count accessors come before the field declarations, which Java allows; they
         * read and write the share_count field declared further down.
         */
        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        private String id;
        private String content;
        /**
         * Kept as raw text with no parsing or time zone handling; any formatting for display
         * happens in the caller.
         */
        private String add_time;
        private String n_con;
        private String w_con;
        private String btype;
        private String m_value;
        private String k_value;
        /**
         * Numeric in meaning only: Integer.parseInt works on text like "12" but throws
         * NumberFormatException on null or non-digit text, so parse defensively.
         */
        private String reply_num;
        /**
         * A local change to this count has to round-trip through text: parse "12", add one, and
         * write back "13" with setZan_count(String.valueOf(13)). Nothing here updates it by
         * itself.
         */
        private String zan_count;
        /**
         * The text form and the list form of the same tags, w_tag_str and w_tag_info, are filled
         * from separate keys, and no code here keeps them in step. The same holds for n_tag_str
         * and n_tag_info.
         */
        private String w_tag_str;
        private String n_tag_str;
        /**
         * Flag kept as text. Gson's String adapter also accepts a JSON number or boolean here and
         * stores its text form.
         */
        private String is_zan;
        /**
         * Uses ProductInfoBean, whose verti_image is an Object. The relation entries use
         * ProductInfoBeanX, where verti_image is a String.
         */
        private ProductInfoBean product_info;
        private UserInfoBean user_info;
        private String share_count;
        /**
         * Elements are TagsBean, imported from the ui package, not the nested WTagInfoBean or
         * NTagInfoBean below. The JSON is therefore read according to TagsBean's fields, and a
         * change to that class changes how these lists parse.
         */
        private List<TagsBean> w_tag_info;
        private List<TagsBean> n_tag_info;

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

        public String getN_con() {
            return n_con;
        }

        public void setN_con(String n_con) {
            this.n_con = n_con;
        }

        public String getW_con() {
            return w_con;
        }

        public void setW_con(String w_con) {
            this.w_con = w_con;
        }

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getM_value() {
            return m_value;
        }

        public void setM_value(String m_value) {
            this.m_value = m_value;
        }

        public String getK_value() {
            return k_value;
        }

        public void setK_value(String k_value) {
            this.k_value = k_value;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBean product_info) {
            this.product_info = product_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public String getReply_num() {
            return reply_num;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }

        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getN_tag_str() {
            return n_tag_str;
        }

        public void setN_tag_str(String n_tag_str) {
            this.n_tag_str = n_tag_str;
        }

        public String getW_tag_str() {
            return w_tag_str;
        }

        public void setW_tag_str(String w_tag_str) {
            this.w_tag_str = w_tag_str;
        }

        public List<TagsBean> getN_tag_info() {
            return n_tag_info;
        }

        public void setN_tag_info(List<TagsBean> n_tag_info) {
            this.n_tag_info = n_tag_info;
        }

        public List<TagsBean> getW_tag_info() {
            return w_tag_info;
        }

        public void setW_tag_info(List<TagsBean> w_tag_info) {
            this.w_tag_info = w_tag_info;
        }

        /**
         * Author of the comment. It has the same fields as UserInfoBeanX plus v_status, so code
         * that reads v_status works only on this type.
         */
        public static class UserInfoBean {
            private String member_id;
            private String username;
            private String profile;
            private String head_photo;
            /**
             * Per-user follow flag, independent of the top-level is_follow on
             * NewCommentDetailBean.
             */
            private String is_follow;
            private String sex;
            private UserValBean user_val;
            private ScoreBean score;
            /**
             * Stored separately from the score object; nothing here derives one from the other, so
             * the two can disagree if the server sends different values.
             */
            private String m_score;
            /**
             * Gson matches this JSON key by the field name, not by the getICode/setICode names.
             * Renaming the field changes which key is read unless a SerializedName annotation is
             * added.
             */
            private String iCode;
            private String background;
            /**
             * One shown medal, kept apart from the user_medal list; no code checks that it appears
             * in that list.
             */
            private UserMedalShowBean user_medal_show;
            private UserHangerBean user_hanger;
            private List<UserMedalBean> user_medal;
            /**
             * VStatusBean has no import, so Java resolves it from this same package.
             */
            private VStatusBean v_status;

            public VStatusBean getV_status() {
                return v_status;
            }

            public void setV_status(VStatusBean v_status) {
                this.v_status = v_status;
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

            public String getICode() {
                return iCode;
            }

            public void setICode(String iCode) {
                this.iCode = iCode;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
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

            public List<UserMedalBean> getUser_medal() {
                return user_medal;
            }

            public void setUser_medal(List<UserMedalBean> user_medal) {
                this.user_medal = user_medal;
            }

            /**
             * Two values kept as text. Double.parseDouble throws NullPointerException on null and
             * NumberFormatException on other unparsable text, so check before computing with them.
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
             * All three values are Strings, so comparing them as text gives wrong orderings:
             * "9".compareTo("10") is positive because '9' sorts after '1'. Parse them to numbers
             * before comparing levels or totals.
             */
            public static class ScoreBean {
                private String user_total_xp;
                private String level;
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
             * Shaped like UserMedalBean but without node and medal_img_gray. They are separate
             * classes, so one cannot be assigned to the other.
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
             * Same id, name and describes fields as the medal types, but the picture is held in
             * image rather than medal_img.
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
             * One entry of user_medal. It holds two separate image values, medal_img and
             * medal_img_gray, and the code never picks between them.
             */
            public static class UserMedalBean {
                private String id;
                private String name;
                private String describes;
                private String medal_img;
                /**
                 * Free text with no parsing here.
                 */
                private String node;
                private String medal_img_gray;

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

                public String getNode() {
                    return node;
                }

                public void setNode(String node) {
                    this.node = node;
                }

                public String getMedal_img_gray() {
                    return medal_img_gray;
                }

                public void setMedal_img_gray(String medal_img_gray) {
                    this.medal_img_gray = medal_img_gray;
                }
            }
        }

        /**
         * Product attached to the main comment. It differs from ProductInfoBeanX in declaring
         * verti_image as Object rather than String, so code that reads images must handle the two
         * types separately.
         */
        public static class ProductInfoBean {
            private String follow_num;
            private String id;
            private String name;
            private String addtime;
            /**
             * abstract is a Java keyword and cannot be a field name, so the field is named
             * abstractX and this annotation maps it back to the JSON key "abstract". Removing the
             * annotation would leave the field null, since no key abstractX exists.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String head_image;
            private String n_val;
            private String w_val;
            /**
             * Gson reads the key lTagStr by field name; the accessors getLTagStr and setLTagStr
             * only change its capitalisation and do not affect parsing. kTagStr below works the
             * same way.
             */
            private String lTagStr;
            private String kTagStr;
            /**
             * Product tags as nested ProTagsBean objects; null when the key is absent.
             */
            private List<ProTagsBean> pro_tags;
            private List<NwTagsBean> nw_tags;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            /**
             * Declared as Object, so Gson's generic adapter fills it with whatever the JSON holds:
             * a String, a Double for any number, a map for an object, a list for an array, or
             * null. Callers must test with instanceof before casting.
             */
            private Object verti_image;
            /**
             * Same Object handling as verti_image: the runtime type depends on the JSON value, so
             * a blind cast to String fails with ClassCastException when the server sends a number
             * or object.
             */
            private Object alias_name;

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

            public String getType_nav_id() {
                return type_nav_id;
            }

            public void setType_nav_id(String type_nav_id) {
                this.type_nav_id = type_nav_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAdv_image() {
                return adv_image;
            }

            public void setAdv_image(String adv_image) {
                this.adv_image = adv_image;
            }

            /**
             * Returns the raw Object Gson produced; no conversion to String happens here.
             */
            public Object getVerti_image() {
                return verti_image;
            }

            public void setVerti_image(Object verti_image) {
                this.verti_image = verti_image;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public Object getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(Object alias_name) {
                this.alias_name = alias_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            /**
             * Returns the value of the JSON "abstract" key, because of the annotation on the
             * field.
             */
            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getN_val() {
                return n_val;
            }

            public void setN_val(String n_val) {
                this.n_val = n_val;
            }

            public String getW_val() {
                return w_val;
            }

            public void setW_val(String w_val) {
                this.w_val = w_val;
            }

            public String getLTagStr() {
                return lTagStr;
            }

            public void setLTagStr(String lTagStr) {
                this.lTagStr = lTagStr;
            }

            public String getKTagStr() {
                return kTagStr;
            }

            public void setKTagStr(String kTagStr) {
                this.kTagStr = kTagStr;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public List<ProTagsBean> getPro_tags() {
                return pro_tags;
            }

            public void setPro_tags(List<ProTagsBean> pro_tags) {
                this.pro_tags = pro_tags;
            }

            public List<NwTagsBean> getNw_tags() {
                return nw_tags;
            }

            public void setNw_tags(List<NwTagsBean> nw_tags) {
                this.nw_tags = nw_tags;
            }

            /**
             * Minimal tag with only id and name, both Strings.
             */
            public static class ProTagsBean {
                private String id;
                private String name;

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
            }

            /**
             * Like ProTagsBean but with an extra is_type text flag; is_type is null when the key
             * is missing.
             */
            public static class NwTagsBean {
                private String id;
                private String name;
                private String is_type;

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

                /**
                 * Text value; compare it with equals, since it is not parsed into a number or
                 * enum.
                 */
                public String getIs_type() {
                    return is_type;
                }

                public void setIs_type(String is_type) {
                    this.is_type = is_type;
                }
            }
        }

        /**
         * Same three String fields as NwTagsBean but a distinct class, so an edit to one is not
         * reflected in the other.
         */
        public static class WTagInfoBean {
            private String id;
            private String name;
            private String is_type;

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

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }
        }

        /**
         * Same three String fields as WTagInfoBean, kept as its own class with no shared base
         * type.
         */
        public static class NTagInfoBean {
            private String id;
            private String name;
            private String is_type;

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

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }
        }
    }

    /**
     * One related item. type is the only primitive in the whole response, while every other scalar
     * is a String.
     */
    public static class RelationInfoBean {
        private String id;
        private String title;
        private String content;
        private ProductInfoBeanX product_info;
        /**
         * As an int, a missing or null JSON value leaves it at 0, so a true 0 and an absent key
         * look the same. A non-numeric string here makes Gson throw JsonSyntaxException and fail
         * the whole parse.
         */
        private int type;
        private UserInfoBeanX user_info;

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

        public ProductInfoBeanX getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBeanX product_info) {
            this.product_info = product_info;
        }

        public UserInfoBeanX getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBeanX user_info) {
            this.user_info = user_info;
        }

        /**
         * Returns 0 when the response lacked the key; see the field note above.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Near copy of ProductInfoBean for relation entries, with verti_image typed String instead
         * of Object. Changes made to one product class must be repeated in the other by hand.
         */
        public static class ProductInfoBeanX {
            private String id;
            private String name;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            /**
             * Typed String here, so Gson accepts a JSON string, number or boolean, but a JSON
             * object or array makes it throw JsonSyntaxException and abort the whole response.
             */
            private String verti_image;
            private String head_image;
            /**
             * Still Object in this class, so it needs the same instanceof checks as
             * ProductInfoBean.alias_name.
             */
            private Object alias_name;
            private String addtime;
            /**
             * Same keyword workaround as in ProductInfoBean: the annotation maps the "abstract"
             * key onto abstractX.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String n_val;
            private String w_val;
            private String lTagStr;
            private String kTagStr;
            private String follow_num;

            /**
             * Uses ProTagsBeanX and NwTagsBeanX, not the ProductInfoBean tag classes, although
             * their fields match.
             */
            private List<ProTagsBeanX> pro_tags;
            private List<NwTagsBeanX> nw_tags;

            public List<ProTagsBeanX> getPro_tags() {
                return pro_tags;
            }

            public void setPro_tags(List<ProTagsBeanX> pro_tags) {
                this.pro_tags = pro_tags;
            }

            public List<NwTagsBeanX> getNw_tags() {
                return nw_tags;
            }

            public void setNw_tags(List<NwTagsBeanX> nw_tags) {
                this.nw_tags = nw_tags;
            }

            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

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

            public String getType_nav_id() {
                return type_nav_id;
            }

            public void setType_nav_id(String type_nav_id) {
                this.type_nav_id = type_nav_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAdv_image() {
                return adv_image;
            }

            public void setAdv_image(String adv_image) {
                this.adv_image = adv_image;
            }

            public String getVerti_image() {
                return verti_image;
            }

            public void setVerti_image(String verti_image) {
                this.verti_image = verti_image;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public Object getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(Object alias_name) {
                this.alias_name = alias_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getN_val() {
                return n_val;
            }

            public void setN_val(String n_val) {
                this.n_val = n_val;
            }

            public String getW_val() {
                return w_val;
            }

            public void setW_val(String w_val) {
                this.w_val = w_val;
            }

            public String getLTagStr() {
                return lTagStr;
            }

            public void setLTagStr(String lTagStr) {
                this.lTagStr = lTagStr;
            }

            public String getKTagStr() {
                return kTagStr;
            }

            public void setKTagStr(String kTagStr) {
                this.kTagStr = kTagStr;
            }

            /**
             * Field-for-field match of NwTagsBean, kept as a separate class.
             */
            public static class NwTagsBeanX {
                private String id;
                private String name;
                private String is_type;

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

                public String getIs_type() {
                    return is_type;
                }

                public void setIs_type(String is_type) {
                    this.is_type = is_type;
                }
            }

            /**
             * Field-for-field match of ProTagsBean, kept as a separate class.
             */
            public static class ProTagsBeanX {
                private String id;
                private String name;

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
            }

        }

        /**
         * Author of a related item. It has no v_status field, so if the JSON carries that key
         * here, Gson skips it and the value cannot be reached from this object.
         */
        public static class UserInfoBeanX {
            private String member_id;
            private String username;
            private String profile;
            private String head_photo;
            private String is_follow;
            private String sex;
            private UserValBeanX user_val;
            private ScoreBeanX score;
            private String m_score;
            /**
             * As in UserInfoBean, Gson reads the key iCode through the field name, and the
             * getICode accessors do not change that.
             */
            private String iCode;
            private String background;
            private UserMedalShowBeanX user_medal_show;
            private UserHangerBeanX user_hanger;
            /**
             * Each element is a UserMedalBeanX. Null and empty mean different things: a missing
             * key versus an empty JSON array.
             */
            private List<UserMedalBeanX> user_medal;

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

            public UserValBeanX getUser_val() {
                return user_val;
            }

            public void setUser_val(UserValBeanX user_val) {
                this.user_val = user_val;
            }

            public ScoreBeanX getScore() {
                return score;
            }

            public void setScore(ScoreBeanX score) {
                this.score = score;
            }

            public String getM_score() {
                return m_score;
            }

            public void setM_score(String m_score) {
                this.m_score = m_score;
            }

            public String getICode() {
                return iCode;
            }

            public void setICode(String iCode) {
                this.iCode = iCode;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public UserMedalShowBeanX getUser_medal_show() {
                return user_medal_show;
            }

            public void setUser_medal_show(UserMedalShowBeanX user_medal_show) {
                this.user_medal_show = user_medal_show;
            }

            public UserHangerBeanX getUser_hanger() {
                return user_hanger;
            }

            public void setUser_hanger(UserHangerBeanX user_hanger) {
                this.user_hanger = user_hanger;
            }

            public List<UserMedalBeanX> getUser_medal() {
                return user_medal;
            }

            public void setUser_medal(List<UserMedalBeanX> user_medal) {
                this.user_medal = user_medal;
            }

            /**
             * Same two text values as UserValBean, with the same parsing caveats.
             */
            public static class UserValBeanX {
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
             * Copy of ScoreBean; level and totals are text, so parse them before any numeric
             * comparison.
             */
            public static class ScoreBeanX {
                private String user_total_xp;
                private String level;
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
             * Copy of UserMedalShowBean for relation authors.
             */
            public static class UserMedalShowBeanX {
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
             * Copy of UserHangerBean; the picture is again in image, not medal_img.
             */
            public static class UserHangerBeanX {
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
             * Copy of UserMedalBean, including both medal_img and medal_img_gray, each filled only
             * from its own key.
             */
            public static class UserMedalBeanX {
                private String id;
                private String name;
                private String describes;
                private String medal_img;
                private String node;
                private String medal_img_gray;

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

                public String getNode() {
                    return node;
                }

                public void setNode(String node) {
                    this.node = node;
                }

                public String getMedal_img_gray() {
                    return medal_img_gray;
                }

                public void setMedal_img_gray(String medal_img_gray) {
                    this.medal_img_gray = medal_img_gray;
                }
            }
        }
    }
}
