package cn.elbenex.litedu.data.event;

/**
 * 老师确认了请假: type 0 from the not-arrived list, id the sign-in row
 * */
public class AskForLeaveConfirmEvent {
    private int type;
    private int id;

    public AskForLeaveConfirmEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
