package cn.elbenex.litedu.data.event;

import cn.elbenex.litedu.data.entity.StudentSign;

/**
 *  班级签到的事件
 * */
public class SignSwitchEvent {
    /**
     * Index of the student row whose sign state changed, so only that row needs refreshing.
     */
    private int position;
    /**
     * Type is passed through unchanged; its meaning is left to the sender and receiver.
     */
    private int type;
    private StudentSign sign;

    public SignSwitchEvent(int position, int type, StudentSign sign) {
        this.position = position;
        this.type = type;
        this.sign = sign;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public StudentSign getSign() {
        return sign;
    }
}
