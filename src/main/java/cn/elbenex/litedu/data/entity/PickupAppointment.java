/*
 * Holds one appointment's id, status string and appointment date, all filled only through the
 * setters.
 */
package cn.elbenex.litedu.data.entity;

public class PickupAppointment {

    /**
     * id : 6
     * pick_up_status : notAppoint
     * appoint_time : 2020-06-07
     */

    private int id;
    /**
     * A raw string; no check here limits its values, so comparisons must match the exact text such
     * as the sample's.
     */
    private String pick_up_status;
    /**
     * Despite the name, the sample value is a date with no time of day.
     */
    private String appoint_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPick_up_status() {
        return pick_up_status;
    }

    public void setPick_up_status(String pick_up_status) {
        this.pick_up_status = pick_up_status;
    }

    public String getAppoint_time() {
        return appoint_time;
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }
}
