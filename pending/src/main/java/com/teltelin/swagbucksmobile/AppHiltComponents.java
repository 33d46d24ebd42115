package com.teltelin.swagbucksmobile;

import com.teltelin.core.shared.di.BuildConfigModule;
import com.teltelin.core.shared.di.DispatchersModule;
import com.teltelin.core.shared.di.HiltWrapper_CoroutineScopesModule;
import com.teltelin.swagbucksmobile.di.AppModule;
import com.teltelin.swagbucksmobile.di.ServiceModule;
import com.teltelin.swagbucksmobile.view.capacitor.BaseCapacitorFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.view.capacitor.CapacitorFullScreenFragment_GeneratedInjector;
import com.teltelin.swagbucksmobile.viewmodel.DailyPollViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.DiscoverViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GameCategoriesViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GameViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.GoogleSSOReAuthViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.HomeActivityViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.HomeFragmentViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.LegacyShopViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.MoreGameCategoriesViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.ScratchAndWinViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SurveyWebViewViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SwagcodeViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.SwagoViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.ToDoListViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GameOnboardingViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.GenderAndAgePickerViewModel_HiltModules;
import com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.TimerViewModel_HiltModules;

import javax.inject.Singleton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.ActivityInjector1;
import unnamed.ActivityInjector10;
import unnamed.ActivityInjector11;
import unnamed.ActivityInjector12;
import unnamed.ActivityInjector13;
import unnamed.ActivityInjector14;
import unnamed.ActivityInjector15;
import unnamed.ActivityInjector16;
import unnamed.ActivityInjector2;
import unnamed.ActivityInjector3;
import unnamed.ActivityInjector4;
import unnamed.ActivityInjector5;
import unnamed.ActivityInjector6;
import unnamed.ActivityInjector7;
import unnamed.ActivityInjector8;
import unnamed.ActivityInjector9;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import unnamed.AnswerProfileSurveyActivityInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import unnamed.ApplicationInjector;
import dagger.Binds;
import dagger.Component;
import dagger.hilt.DefineComponent;
import unnamed.FragmentInjector1;
import unnamed.FragmentInjector10;
import unnamed.FragmentInjector11;
import unnamed.FragmentInjector12;
import unnamed.FragmentInjector13;
import unnamed.FragmentInjector14;
import unnamed.FragmentInjector15;
import unnamed.FragmentInjector16;
import unnamed.FragmentInjector17;
import unnamed.FragmentInjector18;
import unnamed.FragmentInjector19;
import unnamed.FragmentInjector2;
import unnamed.FragmentInjector20;
import unnamed.FragmentInjector21;
import unnamed.FragmentInjector22;
import unnamed.FragmentInjector23;
import unnamed.FragmentInjector24;
import unnamed.FragmentInjector25;
import unnamed.FragmentInjector26;
import unnamed.FragmentInjector27;
import unnamed.FragmentInjector28;
import unnamed.FragmentInjector29;
import unnamed.FragmentInjector3;
import unnamed.FragmentInjector30;
import unnamed.FragmentInjector31;
import unnamed.FragmentInjector32;
import unnamed.FragmentInjector33;
import unnamed.FragmentInjector34;
import unnamed.FragmentInjector35;
import unnamed.FragmentInjector36;
import unnamed.FragmentInjector37;
import unnamed.FragmentInjector38;
import unnamed.FragmentInjector39;
import unnamed.FragmentInjector4;
import unnamed.FragmentInjector40;
import unnamed.FragmentInjector41;
import unnamed.FragmentInjector42;
import unnamed.FragmentInjector43;
import unnamed.FragmentInjector44;
import unnamed.FragmentInjector45;
import unnamed.FragmentInjector46;
import unnamed.FragmentInjector47;
import unnamed.FragmentInjector48;
import unnamed.FragmentInjector49;
import unnamed.FragmentInjector5;
import unnamed.FragmentInjector50;
import unnamed.FragmentInjector51;
import unnamed.FragmentInjector52;
import unnamed.FragmentInjector53;
import unnamed.FragmentInjector54;
import unnamed.FragmentInjector55;
import unnamed.FragmentInjector56;
import unnamed.FragmentInjector57;
import unnamed.FragmentInjector58;
import unnamed.FragmentInjector59;
import unnamed.FragmentInjector6;
import unnamed.FragmentInjector60;
import unnamed.FragmentInjector7;
import unnamed.FragmentInjector8;
import unnamed.FragmentInjector9;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.Module;
import unnamed.NetworkingModule;
import unnamed.RemoteConfigModule;
import unnamed.ServiceInjector;
import unnamed.ServiceModule2;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import unnamed.SingletonModule1;
import unnamed.SingletonModule10;
import unnamed.SingletonModule11;
import unnamed.SingletonModule12;
import unnamed.SingletonModule13;
import unnamed.SingletonModule14;
import unnamed.SingletonModule15;
import unnamed.SingletonModule16;
import unnamed.SingletonModule17;
import unnamed.SingletonModule18;
import unnamed.SingletonModule2;
import unnamed.SingletonModule3;
import unnamed.SingletonModule4;
import unnamed.SingletonModule5;
import unnamed.SingletonModule6;
import unnamed.SingletonModule7;
import unnamed.SingletonModule8;
import unnamed.SingletonModule9;
import dagger.Subcomponent;
import unnamed.SwagcodeInputActivityInjector;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import unnamed.ViewModelModule;
import unnamed.ViewModelModules1;
import unnamed.ViewModelModules10;
import unnamed.ViewModelModules11;
import unnamed.ViewModelModules12;
import unnamed.ViewModelModules13;
import unnamed.ViewModelModules14;
import unnamed.ViewModelModules15;
import unnamed.ViewModelModules16;
import unnamed.ViewModelModules17;
import unnamed.ViewModelModules18;
import unnamed.ViewModelModules19;
import unnamed.ViewModelModules2;
import unnamed.ViewModelModules20;
import unnamed.ViewModelModules21;
import unnamed.ViewModelModules22;
import unnamed.ViewModelModules23;
import unnamed.ViewModelModules24;
import unnamed.ViewModelModules25;
import unnamed.ViewModelModules26;
import unnamed.ViewModelModules27;
import unnamed.ViewModelModules28;
import unnamed.ViewModelModules29;
import unnamed.ViewModelModules3;
import unnamed.ViewModelModules30;
import unnamed.ViewModelModules4;
import unnamed.ViewModelModules5;
import unnamed.ViewModelModules6;
import unnamed.ViewModelModules7;
import unnamed.ViewModelModules8;
import unnamed.ViewModelModules9;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;

// Dagger component hierarchy of the application, with the builder-binding modules that link each level.
public final class AppHiltComponents {

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The builder is the only way to create this component. Its parent obtains it through the
     * binding in ViewWithFragmentComponentModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  /**
   * Child of ActivityComponent and parent of ViewWithFragmentComponent through
   * ViewWithFragmentComponentModule. Each injector interface adds the injection method for one
   * fragment, and a new fragment needs its injector added here. The two entry points expose the
   * ViewModel factory and the view-component builder to code holding a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentComponentModule.class)
  @FragmentScoped
  public abstract static class FragmentComponent implements dagger.hilt.android.components.FragmentComponent
    ,BaseCapacitorFragment_GeneratedInjector
    ,CapacitorFullScreenFragment_GeneratedInjector
    ,FragmentInjector1
    ,FragmentInjector2
    ,FragmentInjector3
    ,FragmentInjector4
    ,FragmentInjector5
    ,FragmentInjector6
    ,FragmentInjector7
    ,FragmentInjector8
    ,FragmentInjector9
    ,FragmentInjector10
    ,FragmentInjector11
    ,FragmentInjector12
    ,FragmentInjector13
    ,FragmentInjector14
    ,FragmentInjector15
    ,FragmentInjector16
    ,FragmentInjector17
    ,FragmentInjector18
    ,FragmentInjector19
    ,FragmentInjector20
    ,FragmentInjector21
    ,FragmentInjector22
    ,FragmentInjector23
    ,FragmentInjector24
    ,FragmentInjector25
    ,FragmentInjector26
    ,FragmentInjector27
    ,FragmentInjector28
    ,FragmentInjector29
    ,FragmentInjector30
    ,FragmentInjector31
    ,FragmentInjector32
    ,FragmentInjector33
    ,FragmentInjector34
    ,FragmentInjector35
    ,FragmentInjector36
    ,FragmentInjector37
    ,FragmentInjector38
    ,FragmentInjector39
    ,FragmentInjector40
    ,FragmentInjector41
    ,FragmentInjector42
    ,FragmentInjector43
    ,FragmentInjector44
    ,FragmentInjector45
    ,FragmentInjector46
    ,FragmentInjector47
    ,FragmentInjector48
    ,FragmentInjector49
    ,FragmentInjector50
    ,FragmentInjector51
    ,FragmentInjector52
    ,FragmentInjector53
    ,FragmentInjector54
    ,FragmentInjector55
    ,FragmentInjector56
    ,FragmentInjector57
    ,FragmentInjector58
    ,FragmentInjector59
    ,FragmentInjector60
    ,DefaultViewModelFactories.FragmentEntryPoint
    ,ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint
    ,GeneratedComponent
  {
    // Obtained from ActivityComponent through FragmentComponentModule.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
  }

  /**
   * Leaf under ActivityComponent, declared by ViewComponentModule. It has no modules of its own,
   * so it sees only bindings inherited from its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * Obtained from ActivityComponent through ViewComponentModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {}
  }

  @Subcomponent(
      modules = {
          ViewModelModules1.BindsModule.class,
          ViewModelModules2.BindsModule.class,
          ViewModelModules3.BindsModule.class,
          ViewModelModules4.BindsModule.class,
          ViewModelModules5.BindsModule.class,
          ViewModelModules6.BindsModule.class,
          ViewModelModules7.BindsModule.class,
          DailyPollViewModel_HiltModules.BindsModule.class,
          ViewModelModules8.BindsModule.class,
          ViewModelModules9.BindsModule.class,
          ViewModelModules10.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          ViewModelModules11.BindsModule.class,
          ViewModelModules12.BindsModule.class,
          ViewModelModules13.BindsModule.class,
          GameCategoriesViewModel_HiltModules.BindsModule.class,
          GameOnboardingViewModel_HiltModules.BindsModule.class,
          ViewModelModules14.BindsModule.class,
          GameViewModel_HiltModules.BindsModule.class,
          GenderAndAgePickerViewModel_HiltModules.BindsModule.class,
          GoogleSSOReAuthViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          ViewModelModules15.BindsModule.class,
          ViewModelModules16.BindsModule.class,
          LegacyShopViewModel_HiltModules.BindsModule.class,
          MoreGameCategoriesViewModel_HiltModules.BindsModule.class,
          ViewModelModules17.BindsModule.class,
          ViewModelModules18.BindsModule.class,
          ViewModelModules19.BindsModule.class,
          ViewModelModules20.BindsModule.class,
          ViewModelModules21.BindsModule.class,
          ViewModelModules22.BindsModule.class,
          ViewModelModules23.BindsModule.class,
          ServiceModule2.BindsModule.class,
          ViewModelModules24.BindsModule.class,
          ViewModelModules25.BindsModule.class,
          ViewModelModules26.BindsModule.class,
          ScratchAndWinViewModel_HiltModules.BindsModule.class,
          ViewModelModules27.BindsModule.class,
          ViewModelModules28.BindsModule.class,
          ViewModelModules29.BindsModule.class,
          SurveyWebViewViewModel_HiltModules.BindsModule.class,
          ViewModelModules30.BindsModule.class,
          SwagcodeViewModel_HiltModules.BindsModule.class,
          SwagoViewModel_HiltModules.BindsModule.class,
          TimerViewModel_HiltModules.BindsModule.class,
          ToDoListViewModel_HiltModules.BindsModule.class
      })
  @ViewModelScoped
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityRetainedComponent through ViewModelComponentModule.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {}
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentComponentModule.class,
          ViewComponentModule.class
      })
  @ActivityScoped
  public abstract static class ActivityComponent implements dagger.hilt.android.components.ActivityComponent
    ,ActivityInjector1
    ,ActivityInjector2
    ,ActivityInjector3
    ,ActivityInjector4
    ,ActivityInjector5
    ,SwagcodeInputActivityInjector
    ,AnswerProfileSurveyActivityInjector
    ,ActivityInjector6
    ,ActivityInjector7
    ,ActivityInjector8
    ,ActivityInjector9
    ,ActivityInjector10
    ,ActivityInjector11
    ,ActivityInjector12
    ,ActivityInjector13
    ,ActivityInjector14
    ,ActivityInjector15
    ,DefaultViewModelFactories.ActivityEntryPoint
    ,ActivityInjector16
    ,FragmentComponentManager.FragmentComponentBuilderEntryPoint
    ,ViewComponentManager.ViewComponentBuilderEntryPoint
    ,GeneratedComponent
  {
    // Obtained from ActivityRetainedComponent through ActivityComponentModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}
  }

  @Subcomponent(
      modules = {
          ViewModelModules1.KeyModule.class,
          ViewModelModules2.KeyModule.class,
          ViewModelModules3.KeyModule.class,
          ViewModelModules4.KeyModule.class,
          ViewModelModules5.KeyModule.class,
          ViewModelModules6.KeyModule.class,
          ViewModelModules7.KeyModule.class,
          DailyPollViewModel_HiltModules.KeyModule.class,
          ViewModelModules8.KeyModule.class,
          ViewModelModules9.KeyModule.class,
          ViewModelModules10.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          ViewModelModules11.KeyModule.class,
          ViewModelModules12.KeyModule.class,
          ViewModelModules13.KeyModule.class,
          GameCategoriesViewModel_HiltModules.KeyModule.class,
          GameOnboardingViewModel_HiltModules.KeyModule.class,
          ViewModelModules14.KeyModule.class,
          GameViewModel_HiltModules.KeyModule.class,
          GenderAndAgePickerViewModel_HiltModules.KeyModule.class,
          GoogleSSOReAuthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          ViewModelModules15.KeyModule.class,
          ViewModelModules16.KeyModule.class,
          LegacyShopViewModel_HiltModules.KeyModule.class,
          MoreGameCategoriesViewModel_HiltModules.KeyModule.class,
          ViewModelModules17.KeyModule.class,
          ViewModelModules18.KeyModule.class,
          ViewModelModules19.KeyModule.class,
          ViewModelModules20.KeyModule.class,
          ViewModelModules21.KeyModule.class,
          ViewModelModules22.KeyModule.class,
          ViewModelModules23.KeyModule.class,
          ServiceModule2.KeyModule.class,
          ViewModelModules24.KeyModule.class,
          ViewModelModules25.KeyModule.class,
          ViewModelModules26.KeyModule.class,
          ActivityComponentModule.class,
          ViewModelComponentModule.class,
          ScratchAndWinViewModel_HiltModules.KeyModule.class,
          ViewModelModules27.KeyModule.class,
          ViewModelModules28.KeyModule.class,
          ViewModelModules29.KeyModule.class,
          SurveyWebViewViewModel_HiltModules.KeyModule.class,
          ViewModelModules30.KeyModule.class,
          SwagcodeViewModel_HiltModules.KeyModule.class,
          SwagoViewModel_HiltModules.KeyModule.class,
          TimerViewModel_HiltModules.KeyModule.class,
          ToDoListViewModel_HiltModules.KeyModule.class
      })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Obtained from ApplicationComponent through ActivityRetainedComponentModule.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {}
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceComponent
      implements dagger.hilt.android.components.ServiceComponent,
      ServiceInjector,
      GeneratedComponent {
    /**
     * Obtained from ApplicationComponent through ServiceComponentModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {}
  }

  @Component(
      modules = {
          SingletonModule1.class,
          AppModule.class,
          SingletonModule2.class,
          SingletonModule3.class,
          BuildConfigModule.class,
          SingletonModule4.class,
          SingletonModule5.class,
          SingletonModule6.class,
          SingletonModule7.class,
          DispatchersModule.class,
          SingletonModule8.class,
          SingletonModule9.class,
          SingletonModule10.class,
          HiltWrapper_CoroutineScopesModule.class,
          SingletonModule11.class,
          SingletonModule12.class,
          SingletonModule13.class,
          SingletonModule14.class,
          NetworkingModule.class,
          SingletonModule15.class,
          SingletonModule16.class,
          SingletonModule17.class,
          RemoteConfigModule.class,
          ActivityRetainedComponentModule.class,
          ServiceComponentModule.class,
          ServiceModule.class,
          SingletonModule18.class
      })
  @Singleton
  @DefineComponent
  public abstract static class ApplicationComponent implements ApplicationInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent { }

  /**
   * Declares ViewWithFragmentComponent as a child of whichever component installs this module,
   * which here is only FragmentComponent.
   */
  @Module(subcomponents = ViewWithFragmentComponent.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentComponentModule {
    /**
     * Exposes the concrete builder under the shared builder type, so code asking for
     * ViewWithFragmentComponentBuilder gets this child's builder. Without it, that type
     * has no binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentComponent.Builder builder);
  }

  /**
   * Installed only in ActivityComponent, which makes FragmentComponent its child.
   */
  @Module(subcomponents = FragmentComponent.class)
  @DisableInstallInCheck
  public interface FragmentComponentModule {
    /**
     * Maps FragmentComponent.Builder to FragmentComponentBuilder. There must be exactly
     * one such binding visible from any component, or the key is duplicated.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.Builder builder);
  }

  /**
   * Installed only in ActivityComponent, which makes ViewComponent its child.
   */
  @Module(subcomponents = ViewComponent.class)
  @DisableInstallInCheck
  public interface ViewComponentModule {
    /**
     * Lets callers depending on ViewComponentBuilder obtain ViewComponent's builder
     * without naming the nested class.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedComponent, so ViewModelComponent instances see
   * retained-scope bindings but not activity-scope ones.
   */
  @Module(subcomponents = ViewModelComponent.class)
  @DisableInstallInCheck
  public interface ViewModelComponentModule {
    /**
     * Binds the ViewModel component builder under its shared type for lookups from the retained
     * level.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(
        ViewModelComponent.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedComponent, which makes ActivityComponent its child.
   */
  @Module(subcomponents = ActivityComponent.class)
  @DisableInstallInCheck
  public interface ActivityComponentModule {
    /**
     * Binds ActivityComponent.Builder to ActivityComponentBuilder. Removing it leaves
     * that type without a binding in ActivityRetainedComponent.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(
        ActivityComponent.Builder builder);
  }

  /**
   * Installed only in ApplicationComponent, which makes ActivityRetainedComponent its child.
   */
  @Module(subcomponents = ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public interface ActivityRetainedComponentModule {
    /**
     * Exposes the retained component's builder from the root under
     * ActivityRetainedComponentBuilder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedComponent.Builder builder);
  }

  /**
   * Installed only in ApplicationComponent, which makes ServiceComponent its child.
   */
  @Module(subcomponents = ServiceComponent.class)
  @DisableInstallInCheck
  public interface ServiceComponentModule {
    /**
     * Binds ServiceComponent.Builder to ServiceComponentBuilder so the root can hand out
     * service components.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceComponent.Builder builder);
  }
}
