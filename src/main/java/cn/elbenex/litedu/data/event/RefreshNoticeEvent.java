/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package cn.elbenex.litedu.data.event;

public class RefreshNoticeEvent {
}
