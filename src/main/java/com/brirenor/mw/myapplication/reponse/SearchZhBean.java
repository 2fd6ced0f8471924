/*
 * Holds a search response as plain Gson-bindable data: a top-level container with an extra string,
 * a keyword string list, and three lists of records (product-like entries, user entries, and
 * entries that each embed a user record and a product record). Gson fills the private fields
 * directly by reflection, matching JSON keys to field names exactly, so the getters and setters
 * take no part in parsing and exist only for the code that reads the result afterwards. Any key
 * missing from the JSON leaves its field null, or 0 for the int fields. Nothing is copied or
 * synchronized: every getter hands back the stored reference, and every setter replaces it.
 */
package com.brirenor.mw.myapplication.reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed tree; each of its list fields may be null on its own when the response leaves
 * that key out, so callers must check for null before checking size, since an absent group and an
 * empty JSON array give different results.
 */
public class SearchZhBean {

    /**
     * Bound from a JSON string or null; if the response puts an object or array under this key,
     * Gson's String handling cannot read it and the whole parse fails rather than leaving just
     * this field empty.
     */
    private String extraData;
    /**
     * Order of elements follows the JSON array exactly, so index 0 here is the first product
     * object in the response.
     */
    private List<ProductDataBean> productData;
    /**
     * Filled independently of the product list; the two lists share no index, so position 2 here
     * has no relation to position 2 in productData.
     */
    private List<UserDataBean> userData;
    /**
     * Each element carries its own nested user and product objects, so reading a recommendation
     * never requires a lookup into userData or productData.
     */
    private List<RecDataBean> recData;

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * Declared below the accessors, which makes no difference to Gson; what matters is that the
     * JSON key is spelled exactly keywodsData, since no SerializedName overrides it.
     */
    private List<String> keywodsData;

    /**
     * Returns the stored list itself, so adding or removing through this reference changes the
     * bean's contents for every other holder of it.
     */
    public List<String> getKeywodsData() {
        return keywodsData;
    }

    public void setKeywodsData(List<String> keywodsData) {
        this.keywodsData = keywodsData;
    }

    public List<ProductDataBean> getProductData() {
        return productData;
    }

    public void setProductData(List<ProductDataBean> productData) {
        this.productData = productData;
    }

    public List<UserDataBean> getUserData() {
        return userData;
    }

    public void setUserData(List<UserDataBean> userData) {
        this.userData = userData;
    }

    public List<RecDataBean> getRecData() {
        return recData;
    }

    public void setRecData(List<RecDataBean> recData) {
        this.recData = recData;
    }

    /**
     * One product-like entry from the search result; most fields are kept as strings even where
     * they hold counts or ids, so callers parse them before doing arithmetic.
     */
    public static class ProductDataBean {

        private String id;
        private String name;
        private String type_nav_id;
        private String uid;
        private String adv_image;
        /**
         * Typed Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
         * number becomes a Double, an object becomes a map and an array a list; callers must
         * instanceof-check before casting.
         */
        private Object verti_image;
        private String head_image;
        /**
         * Also typed Object, so it accepts any JSON shape without failing the parse, at the cost
         * of needing a type check on read.
         */
        private Object alias_name;
        private String addtime;
        /**
         * The JSON key is "abstract", a Java keyword that cannot name a field, so this annotation
         * maps it onto abstractX; removing the annotation would leave the field null because Gson
         * would then look for a key named abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String n_val;
        private String w_val;
        private String lTagStr;
        private String kTagStr;
        /**
         * Gson's String reading accepts both quoted and bare numbers, so follow_num arriving as 12
         * or "12" both end up as the text "12"; Integer.parseInt on that gives 12, but throws
         * NumberFormatException if the field is null or non-numeric.
         */
        private String follow_num;
        /**
         * Kept as a string, so any flag test must compare text (for example with equals) rather
         * than treat it as a boolean.
         */
        private String is_follow;
        /**
         * Primitive int, so when the key is absent or null the value stays 0 instead of null; a
         * caller cannot tell "missing" from a real 0.
         */
        private int search_type;
        /**
         * Two separate tag lists with different element types; nw tags carry an extra is_type
         * string that pro tags lack.
         */
        private List<NwTagsBean> nw_tags;
        private List<ProTagsBean> pro_tags;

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
         * Reads the field that the "abstract" JSON key fills.
         */
        public String getAbstractX() {
            return abstractX;
        }

        /**
         * Writes the same abstractX field; the getter and setter names differ, so code that pairs
         * accessors by name will not match them, while Gson is unaffected because it never calls
         * either.
         */
        public void setAbstract(String abstractX) {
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
         * Field name starts with a lower-case l followed by capital T, and Gson matches that exact
         * key, so the JSON must spell it lTagStr.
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

        /**
         * Returns 0 when the response carried no search_type for this entry.
         */
        public int getSearch_type() {
            return search_type;
        }

        public void setSearch_type(int search_type) {
            this.search_type = search_type;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Returns the live list, possibly null when the key was absent, so iterate only after a
         * null check.
         */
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
         * Tag entry whose three fields are all strings, including is_type, which must be compared
         * as text.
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

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }
        }

        /**
         * Minimal tag entry holding only an id and a name, both strings.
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
    }

    /**
     * One user entry from the search result; its nested objects are each null when their key is
     * absent, so chained calls such as getScore().getLevel() need a null check on the middle step.
     */
    public static class UserDataBean {

        private String member_id;
        private String username;
        private String profile;
        private String head_photo;
        private String is_follow;
        private String sex;
        /**
         * Nested object bound from a JSON object; a JSON string or array under this key would make
         * the parse fail.
         */
        private UserValBean user_val;
        /**
         * score and m_score are independent keys; Gson fills each from its own key, and nothing
         * here keeps them consistent with each other.
         */
        private ScoreBean score;
        private String m_score;
        /**
         * Key match is case-sensitive, so the JSON must use iCode exactly; the accessors use ICode
         * but Gson ignores them.
         */
        private String iCode;
        private String background;
        private UserMedalShowBean user_medal_show;
        private UserHangerBean user_hanger;
        private int search_type;
        /**
         * Wildcard element type gives Gson no target class, so each medal element arrives in
         * Gson's generic form, typically a map for a JSON object, and must be read by key.
         */
        private List<?> user_medal;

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

        public int getSearch_type() {
            return search_type;
        }

        public void setSearch_type(int search_type) {
            this.search_type = search_type;
        }

        /**
         * The wildcard type lets callers read elements as Object but not add anything except null
         * through this reference.
         */
        public List<?> getUser_medal() {
            return user_medal;
        }

        public void setUser_medal(List<?> user_medal) {
            this.user_medal = user_medal;
        }

        /**
         * Two string fields read only from the nested user_val object.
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
         * Level and experience figures arrive as strings; a level of "3" must be parsed to 3
         * before any comparison, since text comparison would put "10" before "3".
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
         * The medal shown on a user entry as a single object, separate from the user_medal list,
         * and filled only from the user_medal_show key.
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
         * Same four-string shape as the medal display object but with image in place of medal_img,
         * so the two are not interchangeable types.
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
    }

    /**
     * One entry that bundles its own text, counters, image list, and an embedded user and product;
     * counters are strings that need parsing before use.
     */
    public static class RecDataBean {

        private String id;
        private String title;
        private String post_n_val;
        private String post_w_val;
        private String btype;
        /**
         * Stored as text, so callers compare it by value rather than treat it as a boolean or
         * number.
         */
        private String haveImgOrGame;
        /**
         * displayContent and content come from two distinct keys and are filled independently, so
         * one may be present while the other is null.
         */
        private String displayContent;
        private String content;
        private String post_k_tag;
        private String post_l_tag;
        private String is_zan;
        /**
         * A count sent as 5 or "5" lands as "5"; incrementing it locally means parsing, adding,
         * and writing back a string through the setter.
         */
        private String zan_count;
        private String is_collect;
        private String collect_num;
        private String reply_count;
        /**
         * Key spelled add_time here but addtime in the product types, so copying a time between
         * the two record kinds must map the names by hand.
         */
        private String add_time;
        /**
         * Embedded author object of type UserInfoBean, which is a distinct class from UserDataBean
         * even though their fields overlap.
         */
        private UserInfoBean user_info;
        /**
         * Embedded product of type ProductInfoBean, distinct from ProductDataBean, so an element
         * of productData cannot be assigned here without copying fields.
         */
        private ProductInfoBean product_info;
        private int search_type;
        /**
         * Plain string list; an individual element can be null if the JSON array holds null, so
         * check each entry before using it.
         */
        private List<String> imgs;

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

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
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

        public String getPost_n_val() {
            return post_n_val;
        }

        public void setPost_n_val(String post_n_val) {
            this.post_n_val = post_n_val;
        }

        public String getPost_w_val() {
            return post_w_val;
        }

        public void setPost_w_val(String post_w_val) {
            this.post_w_val = post_w_val;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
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

        public int getSearch_type() {
            return search_type;
        }

        public void setSearch_type(int search_type) {
            this.search_type = search_type;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * Carries the same fields as UserDataBean except search_type; being a separate class,
         * converting between the two requires copying every field.
         */
        public static class UserInfoBean {

            private String member_id;
            private String username;
            private String profile;
            private String head_photo;
            private String is_follow;
            private String sex;
            private String background;
            /**
             * Nested types here use the X-suffixed classes declared below, which mirror but are
             * not the same types as those in UserDataBean.
             */
            private UserValBeanX user_val;
            private UserHangerBeanX user_hanger;
            private UserMedalShowBeanX user_medal_show;
            private ScoreBeanX score;
            private String m_score;
            private String iCode;
            /**
             * Same generic-element behaviour as the other user_medal list: elements come back as
             * Gson's untyped form.
             */
            private List<?> user_medal;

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

            public List<?> getUser_medal() {
                return user_medal;
            }

            public void setUser_medal(List<?> user_medal) {
                this.user_medal = user_medal;
            }

            /**
             * Same two string fields as UserValBean, but a separate class, so an instance of one
             * cannot be passed where the other is expected.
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
             * Mirrors ScoreBean field for field; its values are strings that need parsing before
             * numeric use.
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
             * Mirrors UserMedalShowBean, filled only when the embedded user object has a
             * user_medal_show key.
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
             * Mirrors UserHangerBean; all four fields are strings and null when absent.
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
        }

        /**
         * Product embedded in a recommendation entry; it lacks is_follow and search_type, and
         * declares verti_image as String rather than Object.
         */
        public static class ProductInfoBean {

            private String id;
            private String name;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            /**
             * Typed String here, so a JSON object or array under verti_image makes the parse fail,
             * whereas the Object-typed field in ProductDataBean accepts any shape.
             */
            private String verti_image;
            private String head_image;
            private Object alias_name;
            private String follow_num;
            private String addtime;
            /**
             * Same keyword mapping as in ProductDataBean: the "abstract" key fills abstractX only
             * because of this annotation.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String n_val;
            private String w_val;
            private String lTagStr;
            private String kTagStr;
            private List<ProTagsBeanX> pro_tags;
            private List<NwTagsBeanX> nw_tags;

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

            /**
             * Setter name matches the getter here, so accessor-pairing code sees one property,
             * unlike the setAbstract and getAbstractX pair in ProductDataBean.
             */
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

            /**
             * Same id-and-name shape as ProTagsBean, declared separately for this embedded
             * product.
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
             * Same three-string shape as NwTagsBean, including the text flag is_type.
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
        }
    }
}
