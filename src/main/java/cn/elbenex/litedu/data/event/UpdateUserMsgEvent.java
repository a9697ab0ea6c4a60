package cn.elbenex.litedu.data.event;

/**
 * 更新用户信息
 * */
public class UpdateUserMsgEvent {
}
