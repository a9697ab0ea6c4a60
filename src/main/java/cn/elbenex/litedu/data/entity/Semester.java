/*
 * Holds one term with a settable name, dates and school id, plus a select flag for the UI.
 * is_default has only a getter, while select can be toggled through setSelect, so a picker can
 * mark terms without touching the default.
 */
package cn.elbenex.litedu.data.entity;

/**
 * A school term; also posted as the event that a term was picked.
 */
public class Semester {
    private int school_id;
    private String name;
    private String str_date;
    private String end_date;
    /**
     * The getter is named isIs_default because the field name already starts with is.
     */
    private boolean is_default;
    private boolean select;

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStr_date() {
        return str_date;
    }

    public void setStr_date(String str_date) {
        this.str_date = str_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
