/*
 * Mutable holder of a receive_type string, a class_team_id and a className. The constructor sets
 * all three, and any of them can be replaced later through its setter.
 */
package cn.elbenex.litedu.data.event;

/**分享范围*/
public class ShareScope{
    private String receive_type;
    private int class_team_id;
    /**
     * Stored apart from class_team_id, so changing one through its setter leaves the other as it
     * was.
     */
    private String className;

    public ShareScope(String receive_type, int class_team_id, String className) {
        this.receive_type = receive_type;
        this.class_team_id = class_team_id;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public int getClass_team_id() {
        return class_team_id;
    }

    public void setClass_team_id(int class_team_id) {
        this.class_team_id = class_team_id;
    }
}
