/*
 * Groups one day's draft items under a date, which is also split into year, month and day strings.
 * setUncheck clears the check mark on every item. The drafts list is reached through getImgs and
 * setImgs, whose names differ from the field name.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

public class DraftBox {
    private String to_date;
    private String to_year; /*	年，例如2020*/
    private String to_month; /*月，例如07*/
    private String to_day; /*	日，例如02*/
    private List<DraftBoxSub> drafts;

    /**
     * Calls setCheck(false) on each item in turn, and an empty list does nothing. If drafts was
     * never set, the loop throws a NullPointerException.
     */
    public void setUncheck() {
        for (DraftBoxSub dbs : drafts) {
            dbs.setCheck(false);
        }
    }

    public List<DraftBoxSub> getImgs() {
        return drafts;
    }

    public void setImgs(List<DraftBoxSub> drafts) {
        this.drafts = drafts;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getTo_year() {
        return to_year;
    }

    public void setTo_year(String to_year) {
        this.to_year = to_year;
    }

    public String getTo_month() {
        return to_month;
    }

    public void setTo_month(String to_month) {
        this.to_month = to_month;
    }

    public String getTo_day() {
        return to_day;
    }

    public void setTo_day(String to_day) {
        this.to_day = to_day;
    }
}
