package cn.elbenex.baselibrary.widgets.calendar_date_picker;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One cell of a calendar month: a day, or a blank placeholder (empty day, no date).
 */
public class DateBean {
    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;

    public Date date;
    public String day = "";
    public String monthStr = "";
    public int itemState = ITEM_STATE_NORMAL;
    public int startMainPosition;

    /** The date as the picker's label shows it, e.g. "2024.03.05". */
    public String getShowTime() {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }
}
