/*
 * Declares an empty class with no base type, no injected constructor and no members.
 */
package cn.elbenex.litedu.presenter

class TeacherIntroducePresenter {

}
