package cn.elbenex.litedu.data.entity;

/**
 * A teacher or guardian identity application.
 */
public class RegisterInfo {
}
