/*
 * Wires the dependency graph for the user screens: a root component holds shared providers, and a
 * nested per-screen builder and subcomponent are created each time a screen is injected.
 * UserComponentBuilder checks its inputs and calls the private constructor, which runs initialize
 * to fill every provider field in dependency order. Activity and support-fragment classes are
 * mapped to subcomponent builders, and the maps are wrapped in dispatching injectors.
 * InjectorDelegate receives those dispatchers. Each subcomponent reads the root's shared fields
 * (the cached UserApi, UserSession, Storage and the fragment dispatcher) when it is built, which
 * is always after the root constructor has finished.
 */
package com.garvavan.edu.user.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.inject.InjectorDelegate_MembersInjector;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.user.data.impl.UserRepositoryFactory;
import com.garvavan.edu.user.data.captcha.ActivityCaptchaRequestFactory;
import com.garvavan.edu.user.data.captcha.ImageCaptchaRequestFactory;
import com.garvavan.edu.user.data.captcha.PhoneCaptchaRequestFactory;
import com.garvavan.edu.user.data.captcha.SmsCaptchaRequestFactory;
import com.garvavan.edu.user.data.captcha.SmsLoginRequestFactory;
import com.garvavan.edu.user.data.captcha.SmsRegisterRequestFactory;
import com.garvavan.edu.user.data.captcha.TokenRequestFactory;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ActivityCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.ImageCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.PhoneCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsCaptchaRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsLoginRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.SmsRegisterRequest;
import com.garvavan.edu.user.data.captcha.CaptchaRequests.TokenRequest;
import com.garvavan.edu.user.injection2.BaseActivityModule;
import com.garvavan.edu.user.injection2.EditGenderActivityModule;
import com.garvavan.edu.user.injection2.EditNickNameActivityModule;
import com.garvavan.edu.user.injection2.PhoneLoginActivityModule;
import com.garvavan.edu.user.injection2.PhoneLoginFragmentModule;
import com.garvavan.edu.user.injection2.UserApiModuleProvideUserApiFactory;
import com.garvavan.edu.user.injection2.UserInfoActivityModule;
import com.garvavan.edu.user.injection2.WechatBindPhoneActivityModule;
import com.garvavan.edu.user.presenter.EditGenderPresenter;
import com.garvavan.edu.user.presenter.EditGenderPresenterFactory;
import com.garvavan.edu.user.presenter.EditGenderPresenterMembersInjector;
import com.garvavan.edu.user.presenter.EditNickNamePresenter;
import com.garvavan.edu.user.presenter.EditNickNamePresenterFactory;
import com.garvavan.edu.user.presenter.EditNickNamePresenterMembersInjector;
import com.garvavan.edu.user.presenter.PhoneLoginPresenter;
import com.garvavan.edu.user.presenter.PhoneLoginPresenterFactory;
import com.garvavan.edu.user.presenter.PhoneLoginPresenterMembersInjector;
import com.garvavan.edu.user.presenter.UserInfoPresenter;
import com.garvavan.edu.user.presenter.UserInfoPresenterFactory;
import com.garvavan.edu.user.presenter.UserInfoPresenterMembersInjector;
import com.garvavan.edu.user.presenter.WechatBindPhonePresenter;
import com.garvavan.edu.user.presenter.WechatBindPhonePresenterFactory;
import com.garvavan.edu.user.presenter.WechatBindPhonePresenterMembersInjector;
import com.garvavan.edu.user.api.UserApi;
import com.garvavan.edu.user.ui.EditGenderActivity;
import com.garvavan.edu.user.ui.EditGenderMembersInjector;
import com.garvavan.edu.user.ui.EditNickNameActivity;
import com.garvavan.edu.user.ui.EditNickNameMembersInjector;
import com.garvavan.edu.user.ui.PhoneLoginActivity;
import com.garvavan.edu.user.ui.PhoneLoginActivityMembersInjector;
import com.garvavan.edu.user.ui.PhoneLoginFragment;
import com.garvavan.edu.user.ui.PhoneLoginFragmentMembersInjector;
import com.garvavan.edu.user.ui.UserInfoActivity;
import com.garvavan.edu.user.ui.WechatBindPhoneActivity;
import com.garvavan.edu.user.ui.UserInfoMembersInjector;
import com.garvavan.edu.user.ui.WechatBindPhoneMembersInjector;
import com.garvavan.ui.component.activity.BaseActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Root component. All its fields are assigned once in initialize and are not reassigned
 * afterwards, so every subcomponent built later sees the same provider objects. The nested
 * subcomponent classes are inner classes, not static ones, because they read those fields through
 * UserComponentImpl.this.
 */
public final class UserComponentImpl implements UserComponent {
  /**
   * Despite its name, this yields the UserApi. Because initialize wraps it in DoubleCheck, all
   * captcha and token request factories in every subcomponent share the one cached instance.
   */
  private Provider<UserApi> userRepositoryProvider;
  
  /**
   * Yields Storage by asking the base compo on each get. Nothing is cached here, so repeated calls
   * return whatever getStorage returns at that moment.
   */
  private Provider<Storage> archLibProvider;
  
  private Provider<BaseActivityModule.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;
  
  /**
   * Holds the same object as baseActivitySubcomponentBuilderProvider, seen through the factory
   * type the activity map needs. The other five activity *InjectorFactory fields follow the same
   * pattern.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> baseActivityInjectorFactory;
  
  private Provider<PhoneLoginActivityModule.PhoneLoginActivitySubcomponent.Builder> phoneLoginActivitySubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends Activity>> phoneLoginActivityInjectorFactory;
  
  private Provider<UserInfoActivityModule.UserInfoActivitySubcomponent.Builder> userInfoActivitySubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends Activity>> userInfoActivityInjectorFactory;
  
  private Provider<EditNickNameActivityModule.EditNickNameActivitySubcomponent.Builder> editNickNameActivitySubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends Activity>> editNickNameActivityInjectorFactory;
  
  private Provider<WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent.Builder> wechatBindPhoneActivitySubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends Activity>> wechatBindPhoneActivityInjectorFactory;
  
  private Provider<EditGenderActivityModule.EditGenderActivitySubcomponent.Builder> editGenderActivitySubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends Activity>> editGenderActivityInjectorFactory;
  
  /**
   * Maps each of the six activity classes to the provider of its subcomponent builder.
   * activityInjector resolves an activity against this map when it is injected.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorMap;
  
  private Provider<DispatchingAndroidInjector<Activity>> activityInjector;
  
  /**
   * This dispatcher and the next three are backed by empty maps. They exist so that
   * InjectorDelegate_MembersInjector gets all seven arguments, but none of them can find a factory
   * for any instance.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;
  
  private Provider<DispatchingAndroidInjector<Fragment>> appFragmentInjector;
  
  private Provider<DispatchingAndroidInjector<Service>> serviceInjector;
  
  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;
  
  private Provider<PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent.Builder> phoneLoginFragmentSubcomponentBuilderProvider;
  
  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>> phoneLoginFragmentInjectorFactory;
  
  /**
   * Keyed by support-library Fragment classes, which are a separate type from the
   * android.app.Fragment used by appFragmentInjector. Its only key is PhoneLoginFragment.
   */
  private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> supportFragmentInjectorMap;
  
  /**
   * Support-fragment dispatcher. It is handed to InjectorDelegate and to the members injectors of
   * five of the activities (all except BaseActivity, whose injection is a no-op).
   */
  private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentInjector;
  
  /**
   * Supplies the CompoEntry list that InjectorDelegate receives alongside the dispatchers.
   */
  private Provider<List<CompoEntry>> compoLibListProvider;
  
  private MembersInjector<InjectorDelegate> compoLibInjector;
  
  private Provider<UserSession> coreProvider;
  
  /**
   * The constructor is private, so the only way in is UserComponentBuilder.build, which has
   * already rejected a missing base compo or application. The assert only runs when the JVM has
   * assertions enabled.
   */
  private UserComponentImpl(UserComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  /**
   * Returns a fresh, empty builder. Both setBaseCompo and setApplication must be called before
   * build, or build throws IllegalStateException.
   */
  public static UserComponent.Builder builder() {  
    return new UserComponentBuilder();
  }
  
  @SuppressWarnings("unchecked")
  private void initialize(final UserComponentBuilder builder) {  
    // get creates a new builder on every call. So each injected BaseActivity gets its own builder
    // and subcomponent, and no seeded instance leaks from one screen to the next. The five other
    // anonymous factories below behave the same way.
    this.baseActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public BaseActivityModule.BaseActivitySubcomponent.Builder create() {
        return new BaseActivitySubcomponentBuilder();
      }
    };
    
    // The raw cast lets the builder provider serve as the factory provider without a second
    // object. This only holds if the builder type is an AndroidInjector.Factory. When the
    // dispatcher calls create(instance) on it, the instance is seeded and build is called.
    this.baseActivityInjectorFactory = (Provider) baseActivitySubcomponentBuilderProvider;
    
    this.phoneLoginActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public PhoneLoginActivityModule.PhoneLoginActivitySubcomponent.Builder create() {
        return new PhoneLoginActivitySubcomponentBuilder();
      }
    };
    
    this.phoneLoginActivityInjectorFactory = (Provider) phoneLoginActivitySubcomponentBuilderProvider;
    
    this.userInfoActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public UserInfoActivityModule.UserInfoActivitySubcomponent.Builder create() {
        return new UserInfoActivitySubcomponentBuilder();
      }
    };
    
    this.userInfoActivityInjectorFactory = (Provider) userInfoActivitySubcomponentBuilderProvider;
    
    this.editNickNameActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public EditNickNameActivityModule.EditNickNameActivitySubcomponent.Builder create() {
        return new EditNickNameActivitySubcomponentBuilder();
      }
    };
    
    this.editNickNameActivityInjectorFactory = (Provider) editNickNameActivitySubcomponentBuilderProvider;
    
    this.wechatBindPhoneActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent.Builder create() {
        return new WechatBindPhoneActivitySubcomponentBuilder();
      }
    };
    
    this.wechatBindPhoneActivityInjectorFactory = (Provider) wechatBindPhoneActivitySubcomponentBuilderProvider;
    
    this.editGenderActivitySubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public EditGenderActivityModule.EditGenderActivitySubcomponent.Builder create() {
        return new EditGenderActivitySubcomponentBuilder();
      }
    };
    
    this.editGenderActivityInjectorFactory = (Provider) editGenderActivitySubcomponentBuilderProvider;
    
    // Sized for six entries, matching the six puts. The dispatcher looks entries up by the
    // activity's runtime class. For example, injecting a PhoneLoginActivity reaches
    // phoneLoginActivityInjectorFactory, which creates a new
    // PhoneLoginActivitySubcomponentBuilder, seeds the activity and builds
    // PhoneLoginActivitySubcomponentImpl. An activity class without an entry has no injector here.
    this.activityInjectorMap = MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(6).put(BaseActivity.class, baseActivityInjectorFactory).put(PhoneLoginActivity.class, phoneLoginActivityInjectorFactory).put(UserInfoActivity.class, userInfoActivityInjectorFactory).put(EditNickNameActivity.class, editNickNameActivityInjectorFactory).put(WechatBindPhoneActivity.class, wechatBindPhoneActivityInjectorFactory).put(EditGenderActivity.class, editGenderActivityInjectorFactory).build();
    
    this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorMap);
    // Each of these four dispatchers wraps an empty map, so any attempt to inject a
    // BroadcastReceiver, an app Fragment, a Service or a ContentProvider through them finds no
    // factory.
    this.broadcastReceiverInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    this.appFragmentInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty());
    this.serviceInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>empty());
    this.contentProviderInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());
    this.phoneLoginFragmentSubcomponentBuilderProvider = new dagger.internal.Factory() {
      @Override
      public Object get() {
        return create();
      }

      public PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent.Builder create() {
        return new PhoneLoginFragmentSubcomponentBuilder();
      }
    };
    
    this.phoneLoginFragmentInjectorFactory = (Provider) phoneLoginFragmentSubcomponentBuilderProvider;
    
    // Single-entry map, capacity one. A PhoneLoginFragment resolves to a new
    // PhoneLoginFragmentSubcomponentBuilder, the same way the activity map resolves activities.
    this.supportFragmentInjectorMap = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(1).put(PhoneLoginFragment.class, phoneLoginFragmentInjectorFactory).build();
    
    this.fragmentInjector = DispatchingAndroidInjector_Factory.create(supportFragmentInjectorMap);
    // CompoLibListProvider, CoreProvider and ArchLibProvider all read builder.baseCompo. The
    // builder has already checked that it is non-null, so each provider keeps a usable
    // CompoComponent reference.
    this.compoLibListProvider = new CompoLibListProvider(builder.baseCompo);
    
    // The argument order must match InjectorDelegate_MembersInjector.create's parameters. All seven
    // providers above have to be non-null at this point.
    this.compoLibInjector = InjectorDelegate_MembersInjector.create(activityInjector, broadcastReceiverInjector, appFragmentInjector, serviceInjector, contentProviderInjector, fragmentInjector, compoLibListProvider);
    this.coreProvider = new CoreProvider(builder.baseCompo);
    
    // DoubleCheck memoizes the result. The first get runs UserApiModuleProvideUserApiFactory over
    // UserRepositoryFactory and stores the UserApi, and every later get returns that stored
    // instance, even when called from different threads.
    this.userRepositoryProvider = DoubleCheck.provider(UserApiModuleProvideUserApiFactory.create(UserRepositoryFactory.create()));
    
    this.archLibProvider = new ArchLibProvider(builder.baseCompo);
    
  }
  
  /**
   * Injects the seven fields that compoLibInjector was created with in initialize: the six
   * dispatching injectors and the compo list provider.
   */
  @Override
  public void inject(InjectorDelegate instance) {  
    // This only affects InjectorDelegate instances passed in explicitly. Nothing here is injected
    // automatically.
    compoLibInjector.injectMembers(instance);
  }
  
  /**
   * Reached through baseActivityInjectorFactory. The dispatcher calls seedInstance and then build.
   * The seeded activity is only checked, not used by the subcomponent.
   */
  private final class BaseActivitySubcomponentBuilder extends BaseActivityModule.BaseActivitySubcomponent.Builder {
    private BaseActivity baseActivity;
    
    @Override
    public BaseActivityModule.BaseActivitySubcomponent build() {  
      // Calling build without a prior seedInstance fails here. A null passed to seedInstance fails
      // earlier, in checkNotNull. Every other subcomponent builder below repeats both checks.
      if (baseActivity == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(BaseActivity baseActivity) {  
      this.baseActivity = Preconditions.checkNotNull(baseActivity);
    }
  }
  
  /**
   * Holds no providers, since a BaseActivity receives no dependencies from this graph.
   */
  private final class BaseActivitySubcomponentImpl implements BaseActivityModule.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {  
      assert builder != null;
    }
    
    @Override
    public void inject(BaseActivity instance) {  
      // The no-op injector leaves the instance untouched. The map entry still matters: without it
      // a BaseActivity would have no factory in activityInjectorMap at all.
      MembersInjectors.noOp().injectMembers(instance);
    }
  }
  
  private final class PhoneLoginActivitySubcomponentBuilder extends PhoneLoginActivityModule.PhoneLoginActivitySubcomponent.Builder {
    private PhoneLoginActivity phoneLoginActivity;
    
    @Override
    public PhoneLoginActivityModule.PhoneLoginActivitySubcomponent build() {  
      if (phoneLoginActivity == null) {
        throw new IllegalStateException(PhoneLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new PhoneLoginActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(PhoneLoginActivity phoneLoginActivity) {  
      this.phoneLoginActivity = Preconditions.checkNotNull(phoneLoginActivity);
    }
  }
  
  /**
   * Its only dependency is the root's support-fragment dispatcher.
   */
  private final class PhoneLoginActivitySubcomponentImpl implements PhoneLoginActivityModule.PhoneLoginActivitySubcomponent {
    private MembersInjector<PhoneLoginActivity> phoneLoginActivityInjector;
    
    private PhoneLoginActivitySubcomponentImpl(PhoneLoginActivitySubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final PhoneLoginActivitySubcomponentBuilder builder) {  
      // UserComponentImpl.this.fragmentInjector reads the root field that was set in initialize.
      // This subcomponent does not create a new dispatcher per activity.
      this.phoneLoginActivityInjector = PhoneLoginActivityMembersInjector.create(UserComponentImpl.this.fragmentInjector);
    }
    
    @Override
    public void inject(PhoneLoginActivity instance) {  
      phoneLoginActivityInjector.injectMembers(instance);
    }
  }
  
  private final class PhoneLoginFragmentSubcomponentBuilder extends PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent.Builder {
    private PhoneLoginFragment phoneLoginFragment;
    
    @Override
    public PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent build() {  
      if (phoneLoginFragment == null) {
        throw new IllegalStateException(PhoneLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneLoginFragmentSubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(PhoneLoginFragment phoneLoginFragment) {  
      this.phoneLoginFragment = Preconditions.checkNotNull(phoneLoginFragment);
    }
  }
  
  /**
   * Builds a chain for each fragment. Request providers feed the presenter members injector, that
   * injector and UserSession feed the presenter provider, and the presenter provider and Storage
   * feed the fragment injector. Each field is passed to the next, so the assignment order below
   * cannot be shuffled.
   */
  private final class PhoneLoginFragmentSubcomponentImpl implements PhoneLoginFragmentModule.PhoneLoginFragmentSubcomponent {
    private Provider<PhoneCaptchaRequest> phoneCaptchaRequestProvider;
    
    private Provider<TokenRequest> tokenRequestProvider;
    
    private MembersInjector<PhoneLoginPresenter> phoneLoginPresenterInjector;
    
    private Provider<PhoneLoginPresenter> phoneLoginPresenterProvider;
    
    private MembersInjector<PhoneLoginFragment> phoneLoginFragmentInjector;
    
    private PhoneLoginFragmentSubcomponentImpl(PhoneLoginFragmentSubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final PhoneLoginFragmentSubcomponentBuilder builder) {  
      // The request objects get a no-op members injector, so they receive no field injection. They
      // are built with userRepositoryProvider, so both requests share the single cached UserApi.
      this.phoneCaptchaRequestProvider = PhoneCaptchaRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      this.tokenRequestProvider = TokenRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      // The members injector takes the phone captcha and token providers in this order, which must
      // match the parameter order of PhoneLoginPresenterMembersInjector.create.
      this.phoneLoginPresenterInjector = PhoneLoginPresenterMembersInjector.create(phoneCaptchaRequestProvider, tokenRequestProvider);
      
      // The presenter provider gets both the members injector built just above and the root's
      // UserSession provider.
      this.phoneLoginPresenterProvider = PhoneLoginPresenterFactory.create(phoneLoginPresenterInjector,coreProvider);
      
      // The fragment receives the support-fragment dispatcher, a provider of fully injected
      // presenters and the root's Storage provider.
      this.phoneLoginFragmentInjector = PhoneLoginFragmentMembersInjector.create(UserComponentImpl.this.fragmentInjector,phoneLoginPresenterProvider,archLibProvider);
    }
    
    @Override
    public void inject(PhoneLoginFragment instance) {  
      phoneLoginFragmentInjector.injectMembers(instance);
    }
  }
  
  private final class UserInfoActivitySubcomponentBuilder extends UserInfoActivityModule.UserInfoActivitySubcomponent.Builder {
    private UserInfoActivity userInfoActivity;
    
    @Override
    public UserInfoActivityModule.UserInfoActivitySubcomponent build() {  
      if (userInfoActivity == null) {
        throw new IllegalStateException(UserInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new UserInfoActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(UserInfoActivity userInfoActivity) {  
      this.userInfoActivity = Preconditions.checkNotNull(userInfoActivity);
    }
  }
  
  /**
   * Chain for UserInfoActivity: a presenter members injector, then a presenter provider, then the
   * activity injector. No captcha requests are involved.
   */
  private final class UserInfoActivitySubcomponentImpl implements UserInfoActivityModule.UserInfoActivitySubcomponent {
    private MembersInjector<UserInfoPresenter> userInfoPresenterInjector;
    
    private Provider<UserInfoPresenter> userInfoPresenterProvider;
    
    private MembersInjector<UserInfoActivity> userInfoActivityInjector;
    
    private UserInfoActivitySubcomponentImpl(UserInfoActivitySubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final UserInfoActivitySubcomponentBuilder builder) {  
      // Here the presenter injector receives UserRepositoryFactory.create() itself rather than
      // userRepositoryProvider, so nothing it yields passes through the DoubleCheck cache.
      // UserSession comes from the base compo on each get.
      this.userInfoPresenterInjector = UserInfoPresenterMembersInjector.create(UserRepositoryFactory.create(),coreProvider);
      
      // This presenter factory takes only the members injector. UserSession reaches the presenter
      // through field injection instead.
      this.userInfoPresenterProvider = UserInfoPresenterFactory.create(userInfoPresenterInjector);
      
      // The activity gets the dispatcher, UserSession and the presenter provider, in the order the
      // create method expects.
      this.userInfoActivityInjector = UserInfoMembersInjector.create(UserComponentImpl.this.fragmentInjector,coreProvider,userInfoPresenterProvider);
    }
    
    @Override
    public void inject(UserInfoActivity instance) {  
      userInfoActivityInjector.injectMembers(instance);
    }
  }
  
  private final class EditNickNameActivitySubcomponentBuilder extends EditNickNameActivityModule.EditNickNameActivitySubcomponent.Builder {
    private EditNickNameActivity editNickNameActivity;
    
    @Override
    public EditNickNameActivityModule.EditNickNameActivitySubcomponent build() {  
      if (editNickNameActivity == null) {
        throw new IllegalStateException(EditNickNameActivity.class.getCanonicalName() + " must be set");
      }
      return new EditNickNameActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(EditNickNameActivity editNickNameActivity) {  
      this.editNickNameActivity = Preconditions.checkNotNull(editNickNameActivity);
    }
  }
  
  /**
   * Same layering as the other screens, with a single SmsLoginRequest provider feeding the
   * presenter.
   */
  private final class EditNickNameActivitySubcomponentImpl implements EditNickNameActivityModule.EditNickNameActivitySubcomponent {
    private Provider<SmsLoginRequest> smsLoginRequestProvider;
    
    private MembersInjector<EditNickNamePresenter> editNickNamePresenterInjector;
    
    private Provider<EditNickNamePresenter> editNickNamePresenterProvider;
    
    private MembersInjector<EditNickNameActivity> editNickNameActivityInjector;
    
    private EditNickNameActivitySubcomponentImpl(EditNickNameActivitySubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final EditNickNameActivitySubcomponentBuilder builder) {  
      // The SmsLoginRequest is built from the shared cached UserApi and needs no field injection.
      this.smsLoginRequestProvider = SmsLoginRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      this.editNickNamePresenterInjector = EditNickNamePresenterMembersInjector.create(smsLoginRequestProvider);
      
      // UserSession is given to the presenter factory here, not to its members injector, which
      // only receives the SMS login request provider.
      this.editNickNamePresenterProvider = EditNickNamePresenterFactory.create(editNickNamePresenterInjector,coreProvider);
      
      this.editNickNameActivityInjector = EditNickNameMembersInjector.create(UserComponentImpl.this.fragmentInjector,coreProvider,editNickNamePresenterProvider);
    }
    
    @Override
    public void inject(EditNickNameActivity instance) {  
      editNickNameActivityInjector.injectMembers(instance);
    }
  }
  
  private final class WechatBindPhoneActivitySubcomponentBuilder extends WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent.Builder {
    private WechatBindPhoneActivity wechatBindPhoneActivity;
    
    @Override
    public WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent build() {  
      if (wechatBindPhoneActivity == null) {
        throw new IllegalStateException(WechatBindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new WechatBindPhoneActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(WechatBindPhoneActivity wechatBindPhoneActivity) {  
      this.wechatBindPhoneActivity = Preconditions.checkNotNull(wechatBindPhoneActivity);
    }
  }
  
  /**
   * Needs four request types, all from the shared UserApi, which are injected together with
   * UserSession into the presenter.
   */
  private final class WechatBindPhoneActivitySubcomponentImpl implements WechatBindPhoneActivityModule.WechatBindPhoneActivitySubcomponent {
    private Provider<ImageCaptchaRequest> imageCaptchaRequestProvider;
    
    private Provider<SmsRegisterRequest> smsRegisterRequestProvider;
    
    private Provider<SmsCaptchaRequest> smsCaptchaRequestProvider;
    
    private Provider<ActivityCaptchaRequest> activityCaptchaRequestProvider;
    
    private MembersInjector<WechatBindPhonePresenter> wechatBindPhonePresenterInjector;
    
    private Provider<WechatBindPhonePresenter> wechatBindPhonePresenterProvider;
    
    private MembersInjector<WechatBindPhoneActivity> wechatBindPhoneActivityInjector;
    
    private WechatBindPhoneActivitySubcomponentImpl(WechatBindPhoneActivitySubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final WechatBindPhoneActivitySubcomponentBuilder builder) {  
      this.imageCaptchaRequestProvider = ImageCaptchaRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      this.smsRegisterRequestProvider = SmsRegisterRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      this.smsCaptchaRequestProvider = SmsCaptchaRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      this.activityCaptchaRequestProvider = ActivityCaptchaRequestFactory.create(MembersInjectors.noOp(), userRepositoryProvider);
      
      // The argument order is UserSession, image captcha, SMS register, SMS captcha, activity
      // captcha. It must match WechatBindPhonePresenterMembersInjector.create, because the four
      // request providers are positional.
      this.wechatBindPhonePresenterInjector = WechatBindPhonePresenterMembersInjector.create(UserComponentImpl.this.coreProvider,imageCaptchaRequestProvider,smsRegisterRequestProvider,smsCaptchaRequestProvider,activityCaptchaRequestProvider);
      
      this.wechatBindPhonePresenterProvider = WechatBindPhonePresenterFactory.create(wechatBindPhonePresenterInjector);
      
      // Unlike UserInfo, EditNickName and EditGender, this activity injector receives no
      // UserSession provider, only the dispatcher and the presenter provider.
      this.wechatBindPhoneActivityInjector = WechatBindPhoneMembersInjector.create(UserComponentImpl.this.fragmentInjector,wechatBindPhonePresenterProvider);
    }
    
    @Override
    public void inject(WechatBindPhoneActivity instance) {  
      wechatBindPhoneActivityInjector.injectMembers(instance);
    }
  }
  
  private final class EditGenderActivitySubcomponentBuilder extends EditGenderActivityModule.EditGenderActivitySubcomponent.Builder {
    private EditGenderActivity editGenderActivity;
    
    @Override
    public EditGenderActivityModule.EditGenderActivitySubcomponent build() {  
      if (editGenderActivity == null) {
        throw new IllegalStateException(EditGenderActivity.class.getCanonicalName() + " must be set");
      }
      return new EditGenderActivitySubcomponentImpl(this);
    }
    
    @Override
    public void seedInstance(EditGenderActivity editGenderActivity) {  
      this.editGenderActivity = Preconditions.checkNotNull(editGenderActivity);
    }
  }
  
  /**
   * Mirrors the UserInfo chain, but the presenter members injector takes its two arguments in the
   * opposite order: UserSession first, then UserRepositoryFactory.
   */
  private final class EditGenderActivitySubcomponentImpl implements EditGenderActivityModule.EditGenderActivitySubcomponent {
    private MembersInjector<EditGenderPresenter> editGenderPresenterInjector;
    
    private Provider<EditGenderPresenter> editGenderPresenterProvider;
    
    private MembersInjector<EditGenderActivity> editGenderActivityInjector;
    
    private EditGenderActivitySubcomponentImpl(EditGenderActivitySubcomponentBuilder builder) {  
      assert builder != null;
      initialize(builder);
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final EditGenderActivitySubcomponentBuilder builder) {  
      // Like UserInfo, this uses UserRepositoryFactory.create() directly instead of the
      // DoubleCheck-wrapped userRepositoryProvider.
      this.editGenderPresenterInjector = EditGenderPresenterMembersInjector.create(coreProvider,UserRepositoryFactory.create());
      
      this.editGenderPresenterProvider = EditGenderPresenterFactory.create(editGenderPresenterInjector);
      
      this.editGenderActivityInjector = EditGenderMembersInjector.create(UserComponentImpl.this.fragmentInjector,coreProvider,editGenderPresenterProvider);
    }
    
    @Override
    public void inject(EditGenderActivity instance) {  
      editGenderActivityInjector.injectMembers(instance);
    }
  }
  
  /**
   * Adapts CompoComponent.getCompoList to a Provider. It is static, so it keeps only the compo
   * reference and not the outer component.
   */
  private static class CompoLibListProvider implements Provider<List<CompoEntry>> {
    private final CompoComponent compoComponent;
    
    CompoLibListProvider(CompoComponent compoComponent) {  
      this.compoComponent = compoComponent;
    }
    
    @Override
    public List<CompoEntry> get() {  
      return provide();
    }
    
    public List<CompoEntry> provide() {  
      // Calls the base compo on every get, with no caching. A null result becomes a
      // NullPointerException carrying this message, not a null handed to InjectorDelegate.
      return Preconditions.checkNotNull(compoComponent.getCompoList(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Adapts CompoComponent.getCoreService to a Provider of UserSession. Each get asks the base
   * compo again, and a null result throws NullPointerException.
   */
  private static class CoreProvider implements Provider<UserSession> {
    private final CompoComponent compoComponent;
    
    CoreProvider(CompoComponent compoComponent) {  
      this.compoComponent = compoComponent;
    }
    
    @Override
    public UserSession get() {  
      return provide();
    }
    
    public UserSession provide() {  
      return Preconditions.checkNotNull(compoComponent.getCoreService(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Adapts CompoComponent.getStorage to a Provider of Storage. Each get asks the base compo again,
   * and a null result throws NullPointerException.
   */
  private static class ArchLibProvider implements Provider<Storage> {
    private final CompoComponent compoComponent;
    
    ArchLibProvider(CompoComponent compoComponent) {  
      this.compoComponent = compoComponent;
    }
    
    @Override
    public Storage get() {  
      return provide();
    }
    
    public Storage provide() {  
      return Preconditions.checkNotNull(compoComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  /**
   * Collects the two required inputs. The set* methods return the interface type, and the bind*
   * methods return this concrete builder, so both styles of chaining work on the same state.
   */
  private static final class UserComponentBuilder implements UserComponent.Builder {
    private CompoComponent baseCompo;
    
    private Application application;
    
    @Override
    public UserComponent.Builder setApplication(Application application) {  
      return bindApplication(application);
    }
    
    @Override
    public UserComponent.Builder setBaseCompo(CompoComponent baseCompo) {  
      return bindBaseCompo(baseCompo);
    }
    
    @Override
    public UserComponent build() {  
      // The base compo is checked first. If both inputs are missing, the error names
      // CompoComponent.
      if (baseCompo == null) {
        throw new IllegalStateException(CompoComponent.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new UserComponentImpl(this);
    }
    
    /**
     * A null argument fails here with NullPointerException at the time it is set, so build's null
     * check only catches an input that was never set.
     */
    public UserComponentBuilder bindApplication(Application application) {  
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
    
    public UserComponentBuilder bindBaseCompo(CompoComponent baseCompo) {  
      this.baseCompo = Preconditions.checkNotNull(baseCompo);
      return this;
    }
  }
}
