/*
 * Wraps one row of a search result list for a multi-type adapter. Each constructor stores a type
 * code and exactly one payload: user data, rec data, product data or a title string. The getters
 * for the other payloads return null. getItemType turns the stored code into the adapter's view
 * type.
 */
package com.brirenor.mw.myapplication.ui.activity.search.fragment;

import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.reponse.SearchZhBean;

public class ZhListBean implements MyBaseRvAdapter.MultiItemEntity {

    /**
     * Raw code passed to whichever constructor built this row; it is read only by getItemType.
     */
    private int search_type;

    private SearchZhBean.UserDataBean userdatabean;
    private SearchZhBean.RecDataBean recdatabean;
    private SearchZhBean.ProductDataBean productdatabean;

    private String title;

    public ZhListBean(int type, SearchZhBean.UserDataBean userdatabean) {
        search_type = type;
        this.userdatabean = userdatabean;
    }
    public ZhListBean(int type, SearchZhBean.RecDataBean recdatabean) {
        search_type = type;
        this.recdatabean = recdatabean;
    }
    public ZhListBean(int type,SearchZhBean.ProductDataBean productdatabean) {
        search_type = type;
        this.productdatabean = productdatabean;
    }

    public ZhListBean(int type, String title) {
        search_type = type;
        this.title = title;
    }

    public SearchZhBean.UserDataBean getUserdatabean() {
        return userdatabean;
    }

    public SearchZhBean.RecDataBean getRecdatabean() {
        return recdatabean;
    }

    public SearchZhBean.ProductDataBean getProductdatabean() {
        return productdatabean;
    }

    public String getTitle() {
        return title;
    }

    // search_type 1..6 maps to item types 0..5
    @Override
    public int getItemType() {
        if (search_type == 1) {
            return 0;
        } else if (search_type == 2) {
            return 1;
        } else if (search_type == 3) {
            return 2;
        } else if (search_type == 4) {
            return 3;
        } else if (search_type == 5) {
            return 4;
        } else if (search_type == 6) {
            return 5;
        }
        // Any code outside 1..6, such as 0 or 7, falls through to view type 0, the same as code 1.
        return 0;
    }
}
