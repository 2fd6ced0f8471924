/*
 * Data holder for one page of dynamics: a list of ListBean records, each mapped by field name. A
 * record mixes post content (title, text, image list and counters) with author data (head photo,
 * name, hanger and medal). It also holds nested recommendation info, status and comment tags. The
 * comment tags use TagsBean from the recommend package. All scalar values, counters included,
 * arrive as strings.
 */
package com.brirenor.mw.myapplication.reponse;

import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

/**
 * Reply of getCirclePostData / memberDynamic: one page of dynamics.
 */
public class CirclePostDataBean {
    /**
     * Stays null until it is set, so callers must handle null as well as an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every scalar here, ids and counters alike, is a string, so sorting or arithmetic needs
     * explicit parsing; as text, "10" sorts before "9".
     */
    public static class ListBean {
        private String id;
        private String pid;
        private String uid;
        private String type;
        private String title;
        private String content;
        private String add_time;
        /**
         * These counters are text, so changing one means parsing it, adjusting it and storing it
         * back through its setter.
         */
        private String comment_num;
        private String share_count;
        private String zan_count;
        /**
         * Kept as a string flag, not a boolean, so checks compare its text.
         */
        private String is_zan;
        private String head_photo;
        private String username;
        /**
         * Image addresses for the post; null until set, so check before iterating.
         */
        private List<String> imgList;
        private String k_tag;
        private String l_tag;
        private String n_val;
        private String w_val;
        private String new_image;
        private String product_name;
        private String tag;
        private String view_tag_n;
        private String view_tag_w;
        /**
         * Uses TagsBean from the recommend package, so any change to that class changes what this
         * field holds.
         */
        private List<TagsBean> comment_tags;
        /**
         * A nested object with its own id and title, separate from the record's own id and title.
         */
        private RecInfoBean rec_info;
        private VStatusBean v_status;
        /**
         * These hanger and medal types are nested in ListBean and are distinct from the like-named
         * types in the other beans.
         */
        private UserHangerBean user_hanger;
        private UserMedalShowBean user_medal_show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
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

        public String getHead_photo() {
            return head_photo;
        }

        public void setHead_photo(String head_photo) {
            this.head_photo = head_photo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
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

        public String getNew_image() {
            return new_image;
        }

        public void setNew_image(String new_image) {
            this.new_image = new_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getView_tag_n() {
            return view_tag_n;
        }

        public void setView_tag_n(String view_tag_n) {
            this.view_tag_n = view_tag_n;
        }

        public String getView_tag_w() {
            return view_tag_w;
        }

        public void setView_tag_w(String view_tag_w) {
            this.view_tag_w = view_tag_w;
        }

        public List<TagsBean> getComment_tags() {
            return comment_tags;
        }

        public void setComment_tags(List<TagsBean> comment_tags) {
            this.comment_tags = comment_tags;
        }

        public RecInfoBean getRec_info() {
            return rec_info;
        }

        public void setRec_info(RecInfoBean rec_info) {
            this.rec_info = rec_info;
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
         * Keeps only the id and title of the linked recommendation.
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
