/*
 * Wires a UserMsgPresenter into a UserMsgActivity for Dagger. It stores a provider and, on each
 * injectMembers call, passes the provided presenter with the activity to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.UserMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMsgActivity_MembersInjector implements MembersInjector<UserMsgActivity> {
    private final Provider<UserMsgPresenter> mPresenterProvider;

    public UserMsgActivity_MembersInjector(
            Provider<UserMsgPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserMsgActivity> create(
            Provider<UserMsgPresenter> mPresenterProvider) {
        // Gives the same result as calling the constructor directly.
        return new UserMsgActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserMsgActivity instance) {
        // One presenter lookup per injected activity.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
