/*
 * Holds three SignData groups named sign, ask_for_leave and no. Each group has a count and a
 * StudentSign list, and every field stays null until its setter runs.
 */
package cn.elbenex.litedu.data.response;

import cn.elbenex.litedu.data.entity.StudentSign;

import java.util.List;

public class StudentSignInListResponse {

    private SignData sign;
    private SignData ask_for_leave;
    private SignData no;

    public SignData getNo() {
        return no;
    }

    public void setNo(SignData no) {
        this.no = no;
    }

    public SignData getSign() {
        return sign;
    }

    public void setSign(SignData sign) {
        this.sign = sign;
    }

    public SignData getAsk_for_leave() {
        return ask_for_leave;
    }

    public void setAsk_for_leave(SignData ask_for_leave) {
        this.ask_for_leave = ask_for_leave;
    }

    /**
     * number is stored separately from student_signs and is never derived from the list size. The
     * two can disagree, and the list can be null while number is 0.
     */
    public static class SignData {

        private int number;
        private List<StudentSign> student_signs;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public List<StudentSign> getStudent_signs() {
            return student_signs;
        }

        public void setStudent_signs(List<StudentSign> student_signs) {
            this.student_signs = student_signs;
        }
    }
}
