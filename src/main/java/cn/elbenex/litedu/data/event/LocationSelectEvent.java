/*
 * Immutable event with the text to show and the picked longitude and latitude as doubles, all set
 * once in the constructor.
 */
package cn.elbenex.litedu.data.event;

/**
 * 选择了位置
 * */
public class LocationSelectEvent {
    private String showText;
    private double lon;
    private double lat;

    public LocationSelectEvent(String showText, double lon, double lat) {
        this.showText = showText;
        this.lon = lon;
        this.lat = lat;
    }

    public String getShowText() {
        return showText;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }
}
