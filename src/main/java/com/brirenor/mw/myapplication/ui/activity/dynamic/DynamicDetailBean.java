/*
 * Holds one dynamic: its text, time, image address list, like state, and like and share counts. It
 * also holds nested objects for link tags, a loginUserInfo avatar, a product of id and image, a
 * rec_info of id and title, and the author. LinkTagsBean and VStatusBean come from the reponse
 * package and are shared with other classes, while the rest are static nested here. Every accessor
 * passes values through unchanged, and getImgList returns the stored list itself. Each nested
 * object is null until set, so callers must check it first, for example before calling
 * getProduct_info().getAdv_image().
 */
package com.brirenor.mw.myapplication.ui.activity.dynamic;

import com.brirenor.mw.myapplication.reponse.LinkTagsBean;
import com.brirenor.mw.myapplication.reponse.VStatusBean;

import java.util.List;

/**
 * Reply of dynamicDetail.
 */
public class DynamicDetailBean {
    private String id;
    private String content;
    private String addtime;
    /**
     * Null until set, so getImgList().size() fails without a check. The list holds address strings
     * only.
     */
    private List<String> imgList;
    private String is_zan;
    /**
     * Counts are kept as text: raising a like count from 4 to 5 means parsing the string, adding
     * one and setting the new string back.
     */
    private String zan_count;
    private String share_count;
    /**
     * Uses the shared LinkTagsBean type, so changes to that class affect this class and any other
     * class that uses it.
     */
    private LinkTagsBean link_tags;
    /**
     * loginUserInfo, userInfo and imgList are the only camel-case names here; the other fields
     * keep their names as they stand. Neither naming style can be assumed when adding a field.
     */
    private LoginUserInfoBean loginUserInfo;
    private ProductInfoBean product_info;
    private RecInfoBean rec_info;
    private UserInfoBean userInfo;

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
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

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public LinkTagsBean getLink_tags() {
        return link_tags;
    }

    public void setLink_tags(LinkTagsBean link_tags) {
        this.link_tags = link_tags;
    }

    public LoginUserInfoBean getLoginUserInfo() {
        return loginUserInfo;
    }

    public void setLoginUserInfo(LoginUserInfoBean loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Carries only an avatar and is a separate object from userInfo, so this avatar and the
     * author's avatar are read from different places.
     */
    public static class LoginUserInfoBean {
        private String head_photo;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }
    }

    public static class ProductInfoBean {
        private String id;
        private String adv_image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdv_image() {
            return adv_image;
        }

        public void setAdv_image(String adv_image) {
            this.adv_image = adv_image;
        }
    }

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
     * This author type adds a VStatusBean beside the decoration objects, which the user types in
     * DyamicPingjiaHuihuBean lack. v_status is null until set.
     */
    public static class UserInfoBean {
        private String head_photo;
        private String member_id;
        private String username;
        private VStatusBean v_status;
        private UserHangerBean user_hanger;
        private UserMedalShowBean user_medal_show;

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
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

        public VStatusBean getV_status() {
            return v_status;
        }

        public void setV_status(VStatusBean v_status) {
            this.v_status = v_status;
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

        /**
         * Has the same single-field shape as the decoration types in other classes, yet is a
         * distinct type, so instances cannot be shared between them.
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
