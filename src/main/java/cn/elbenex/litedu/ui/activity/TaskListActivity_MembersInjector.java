/*
 * Dagger member injector for TaskListActivity. It holds a provider of TaskListPresenter, and when
 * injectMembers runs it fetches one presenter and passes it with the activity to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package cn.elbenex.litedu.ui.activity;

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity_MembersInjector;
import cn.elbenex.litedu.presenter.TaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListActivity_MembersInjector implements MembersInjector<TaskListActivity> {
    /**
     * Kept for the injector's lifetime and queried once for each activity it injects.
     */
    private final Provider<TaskListPresenter> mPresenterProvider;

    public TaskListActivity_MembersInjector(
            Provider<TaskListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TaskListActivity> create(
            Provider<TaskListPresenter> mPresenterProvider) {
        return new TaskListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TaskListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
