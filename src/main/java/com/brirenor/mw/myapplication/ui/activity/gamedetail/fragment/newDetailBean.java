/*
 * Holds one detail record as a tree of plain data objects, with nested static classes for its
 * sub-objects: publisher info, keyword pair, an embedded user entry, counters, related items and
 * rank rows. The Gson annotation on one nested field shows the tree is shaped for Gson, which by
 * default binds each JSON key to the field of the same name; a key missing from the payload leaves
 * its field null. xiangqingFragment reads the top-level getters in setData to fill its views, and
 * reads RelationProductBean's getters for each related-item row. Nothing here validates or
 * converts values: numbers, flags and times all stay strings.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import com.google.gson.annotations.SerializedName;
import com.brirenor.mw.myapplication.ui.activity.home.home.recommend.TagsBean;

import java.util.List;

/**
 * Mutable, with the implicit no-arg constructor and one getter/setter pair per field. Each getter
 * returns the stored reference itself and each setter stores the argument as given, so a list
 * taken from a getter is the bean's own list, and changing it changes the bean.
 */
public class newDetailBean {

    private String id;
    private String name;
    private String head_image;
    private String abstracts;
    /**
     * xiangqingFragment.getAdapter reads this to pick the strip layout: "2" selects
     * my_item_banner2, while "1", null or any other value falls back to my_item_banner.
     */
    private String image_type;
    private String c_liver;
    private String w_liver;
    /**
     * HTML markup used twice by the fragment: Html.fromHtml turns it into the collapsed TextView
     * preview, and MyWebView.setData receives it raw together with name for the expanded view.
     */
    private String detail;
    /**
     * Declared as Object so that any JSON shape is accepted; Gson fills an Object field with a
     * String, Double, Boolean, list or map depending on the value, so readers must check the
     * runtime type before casting.
     */
    private Object release_time;
    private Object distribution_region;
    private String verti_image;
    private String type_nav_id;
    private String adv_image;
    /**
     * When non-empty, the fragment treats index 0 of image as the video entry: it shows the
     * im_bofang overlay on that cell and opens this URL through ActTo.openLLQ on tap instead of
     * the big-picture viewer.
     */
    private String viedo_url;
    /**
     * setData hides the tvGo view when this is empty or missing (ZzTool.isEmpty) and shows it
     * otherwise; the click handler then passes the same string to ActTo.openLLQ.
     */
    private String website;
    /**
     * Null when the payload has no publish_info object, so callers need a null check before
     * reading the publisher fields.
     */
    private PublishInfoBean publish_info;
    private KeyWordsBean key_words;
    private String productAveLabel;
    /**
     * A flag kept as the raw string from the payload; no boolean conversion happens here.
     */
    private String is_follow;
    /**
     * Counts such as comments_num, post_num and follow_num are stored as strings; parse them
     * before doing arithmetic, because as strings "10" sorts before "9".
     */
    private String comments_num;
    private String post_num;
    private String c_heatList;
    private String w_heatList;
    private String follow_num;
    /**
     * A single nested object, not a list, so at most one MyContentsBean is attached to a record.
     */
    private MyContentsBean my_contents;
    private String support_nw;
    /**
     * Counters grouped in their own object, separate from the top-level count strings above.
     */
    private NumsDataBean nums_data;
    private List<String> product_tag;
    /**
     * Ordered image URLs for the fragment's horizontal strip; position 0 doubles as the video cell
     * when viedo_url is set, and the whole list is handed to ShowImgUtils.showBigPic with the
     * tapped position. The fragment casts it to ArrayList there, so a list set through setImage
     * must be an ArrayList.
     */
    private List<String> image;
    private List<String> imageinfo;
    private List<String> imgbig;
    /**
     * Element type is TagsBean from the home recommend package, not the ProductTagDataBean nested
     * below.
     */
    private List<TagsBean> product_tag_data;
    private List<String> photos_data;
    /**
     * Feeds the fragment's related-items row; ZzTool.isNull on this list only decides whether the
     * tvXiangguan header is shown, and the row adapter is built with the list either way.
     */
    private List<RelationProductBean> relation_product;
    /**
     * Both rank lists, n_label_rank and w_label_rank, are declared with NLabelRankBean as their
     * element type.
     */
    private List<NLabelRankBean> n_label_rank;
    private List<NLabelRankBean> w_label_rank;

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

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getImage_type() {
        return image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getC_liver() {
        return c_liver;
    }

    public void setC_liver(String c_liver) {
        this.c_liver = c_liver;
    }

    public String getW_liver() {
        return w_liver;
    }

    public void setW_liver(String w_liver) {
        this.w_liver = w_liver;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Object getRelease_time() {
        return release_time;
    }

    public void setRelease_time(Object release_time) {
        this.release_time = release_time;
    }

    public Object getDistribution_region() {
        return distribution_region;
    }

    public void setDistribution_region(Object distribution_region) {
        this.distribution_region = distribution_region;
    }

    public String getVerti_image() {
        return verti_image;
    }

    public void setVerti_image(String verti_image) {
        this.verti_image = verti_image;
    }

    public String getType_nav_id() {
        return type_nav_id;
    }

    public void setType_nav_id(String type_nav_id) {
        this.type_nav_id = type_nav_id;
    }

    public String getAdv_image() {
        return adv_image;
    }

    public void setAdv_image(String adv_image) {
        this.adv_image = adv_image;
    }

    public String getViedo_url() {
        return viedo_url;
    }

    public void setViedo_url(String viedo_url) {
        this.viedo_url = viedo_url;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public PublishInfoBean getPublish_info() {
        return publish_info;
    }

    public void setPublish_info(PublishInfoBean publish_info) {
        this.publish_info = publish_info;
    }

    public KeyWordsBean getKey_words() {
        return key_words;
    }

    public void setKey_words(KeyWordsBean key_words) {
        this.key_words = key_words;
    }

    public String getProductAveLabel() {
        return productAveLabel;
    }

    public void setProductAveLabel(String productAveLabel) {
        this.productAveLabel = productAveLabel;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getComments_num() {
        return comments_num;
    }

    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }

    public String getPost_num() {
        return post_num;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public String getC_heatList() {
        return c_heatList;
    }

    public void setC_heatList(String c_heatList) {
        this.c_heatList = c_heatList;
    }

    public String getW_heatList() {
        return w_heatList;
    }

    public void setW_heatList(String w_heatList) {
        this.w_heatList = w_heatList;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public MyContentsBean getMy_contents() {
        return my_contents;
    }

    public void setMy_contents(MyContentsBean my_contents) {
        this.my_contents = my_contents;
    }

    public String getSupport_nw() {
        return support_nw;
    }

    public void setSupport_nw(String support_nw) {
        this.support_nw = support_nw;
    }

    public NumsDataBean getNums_data() {
        return nums_data;
    }

    public void setNums_data(NumsDataBean nums_data) {
        this.nums_data = nums_data;
    }

    public List<String> getProduct_tag() {
        return product_tag;
    }

    public void setProduct_tag(List<String> product_tag) {
        this.product_tag = product_tag;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getImageinfo() {
        return imageinfo;
    }

    public void setImageinfo(List<String> imageinfo) {
        this.imageinfo = imageinfo;
    }

    public List<String> getImgbig() {
        return imgbig;
    }

    public void setImgbig(List<String> imgbig) {
        this.imgbig = imgbig;
    }

    public List<TagsBean> getProduct_tag_data() {
        return product_tag_data;
    }

    public void setProduct_tag_data(List<TagsBean> product_tag_data) {
        this.product_tag_data = product_tag_data;
    }

    public List<String> getPhotos_data() {
        return photos_data;
    }

    public void setPhotos_data(List<String> photos_data) {
        this.photos_data = photos_data;
    }

    public List<RelationProductBean> getRelation_product() {
        return relation_product;
    }

    public void setRelation_product(List<RelationProductBean> relation_product) {
        this.relation_product = relation_product;
    }

    public List<NLabelRankBean> getN_label_rank() {
        return n_label_rank;
    }

    public void setN_label_rank(List<NLabelRankBean> n_label_rank) {
        this.n_label_rank = n_label_rank;
    }

    public List<NLabelRankBean> getW_label_rank() {
        return w_label_rank;
    }

    public void setW_label_rank(List<NLabelRankBean> w_label_rank) {
        this.w_label_rank = w_label_rank;
    }


    /**
     * Publisher name and its id, both plain strings that are null when the keys are absent.
     */
    public static class PublishInfoBean {

        private String publish_company;
        private String publish_company_id;

        public String getPublish_company_id() {
            return publish_company_id;
        }

        public void setPublish_company_id(String publish_company_id) {
            this.publish_company_id = publish_company_id;
        }

        public String getPublish_company() {
            return publish_company;
        }

        public void setPublish_company(String publish_company) {
            this.publish_company = publish_company;
        }
    }

    /**
     * Pairs two single-name objects under the keys w_key and n_key; either may be null
     * independently, so check each before calling getName.
     */
    public static class KeyWordsBean {

        private WKeyBean w_key;
        private NKeyBean n_key;

        public WKeyBean getW_key() {
            return w_key;
        }

        public void setW_key(WKeyBean w_key) {
            this.w_key = w_key;
        }

        public NKeyBean getN_key() {
            return n_key;
        }

        public void setN_key(NKeyBean n_key) {
            this.n_key = n_key;
        }


        /**
         * Carries only a name string; WKeyBean below has the same shape but stays a separate type,
         * so the two cannot be assigned to each other.
         */
        public static class NKeyBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class WKeyBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * One authored entry attached to the record: author fields (member_id, username, head_photo,
     * head_photo_mini), content text, add_time, and value strings (m_value, k_value, n_con, w_con,
     * pl_nei_val, pl_wai_val, show_tag_str) kept exactly as delivered without parsing.
     */
    public static class MyContentsBean {

        private String id;
        private String member_id;
        private String head_photo;
        private String username;
        private String content;
        /**
         * Stored as a string in whatever format the payload uses; no date parsing happens here.
         */
        private String add_time;
        private String m_value;
        private String k_value;
        private String head_photo_mini;
        private String n_con;
        private String w_con;
        private String pl_nei_val;
        private String pl_wai_val;
        private String show_tag_str;

        public String getShow_tag_str() {
            return show_tag_str;
        }

        public void setShow_tag_str(String show_tag_str) {
            this.show_tag_str = show_tag_str;
        }

        public String getPl_wai_val() {
            return pl_wai_val;
        }

        public void setPl_wai_val(String pl_wai_val) {
            this.pl_wai_val = pl_wai_val;
        }

        public String getPl_nei_val() {
            return pl_nei_val;
        }

        public void setPl_nei_val(String pl_nei_val) {
            this.pl_nei_val = pl_nei_val;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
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

        public String getHead_photo_mini() {
            return head_photo_mini;
        }

        public void setHead_photo_mini(String head_photo_mini) {
            this.head_photo_mini = head_photo_mini;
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
    }

    /**
     * Five counters delivered as strings; compare them only after parsing, since string comparison
     * ranks "100" below "20".
     */
    public static class NumsDataBean {

        private String com_nums;
        private String rec_nums;
        private String bc_nums;
        private String link_nums;
        private String topic_nums;

        public String getCom_nums() {
            return com_nums;
        }

        public void setCom_nums(String com_nums) {
            this.com_nums = com_nums;
        }

        public String getRec_nums() {
            return rec_nums;
        }

        public void setRec_nums(String rec_nums) {
            this.rec_nums = rec_nums;
        }

        public String getBc_nums() {
            return bc_nums;
        }

        public void setBc_nums(String bc_nums) {
            this.bc_nums = bc_nums;
        }

        public String getLink_nums() {
            return link_nums;
        }

        public void setLink_nums(String link_nums) {
            this.link_nums = link_nums;
        }

        public String getTopic_nums() {
            return topic_nums;
        }

        public void setTopic_nums(String topic_nums) {
            this.topic_nums = topic_nums;
        }
    }

    /**
     * A one-field tag shape holding only a name string.
     */
    public static class ProductTagDataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One related item in the fragment's second horizontal list: the row adapter reads name,
     * adv_image, n_val, w_val, id and follow_num, and a tap passes id to
     * ActManager.goToGameDetailFromAct.
     */
    public static class RelationProductBean {

        private String id;
        private String name;
        private String type_nav_id;
        private String uid;
        private String adv_image;
        /**
         * Typed Object here, although the outer class declares verti_image as String, so this copy
         * accepts any JSON value type.
         */
        private Object verti_image;
        private String head_image;
        private Object alias_name;
        private String addtime;
        /**
         * abstract is a reserved word in Java and cannot be a field name, so the field is called
         * abstractX and the annotation maps the JSON key "abstract" onto it.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String n_val;
        private String w_val;
        /**
         * Gson binds by field name, so these read the keys lTagStr and kTagStr; the getLTagStr and
         * getKTagStr accessor spellings play no part in that.
         */
        private String lTagStr;
        private String kTagStr;
        /**
         * The fragment appends this string directly to "人喜欢" for the tv_tag label, without
         * formatting it as a number.
         */
        private String follow_num;
        /**
         * Two tag lists with different element types: ProTagsBean holds id and name, while
         * NwTagsBean adds an is_type string.
         */
        private List<ProTagsBean> pro_tags;
        private List<NwTagsBean> nw_tags;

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
         * Minimal tag: an id and a display name, both strings.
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
         * Like ProTagsBean but with an extra is_type string, kept unparsed.
         */
        public static class NwTagsBean {

            private String id;
            private String is_type;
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

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }
        }
    }

    /**
     * One rank row whose name, count, percentage, sort and is_type are all strings; ordering rows
     * by sort needs a numeric parse first, because as strings "10" comes before "2".
     */
    public static class NLabelRankBean {

        private String name;
        private String count;
        private String percentage;
        private String sort;
        private String is_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }
    }

    /**
     * Same five string fields as NLabelRankBean, but a separate type: both outer rank lists are
     * declared with NLabelRankBean, so their rows bind through that class.
     */
    public static class WLabelRankBean {

        private String name;
        private String count;
        private String percentage;
        private String sort;
        private String is_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }
    }

}
