package cn.elbenex.litedu.data.entity;

/**
 * One rating line: a rating row's state and an item of CommentSubmitBody.
 */
public class CommentRating {
    private int id;
    private String name;
    private int score;

    public CommentRating(int id, String name, int score) {
        this.id = id;
        this.name = name;
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
