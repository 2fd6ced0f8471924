/*
 * Holds one feed row as mutable fields: text, one image, two tag strings, two counts, and two
 * nested records, one for the product and one for the poster. The getters return stored values
 * unchanged and nothing is validated, so every nested read must allow for null; for example,
 * getProduct_info().getName() throws NullPointerException when no product object was set. The user
 * record has the same shape as in the other feed row types but is its own class.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A home feed row of type 5 (getListNewsLists): a game review.
 */
public class ShouYeTuijian5 {
    private String content;
    private String image;
    /**
     * Held as one String rather than a list; any splitting is left to the caller.
     */
    private String n_tag_str;
    private String w_tag_str;
    /**
     * Both counts are Strings: Integer.parseInt("7") gives 7, while a null value makes parseInt
     * throw NumberFormatException.
     */
    private String zan_count;
    private String comment_num;
    private ProductInfoBean product_info;
    private UserInfoBean user_info;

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
     * Carries only a name; this object holds nothing else about the product.
     */
    public static class ProductInfoBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * Typed with the nested subclass of the shared VStatusBean; it adds no members, so a value
         * read here works wherever the shared type is expected.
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
         * One image field only; it may be null independently of the user record holding it.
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

        /**
         * The shared v_status type, under the name the home feed adapter declares.
         */
        public static class VStatusBean extends com.brirenor.mw.myapplication.reponse.VStatusBean {
        }
    }
}
