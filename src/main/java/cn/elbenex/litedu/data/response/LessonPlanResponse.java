/*
 * Combines two separately wrapped results into one mutable object: a BaseEntity that holds a
 * LessonPlan list and a BaseEntity that holds a single LessonMsg. The constructor sets both, and
 * each can later be replaced on its own through its setter.
 */
package cn.elbenex.litedu.data.response;

import cn.elbenex.baselibrary.data.entity.BaseEntity;
import cn.elbenex.litedu.data.entity.LessonMsg;
import cn.elbenex.litedu.data.entity.LessonPlan;

import java.util.List;

public class LessonPlanResponse {

    private BaseEntity<List<LessonPlan>> lessonPlans;
    private BaseEntity<LessonMsg> lessonMsg;

    /**
     * Stores both arguments exactly as given; neither is checked for null.
     */
    public LessonPlanResponse(
            BaseEntity<List<LessonPlan>> lessonPlans,
            BaseEntity<LessonMsg> lessonMsg) {
        this.lessonPlans = lessonPlans;
        this.lessonMsg = lessonMsg;
    }

    public BaseEntity<List<LessonPlan>> getLessonPlans() {
        return lessonPlans;
    }

    public void setLessonPlans(
            BaseEntity<List<LessonPlan>> lessonPlans) {
        this.lessonPlans = lessonPlans;
    }

    public BaseEntity<LessonMsg> getLessonMsg() {
        return lessonMsg;
    }

    public void setLessonMsg(BaseEntity<LessonMsg> lessonMsg) {
        this.lessonMsg = lessonMsg;
    }
}
