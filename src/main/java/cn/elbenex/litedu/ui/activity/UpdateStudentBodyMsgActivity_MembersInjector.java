/*
 * Injects an UpdateStudentBodyMsgPresenter into an UpdateStudentBodyMsgActivity through Dagger's
 * MembersInjector contract. The static create factory and the constructor both just store the
 * provider. injectMembers then gets a presenter and forwards it to the base activity injector.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.UpdateStudentBodyMsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStudentBodyMsgActivity_MembersInjector implements MembersInjector<UpdateStudentBodyMsgActivity> {
    private final Provider<UpdateStudentBodyMsgPresenter> mPresenterProvider;

    public UpdateStudentBodyMsgActivity_MembersInjector(
            Provider<UpdateStudentBodyMsgPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UpdateStudentBodyMsgActivity> create(
            Provider<UpdateStudentBodyMsgPresenter> mPresenterProvider) {
        return new UpdateStudentBodyMsgActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UpdateStudentBodyMsgActivity instance) {
        // A new get call per activity, so reuse across activities follows the provider's scope.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
