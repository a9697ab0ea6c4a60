/*
 * Holds two lists: show_list of FeedbackCover items, and to_dates of Schedule groups, each of
 * which pairs a to_date string with an AfterSchoolFeedback list. There is no constructor, so both
 * lists stay null until their setters are called.
 */
package cn.elbenex.litedu.data.response;

import cn.elbenex.litedu.data.entity.AfterSchoolFeedback;
import cn.elbenex.litedu.data.entity.FeedbackCover;

import java.util.List;

public class StudentFeedbackResponse {
    private List<FeedbackCover> show_list;
    private List<Schedule> to_dates;

    public List<FeedbackCover> getShow_list() {
        return show_list;
    }

    public void setShow_list(List<FeedbackCover> show_list) {
        this.show_list = show_list;
    }

    public List<Schedule> getTo_dates() {
        return to_dates;
    }

    public void setTo_dates(List<Schedule> to_dates) {
        this.to_dates = to_dates;
    }

    /**
     * Pairs one to_date string with its student_manifests list. Nothing here parses the date,
     * orders the groups or rejects a repeated date.
     */
    public static class Schedule{
        private String to_date;
        private List<AfterSchoolFeedback> student_manifests;

        public String getTo_date() {
            return to_date;
        }

        public void setTo_date(String to_date) {
            this.to_date = to_date;
        }

        public List<AfterSchoolFeedback> getStudent_manifests() {
            return student_manifests;
        }

        public void setStudent_manifests(List<AfterSchoolFeedback> student_manifests) {
            this.student_manifests = student_manifests;
        }
    }
}
