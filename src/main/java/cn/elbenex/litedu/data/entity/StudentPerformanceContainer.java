/*
 * Wraps the evaluation entries in results; getResults returns that same list, not a copy.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The evaluation list.
 */
public class StudentPerformanceContainer {
    private List<StudentPerformance> results;

    public List<StudentPerformance> getResults() {
        return results;
    }
}
