/*
 * Builds the application-level graph from one AppModule, which build requires to have been set.
 * The context is taken from the module on the first context() call, and that instance is returned
 * on every later call; a null from the module throws.
 */
package cn.elbenex.baselibrary.injection.component;

import android.content.Context;

import cn.elbenex.baselibrary.injection.module.AppModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    // Lazy and per component: each DaggerAppComponent instance calls provideContext at most once.
    this.provideContextProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        appModuleParam.provideContext(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
