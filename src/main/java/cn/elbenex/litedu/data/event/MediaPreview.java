/*
 * Immutable event that carries the position of the removed media item.
 */
package cn.elbenex.litedu.data.event;

/**
 * 预览中删除了一个媒体
 * */
public class MediaPreview {
    private int position;

    public MediaPreview(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
