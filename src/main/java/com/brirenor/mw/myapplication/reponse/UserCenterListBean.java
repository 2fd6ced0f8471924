/*
 * Holds the profile as five independent strings with plain accessors. Nothing is parsed or
 * checked, so a birthday or sex value comes back exactly as it was set.
 */
package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getUserCenterList (UserCenter/userCenterList): the member's profile data.
 */
public class UserCenterListBean {
    private String username;
    private String head_photo;
    /**
     * Both values are text. No code mapping or date parsing is done in this class.
     */
    private String sex;
    private String birthday;
    private String title;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
