package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

/**
 * Achievement groups for NewWodeChengjiuView. Its addData ignores the rows, so no fields are read yet.
 */
public class newWodeChengjiu {

    public static class ListBeanX {

        public static class ListBean {
        }
    }
}
