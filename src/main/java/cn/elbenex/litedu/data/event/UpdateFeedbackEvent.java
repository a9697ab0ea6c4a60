package cn.elbenex.litedu.data.event;

/**
 * 更新反馈
 * */
public class UpdateFeedbackEvent {
}
