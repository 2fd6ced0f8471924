/*
 * Holds four counts as Strings: AmountOfPraise, MentionMeNumber, NumberOfFans and ReplyCount, each
 * with a getter and setter. Callers must parse them and must cope with null until they are set.
 */
package com.brirenor.mw.myapplication.reponse;

public class MsgNumBean {
    /**
     * These field names start with capitals, unlike the lower-case underscore names in the other
     * beans here, and the accessors follow the same spelling.
     */
    private String AmountOfPraise;

    private String MentionMeNumber;

    private String NumberOfFans;

    private String ReplyCount;

    public String getAmountOfPraise() {
        return this.AmountOfPraise;
    }

    public void setAmountOfPraise(String AmountOfPraise) {
        this.AmountOfPraise = AmountOfPraise;
    }

    public String getMentionMeNumber() {
        return this.MentionMeNumber;
    }

    public void setMentionMeNumber(String MentionMeNumber) {
        this.MentionMeNumber = MentionMeNumber;
    }

    public String getNumberOfFans() {
        return this.NumberOfFans;
    }

    public void setNumberOfFans(String NumberOfFans) {
        this.NumberOfFans = NumberOfFans;
    }

    public String getReplyCount() {
        return this.ReplyCount;
    }

    public void setReplyCount(String ReplyCount) {
        this.ReplyCount = ReplyCount;
    }
}
