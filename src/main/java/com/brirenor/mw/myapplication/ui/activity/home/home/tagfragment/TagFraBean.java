/*
 * Models a JSON payload as a tree of plain beans that Gson can fill: the root object holds five
 * arrays, and each array element is a static nested bean. By default, each private field reads the
 * JSON key that matches its name exactly, except the three fields annotated to read the key
 * "abstract". No method computes, validates or converts anything; values come in through a Gson
 * parse or the setters and go out through the getters. The only shared state is the field values,
 * and each getter returns the exact reference it holds, so mutating a returned list also changes
 * the bean. No call order is needed; a key absent from the JSON leaves its field null, or 0 for
 * the one int.
 */
package com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment;

import com.google.gson.annotations.SerializedName;
import com.brirenor.mw.myapplication.reponse.VStatusBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

public class TagFraBean {
    /**
     * findDh_info and findGame_info share the element type FindGameInfoBean, so both arrays are
     * read with the same shape. An element that lacks tag_info or pro_list is still accepted and
     * just leaves that field null.
     */
    private List<FindGameInfoBean> findDh_info;
    private List<BannerInfoBean> banner_info;
    private List<GameCommentInfoBean> gameComment_info;
    private List<FindGameInfoBean> findGame_info;
    private List<TjInfoBean> tj_info;

    /**
     * A JSON [] gives an empty list, while a missing key or an explicit null gives null. Code that
     * loops over any list from this class must therefore handle both cases before iterating.
     */
    public List<FindGameInfoBean> getFindDh_info() {
        return findDh_info;
    }

    public void setFindDh_info(List<FindGameInfoBean> findDh_info) {
        this.findDh_info = findDh_info;
    }

    public List<BannerInfoBean> getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(List<BannerInfoBean> banner_info) {
        this.banner_info = banner_info;
    }

    public List<GameCommentInfoBean> getGameComment_info() {
        return gameComment_info;
    }

    public void setGameComment_info(List<GameCommentInfoBean> gameComment_info) {
        this.gameComment_info = gameComment_info;
    }

    public List<FindGameInfoBean> getFindGame_info() {
        return findGame_info;
    }

    public void setFindGame_info(List<FindGameInfoBean> findGame_info) {
        this.findGame_info = findGame_info;
    }

    public List<TjInfoBean> getTj_info() {
        return tj_info;
    }

    public void setTj_info(List<TjInfoBean> tj_info) {
        this.tj_info = tj_info;
    }

    /**
     * Element of both find arrays. It pairs one tag object with a list of entries. It is static so
     * Gson can build it with its implicit no-argument constructor and needs no enclosing
     * TagFraBean instance.
     */
    public static class FindGameInfoBean {
        /**
         * Typed as the imported TagsBean, so the object under "tag_info" is read according to that
         * class's fields.
         */
        private TagsBean tag_info;
        private List<ProListBean> pro_list;

        public TagsBean getTag_info() {
            return tag_info;
        }

        public void setTag_info(TagsBean tag_info) {
            this.tag_info = tag_info;
        }

        public List<ProListBean> getPro_list() {
            return pro_list;
        }

        public void setPro_list(List<ProListBean> pro_list) {
            this.pro_list = pro_list;
        }

        /**
         * Four string fields read by name whenever a JSON object is deserialized into this type.
         * pid is stored as raw text; nothing here looks up another record from it.
         */
        public static class TagInfoBean {
            private String btype;
            private String id;
            private String name;
            private String pid;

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
        }

        /**
         * Entry inside pro_list. Every scalar is a String except alias_name, and the two tag
         * arrays are typed with different element classes.
         */
        public static class ProListBean {
            private String id;
            private String name;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            private String verti_image;
            private String head_image;
            /**
             * Declared as Object, so Gson's default object adapter picks the runtime type from the
             * JSON value: null, String, Double, Boolean, a map for an object or a list for an
             * array. For example, "alias_name": 5 arrives as the Double 5.0 and "alias_name": "x"
             * as a String. Callers must check instanceof before casting.
             */
            private Object alias_name;
            private String addtime;
            /**
             * abstract is a reserved word in Java, so the field cannot take that name. The
             * annotation makes Gson read and write the JSON key "abstract" into abstractX in both
             * directions.
             */
            @SerializedName("abstract")
            private String abstractX;
            /**
             * Gson's String adapter also accepts JSON numbers and booleans and keeps their text.
             * So "n_val": 8.5 is stored as "8.5". Any arithmetic on n_val or w_val must parse the
             * text first and handle null or non-numeric values.
             */
            private String n_val;
            private String w_val;
            private String lTagStr;
            private String kTagStr;
            /**
             * Kept as text even when the JSON sends a number: 1200 is stored as "1200". Comparing
             * two of these as strings orders "999" after "1200", so parse before sorting
             * numerically.
             */
            private String follow_num;
            /**
             * pro_tags uses the two-field ProTagsBeanX, while nw_tags uses the imported TagsBean.
             * The two lists therefore cannot be mixed or assigned to each other.
             */
            private List<ProTagsBeanX> pro_tags;
            private List<TagsBean> nw_tags;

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

            /**
             * Gson ignores accessor names and reads the field lTagStr directly. The JSON key must
             * be exactly "lTagStr", case included; "LTagStr" or "ltagstr" would leave the field
             * null.
             */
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

            public List<ProTagsBeanX> getPro_tags() {
                return pro_tags;
            }

            public void setPro_tags(List<ProTagsBeanX> pro_tags) {
                this.pro_tags = pro_tags;
            }

            public List<TagsBean> getNw_tags() {
                return nw_tags;
            }

            public void setNw_tags(List<TagsBean> nw_tags) {
                this.nw_tags = nw_tags;
            }

            /**
             * Same id/name shape as ProductInfoBean.ProTagsBean, but a distinct type. Moving
             * values between the two lists needs a field-by-field copy.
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

            /**
             * Three string fields, with the same shape as NwTagsBean and
             * GameCommentInfoBean.NTagInfoBean. The classes are still separate types and are not
             * interchangeable in typed lists.
             */
            public static class NwTagsBeanX {
                private String is_type;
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

                public String getIs_type() {
                    return is_type;
                }

                public void setIs_type(String is_type) {
                    this.is_type = is_type;
                }
            }
        }
    }

    /**
     * Element of gameComment_info. It carries a nested product_info object, a nested user_info
     * object, a set of string scalars and two tag arrays, one typed and one untyped.
     */
    public static class GameCommentInfoBean {
        private ProductInfoBean product_info;
        private UserInfoBean user_info;
        private String id;
        private String content;
        /**
         * n_con and w_con are plain text alongside content. Nothing in this class derives one from
         * another or keeps them in step.
         */
        private String n_con;
        private String w_con;
        private String btype;
        private String add_time;
        private String m_value;
        private String k_value;
        /**
         * reply_num, zan_count and is_zan are all Strings. A JSON true in is_zan becomes "true"
         * and a JSON 1 becomes "1", so a check on this value must compare against the exact text
         * the payload uses.
         */
        private String reply_num;
        private String zan_count;
        private String is_zan;
        /**
         * The tag strings are kept as single strings and are not split here. n_tag_info holds the
         * typed list separately, and nothing keeps the string and the list consistent.
         */
        private String n_tag_str;
        private String w_tag_str;

        /**
         * Has no counterpart list, so any structure inside this string is left for callers to
         * interpret.
         */
        private String show_tag_str;

        /**
         * Elements become NTagInfoBean objects. By contrast, w_tag_info below is List<?>, so Gson
         * fills it with untyped values: maps for objects, Doubles for numbers. Casting one of
         * those elements to NTagInfoBean throws ClassCastException.
         */
        private List<NTagInfoBean> n_tag_info;
        private List<?> w_tag_info;


        public String getShow_tag_str() {
            return show_tag_str;
        }

        public void setShow_tag_str(String show_tag_str) {
            this.show_tag_str = show_tag_str;
        }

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

        public List<NTagInfoBean> getN_tag_info() {
            return n_tag_info;
        }

        public void setN_tag_info(List<NTagInfoBean> n_tag_info) {
            this.n_tag_info = n_tag_info;
        }

        /**
         * Through a List<?> reference, callers can read elements as Object but can add nothing
         * except null. Replacing the contents requires the setter.
         */
        public List<?> getW_tag_info() {
            return w_tag_info;
        }

        public void setW_tag_info(List<?> w_tag_info) {
            this.w_tag_info = w_tag_info;
        }

        /**
         * Typed element of n_tag_info, holding three strings read by name.
         */
        public static class NTagInfoBean {
            private String is_type;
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

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }
        }

        /**
         * Nested under user_info. It holds profile strings, four nested objects and one untyped
         * list. Any nested object missing from the JSON leaves its field null, so chained calls
         * like getScore().getLevel() need a null check first.
         */
        public static class UserInfoBean {
            private String member_id;
            private String username;
            private String profile;
            private String head_photo;
            /**
             * is_follow and sex arrive as text, following the same String conversion as the other
             * scalars.
             */
            private String is_follow;
            private String sex;
            private UserValBean user_val;
            private ScoreBean score;
            /**
             * Stored independently of the nested score object; no code here links the two values.
             */
            private String m_score;
            private String iCode;
            private String background;
            private UserMedalShowBean user_medal_show;
            private UserHangerBean user_hanger;
            /**
             * Untyped like w_tag_info: each element is whatever Gson's object adapter builds.
             * user_medal_show, by contrast, is one typed object.
             */
            private List<?> user_medal;
            /**
             * Read with the fields of the imported VStatusBean. It is the only member of this
             * class whose type comes from the reponse package.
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

            public List<?> getUser_medal() {
                return user_medal;
            }

            public void setUser_medal(List<?> user_medal) {
                this.user_medal = user_medal;
            }

            /**
             * Four strings; image is kept as text and is not validated or resolved here.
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
             * Four strings; medal_img is kept as text exactly as received.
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
             * All three values are Strings, so comparing levels as text gives the wrong order:
             * "10" sorts before "9". Parse them with Integer.parseInt or similar, and guard
             * against null and non-numeric input.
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
             * Two strings read by exact field name, including the capital F in aveFor_n and
             * aveFor_w.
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
        }


        /**
         * Has the same field set as ProListBean. The only difference is that nw_tags here is typed
         * NwTagsBean, which carries is_type, while ProListBean uses the imported TagsBean.
         */
        public static class ProductInfoBean {
            private String id;
            private String name;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            private String verti_image;
            private String head_image;
            private Object alias_name;
            private String addtime;
            /**
             * Removing this annotation would make Gson look for the key "abstractX", and the field
             * would stay null for every payload.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String n_val;
            private String w_val;
            private String lTagStr;
            private String kTagStr;
            private String follow_num;
            /**
             * pro_tags and nw_tags use the ProTagsBean and NwTagsBean classes nested just below,
             * not the X-suffixed ones under ProListBean.
             */
            private List<ProTagsBean> pro_tags;
            private List<NwTagsBean> nw_tags;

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
             * id/name pair for product_info's pro_tags list.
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
             * Typed element of product_info's nw_tags list. It adds is_type next to id and name.
             */
            public static class NwTagsBean {
                private String is_type;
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

                public String getIs_type() {
                    return is_type;
                }

                public void setIs_type(String is_type) {
                    this.is_type = is_type;
                }
            }
        }
    }

    /**
     * Element of banner_info. Unlike the product beans, its tag values are single strings rather
     * than lists.
     */
    public static class BannerInfoBean {
        /**
         * The third field mapped from the reserved key "abstract", with the same rule as in the
         * product beans.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String adv_image;

        private String id;
        private String name;
        /**
         * The camelCase keys must be exactly "proTags" and "nwTags", not "pro_tags". Both are
         * Strings, so if the payload sends an array under either key, Gson's String adapter throws
         * JsonSyntaxException and the whole parse fails.
         */
        private String proTags;
        private String nwTags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAbstractX() {
            return abstractX;
        }

        /**
         * The setter name differs from the getter's, but Gson assigns the field directly, so
         * parsing is unaffected. Code that fills a banner by hand must call setAbstract.
         */
        public void setAbstract(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getAdv_image() {
            return adv_image;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProTags() {
            return proTags;
        }

        public void setProTags(String proTags) {
            this.proTags = proTags;
        }

        public String getNwTags() {
            return nwTags;
        }

        public void setNwTags(String nwTags) {
            this.nwTags = nwTags;
        }
    }

    /**
     * Element of tj_info. It has three header strings, an int count and a list of entries.
     */
    public static class TjInfoBean {
        private String id;
        private String title;
        private String subtitle;
        /**
         * The only primitive scalar in the file, so an absent key gives 0 instead of null. Gson
         * reads a JSON number or a numeric string such as "12". A value like 3.5 or "abc" throws
         * JsonSyntaxException. Nothing here ties count to list.size().
         */
        private int count;
        private List<ListBean> list;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry of a TjInfoBean list. tags uses the imported TagsBean and score uses ScoreBeanX
         * below.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String type_nav_id;
            private String adv_image;
            private String follow_num;
            /**
             * The camelCase key must be exactly "typeTag".
             */
            private String typeTag;
            /**
             * ScoreBeanX is a separate class from UserInfoBean.ScoreBean and has different fields,
             * so the two score types are not interchangeable.
             */
            private ScoreBeanX score;
            private List<TagsBean> tags;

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

            public String getAdv_image() {
                return adv_image;
            }

            public void setAdv_image(String adv_image) {
                this.adv_image = adv_image;
            }

            public String getType_nav_id() {
                return type_nav_id;
            }

            public void setType_nav_id(String type_nav_id) {
                this.type_nav_id = type_nav_id;
            }

            public ScoreBeanX getScore() {
                return score;
            }

            public void setScore(ScoreBeanX score) {
                this.score = score;
            }


            public String getFollow_num() {
                return follow_num;
            }

            public void setFollow_num(String follow_num) {
                this.follow_num = follow_num;
            }

            public String getTypeTag() {
                return typeTag;
            }

            public void setTypeTag(String typeTag) {
                this.typeTag = typeTag;
            }


            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            /**
             * Two strings read by exact key. A value such as "8.6" must go through
             * Double.parseDouble before any numeric use, and either field is null when its key is
             * absent.
             */
            public static class ScoreBeanX {
                private String game_ave_nei;
                private String game_ave_wai;

                public String getGame_ave_nei() {
                    return game_ave_nei;
                }

                public void setGame_ave_nei(String game_ave_nei) {
                    this.game_ave_nei = game_ave_nei;
                }

                public String getGame_ave_wai() {
                    return game_ave_wai;
                }

                public void setGame_ave_wai(String game_ave_wai) {
                    this.game_ave_wai = game_ave_wai;
                }
            }

        }
    }
}
