package cn.elbenex.litedu.data.event;

/**
 * 调整课程时间: id of the lesson, time in milliseconds
 * */
public class UpdateCourseDateTimeEvent {
    private int id;
    private long time;

    public UpdateCourseDateTimeEvent(int id, long time) {
        this.id = id;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
