package cn.elbenex.litedu.data.event;

/**
 * 草稿箱发送完成之后 发送此事件
 * */
public class DraftBoxFinishEvent {
}
