package cn.elbenex.litedu.data.entity;

/**
 * The reply to registering an uploaded drawing.
 */
public class ColorDraw {
}
