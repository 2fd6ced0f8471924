/*
 * Holds one message as nine Strings plus two nested objects: recommendInfo with title and content,
 * and userInfo with head_photo. The class enforces no rule on which fields a message carries, so
 * any of them may be null. Reads and writes go only through plain getters and setters with no
 * conversion.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * One message of getMessageList.
 */
public class MessageDetail {
    private String id;
    private String type;
    private String title;
    private String content;
    /**
     * Spelled addtime, without the underscore used by the add_time fields of the other beans here.
     */
    private String addtime;
    private String head_img;
    /**
     * head_img, image and img are three separate fields; setting one leaves the others unchanged,
     * and no getter falls back to another.
     */
    private String image;
    private String img;
    private String url;
    /**
     * Null until set; check it before reading its title or content.
     */
    private RecommendInfoBean recommendInfo;
    private UserInfoBean userInfo;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RecommendInfoBean getRecommendInfo() {
        return recommendInfo;
    }

    public void setRecommendInfo(RecommendInfoBean recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class RecommendInfoBean {
        private String title;
        private String content;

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
    }

    /**
     * Only head_photo; it is distinct from head_img on the outer class, and nothing keeps the two
     * equal.
     */
    public static class UserInfoBean {
        private String head_photo;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }
    }
}
