/*
 * Holds one recommended item: id, type, title, content, a product record with just a name, and a
 * small user record. The user record has only a username and a photo, fewer fields than the user
 * records elsewhere in this package, so code written for those cannot read member_id or status
 * from it.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * A recommended item in the tj_data list of a game's content lists.
 */
public class TjDataBean {
    private String id;
    /**
     * A String, so any branching on it compares text.
     */
    private String type;
    private String title;
    private String content;
    /**
     * Either nested record may be null, so getProduct_info().getName() needs a null check first.
     */
    private ProductInfoBean product_info;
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
     * Its own class with two fields; it is not related to the user types nested in other beans.
     */
    public static class UserInfoBean {
        private String username;
        private String head_photo;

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
    }
}
