/*
 * Carries which published message to remove: the position of its row and its id, both fixed at
 * construction.
 */
package cn.elbenex.litedu.data.event;

/**
 * 删除发布的消息
 * */
public class DeleteNewsEvent {
    private int position;
    private int id;

    public DeleteNewsEvent(int position, int id) {
        this.position = position;
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
