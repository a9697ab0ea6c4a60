/*
 * Holds one evaluation of a student tied to school_course_schedule_id. It stores text content, six
 * fixed ability-test scores, drafts, questions with their scores, labels, the evaluation time and
 * the student's name and logo. It also carries expand and contentHeight, which no other member of
 * the class reads, so their meaning is left to callers. It is not Parcelable and has only the
 * implicit constructor.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

public class StudentPerformance {

    private int id;
    private int student_id;
    private int school_course_schedule_id;
    private String content;
    /**
     * The six scores are separate int fields with their own accessors, not an array, so each must
     * be handled by name. They are whole numbers, unlike the double scores in
     * StudentFile.AbilityTestBean.
     */
    private int ability_test1_score;
    private int ability_test2_score;
    private int ability_test3_score;
    private int ability_test4_score;
    private int ability_test5_score;
    private int ability_test6_score;
    private List<String> drafts;
    private String evaluate_datetime;
    private String student_name;
    private String student_logo;
    /**
     * questions and question_scores are two separate lists, and either may be null. Nothing here
     * keeps their sizes equal or pairs an entry of one with an entry of the other.
     */
    private List<Question> questions;
    private List<Integer> question_scores;
    /**
     * contentHeight is 0 until setContentHeight is called.
     */
    private int contentHeight;

    public void setQuestion_scores(List<Integer> question_scores) {
        this.question_scores = question_scores;
    }

    public List<Integer> getQuestion_scores() {
        return question_scores;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_logo() {
        return student_logo;
    }

    public void setStudent_logo(String student_logo) {
        this.student_logo = student_logo;
    }

    public String getEvaluate_datetime() {
        return evaluate_datetime;
    }

    public void setEvaluate_datetime(String evaluate_datetime) {
        this.evaluate_datetime = evaluate_datetime;
    }

    private List<Label> attribute_labels;
    /**
     * expand is public and also has isExpand and setExpand, so it can be changed either directly
     * or through the setter. It starts as false.
     */
    public boolean expand;

    public List<Label> getAttribute_labels() {
        return attribute_labels;
    }

    public void setAttribute_labels(List<Label> attribute_labels) {
        this.attribute_labels = attribute_labels;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getSchool_course_schedule_id() {
        return school_course_schedule_id;
    }

    public void setSchool_course_schedule_id(int school_course_schedule_id) {
        this.school_course_schedule_id = school_course_schedule_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAbility_test1_score() {
        return ability_test1_score;
    }

    public void setAbility_test1_score(int ability_test1_score) {
        this.ability_test1_score = ability_test1_score;
    }

    public int getAbility_test2_score() {
        return ability_test2_score;
    }

    public void setAbility_test2_score(int ability_test2_score) {
        this.ability_test2_score = ability_test2_score;
    }

    public int getAbility_test3_score() {
        return ability_test3_score;
    }

    public void setAbility_test3_score(int ability_test3_score) {
        this.ability_test3_score = ability_test3_score;
    }

    public int getAbility_test4_score() {
        return ability_test4_score;
    }

    public void setAbility_test4_score(int ability_test4_score) {
        this.ability_test4_score = ability_test4_score;
    }

    public int getAbility_test5_score() {
        return ability_test5_score;
    }

    public void setAbility_test5_score(int ability_test5_score) {
        this.ability_test5_score = ability_test5_score;
    }

    public int getAbility_test6_score() {
        return ability_test6_score;
    }

    public void setAbility_test6_score(int ability_test6_score) {
        this.ability_test6_score = ability_test6_score;
    }

    public List<String> getDrafts() {
        return drafts;
    }

    public void setDrafts(List<String> drafts) {
        this.drafts = drafts;
    }

    /**
     * Includes only student_name and evaluate_datetime, so two records that share those values
     * print the same. Null values appear as the text null through string concatenation.
     */
    @Override
    public String toString() {
        return "StudentPerformance{" +
                ", student_name='" + student_name + '\'' +
                ", evaluate_datetime='" + evaluate_datetime + '\'' +
                '}';
    }
}
