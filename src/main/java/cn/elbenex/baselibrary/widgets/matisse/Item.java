package cn.elbenex.baselibrary.widgets.matisse;

/**
 * One image or video of the device's MediaStore, as listed by the picker.
 */
public class Item {

    public final String path;
    public final String mimeType;
    public final long size;

    Item(String path, String mimeType, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }
}
