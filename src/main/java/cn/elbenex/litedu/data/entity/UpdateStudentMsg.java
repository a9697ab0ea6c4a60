/*
 * Immutable request body: the constructor sets all four fields once, and only getters follow.
 */
package cn.elbenex.litedu.data.entity;

/**
 * The body that edits a student's name, logo and remark.
 */
public class UpdateStudentMsg {
    private int id;
    private String name;
    private String logo;
    private String attention_matters;

    /**
     * Stores every argument as given, so a null name, logo or remark is kept as null.
     */
    public UpdateStudentMsg(int id, String name, String logo, String attention_matters) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.attention_matters = attention_matters;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAttention_matters() {
        return attention_matters;
    }
}
