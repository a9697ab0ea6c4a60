/*
 * Gives a TeacherAndStaffCommentActivity its presenter through Dagger; the presenter type is
 * TeacherOrStaffCommentPresenter, not a class named after the activity. The provider passed to the
 * constructor or create is stored, then read once in each injectMembers call.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.TeacherOrStaffCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherAndStaffCommentActivity_MembersInjector implements MembersInjector<TeacherAndStaffCommentActivity> {
    private final Provider<TeacherOrStaffCommentPresenter> mPresenterProvider;

    public TeacherAndStaffCommentActivity_MembersInjector(
            Provider<TeacherOrStaffCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TeacherAndStaffCommentActivity> create(
            Provider<TeacherOrStaffCommentPresenter> mPresenterProvider) {
        return new TeacherAndStaffCommentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TeacherAndStaffCommentActivity instance) {
        // Only the presenter goes to the base helper; nothing else on the activity is set here.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
