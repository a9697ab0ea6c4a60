/*
 * Read-only holder of an evaluation task id and four remaining counts, one each for teachers,
 * school employees, environment and diet. Every field is a primitive int with no setter, so a
 * value never filled reads as 0.
 */
package cn.elbenex.litedu.data.entity;

/**
 * The guardian's evaluation task, with how many of each kind are left.
 */
public class SchoolEvaluateTask {
    private int id;
    private int teacher_type_count;
    private int school_employee_type_count;
    private int environment_type_count;
    private int diet_type_count;

    public int getId() {
        return id;
    }

    public int getTeacher_type_count() {
        return teacher_type_count;
    }

    public int getSchool_employee_type_count() {
        return school_employee_type_count;
    }

    public int getEnvironment_type_count() {
        return environment_type_count;
    }

    public int getDiet_type_count() {
        return diet_type_count;
    }
}
