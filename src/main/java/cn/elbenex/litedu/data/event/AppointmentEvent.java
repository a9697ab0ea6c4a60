package cn.elbenex.litedu.data.event;

/**
 * 选择了学校参观的时间段: id of the slot, date its to_date
 * */
public class AppointmentEvent {
    private int id;
    private String date;

    public AppointmentEvent(int id, String date) {
        this.id = id;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
