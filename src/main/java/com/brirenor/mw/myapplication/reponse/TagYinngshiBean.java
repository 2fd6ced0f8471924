/*
 * Maps a JSON response onto plain objects for Gson, the parser the @SerializedName annotations
 * point to. The top-level class holds four lists, and each static nested class mirrors one JSON
 * object shape, with some shapes borrowed from TagsBean and TagFraBean elsewhere in the app. There
 * is no logic: every getter returns its field and every setter overwrites it, so the only shared
 * state is the object graph Gson builds. Gson writes fields directly by reflection and matches
 * JSON keys to field names, so a renamed field silently stops receiving data while its accessors
 * keep compiling.
 */
package com.brirenor.mw.myapplication.reponse;

import com.google.gson.annotations.SerializedName;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;
import com.brirenor.mw.myapplication.ui.activity.home.home.tagfragment.TagFraBean;

import java.util.List;

/**
 * Root of the parsed response. A list stays null rather than empty when its key is missing from
 * the JSON, so callers must null-check each getter before iterating.
 */
public class TagYinngshiBean {
    private List<BannerInfoBean> banner_info;
    private List<FindFilmInfoBean> findFilm_info;
    private List<GameCommentInfoBean> gameComment_info;
    private List<TjInfoBean> tj_info;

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

    public List<FindFilmInfoBean> getFindFilm_info() {
        return findFilm_info;
    }

    public void setFindFilm_info(List<FindFilmInfoBean> findFilm_info) {
        this.findFilm_info = findFilm_info;
    }

    public List<TjInfoBean> getTj_info() {
        return tj_info;
    }

    public void setTj_info(List<TjInfoBean> tj_info) {
        this.tj_info = tj_info;
    }

    /**
     * One banner entry. It is declared static, as are all nested classes here, so Gson can create
     * it without an enclosing TagYinngshiBean instance.
     */
    public static class BannerInfoBean {
        private String id;
        /**
         * abstract is a reserved word in Java and cannot be a field name, so the annotation binds
         * the JSON key abstract to abstractX; without it abstractX would stay null on every parse.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String adv_image;
        private String name;
        /**
         * Here the tag data arrives as two camelCase strings, unlike the pro_tags and nw_tags
         * lists on the product classes below; the keys proTags and nwTags must match exactly
         * because no annotation renames them.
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
         * Gson does not call setters, so this method's name has no effect on parsing; it only
         * matters to code that builds or edits a banner by hand.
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
     * One comment entry: its own text and counters, the product it is about, the posting user, and
     * two tag sets, each delivered both as a string and as a list.
     */
    public static class GameCommentInfoBean {
        private String id;
        /**
         * content, n_con and w_con are three separate strings filled from separate keys; nothing
         * here derives one from another, so each must be set or read on its own.
         */
        private String content;
        private String n_con;
        private String w_con;
        private String btype;
        /**
         * add_time is kept as the raw string from the JSON; no date parsing happens here, so any
         * format handling belongs to the caller.
         */
        private String add_time;
        private String m_value;
        private String k_value;
        /**
         * product_info and user_info are single nested objects; either is null when the JSON omits
         * it or sends null, so reading through them needs a check at each level.
         */
        private ProductInfoBean product_info;
        private UserInfoBean user_info;
        /**
         * reply_num, zan_count and share_count are strings, not numbers, so arithmetic needs a
         * parse first: Integer.parseInt("12") gives 12, while a null or non-numeric value throws
         * NumberFormatException, so a caller that updates a count must guard both cases.
         */
        private String reply_num;
        private String zan_count;
        /**
         * is_zan is a string flag as well; any test of it is a text comparison, and a missing key
         * leaves it null rather than false.
         */
        private String is_zan;
        private String share_count;
        /**
         * The string and list forms of each tag set are independent fields filled from separate
         * keys; setting one never updates the other, so code that edits tags must change both to
         * keep them consistent.
         */
        private String n_tag_str;
        private String w_tag_str;
        private List<NTagInfoBean> n_tag_info;
        private List<WTagInfoBean> w_tag_info;
        /**
         * show_tag_str is a third tag string with its own key, read and written only through the
         * pair of accessors below.
         */
        private String show_tag_str;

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

        public String getShare_count() {
            return share_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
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

        public List<WTagInfoBean> getW_tag_info() {
            return w_tag_info;
        }

        public void setW_tag_info(List<WTagInfoBean> w_tag_info) {
            this.w_tag_info = w_tag_info;
        }

        /**
         * Product attached to a comment. Its tags come as typed lists in pro_tags and nw_tags, and
         * each element is a small object with an id and a name.
         */
        public static class ProductInfoBean {
            private String id;
            /**
             * Typed as Object, so Gson fills it with whatever the JSON holds: a String for text, a
             * Double for a number, a List or Map for an array or object. Callers must check the
             * runtime type before casting.
             */
            private Object verti_image;
            private String name;
            private String uid;
            /**
             * Same keyword workaround as in BannerInfoBean; without it the abstract text would
             * never reach this object.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String type_nav_id;
            private String addtime;
            private String follow_num;
            private String w_val;
            private String head_image;
            private String alias_name;
            private String adv_image;
            private String n_val;
            private List<ProTagsBean> pro_tags;
            private List<NwTagsBean> nw_tags;
            /**
             * lTagStr and kTagStr keep a lowercase first letter in the JSON key, while their
             * accessors are spelled getLTagStr and getKTagStr; only the field name matters to
             * Gson.
             */
            private String lTagStr;
            private String kTagStr;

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

            public String getAlias_name() {
                return alias_name;
            }

            public void setAlias_name(String alias_name) {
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
             * Element of pro_tags: an id and a name, both strings.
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
             * Like ProTagsBean plus is_type, a string kept as received that no code here
             * interprets.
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
         * Profile of the user who posted the comment, with score, hanger and medal details nested
         * as objects of their own.
         */
        public static class UserInfoBean {
            private String member_id;
            private String m_score;
            private String sex;
            private String background;
            /**
             * is_follow, sex and club_type are strings as the server sends them; no mapping to
             * enums or booleans happens here.
             */
            private String is_follow;
            private UserValBean user_val;
            private String club_type;
            private String username;
            /**
             * iCode is the JSON key; the accessors capitalize it as getICode and setICode, which
             * does not change what Gson reads.
             */
            private String iCode;
            private ScoreBean score;
            private String profile;
            private String head_photo;
            private UserHangerBean user_hanger;
            private UserMedalShowBean user_medal_show;
            /**
             * Declared List<?>, so its elements have no bound type: Gson leaves them as generic
             * JSON values such as maps and strings, and callers must inspect each element before
             * use.
             */
            private List<?> user_medal;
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

            public String getClub_type() {
                return club_type;
            }

            public void setClub_type(String club_type) {
                this.club_type = club_type;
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
             * Two averages kept as strings; a caller wanting a number must parse them and handle
             * null when a key is absent.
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
             * Level data kept as strings; nothing here checks that user_total_xp and
             * levelScoreTotal are numeric or related, so any progress ratio must be computed and
             * guarded by the caller.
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
             * Hanger decoration on the user: id, name, description and an image string.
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
             * The single medal chosen for display, apart from the untyped user_medal list; its
             * image comes from a medal_img key rather than image.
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
        }

        /**
         * NTagInfoBean and WTagInfoBean have identical fields but stay separate types, so Gson
         * picks the element type from each list's declaration and either class can change without
         * touching the other.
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
    }

    /**
     * A tag together with the products listed under it. Both types come from other packages, so
     * the JSON shape for this section is defined there, and a change to those classes changes what
     * this section parses.
     */
    public static class FindFilmInfoBean {

        private TagsBean tag_info;
        /**
         * The element type is TagFraBean.FindGameInfoBean.ProListBean, named in full, so Gson
         * builds that class for every pro_list entry.
         */
        private List<TagFraBean.FindGameInfoBean.ProListBean> pro_list;

        public TagsBean getTag_info() {
            return tag_info;
        }

        public void setTag_info(TagsBean tag_info) {
            this.tag_info = tag_info;
        }

        public List<TagFraBean.FindGameInfoBean.ProListBean> getPro_list() {
            return pro_list;
        }

        public void setPro_list(List<TagFraBean.FindGameInfoBean.ProListBean> pro_list) {
            this.pro_list = pro_list;
        }

        /**
         * Tag with a parent id in pid and a btype string, all kept as received.
         */
        public static class TagInfoBean {
            private String id;
            private String name;
            private String pid;
            private String btype;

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
         * Product card with the same keys as ProductInfoBean, but verti_image is a String and
         * alias_name an Object. Gson reads a JSON number into a String field as text, but a JSON
         * object or array there makes parsing fail.
         */
        public static class ProListBean {
            @SerializedName("abstract")
            private String abstractX;
            private String id;
            private String name;
            private String type_nav_id;
            private String uid;
            private String adv_image;
            private String verti_image;
            private String head_image;
            private String addtime;
            private String follow_num;
            private String w_val;
            private String n_val;
            private List<ProTagsBeanX> pro_tags;
            /**
             * Elements here are TagsBean, the shared tag type imported from the recommend package.
             */
            private List<TagsBean> nw_tags;
            private String lTagStr;
            private String kTagStr;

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
             * Declared after the nested class, which makes no difference: Gson collects every
             * field of the class regardless of its position in the source.
             */
            private Object alias_name;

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
             * Element type of pro_tags in this class: an id and a name.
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
    }

    /**
     * A recommendation block with a title, a subtitle and a list of items. count is a primitive
     * int, so a missing key leaves it at 0 rather than null, and nothing ties it to list.size(),
     * so it must not serve as an index bound for list.
     */
    public static class TjInfoBean {
        private String id;
        private String title;
        private String subtitle;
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
         * One recommended item: name, image and type_nav_id strings, a follow count as a string, a
         * nested score and a tag list.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String adv_image;
            private String type_nav_id;
            /**
             * score is a nested ScoreBeanX object, not a number; reading a score takes two null
             * checks, one for the object and one for its field.
             */
            private ScoreBeanX score;
            private String follow_num;
            /**
             * typeTag is a single string beside the tags list; the two come from separate keys and
             * neither is derived from the other.
             */
            private String typeTag;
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
             * Two strings with their own keys; numeric use needs a parse, for example
             * Double.parseDouble("8.5") gives 8.5, while null throws NullPointerException and
             * non-numeric text throws NumberFormatException.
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
