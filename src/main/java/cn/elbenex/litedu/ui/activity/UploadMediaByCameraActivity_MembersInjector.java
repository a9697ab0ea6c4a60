/*
 * Dagger member injector for UploadMediaByCameraActivity that supplies a MainPresenter rather than
 * a presenter named after this activity. injectMembers reads the stored provider and passes the
 * result to the base injectMPresenter helper.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadMediaByCameraActivity_MembersInjector implements MembersInjector<UploadMediaByCameraActivity> {
    /**
     * Typed as MainPresenter, so changing the activity's presenter type means changing this field
     * and both factory signatures together.
     */
    private final Provider<MainPresenter> mPresenterProvider;

    public UploadMediaByCameraActivity_MembersInjector(
            Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UploadMediaByCameraActivity> create(
            Provider<MainPresenter> mPresenterProvider) {
        return new UploadMediaByCameraActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UploadMediaByCameraActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
