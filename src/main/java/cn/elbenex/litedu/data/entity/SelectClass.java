package cn.elbenex.litedu.data.entity;

/**
 * A class team of a picker; also posted as the event that a class was picked.
 */
public class SelectClass {
    private int id;
    private String name;
    private int year_grade_id;
    private String year_grade_name;
    /**
     * UI selection flag; read both as the field and through isSelect/setSelect.
     */
    public boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getYear_grade_id() {
        return year_grade_id;
    }

    public String getYear_grade_name() {
        return year_grade_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
