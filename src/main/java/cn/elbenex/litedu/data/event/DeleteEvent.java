package cn.elbenex.litedu.data.event;

/**
 * 删除
 * */
public class DeleteEvent {
}
