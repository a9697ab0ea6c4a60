package cn.elbenex.litedu.data.event;

/**
 * 取消请假成功
 * */
public class CancelAskForLeaveSuccess {
}
