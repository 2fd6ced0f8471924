package com.brirenor.mw.myapplication.reponse;

import java.util.List;

/**
 * Reply of getListData_Tc2 (productGame/bcList): a game's complaints plus recommended items.
 */
public class PxiaobbBean {
    private List<ListBean> list;
    private List<TjDataBean> tj_data;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<TjDataBean> getTj_data() {
        return tj_data;
    }

    public void setTj_data(List<TjDataBean> tj_data) {
        this.tj_data = tj_data;
    }

    public static class ListBean {
        private String id;
        private String tag;
        private String content;
        private String addtime;
        private String zan_count;
        private String bad_count;
        private int vote_type;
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

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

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
}
