package cn.elbenex.litedu.data.entity;

/**
 * The reply to saving a teacher's remark on a lesson plan.
 */
public class LessonRemark {
}
