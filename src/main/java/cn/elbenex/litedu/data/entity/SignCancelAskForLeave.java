/*
 * Holds a single string, arrive_status, with a getter and a setter and no checks.
 */
package cn.elbenex.litedu.data.entity;

public class SignCancelAskForLeave {
    private String arrive_status;

    public String getArrive_status() {
        return arrive_status;
    }

    public void setArrive_status(String arrive_status) {
        this.arrive_status = arrive_status;
    }
}
