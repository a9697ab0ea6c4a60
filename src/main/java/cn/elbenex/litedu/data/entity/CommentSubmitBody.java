package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The body that submits an evaluation: the student, the form's id, the text and the ratings.
 */
public class CommentSubmitBody {
    private int student_id;
    private int id;
    private String content;
    private List<CommentRating> rating;

    public CommentSubmitBody(int student_id, int id, String content, List<CommentRating> rating) {
        this.student_id = student_id;
        this.id = id;
        this.content = content;
        this.rating = rating;
    }
}
