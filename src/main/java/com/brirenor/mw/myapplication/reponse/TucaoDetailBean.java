/*
 * Holds one complaint as plain fields: its own text, tag, time and vote figures, plus a nested
 * product object and a nested author object. The author object in turn holds its own one-field
 * decoration objects. Every accessor only reads or writes its field, with no check or conversion,
 * so whatever a caller sets, including null, comes back unchanged. The nested types are static, so
 * each can be built and filled on its own and then attached through the outer setter.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getTocaoInfoDetail (badComment/commentDetail): one complaint.
 */
public class TucaoDetailBean {
    private String id;
    private String tag;
    private String conDetail;
    private String addtime;
    /**
     * Counts are kept as text, so a caller must parse them before doing arithmetic. An unset count
     * is null, not zero: a complaint built with no zan_count returns null from getZan_count.
     */
    private String zan_count;
    private String bad_count;
    /**
     * Unlike the counts, this is a primitive int, so it reads 0 when never set rather than null.
     * Nothing here limits its range.
     */
    private int vote_type;
    /**
     * Unset nested objects stay null, so reading getProduct_info().getName() needs a null check on
     * the product first.
     */
    private ProductInfoBean product_info;
    private UserInfoBean user_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getConDetail() {
        return conDetail;
    }

    public void setConDetail(String conDetail) {
        this.conDetail = conDetail;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getZan_count() {
        return zan_count;
    }

    public void setZan_count(String zan_count) {
        this.zan_count = zan_count;
    }

    public String getBad_count() {
        return bad_count;
    }

    public void setBad_count(String bad_count) {
        this.bad_count = bad_count;
    }

    public int getVote_type() {
        return vote_type;
    }

    public void setVote_type(int vote_type) {
        this.vote_type = vote_type;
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

    /**
     * Static nested type. Inside this class the simple name ProductInfoBean means this class,
     * distinct from any same-named type elsewhere.
     */
    public static class ProductInfoBean {
        private String id;
        private String name;
        private String head_image;
        /**
         * Both tag values are single strings, not lists, and are stored and returned exactly as
         * set.
         */
        private String kTagStr;
        private String lTagStr;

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

        public String getKTagStr() {
            return kTagStr;
        }

        public void setKTagStr(String kTagStr) {
            this.kTagStr = kTagStr;
        }

        public String getLTagStr() {
            return lTagStr;
        }

        public void setLTagStr(String lTagStr) {
            this.lTagStr = lTagStr;
        }
    }

    /**
     * Inside TucaoDetailBean, this nested UserInfoBean shadows the package's top-level
     * UserInfoBean, so user_info has this type. It has no token field, and it carries avatar and
     * decoration fields that the top-level class lacks.
     */
    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        /**
         * Each decoration is its own one-field object, so an unset one is a null object, and
         * getUser_hanger().getImage() must be guarded.
         */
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
}
