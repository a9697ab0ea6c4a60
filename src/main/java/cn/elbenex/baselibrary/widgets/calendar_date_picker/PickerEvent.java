/*
 * Carries one day selection from MonthRvAdapter to EventBus subscribers.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker;

public class PickerEvent {
    /**
     * Index of the month row in the outer list.
     */
    private int mainPosition;
    /**
     * Index of the clicked cell within that month's seven-column grid, counted across rows.
     */
    private int subPosition;
    /**
     * Element of the month's day list at subPosition.
     */
    private DateBean dateBean;


    public PickerEvent(int mainPosition, int subPosition, DateBean dateBean) {
        this.mainPosition = mainPosition;
        this.subPosition = subPosition;
        this.dateBean = dateBean;
    }

    public void setMainPosition(int mainPosition) {
        this.mainPosition = mainPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    public void setDateBean(DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public int getMainPosition() {
        return mainPosition;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public DateBean getDateBean() {
        return dateBean;
    }

}
