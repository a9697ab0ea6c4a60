package cn.elbenex.litedu.data.event;

/**
 * 请假状态更新成功
 * */
public class updateAskForLeaveSuccess {
}
