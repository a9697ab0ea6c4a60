package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * A semester evaluation of one course schedule.
 */
public class StudengCourseQuestion {
    private List<Question> questions;

    public List<Question> getQuestions() {
        return questions;
    }
}
