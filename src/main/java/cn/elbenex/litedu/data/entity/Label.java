package cn.elbenex.litedu.data.entity;

/**
 * An attribute label of a student file or an evaluation.
 */
public class Label {
}
