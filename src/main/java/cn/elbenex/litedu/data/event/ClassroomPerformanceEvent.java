/*
 * Immutable event that pairs an int position with a StudentPerformance; the constructor fixes both
 * values and the class offers only getters, so a receiver cannot change them.
 */
package cn.elbenex.litedu.data.event;

import cn.elbenex.litedu.data.entity.StudentPerformance;

/**
 * 表现评分
 * */
public class ClassroomPerformanceEvent {
    private int position;
    private StudentPerformance performance;

    public ClassroomPerformanceEvent(int position, StudentPerformance performance) {
        this.position = position;
        this.performance = performance;
    }

    public int getPosition() {
        return position;
    }

    public StudentPerformance getPerformance() {
        return performance;
    }
}
