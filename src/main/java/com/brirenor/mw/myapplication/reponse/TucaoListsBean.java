/*
 * Holds one item of a JSON response as plain fields shaped for Gson, with user, product and tag
 * objects nested inside the top-level record. Gson fills fields by reflection and matches each
 * JSON key to a field of the same name, so the underscored field names are the wire format and
 * need a @SerializedName annotation before any rename. The getters and setters only read and write
 * those fields; nothing is validated, converted, defaulted or copied. Scalar values, counts
 * included, are typed String, and any field stays null when its key is missing from the response.
 */
package com.brirenor.mw.myapplication.reponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TucaoListsBean {
    /**
     * Filled from the nested user_info object; a response without that key leaves it null, so
     * callers of getUser_info() check for null before reading its members.
     */
    private UserInfoBean user_info;
    private String id;
    private String content;
    private String n_con;
    private String w_con;
    private String btype;
    /**
     * Kept as the raw String from the response; no date parsing happens here, so format handling
     * and its failures belong to the caller.
     */
    private String add_time;
    private String m_value;
    private String k_value;
    private ProductInfoBean product_info;
    /**
     * Counts are Strings, so arithmetic needs Integer.parseInt by the caller, which throws
     * NumberFormatException for an empty string, a non-numeric string or null.
     */
    private String reply_num;
    private String zan_count;
    /**
     * A String rather than a boolean, so tests must use equals on the String, with the literal
     * first so that a null field does not throw.
     */
    private String is_zan;
    /**
     * A String form kept beside n_tag_info; nothing in this class keeps the two in agreement, so
     * updating one leaves the other unchanged.
     */
    private String n_tag_str;
    private String w_tag_str;
    /**
     * Because the element type is declared, Gson builds NTagInfoBean elements here; an absent key
     * leaves null rather than an empty list.
     */
    private List<NTagInfoBean> n_tag_info;
    /**
     * The wildcard gives Gson no element type, so it produces generic values such as maps for JSON
     * objects; check each element's type before casting.
     */
    private List<?> w_tag_info;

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

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean.
     */
    public List<NTagInfoBean> getN_tag_info() {
        return n_tag_info;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through
     * getN_tag_info().
     */
    public void setN_tag_info(List<NTagInfoBean> n_tag_info) {
        this.n_tag_info = n_tag_info;
    }

    /**
     * Elements come back untyped; see the note on w_tag_info for what they may hold.
     */
    public List<?> getW_tag_info() {
        return w_tag_info;
    }

    public void setW_tag_info(List<?> w_tag_info) {
        this.w_tag_info = w_tag_info;
    }

    /**
     * Nested object read from the user_info key; it is a separate class from
     * WodeYaoqingma.UserInfoBean, which shares some field names, so instances of the two cannot be
     * assigned to each other.
     */
    public static class UserInfoBean {

        private String member_id;
        private String username;
        private String profile;
        private String head_photo;
        private String sex;
        private VStatusBean v_status;
        private UserValBean user_val;
        private ScoreBean score;
        private String is_follow;
        private String m_score;
        /**
         * Gson maps the JSON key iCode by this field name; the accessors are spelled getICode and
         * setICode, and accessor names play no part in that mapping.
         */
        private String iCode;
        private String background;
        private UserMedalShowBean user_medal_show;
        private UserHangerBean user_hanger;
        /**
         * Wildcard list like w_tag_info: its elements arrive as generic values, unlike the single
         * typed user_medal_show object above.
         */
        private List<?> user_medal;

        /**
         * Accessors appear in a different order from the fields; order has no effect on
         * serialization or behaviour.
         */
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

        /**
         * Returns the stored untyped list itself, not a copy.
         */
        public List<?> getUser_medal() {
            return user_medal;
        }

        public void setUser_medal(List<?> user_medal) {
            this.user_medal = user_medal;
        }

        /**
         * Holds two Strings read from the nested user_val object; no value is computed from them
         * here.
         */
        public static class UserValBean {
            private String aveFor_n;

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

            /**
             * Declared after the accessors; where a field sits in the source does not change how
             * Gson fills it.
             */
            private String aveFor_w;
        }

        /**
         * All three values are kept as Strings; no relation among them is computed or enforced
         * here, so any calculation that combines them must parse them first and guard against null
         * or non-numeric text.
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
         * Has the same shape as UserHangerBean except that its image field is named medal_img
         * instead of image; the two classes are distinct, so a value of one cannot stand in for
         * the other.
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
         * Filled from the user_hanger key; its image field is named image, so JSON carrying
         * medal_img would leave it null.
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
     * Nested object read from the product_info key; its own tag lists use ProTagsBean and
     * NwTagsBean rather than the top-level NTagInfoBean.
     */
    public static class ProductInfoBean {

        private String id;
        private String name;
        private String type_nav_id;
        private String uid;
        private String adv_image;
        private String verti_image;
        private String head_image;
        /**
         * Typed Object, so it may hold whatever JSON value Gson produces (string, number, boolean,
         * list or map); check the runtime type before casting.
         */
        private Object alias_name;
        private String addtime;
        /**
         * abstract is a Java reserved word, so the field takes another name and this annotation
         * points Gson back to the JSON key abstract; removing it would make Gson look for a key
         * named abstractX instead.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String n_val;
        private String w_val;
        /**
         * Unlike most fields here these use camelCase, so the JSON keys must be lTagStr and
         * kTagStr exactly; the accessors are spelled getLTagStr and getKTagStr.
         */
        private String lTagStr;
        private String kTagStr;
        private String follow_num;
        /**
         * ProTagsBean carries only id and name, while the nw_tags elements below also carry
         * is_type.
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

        /**
         * Returns the untyped value as stored; callers cast it after checking its type.
         */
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
         * Accessor for the JSON key abstract; see the annotation on abstractX.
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

        /**
         * Returns the stored list itself, so changes made through it affect this bean.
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
         * Minimal tag entry with only id and name, both Strings.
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
         * Declares the same three fields as NTagInfoBean but is a separate class, so a list of one
         * cannot be assigned to the other without copying each element.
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
    }

    /**
     * Element type of the top-level n_tag_info list; is_type is a String, so any test on it is a
     * String comparison.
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
