package cn.elbenex.litedu.data.event;

/**
 * 刷新主页面
 * */
public class MainActivityReloadEvent {
}
