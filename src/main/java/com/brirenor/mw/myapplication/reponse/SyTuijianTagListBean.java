/*
 * Holds one row of two related list replies in a single wide layout, where any field left unset
 * stays null. The type field is kept as a String, so code that branches on it compares text. Three
 * nested records hold a product name, a recommendation id with title, and the poster. The poster's
 * v_status uses the package-level VStatusBean directly, since no nested class of that name is
 * declared here. Getters return stored values unchanged, including the image list itself.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * A row of getPostZongheList / getPostzuireList (indexApp/listTagData, indexApp/indexNewList).
 */
public class SyTuijianTagListBean {
    private String id;
    /**
     * A String, so a check such as "8".equals(getType()) is a text comparison, and a null type
     * matches no such literal.
     */
    private String type;
    private String tag;
    private String title;
    private String content;
    /**
     * A single image string sits beside imgList; the two are separate fields and neither is
     * derived from the other.
     */
    private String image;
    private List<String> imgList;
    private String url;
    private String host;
    private String add_time;
    private String k_tag;
    private String l_tag;
    /**
     * A String like the counts below; any conversion to a flag or number is left to the caller.
     */
    private String is_zan;
    /**
     * The counts through share_count are Strings: Integer.parseInt("3") yields 3, and a null or
     * non-numeric value throws NumberFormatException.
     */
    private String zan_count;
    private String comment_num;
    private String share_count;
    private ProductInfoBean product_info;
    private RecInfoBean rec_info;
    private UserInfoBean user_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    public RecInfoBean getRec_info() {
        return rec_info;
    }

    public void setRec_info(RecInfoBean rec_info) {
        this.rec_info = rec_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class ProductInfoBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only an id and a title; the row's own id is a separate field, so the two need not
     * match.
     */
    public static class RecInfoBean {
        private String id;
        private String title;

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
    }

    /**
     * Declared here and separate from the user classes nested in the home feed row types, though
     * the fields line up.
     */
    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * VStatusBean resolves to the package-level class because this user type declares no
         * nested one; switching to a nested subclass, as the feed rows do, would change the type
         * callers get back.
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

        public VStatusBean getV_status() {
            return v_status;
        }

        public void setV_status(VStatusBean v_status) {
            this.v_status = v_status;
        }

        /**
         * One image field only; check getUser_hanger() for null before reading it.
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
    }
}
