/*
 * Holds one feed row whose images come as a list, alongside text, a time string, two counts and a
 * nested user record laid out like those of the other feed row types. Each getter returns the
 * stored value itself, so getImgList hands back the same list object that was set, and changes
 * made through it show up in this row. Callers must handle null at each nested level.
 */
package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * A home feed row of type 8 (getListNewsLists).
 */
public class ShouYeTuijian3 {
    private String content;
    /**
     * May be null or empty; showing the first image needs a size check, since get(0) on an empty
     * list throws IndexOutOfBoundsException.
     */
    private List<String> imgList;
    /**
     * Kept as an unparsed String; any formatting or date math is up to the caller.
     */
    private String add_time;
    private String zan_count;
    private String comment_num;
    private UserInfoBean user_info;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Distinct from the equally named user types nested in the other rows, so values cannot be
     * moved between them except by copying field by field.
     */
    public static class UserInfoBean {
        private String member_id;
        private String username;
        private String head_photo;
        private UserHangerBean user_hanger;
        /**
         * The nested subclass adds no members, so reading this field yields an object usable as
         * the shared VStatusBean.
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
