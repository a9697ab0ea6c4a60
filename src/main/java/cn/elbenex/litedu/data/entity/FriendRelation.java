/*
 * Holds one guardian relation entry: id, nickname, phone, logo, student id, relation name and
 * type, and a friend flag. The one-argument constructor builds a partial entry that has only a
 * relation name and a fixed default logo URL. There is no getter for nickname-based lookup or any
 * other logic beyond field access.
 */
package cn.elbenex.litedu.data.entity;

public class FriendRelation {

    private String id;
    private String nickname;
    private String phone;
    private String guardian_logo;
    private String student_id;
    private String relation_name;
    private int relation_type;//关系类型
    /**
     * Exposed through isFriend and setFriend, and false until set.
     */
    private boolean isFriend;



    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * Leaves all strings null, relation_type 0 and isFriend false.
     */
    public FriendRelation() {

    }

    /**
     * Sets only relation_name and the default guardian_logo. id, nickname, phone and student_id
     * stay null, relation_type stays 0 and isFriend stays false.
     */
    public FriendRelation(String relation_name) {
        this.relation_name = relation_name;
        this.guardian_logo = "http://img.assets.example/default_guardian_logo.png";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGuardian_logo() {
        return guardian_logo;
    }

    public void setGuardian_logo(String guardian_logo) {
        this.guardian_logo = guardian_logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }
}
