/*
 * Tells Dagger which ViewModelProvider.Factory to supply and collects view model bindings into one
 * map keyed by class. Each @Binds @IntoMap @ViewModelKey method adds one entry, from the class
 * named in the annotation to the instance Dagger builds for that parameter type. The graph can
 * then hand out a Map from class to ViewModel, or from class to Provider of ViewModel. No method
 * has a body; Dagger reads only the signatures and annotations.
 */
package com.teltelin.swagbucksmobile.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.teltelin.swagbucksmobile.viewmodel.AccessibilityViewModel;
import com.teltelin.swagbucksmobile.viewmodel.AnswerViewModel;
import com.teltelin.swagbucksmobile.viewmodel.BaseViewModel;
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel;
import com.teltelin.swagbucksmobile.viewmodel.HomeViewModel;
import com.teltelin.swagbucksmobile.viewmodel.LoginViewModel;
import com.teltelin.swagbucksmobile.viewmodel.LogoutViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ShopViewModel;
import com.teltelin.swagbucksmobile.viewmodel.SplashViewModel;
import com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel;
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel;
import com.teltelin.swagbucksmobile.viewmodel.TrafficViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoPlaybackViewModel;
import com.teltelin.swagbucksmobile.viewmodel.VideoViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * Package-private, so only code in this package, such as a component or module here, can include
 * it.
 */
@Module
abstract class ViewModelModule
{

    /**
     * Any request for ViewModelProvider.Factory receives the AppViewModelFactory instance, which
     * needs its own binding elsewhere in the graph.
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(AppViewModelFactory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel.class)
    public abstract ViewModel bindSplashViewModel(SplashViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    public abstract ViewModel bindLoginViewModel(LoginViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverViewModel.class)
    public abstract ViewModel bindDiscoverViewModel(DiscoverViewModel userViewModel);


    @Binds
    @IntoMap
    @ViewModelKey(VideoPlaybackViewModel.class)
    public abstract ViewModel bindVideoPlaybackViewModel(VideoPlaybackViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(LogoutViewModel.class)
    public abstract ViewModel bindLogoutViewModel(LogoutViewModel userViewModel);

    /**
     * Keyed by BaseViewModel.class itself, so this entry stays separate from the entries of any
     * classes that extend it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseViewModel.class)
    public abstract ViewModel bindBaseViewModel(BaseViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TrafficViewModel.class)
    public abstract ViewModel bindTrafficViewModel(TrafficViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AnswerViewModel.class)
    public abstract ViewModel bindAnswerViewModel(AnswerViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DailyPollViewModel.class)
    public abstract ViewModel bindDailyPollViewModel(DailyPollViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccessibilityViewModel.class)
    public abstract ViewModel bindAccessibilityViewModel(AccessibilityViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShopViewModel.class)
    public abstract ViewModel bindShopViewModel(ShopViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SwagoViewModel.class)
    public abstract ViewModel bindSwagoViewModel(SwagoViewModel userViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ToDoListViewModel.class)
    public abstract ViewModel bindToDoListViewModel(ToDoListViewModel userViewModel);

    /**
     * Keyed by SwagcodeViewModel.class like the others; the different parameter name has no effect
     * on the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SwagcodeViewModel.class)
    public abstract ViewModel bindSwagcodeViewModel(SwagcodeViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel.class)
    public abstract ViewModel bindVideoViewModel(VideoViewModel userViewModel);

}
