/*
 * Wraps the term list in a results field; getResults returns null if nothing filled it.
 */
package cn.elbenex.litedu.data.entity;

import java.util.List;

/**
 * The term list.
 */
public class SemesterContainer {
    private List<Semester> results;

    public List<Semester> getResults() {
        return results;
    }
}
