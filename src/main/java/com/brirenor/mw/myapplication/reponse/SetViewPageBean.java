package com.brirenor.mw.myapplication.reponse;

/**
 * Reply of getAccountData (Account/setViewPage): what the account page shows.
 */
public class SetViewPageBean {
    private String phone;
    private String password;
    private String isBindQq;
    private String isBindWx;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIsBindQq() {
        return isBindQq;
    }

    public void setIsBindQq(String isBindQq) {
        this.isBindQq = isBindQq;
    }

    public String getIsBindWx() {
        return isBindWx;
    }

    public void setIsBindWx(String isBindWx) {
        this.isBindWx = isBindWx;
    }
}
