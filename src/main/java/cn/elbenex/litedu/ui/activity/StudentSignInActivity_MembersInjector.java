/*
 * Supplies a StudentSignInActivity with its StudentSignInPresenter for Dagger. The constructor or
 * create keeps the provider. Each injectMembers call pulls a presenter from it and hands that
 * presenter, with the activity, to the static injectMPresenter helper of
 * BaseMvpActivity_MembersInjector.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.StudentSignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSignInActivity_MembersInjector implements MembersInjector<StudentSignInActivity> {
    private final Provider<StudentSignInPresenter> mPresenterProvider;

    public StudentSignInActivity_MembersInjector(
            Provider<StudentSignInPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudentSignInActivity> create(
            Provider<StudentSignInPresenter> mPresenterProvider) {
        return new StudentSignInActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudentSignInActivity instance) {
        // Provider.get runs on every injection, so whether activities share a presenter depends on
        // how the provider is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
