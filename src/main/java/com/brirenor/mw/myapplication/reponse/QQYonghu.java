package com.brirenor.mw.myapplication.reponse;

/**
 * The QQ user info the QQ SDK hands to threeLoginUtils.
 */
public class QQYonghu {
    private String nickname;
    private String figureurl_qq;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }
}
