/*
 * Builds the dependency graph for the live-course screens. LiveComponentBuilder collects the base
 * CompoComponent, the Application and an optional LiveModule, and initialize turns them into
 * providers that later objects pull from. inject gives an InjectorDelegate six dispatching
 * injectors plus the compo list: the activity dispatcher maps four activity classes and the
 * support-fragment dispatcher maps six fragment classes to subcomponent builders. When a mapped
 * screen is dispatched, its builder is seeded with that instance and builds a subcomponent. The
 * subcomponent wires loaders over the shared LiveRepository provider into presenters, then into
 * the screen's members injector. Outer fields such as coreProvider, dataSourceProvider,
 * contextProvider and fragmentInjectorMap are read by the subcomponents, so initialize must finish
 * before any dispatch happens.
 */
package com.garvavan.edu.live.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.compo.lib.CompoEntry;
import com.garvavan.compo.lib.inject.InjectorDelegate;
import com.garvavan.compo.lib.inject.InjectorDelegate_MembersInjector;
import com.garvavan.edu.basecompo.CompoComponent;
import com.garvavan.edu.core.UserSession;
import com.garvavan.edu.data.repositoryimp.UserDataRepositoryImp_Factory;
import com.garvavan.edu.di.activity.CourseRepositoryFactory;
import com.garvavan.edu.di.activity.LoginSelectActivityModule;
import com.garvavan.edu.domain.UserDataUseCase_WechatLoginUseCase_Factory;
import com.garvavan.edu.live.api.LiveRoomRepository;
import com.garvavan.edu.live.api.LiveRoomRepositoryMembersInjector;
import com.garvavan.edu.live.di.module.ActiveFragmentModule.ActiveFragmentSubcomponent;
import com.garvavan.edu.live.di.module.ChatFragmentModule.ChatFragmentSubcomponent;
import com.garvavan.edu.live.di.module.GtLiveRoomActivityModule.GtLiveRoomActivitySubcomponent;
import com.garvavan.edu.live.di.module.LiveModule;
import com.garvavan.edu.live.di.module.LiveRepositoryProvider;
import com.garvavan.edu.live.di.module.LiveRoomActivityModule.LiveRoomActivitySubcomponent;
import com.garvavan.edu.live.di.module.LiveTabPageFragmentModule.LiveTabPageFragmentSubcomponent;
import com.garvavan.edu.live.di.module.PlayBackChatFragmentModule.PlayBackChatFragmentSubcomponent;
import com.garvavan.edu.live.di.module.PlayBackFragmentModule.PlayBackFragmentSubcomponent;
import com.garvavan.edu.live.di.module.PlayBackLiveRoomActivityModule.PlayBackLiveRoomActivitySubcomponent;
import com.garvavan.edu.live.di.module.VipServiceFragmentModule.VipServiceFragmentSubcomponent;
import com.garvavan.edu.live.loader.ChatHistoryLoader;
import com.garvavan.edu.live.loader.ChatHistoryLoaderMembersInjector;
import com.garvavan.edu.live.loader.ChatHistoryLoaderFactory;
import com.garvavan.edu.live.loader.ChatMessageSender;
import com.garvavan.edu.live.loader.ChatMessageSenderFactory;
import com.garvavan.edu.live.loader.ChatMessageSenderMembersInjector;
import com.garvavan.edu.live.loader.CourseListLoader;
import com.garvavan.edu.live.loader.CourseListLoaderFactory;
import com.garvavan.edu.live.loader.CourseStatusLoader;
import com.garvavan.edu.live.loader.CourseStatusLoaderFactory;
import com.garvavan.edu.live.loader.CourseStatusLoaderMembersInjector;
import com.garvavan.edu.live.loader.CourseStatusView;
import com.garvavan.edu.live.loader.LiveDataLoaderFactory;
import com.garvavan.edu.live.loader.LiveDataLoaderMembersInjector;
import com.garvavan.edu.live.loader.CourseVideoLoader;
import com.garvavan.edu.live.loader.CourseVideoLoaderMembersInjector;
import com.garvavan.edu.live.loader.CourseVideoLoaderFactory;
import com.garvavan.edu.live.loader.LivePresenter;
import com.garvavan.edu.live.loader.LivePresenterMembersInjector;
import com.garvavan.edu.live.loader.LivePresenterFactory;
import com.garvavan.edu.live.loader.LiveRepository;
import com.garvavan.edu.live.loader.OpenCourseListView;
import com.garvavan.edu.live.loader.OpenCourseListViewFactory;
import com.garvavan.edu.live.loader.OpenCourseListViewMembersInjector;
import com.garvavan.edu.live.loader.RoomInfoLoader;
import com.garvavan.edu.live.loader.RoomInfoLoaderMembersInjector;
import com.garvavan.edu.live.loader.RoomInfoLoaderFactory;
import com.garvavan.edu.live.loader.TeacherDetailLoader;
import com.garvavan.edu.live.loader.TeacherDetailLoaderMembersInjector;
import com.garvavan.edu.live.loader.TeacherDetailLoaderFactory;
import com.garvavan.edu.live.loader.VideoDetailLoader;
import com.garvavan.edu.live.loader.VideoDetailLoaderMembersInjector;
import com.garvavan.edu.live.loader.VideoDetailLoaderFactory;
import com.garvavan.edu.live.ui.ActiveFragment;
import com.garvavan.edu.live.ui.ActivePresenter;
import com.garvavan.edu.live.ui.ActivePresenterFactory;
import com.garvavan.edu.live.ui.LiveTabPageFragment;
import com.garvavan.edu.live.ui.LiveTabPageFragmentInjector;
import com.garvavan.edu.live.ui.LiveTabPagePresenter;
import com.garvavan.edu.live.ui.LiveTabPagePresenterFactory;
import com.garvavan.edu.live.ui.LiveTabPagePresenterInjector;
import com.garvavan.edu.live.ui.PlayBackFragment;
import com.garvavan.edu.live.ui.PlayBackPresenter;
import com.garvavan.edu.live.ui.PlayBackPresenterFactory;
import com.garvavan.edu.live.ui.VipServiceFragment;
import com.garvavan.edu.live.ui.VipServicePresenter;
import com.garvavan.edu.live.ui.VipServicePresenterFactory;
import com.garvavan.edu.live.ui.VipServicePresenterInjector;
import com.garvavan.edu.live.ui.chat.live.ChatFragment;
import com.garvavan.edu.live.ui.chat.playback.ChatPresenter;
import com.garvavan.edu.live.ui.chat.playback.PlayBackChatFragment;
import com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivity;
import com.garvavan.edu.live.ui.gtlive.GTLiveRoomPresenter;
import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivity;
import com.garvavan.edu.live.ui.playback.PlayBackLiveRoomPresenter;
import com.garvavan.edu.live.ui.videolive.LiveRoomActivity;
import com.garvavan.edu.live.ui.videolive.LiveRoomPresenter;
import com.garvavan.edu.presenter.user.LoginPresenterFactory;
import com.garvavan.edu.presenter.user.LoginPresenterMembersInjector;
import com.garvavan.edu.ui.LoginSelectActivity;
import com.garvavan.edu.ui.LoginSelectActivityInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/** Dagger component wiring the live rooms and their fragments. */
public final class LiveComponentImpl implements LiveComponent {
  /**
   * Supplies the compo list that InjectorDelegate receives. It is assigned first in initialize
   * because componentInjector is built from it further down.
   */
  private Provider<List<CompoEntry>> chatItemsProvider;

  /**
   * Bridges the base component's compo list into this graph. A null list fails fast with a
   * NullPointerException carrying the message below, instead of reaching an InjectorDelegate as null.
   */
  private static class ChatItemsProvider implements Provider<List<CompoEntry>> {
    /**
     * Base component the list is read from. Nothing is cached, so each get returns whatever
     * getCompoList gives at that moment.
     */
    private final CompoComponent component;

    /**
     * Keeps the component itself rather than its list, so building this bridge does not query the
     * base component yet.
     */
    ChatItemsProvider(CompoComponent component) {
      this.component = component;
    }

    @Override
    public List<CompoEntry> get() {
      // Each call reaches back into the base component. No copy of the list is held here between
      // calls.
      return Preconditions.checkNotNull(
          component.getCompoList(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Private, so instances come only from LiveComponentBuilder.build, which has already rejected a
   * missing base component or application. The assert runs only when assertions are enabled, so
   * build is the check that always applies.
   */
  private LiveComponentImpl(LiveComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder on each call. Two components built from separate builders share no
   * providers.
   */
  public static LiveComponent.Builder builder() {
    return new LiveComponentBuilder();
  }

  /**
   * Assigns every outer field in dependency order. Each statement may only read fields set above
   * it; reading one before its assignment would pass null into the factory that captures it.
   */
  private void initialize(final LiveComponentBuilder builder) {
    // The list is only requested from the base component when an InjectorDelegate is actually
    // injected.
    this.chatItemsProvider =
        new ChatItemsProvider(builder.basecompo);
    // Each get returns a new LiveRoomSubcomponentBuilder. Every LiveRoomActivity dispatch
    // therefore seeds and builds its own subcomponent, with its own loader and presenter
    // providers.
    this.liveRoomBuilderProvider =
        new dagger.internal.Factory<LiveRoomActivitySubcomponent.Builder>() {
          @Override
          public LiveRoomActivitySubcomponent.Builder get() {
            return new LiveRoomSubcomponentBuilder();
          }
        };
    // The raw cast reuses the builder provider as the AndroidInjector.Factory provider the
    // dispatch map expects. This works because the builder overrides seedInstance and build, which
    // AndroidInjector.Builder.create runs in that order, so build sees the seeded activity.
    this.liveRoomInjectorFactory =
        (Provider) liveRoomBuilderProvider;
    // Same pattern for GTLiveRoomActivity: a fresh GTRoomSubcomponentBuilder per request, so no
    // builder is shared between two activities.
    this.gtRoomBuilderProvider =
        new dagger.internal.Factory<GtLiveRoomActivitySubcomponent.Builder>() {
          @Override
          public GtLiveRoomActivitySubcomponent.Builder get() {
            return new GTRoomSubcomponentBuilder();
          }
        };
    // Raw cast as for the live room, so the map below can key this provider by
    // GTLiveRoomActivity.class.
    this.gtRoomInjectorFactory =
        (Provider) gtRoomBuilderProvider;
    // Fresh builder for the playback room activity. Its subcomponent builds the same five loaders
    // as the two live rooms.
    this.playBackRoomBuilderProvider =
        new dagger.internal.Factory<PlayBackLiveRoomActivitySubcomponent.Builder>() {
          @Override
          public PlayBackLiveRoomActivitySubcomponent.Builder get() {
            return new PlayBackRoomSubcomponentBuilder();
          }
        };
    // Cast so the playback room builder can sit in the activity map next to the other three
    // factories.
    this.playBackRoomInjectorFactory =
        (Provider) playBackRoomBuilderProvider;
    // The module's own start (TestActivity) opens the app's login screen through
    // Navigator.openLoginSelect, so this component injects it too.
    this.loginSelectInjectorFactory =
        (Provider) new dagger.internal.Factory<LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder>() {
          @Override
          public LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder get() {
            // build on this builder returns a LoginSelectSubcomponentImpl. That subcomponent
            // assembles its injector as a field initializer, so coreProvider, contextProvider and
            // fragmentInjectorMap are read at that moment, after initialize has returned.
            return new LoginSelectSubcomponentBuilder();
          }
        };
    // Keys are concrete activity classes. DispatchingAndroidInjector looks up the exact runtime
    // class, so an activity missing from this map fails to inject. The expected size of 4 matches
    // the four puts below.
    this.activityInjectorMap = MapProviderFactory
                                .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(4)
                                .put(LiveRoomActivity.class, liveRoomInjectorFactory)
                                .put(GTLiveRoomActivity.class, gtRoomInjectorFactory)
                                .put(PlayBackLiveRoomActivity.class, playBackRoomInjectorFactory)
                                .put(LoginSelectActivity.class, loginSelectInjectorFactory)
                                .build();
    // Not wrapped in DoubleCheck, so this component keeps no dispatcher instance of its own. Each
    // get goes back through this factory over the shared activityInjectorMap.
    this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorMap);
    // InjectorDelegate_MembersInjector.create takes one dispatcher per Android kind. Receivers,
    // framework fragments, services and content providers get empty maps here, so injecting any of
    // those through them finds no entry.
    this.broadcastReceiverInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    // android.app.Fragment is the framework class, not the support Fragment imported at the top.
    // The support kind is the one with entries, in fragmentInjectorMap.
    this.nativeFragmentInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    this.serviceInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    this.contentProviderInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.empty());
    // Builder provider for the live ChatFragment. Each dispatch of a ChatFragment gets a new
    // LiveChatSubcomponentBuilder.
    this.liveChatBuilderProvider =
        new dagger.internal.Factory<ChatFragmentSubcomponent.Builder>() {
          @Override
          public ChatFragmentSubcomponent.Builder get() {
            return new LiveChatSubcomponentBuilder();
          }
        };
    // Cast so the live chat builder can be stored in the fragment map as an
    // AndroidInjector.Factory.
    this.liveChatInjectorFactory =
        (Provider) liveChatBuilderProvider;
    // Builder provider for ActiveFragment, one new builder per dispatch.
    this.activeBuilderProvider =
        new dagger.internal.Factory<ActiveFragmentSubcomponent.Builder>() {
          @Override
          public ActiveFragmentSubcomponent.Builder get() {
            return new ActiveSubcomponentBuilder();
          }
        };
    // Cast for the fragment map, in the same way as the chat entry.
    this.activeInjectorFactory =
        (Provider) activeBuilderProvider;
    // Builder provider for VipServiceFragment, whose chain is the only one that passes the
    // repository to its loader as a factory argument.
    this.vipServiceBuilderProvider =
        new dagger.internal.Factory<VipServiceFragmentSubcomponent.Builder>() {
          @Override
          public VipServiceFragmentSubcomponent.Builder get() {
            return new VipServiceSubcomponentBuilder();
          }
        };
    // Cast for the fragment map.
    this.vipServiceInjectorFactory =
        (Provider) vipServiceBuilderProvider;
    // Builder provider for PlayBackChatFragment. It is distinct from the live chat entry, so the
    // two chat fragments get different presenters.
    this.playBackChatBuilderProvider =
        new dagger.internal.Factory<PlayBackChatFragmentSubcomponent.Builder>() {
          @Override
          public PlayBackChatFragmentSubcomponent.Builder get() {
            return new PlayBackChatSubcomponentBuilder();
          }
        };
    // Cast for the fragment map.
    this.playBackChatInjectorFactory =
        (Provider) playBackChatBuilderProvider;
    // Builder provider for PlayBackFragment, whose chain starts at an OpenCourseListView.
    this.playBackBuilderProvider =
        new dagger.internal.Factory<PlayBackFragmentSubcomponent.Builder>() {
          @Override
          public PlayBackFragmentSubcomponent.Builder get() {
            return new PlayBackSubcomponentBuilder();
          }
        };
    // Cast for the fragment map.
    this.playBackInjectorFactory =
        (Provider) playBackBuilderProvider;
    // Builder provider for LiveTabPageFragment. Its subcomponent is the only fragment one here
    // with no LiveRepository in its chain.
    this.liveTabPageBuilderProvider =
        new dagger.internal.Factory<LiveTabPageFragmentSubcomponent.Builder>() {
          @Override
          public LiveTabPageFragmentSubcomponent.Builder get() {
            return new LiveTabPageSubcomponentBuilder();
          }
        };
    // Last cast before the six providers are combined into a map.
    this.liveTabPageInjectorFactory =
        (Provider) liveTabPageBuilderProvider;
    // Six support-fragment entries, matching the builder size of 6. ChatFragment and
    // PlayBackChatFragment come from different packages and map to different subcomponents, so
    // live and playback chat are wired with different ChatPresenter classes.
    this.fragmentInjectorMapProvider = MapProviderFactory
                                         .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(6)
                                         .put(ChatFragment.class, liveChatInjectorFactory)
                                         .put(ActiveFragment.class, activeInjectorFactory)
                                         .put(VipServiceFragment.class, vipServiceInjectorFactory)
                                         .put(PlayBackChatFragment.class,
                                             playBackChatInjectorFactory)
                                         .put(PlayBackFragment.class, playBackInjectorFactory)
                                         .put(LiveTabPageFragment.class,
                                             liveTabPageInjectorFactory)
                                         .build();
    // Holds a dispatcher provider built from fragmentInjectorMapProvider. It is handed both to
    // InjectorDelegate and to the members injector of every activity and fragment wired below.
    this.fragmentInjectorMap = DispatchingAndroidInjector_Factory.create(fragmentInjectorMapProvider);
    // Arguments are positional and must stay in the parameter order of
    // InjectorDelegate_MembersInjector.create.
    this.componentInjector =
        InjectorDelegate_MembersInjector.create(
            activityInjector,
            broadcastReceiverInjector,
            nativeFragmentInjector,
            serviceInjector,
            contentProviderInjector,
            fragmentInjectorMap,
            chatItemsProvider);
    // CoreProvider fetches UserSession from the base component on each get. Nothing above reads it
    // during initialize; the login builder reads coreProvider only when it builds, which happens
    // after initialize returns.
    this.coreProvider = new CoreProvider(builder.basecompo);
    // LiveRoomRepository receives UserSession through member injection. The repository provider is
    // built on top of that injector.
    this.appRepositoryFactory = LiveRoomRepositoryMembersInjector.create(coreProvider);
    // The repository factory is given the members injector, so a LiveRoomRepository it creates can
    // have its UserSession set.
    this.appRepository = com.garvavan.edu.live.api.LiveRoomRepositoryFactory.create(appRepositoryFactory);
    // LiveRepositoryProvider combines the LiveModule and the repository provider into the
    // LiveRepository provider that eight subcomponents inject into their loaders. No DoubleCheck
    // wraps it here.
    this.dataSourceProvider =
        LiveRepositoryProvider.create(builder.liveModule, appRepository);
    // InstanceFactory returns the very Application given to the builder on every get.
    this.getApplicationProvider = InstanceFactory.create(builder.appContext);
    // The raw cast exposes the Application as a Context for the live ChatPresenter and the login
    // presenter. DoubleCheck keeps the first value it obtains.
    this.contextProvider =
        DoubleCheck.provider((Provider) getApplicationProvider);
    // Storage bridge from the base component. Only the LiveTabPage presenter injector reads it.
    this.archProvider = new ArchLibProvider(builder.basecompo);
  }

  /**
   * Fills an InjectorDelegate with the dispatching injectors and the compo list. No activity or fragment
   * subcomponent is built until one of those dispatchers is used.
   */
  @Override
  public void inject(InjectorDelegate compo) {
    // The same componentInjector serves every call. Separate delegates injected here therefore
    // draw on the same dispatcher factories and maps.
    componentInjector.injectMembers(compo);
  }

  /**
   * Repository provider that dataSourceProvider wraps. It is reached only through that wrapper.
   */
  private Provider<LiveRoomRepository> appRepository;

  /**
   * Sets UserSession on each LiveRoomRepository. Only appRepository consumes it.
   */
  private MembersInjector<LiveRoomRepository> appRepositoryFactory;

  /**
   * Shared LiveRepository source. A change to how the repository is built reaches all eight
   * subcomponents that read it, including both chats, the three rooms, Active, VipService and
   * PlayBack.
   */
  private Provider<LiveRepository> dataSourceProvider;

  /**
   * Returns the builder's Application unchanged.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Context view of the same Application, read by the live chat presenter and the login presenter.
   */
  private Provider<Context> contextProvider;

  /**
   * Storage provider, read only by the LiveTabPage presenter injector.
   */
  private Provider<Storage> archProvider;

  /**
   * Bridges UserSession from the base component. The base component is asked on every get rather
   * than once, so the session returned is whatever the base component holds at injection time.
   */
  private static class CoreProvider implements Provider<UserSession> {
    private final CompoComponent component;

    CoreProvider(CompoComponent component) {
      this.component = component;
    }

    @Override
    public UserSession get() {
      // A null session fails here with a NullPointerException, instead of being set on a
      // repository, presenter or fragment.
      return Preconditions.checkNotNull(
          component.getCoreService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Readers: the repository injector, the tab page and active presenters, the chat message sender,
   * ChatFragment's injector and both injectors of the login screen.
   */
  private Provider<UserSession> coreProvider;

  /**
   * Activity dispatcher handed to InjectorDelegate, backed by activityInjectorMap.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

  /**
   * Maps each of the four activity classes to a provider of its subcomponent builder, cast to
   * AndroidInjector.Factory.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorMap;

  /**
   * Dispatcher over an empty map; no receiver class has an entry.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;

  /**
   * Framework-fragment dispatcher with no entries. Support fragments go through
   * fragmentInjectorMap instead.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> nativeFragmentInjector;

  /**
   * Service dispatcher with no entries.
   */
  private Provider<DispatchingAndroidInjector<Service>> serviceInjector;

  /**
   * Content provider dispatcher with no entries.
   */
  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;

  /**
   * Support-fragment dispatcher. It is passed to InjectorDelegate and to every screen injector in
   * the subcomponents, including the login screen's.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorMap;

  /**
   * Fills an InjectorDelegate. It is built once in initialize and reused by each inject call.
   */
  private MembersInjector<InjectorDelegate> componentInjector;

  /**
   * Creates a new LiveTabPageSubcomponentBuilder per request.
   */
  private Provider<LiveTabPageFragmentSubcomponent.Builder>
      liveTabPageBuilderProvider;

  /**
   * The same provider as liveTabPageBuilderProvider, typed as a factory for the fragment map.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>>
      liveTabPageInjectorFactory;

  /**
   * Creates a new LiveRoomSubcomponentBuilder per request.
   */
  private Provider<LiveRoomActivitySubcomponent.Builder>
      liveRoomBuilderProvider;

  /**
   * The same provider, typed for the activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      liveRoomInjectorFactory;

  private Provider<GtLiveRoomActivitySubcomponent.Builder>
      gtRoomBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      gtRoomInjectorFactory;

  private Provider<PlayBackLiveRoomActivitySubcomponent.Builder>
      playBackRoomBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      playBackRoomInjectorFactory;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      loginSelectInjectorFactory;

  private Provider<ChatFragmentSubcomponent.Builder>
      liveChatBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      liveChatInjectorFactory;

  private Provider<ActiveFragmentSubcomponent.Builder>
      activeBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      activeInjectorFactory;

  private Provider<VipServiceFragmentSubcomponent.Builder>
      vipServiceBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      vipServiceInjectorFactory;

  private Provider<PlayBackChatFragmentSubcomponent.Builder>
      playBackChatBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      playBackChatInjectorFactory;

  private Provider<PlayBackFragmentSubcomponent.Builder>
      playBackBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      playBackInjectorFactory;

  /**
   * Six-entry map that the fragmentInjectorMap dispatcher is built from.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorMapProvider;

  /**
   * Bridges Storage, using the same lazy lookup and null check as CoreProvider.
   */
  private static class ArchLibProvider implements Provider<Storage> {
    private final CompoComponent component;

    ArchLibProvider(CompoComponent component) {
      this.component = component;
    }

    @Override
    public Storage get() {
      // A null Storage fails here with a NullPointerException, rather than reaching the tab page
      // presenter.
      return Preconditions.checkNotNull(
          component.getStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wires LiveTabPageFragment. Its presenter gets Storage and UserSession by member injection, and
   * the fragment gets a provider of that presenter plus the fragment dispatcher.
   */
  private final class LiveTabPageSubcomponentImpl implements LiveTabPageFragmentSubcomponent {
    private MembersInjector<LiveTabPagePresenter> presenterInjector;

    private Provider<LiveTabPagePresenter> presenterProvider;

    private MembersInjector<LiveTabPageFragment> fragmentInjector;

    private LiveTabPageSubcomponentImpl(LiveTabPageSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Runs inside the constructor, so every field is set before inject can be called. Each
     * provider is created after the injector it wraps.
     */
    private void initialize(final LiveTabPageSubcomponentBuilder builder) {

      // Each presenter made by the factory below goes through this injector, which gives it
      // Storage and UserSession.
      this.presenterInjector = LiveTabPagePresenterInjector.create(archProvider, coreProvider);

      this.presenterProvider = LiveTabPagePresenterFactory.create(presenterInjector);

      // The fragment injector receives presenterProvider rather than a presenter, and no
      // DoubleCheck wraps it in this subcomponent.
      this.fragmentInjector =
          LiveTabPageFragmentInjector.create(fragmentInjectorMap, presenterProvider);
    }

    @Override
    public void inject(LiveTabPageFragment fragment) {

      // A second inject call on the same subcomponent reuses these providers.
      fragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Builds the video live room. Five loaders, each injected with the shared LiveRepository, feed
   * one LivePresenter; LiveRoomPresenter wraps that, and LiveRoomActivity gets it with the
   * fragment dispatcher. The GT and playback rooms repeat the five loader steps and differ only in
   * the room presenter and activity injector, so a loader change must be made in all three.
   */
  private final class LiveRoomSubcomponentImpl implements LiveRoomActivitySubcomponent {
    private MembersInjector<RoomInfoLoader> roomInfoLoaderInjector;

    private Provider<RoomInfoLoader> roomInfoLoaderProvider;

    private MembersInjector<ChatHistoryLoader> chatHistoryLoaderInjector;

    private Provider<ChatHistoryLoader> chatHistoryLoaderProvider;

    private MembersInjector<CourseVideoLoader> courseVideoLoaderInjector;

    private Provider<CourseVideoLoader> courseVideoLoaderProvider;

    private MembersInjector<TeacherDetailLoader> teacherDetailLoaderInjector;

    private Provider<TeacherDetailLoader> teacherDetailLoaderProvider;

    private MembersInjector<VideoDetailLoader> videoDetailLoaderInjector;

    private Provider<VideoDetailLoader> videoDetailLoaderProvider;

    private MembersInjector<LivePresenter> livePresenterInjector;

    private Provider<LivePresenter> livePresenterProvider;

    private MembersInjector<LiveRoomPresenter> liveRoomPresenterInjector;

    private Provider<LiveRoomPresenter> liveRoomPresenterProvider;

    private MembersInjector<LiveRoomActivity> liveRoomActivityInjector;

    private LiveRoomSubcomponentImpl(LiveRoomSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Steps go from leaves to root: livePresenterInjector needs all five loader providers to exist
     * first.
     */
    private void initialize(final LiveRoomSubcomponentBuilder builder) {

      // RoomInfoLoader gets the repository by member injection. The factory below is handed this
      // injector so the loaders it makes can be filled.
      this.roomInfoLoaderInjector =
          RoomInfoLoaderMembersInjector.create(dataSourceProvider);

      this.roomInfoLoaderProvider =
          RoomInfoLoaderFactory.create(roomInfoLoaderInjector);

      // Chat history loader, wired the same way over dataSourceProvider.
      this.chatHistoryLoaderInjector =
          ChatHistoryLoaderMembersInjector.create(dataSourceProvider);

      this.chatHistoryLoaderProvider =
          ChatHistoryLoaderFactory.create(chatHistoryLoaderInjector);

      // Course video loader, wired the same way.
      this.courseVideoLoaderInjector =
          CourseVideoLoaderMembersInjector.create(dataSourceProvider);

      this.courseVideoLoaderProvider =
          CourseVideoLoaderFactory.create(courseVideoLoaderInjector);

      // Teacher detail loader, wired the same way.
      this.teacherDetailLoaderInjector =
          TeacherDetailLoaderMembersInjector.create(dataSourceProvider);

      this.teacherDetailLoaderProvider =
          TeacherDetailLoaderFactory.create(teacherDetailLoaderInjector);

      // Video detail loader, the fifth and last leaf before the presenter.
      this.videoDetailLoaderInjector =
          VideoDetailLoaderMembersInjector.create(dataSourceProvider);

      this.videoDetailLoaderProvider =
          VideoDetailLoaderFactory.create(videoDetailLoaderInjector);

      // The five loader providers in the order LivePresenterMembersInjector.create takes them.
      // Each presenter from LivePresenterFactory is filled by this injector.
      this.livePresenterInjector =
          LivePresenterMembersInjector.create(
              roomInfoLoaderProvider,
              chatHistoryLoaderProvider,
              courseVideoLoaderProvider,
              teacherDetailLoaderProvider,
              videoDetailLoaderProvider);

      this.livePresenterProvider = LivePresenterFactory.create(livePresenterInjector);

      // LiveRoomPresenter's injector is given the LivePresenter provider.
      this.liveRoomPresenterInjector =
          com.garvavan.edu.live.ui.videolive.LiveRoomPresenter_MembersInjector
              .create(livePresenterProvider);

      this.liveRoomPresenterProvider =
          com.garvavan.edu.live.ui.videolive.LiveRoomPresenter_Factory.create(
              liveRoomPresenterInjector);

      // The activity injector gets the fragment dispatcher and the room presenter provider.
      this.liveRoomActivityInjector =
          com.garvavan.edu.live.ui.videolive.LiveRoomActivity_MembersInjector.create(
              fragmentInjectorMap, liveRoomPresenterProvider);
    }

    @Override
    public void inject(LiveRoomActivity activity) {

      // Sets the activity's fields. The dispatcher builds a fresh subcomponent for each activity
      // it injects.
      liveRoomActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Same loader and LivePresenter chain as the video live room. Only GTLiveRoomPresenter and
   * GTLiveRoomActivity's injector differ.
   */
  private final class GTRoomSubcomponentImpl implements GtLiveRoomActivitySubcomponent {
    private MembersInjector<RoomInfoLoader> roomInfoLoaderInjector;

    private Provider<RoomInfoLoader> roomInfoLoaderProvider;

    private MembersInjector<ChatHistoryLoader> chatHistoryLoaderInjector;

    private Provider<ChatHistoryLoader> chatHistoryLoaderProvider;

    private MembersInjector<CourseVideoLoader> courseVideoLoaderInjector;

    private Provider<CourseVideoLoader> courseVideoLoaderProvider;

    private MembersInjector<TeacherDetailLoader> teacherDetailLoaderInjector;

    private Provider<TeacherDetailLoader> teacherDetailLoaderProvider;

    private MembersInjector<VideoDetailLoader> videoDetailLoaderInjector;

    private Provider<VideoDetailLoader> videoDetailLoaderProvider;

    private MembersInjector<LivePresenter> livePresenterInjector;

    private Provider<LivePresenter> livePresenterProvider;

    private MembersInjector<GTLiveRoomPresenter> gtLiveRoomPresenterInjector;

    private Provider<GTLiveRoomPresenter> gtLiveRoomPresenterProvider;

    private MembersInjector<GTLiveRoomActivity> gtLiveRoomActivityInjector;

    private GTRoomSubcomponentImpl(GTRoomSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GTRoomSubcomponentBuilder builder) {

      // The five loaders below are wired exactly as in the video live room.
      this.roomInfoLoaderInjector =
          RoomInfoLoaderMembersInjector.create(dataSourceProvider);

      this.roomInfoLoaderProvider =
          RoomInfoLoaderFactory.create(roomInfoLoaderInjector);

      this.chatHistoryLoaderInjector =
          ChatHistoryLoaderMembersInjector.create(dataSourceProvider);

      this.chatHistoryLoaderProvider =
          ChatHistoryLoaderFactory.create(chatHistoryLoaderInjector);

      this.courseVideoLoaderInjector =
          CourseVideoLoaderMembersInjector.create(dataSourceProvider);

      this.courseVideoLoaderProvider =
          CourseVideoLoaderFactory.create(courseVideoLoaderInjector);

      this.teacherDetailLoaderInjector =
          TeacherDetailLoaderMembersInjector.create(dataSourceProvider);

      this.teacherDetailLoaderProvider =
          TeacherDetailLoaderFactory.create(teacherDetailLoaderInjector);

      this.videoDetailLoaderInjector =
          VideoDetailLoaderMembersInjector.create(dataSourceProvider);

      this.videoDetailLoaderProvider =
          VideoDetailLoaderFactory.create(videoDetailLoaderInjector);

      // Same five-provider order as in the video live room.
      this.livePresenterInjector =
          LivePresenterMembersInjector.create(
              roomInfoLoaderProvider,
              chatHistoryLoaderProvider,
              courseVideoLoaderProvider,
              teacherDetailLoaderProvider,
              videoDetailLoaderProvider);

      this.livePresenterProvider = LivePresenterFactory.create(livePresenterInjector);

      // The GT room presenter wraps LivePresenter in the same way LiveRoomPresenter does in the
      // video room.
      this.gtLiveRoomPresenterInjector =
          com.garvavan.edu.live.ui.gtlive.GTLiveRoomPresenterMembersInjector
              .create(livePresenterProvider);

      this.gtLiveRoomPresenterProvider =
          com.garvavan.edu.live.ui.gtlive.GTLiveRoomPresenterFactory.create(
              gtLiveRoomPresenterInjector);

      // Activity injector over the fragment dispatcher and the GT room presenter provider.
      this.gtLiveRoomActivityInjector =
          com.garvavan.edu.live.ui.gtlive.GTLiveRoomActivityInjector.create(
              fragmentInjectorMap, gtLiveRoomPresenterProvider);
    }

    @Override
    public void inject(GTLiveRoomActivity activity) {

      gtLiveRoomActivityInjector.injectMembers(activity);
    }
  }

  /**
   * The playback room uses the same five loaders and LivePresenter; only PlayBackLiveRoomPresenter
   * and its activity injector are its own.
   */
  private final class PlayBackRoomSubcomponentImpl
      implements PlayBackLiveRoomActivitySubcomponent {
    private MembersInjector<RoomInfoLoader> roomInfoLoaderInjector;

    private Provider<RoomInfoLoader> roomInfoLoaderProvider;

    private MembersInjector<ChatHistoryLoader> chatHistoryLoaderInjector;

    private Provider<ChatHistoryLoader> chatHistoryLoaderProvider;

    private MembersInjector<CourseVideoLoader> courseVideoLoaderInjector;

    private Provider<CourseVideoLoader> courseVideoLoaderProvider;

    private MembersInjector<TeacherDetailLoader> teacherDetailLoaderInjector;

    private Provider<TeacherDetailLoader> teacherDetailLoaderProvider;

    private MembersInjector<VideoDetailLoader> videoDetailLoaderInjector;

    private Provider<VideoDetailLoader> videoDetailLoaderProvider;

    private MembersInjector<LivePresenter> livePresenterInjector;

    private Provider<LivePresenter> livePresenterProvider;

    private MembersInjector<PlayBackLiveRoomPresenter>
        playBackLiveRoomPresenterInjector;

    private Provider<PlayBackLiveRoomPresenter>
        playBackLiveRoomPresenterProvider;

    private MembersInjector<PlayBackLiveRoomActivity> playBackLiveRoomActivityInjector;

    private PlayBackRoomSubcomponentImpl(PlayBackRoomSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayBackRoomSubcomponentBuilder builder) {

      // The five loaders below are wired exactly as in the two live rooms.
      this.roomInfoLoaderInjector =
          RoomInfoLoaderMembersInjector.create(dataSourceProvider);

      this.roomInfoLoaderProvider =
          RoomInfoLoaderFactory.create(roomInfoLoaderInjector);

      this.chatHistoryLoaderInjector =
          ChatHistoryLoaderMembersInjector.create(dataSourceProvider);

      this.chatHistoryLoaderProvider =
          ChatHistoryLoaderFactory.create(chatHistoryLoaderInjector);

      this.courseVideoLoaderInjector =
          CourseVideoLoaderMembersInjector.create(dataSourceProvider);

      this.courseVideoLoaderProvider =
          CourseVideoLoaderFactory.create(courseVideoLoaderInjector);

      this.teacherDetailLoaderInjector =
          TeacherDetailLoaderMembersInjector.create(dataSourceProvider);

      this.teacherDetailLoaderProvider =
          TeacherDetailLoaderFactory.create(teacherDetailLoaderInjector);

      this.videoDetailLoaderInjector =
          VideoDetailLoaderMembersInjector.create(dataSourceProvider);

      this.videoDetailLoaderProvider =
          VideoDetailLoaderFactory.create(videoDetailLoaderInjector);

      this.livePresenterInjector =
          LivePresenterMembersInjector.create(
              roomInfoLoaderProvider,
              chatHistoryLoaderProvider,
              courseVideoLoaderProvider,
              teacherDetailLoaderProvider,
              videoDetailLoaderProvider);

      this.livePresenterProvider = LivePresenterFactory.create(livePresenterInjector);

      // The playback room presenter wraps LivePresenter in the same way as the other two room
      // presenters.
      this.playBackLiveRoomPresenterInjector =
          com.garvavan.edu.live.ui.playback.PlayBackLiveRoomPresenterMembersInjector
              .create(livePresenterProvider);

      this.playBackLiveRoomPresenterProvider =
          com.garvavan.edu.live.ui.playback.PlayBackLiveRoomPresenterFactory.create(
              playBackLiveRoomPresenterInjector);

      // Activity injector over the fragment dispatcher and the playback room presenter provider.
      this.playBackLiveRoomActivityInjector =
          com.garvavan.edu.live.ui.playback.PlayBackLiveRoomActivityInjector.create(
              fragmentInjectorMap, playBackLiveRoomPresenterProvider);
    }

    @Override
    public void inject(PlayBackLiveRoomActivity activity) {

      playBackLiveRoomActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Wires the live ChatFragment. A CourseStatusView and a ChatMessageSender, both on the shared
   * repository, plus the Application context feed the live ChatPresenter, and the fragment also
   * gets UserSession directly. The ChatPresenter imported at the top is the playback one, so the
   * live one is written with its full package.
   */
  private final class LiveChatSubcomponentImpl implements ChatFragmentSubcomponent {
    private MembersInjector<CourseStatusView> liveDataLoaderInjector;

    private Provider<CourseStatusView> liveDataLoaderProvider;

    private MembersInjector<ChatMessageSender> chatMessageSenderInjector;

    private Provider<ChatMessageSender> chatMessageSenderProvider;

    private MembersInjector<com.garvavan.edu.live.ui.chat.live.ChatPresenter> chatPresenterInjector;

    private Provider<com.garvavan.edu.live.ui.chat.live.ChatPresenter> chatPresenterProvider;

    private MembersInjector<ChatFragment> chatFragmentInjector;

    private LiveChatSubcomponentImpl(LiveChatSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final LiveChatSubcomponentBuilder builder) {

      // The field holds a CourseStatusView injector; LiveDataLoaderFactory below makes the
      // instances.
      this.liveDataLoaderInjector =
          LiveDataLoaderMembersInjector.create(dataSourceProvider);

      this.liveDataLoaderProvider =
          LiveDataLoaderFactory.create(liveDataLoaderInjector);

      this.chatMessageSenderInjector =
          ChatMessageSenderMembersInjector.create(dataSourceProvider);

      // ChatMessageSender gets the repository through its members injector and UserSession as a
      // factory argument.
      this.chatMessageSenderProvider =
          ChatMessageSenderFactory.create(chatMessageSenderInjector, coreProvider);

      // Three providers in the order the live ChatPresenterMembersInjector.create takes them:
      // status view, sender, context.
      this.chatPresenterInjector =
          com.garvavan.edu.live.ui.chat.live.ChatPresenterMembersInjector.create(
              liveDataLoaderProvider, chatMessageSenderProvider, contextProvider);

      this.chatPresenterProvider =
          com.garvavan.edu.live.ui.chat.live.ChatPresenterFactory.create(chatPresenterInjector);

      // The fragment gets UserSession in addition to the chat presenter provider and the fragment
      // dispatcher.
      this.chatFragmentInjector =
          com.garvavan.edu.live.ui.chat.live.ChatFragmentMembersInjector.create(
              fragmentInjectorMap, coreProvider, chatPresenterProvider);
    }

    @Override
    public void inject(ChatFragment fragment) {

      chatFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires ActiveFragment. CourseStatusLoader on the shared repository and UserSession go into
   * ActivePresenter, and that presenter with the fragment dispatcher goes into the fragment.
   */
  private final class ActiveSubcomponentImpl implements ActiveFragmentSubcomponent {
    private MembersInjector<CourseStatusLoader> courseStatusLoaderInjector;

    private Provider<CourseStatusLoader> courseStatusLoaderProvider;

    private MembersInjector<ActivePresenter> activePresenterInjector;

    private Provider<ActivePresenter> activePresenterProvider;

    private MembersInjector<ActiveFragment> activeFragmentInjector;

    private ActiveSubcomponentImpl(ActiveSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActiveSubcomponentBuilder builder) {

      // CourseStatusLoader gets the repository by member injection.
      this.courseStatusLoaderInjector =
          CourseStatusLoaderMembersInjector.create(dataSourceProvider);

      this.courseStatusLoaderProvider =
          CourseStatusLoaderFactory.create(courseStatusLoaderInjector);

      // coreProvider comes before the loader provider here, the order
      // ActivePresenterInjector.create takes.
      this.activePresenterInjector =
          com.garvavan.edu.live.ui.ActivePresenterInjector.create(
              coreProvider, courseStatusLoaderProvider);

      this.activePresenterProvider = ActivePresenterFactory.create(activePresenterInjector);

      this.activeFragmentInjector =
          com.garvavan.edu.live.ui.ActiveFragmentInjector.create(
              fragmentInjectorMap, activePresenterProvider);
    }

    @Override
    public void inject(ActiveFragment fragment) {
      activeFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires VipServiceFragment through a CourseListLoader and VipServicePresenter. It is the only
   * chain here whose loader receives the repository as a factory argument instead of from a
   * members injector.
   */
  private final class VipServiceSubcomponentImpl implements VipServiceFragmentSubcomponent {
    private Provider<CourseListLoader>
        courseListLoaderProvider;

    private MembersInjector<VipServicePresenter> vipServicePresenterInjector;

    private Provider<VipServicePresenter>
        vipServicePresenterProvider;

    private MembersInjector<VipServiceFragment> vipServiceFragmentInjector;

    private VipServiceSubcomponentImpl(VipServiceSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VipServiceSubcomponentBuilder builder) {

      // The no-op members injector sets nothing on a made loader, so the dataSourceProvider
      // argument is what gives it the repository.
      this.courseListLoaderProvider =
          CourseListLoaderFactory.create(
              MembersInjectors.<CourseListLoader>noOp(), dataSourceProvider);

      // The presenter gets the loader provider by member injection.
      this.vipServicePresenterInjector =
          VipServicePresenterInjector.create(courseListLoaderProvider);

      this.vipServicePresenterProvider =
          VipServicePresenterFactory.create(vipServicePresenterInjector);

      // Fragment injector over the fragment dispatcher and the presenter provider.
      this.vipServiceFragmentInjector =
          com.garvavan.edu.live.ui.VipServiceFragmentInjector.create(
              fragmentInjectorMap, vipServicePresenterProvider);
    }

    @Override
    public void inject(VipServiceFragment fragment) {
      vipServiceFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires PlayBackFragment. An OpenCourseListView on the shared repository feeds
   * PlayBackPresenter, which goes with the fragment dispatcher into the fragment.
   */
  private final class PlayBackSubcomponentImpl implements PlayBackFragmentSubcomponent {
    private MembersInjector<OpenCourseListView> openCourseListInjector;

    private Provider<OpenCourseListView>
        openCourseListProvider;

    private MembersInjector<PlayBackPresenter> playBackPresenterInjector;

    private Provider<PlayBackPresenter> playBackPresenterProvider;

    private MembersInjector<PlayBackFragment> playBackFragmentInjector;

    private PlayBackSubcomponentImpl(PlayBackSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayBackSubcomponentBuilder builder) {

      // OpenCourseListView gets the repository by member injection.
      this.openCourseListInjector =
          OpenCourseListViewMembersInjector.create(dataSourceProvider);

      this.openCourseListProvider =
          OpenCourseListViewFactory.create(openCourseListInjector);

      // PlayBackPresenter receives the list view provider.
      this.playBackPresenterInjector =
          com.garvavan.edu.live.ui.PlayBackPresenterInjector.create(openCourseListProvider);

      this.playBackPresenterProvider = PlayBackPresenterFactory.create(playBackPresenterInjector);

      this.playBackFragmentInjector =
          com.garvavan.edu.live.ui.PlayBackFragmentInjector.create(
              fragmentInjectorMap, playBackPresenterProvider);
    }

    @Override
    public void inject(PlayBackFragment fragment) {
      playBackFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires the playback chat. Unlike the live chat it has no message sender, no context and no
   * UserSession; only the status view on the shared repository reaches its ChatPresenter, the
   * playback one imported at the top.
   */
  private final class PlayBackChatSubcomponentImpl implements PlayBackChatFragmentSubcomponent {
    private MembersInjector<CourseStatusView> liveDataLoaderInjector;

    private Provider<CourseStatusView> liveDataLoaderProvider;

    private MembersInjector<ChatPresenter> chatPresenterInjector;

    private Provider<ChatPresenter>
        chatPresenterProvider;

    private MembersInjector<PlayBackChatFragment> playBackChatFragmentInjector;

    private PlayBackChatSubcomponentImpl(PlayBackChatSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayBackChatSubcomponentBuilder builder) {

      // Same CourseStatusView wiring as in the live chat subcomponent.
      this.liveDataLoaderInjector =
          LiveDataLoaderMembersInjector.create(dataSourceProvider);

      this.liveDataLoaderProvider =
          LiveDataLoaderFactory.create(liveDataLoaderInjector);

      // The playback presenter injector takes just the status view provider.
      this.chatPresenterInjector =
          com.garvavan.edu.live.ui.chat.playback.ChatPresenterMembersInjector.create(
              liveDataLoaderProvider);

      this.chatPresenterProvider =
          com.garvavan.edu.live.ui.chat.playback.ChatPresenterFactory.create(chatPresenterInjector);

      // Fragment injector over the fragment dispatcher and the playback chat presenter provider.
      this.playBackChatFragmentInjector =
          com.garvavan.edu.live.ui.chat.playback.PlayBackChatFragmentMembersInjector.create(
              fragmentInjectorMap, chatPresenterProvider);
    }

    @Override
    public void inject(PlayBackChatFragment fragment) {
      playBackChatFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder the fragment dispatcher drives: seedInstance takes the fragment, then build creates a
   * LiveTabPageSubcomponentImpl. It is a non-static inner class, so the subcomponent it builds can
   * read this component's providers.
   */
  private final class LiveTabPageSubcomponentBuilder
      extends LiveTabPageFragmentSubcomponent.Builder {
    private LiveTabPageFragment fragment;

    @Override
    public LiveTabPageFragmentSubcomponent build() {
      // build before seeding throws IllegalStateException, with the fragment's fully qualified
      // class name followed by must be set.
      if (fragment == null) {
        throw new IllegalStateException(
            LiveTabPageFragment.class.getCanonicalName() + " must be set");
      }
      return new LiveTabPageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveTabPageFragment fragment) {
      // A null fragment throws NullPointerException here, before build is reached.
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for the video live room. It follows the same seed-then-build order as the fragment
   * builders.
   */
  private final class LiveRoomSubcomponentBuilder
      extends LiveRoomActivitySubcomponent.Builder {
    private LiveRoomActivity activity;

    @Override
    public LiveRoomActivitySubcomponent build() {
      // An unseeded builder throws IllegalStateException naming LiveRoomActivity.
      if (activity == null) {
        throw new IllegalStateException(LiveRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveRoomSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveRoomActivity activity) {
      // Rejects null at once with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the GT room, with the same seed-then-build rule.
   */
  private final class GTRoomSubcomponentBuilder
      extends GtLiveRoomActivitySubcomponent.Builder {
    private GTLiveRoomActivity activity;

    @Override
    public GtLiveRoomActivitySubcomponent build() {
      // An unseeded builder throws IllegalStateException naming GTLiveRoomActivity.
      if (activity == null) {
        throw new IllegalStateException(GTLiveRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new GTRoomSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GTLiveRoomActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the playback room, with the same seed-then-build rule.
   */
  private final class PlayBackRoomSubcomponentBuilder
      extends PlayBackLiveRoomActivitySubcomponent.Builder {
    private PlayBackLiveRoomActivity activity;

    @Override
    public PlayBackLiveRoomActivitySubcomponent build() {
      // An unseeded builder throws IllegalStateException naming PlayBackLiveRoomActivity.
      if (activity == null) {
        throw new IllegalStateException(
            PlayBackLiveRoomActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayBackRoomSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayBackLiveRoomActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Login screen builder. build checks that an activity was seeded, then returns a new
   * LoginSelectSubcomponentImpl whose injector is made as that constructor runs.
   */
  private final class LoginSelectSubcomponentBuilder
      extends LoginSelectActivityModule.LoginSelectActivitySubcomponent.Builder {
    private LoginSelectActivity activity;

    @Override
    public LoginSelectActivityModule.LoginSelectActivitySubcomponent build() {
      if (activity == null) {
        // An unseeded builder throws IllegalStateException naming LoginSelectActivity.
        throw new IllegalStateException(LoginSelectActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSelectSubcomponentImpl();
    }

    @Override
    public void seedInstance(LoginSelectActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The app's login screen, wired as the app's component wires it: the WeChat login use case over
   * the user data repository, the presenter with the application as its context.
   */
  private final class LoginSelectSubcomponentImpl
      implements LoginSelectActivityModule.LoginSelectActivitySubcomponent {
    /**
     * LoginPresenter gets UserSession and the login use case by member injection, and the Context
     * through its factory. The activity then gets the fragment dispatcher, the presenter provider
     * and UserSession. The use case's no-op injector leaves its wiring to the repository factory
     * argument.
     */
    private final MembersInjector<LoginSelectActivity> loginSelectActivityInjector =
        LoginSelectActivityInjector.create(
            fragmentInjectorMap,
            LoginPresenterFactory.create(
                LoginPresenterMembersInjector.create(
                    coreProvider,
                    UserDataUseCase_WechatLoginUseCase_Factory.create(
                        MembersInjectors.noOp(),
                        CourseRepositoryFactory.create(UserDataRepositoryImp_Factory.create()))),
                contextProvider),
            coreProvider);

    @Override
    public void inject(LoginSelectActivity activity) {
      // Sets the login activity's fields from the injector assembled at construction.
      loginSelectActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the live chat fragment, with the same seed-then-build rule.
   */
  private final class LiveChatSubcomponentBuilder
      extends ChatFragmentSubcomponent.Builder {
    private ChatFragment fragment;

    @Override
    public ChatFragmentSubcomponent build() {
      // An unseeded builder throws IllegalStateException naming ChatFragment.
      if (fragment == null) {
        throw new IllegalStateException(ChatFragment.class.getCanonicalName() + " must be set");
      }
      return new LiveChatSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for ActiveFragment, with the same seed-then-build rule.
   */
  private final class ActiveSubcomponentBuilder extends ActiveFragmentSubcomponent.Builder {
    private ActiveFragment fragment;

    @Override
    public ActiveFragmentSubcomponent build() {
      // An unseeded builder throws IllegalStateException naming ActiveFragment.
      if (fragment == null) {
        throw new IllegalStateException(ActiveFragment.class.getCanonicalName() + " must be set");
      }
      return new ActiveSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ActiveFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for VipServiceFragment, with the same seed-then-build rule.
   */
  private final class VipServiceSubcomponentBuilder
      extends VipServiceFragmentSubcomponent.Builder {
    private VipServiceFragment fragment;

    @Override
    public VipServiceFragmentSubcomponent build() {
      // An unseeded builder throws IllegalStateException naming VipServiceFragment.
      if (fragment == null) {
        throw new IllegalStateException(
            VipServiceFragment.class.getCanonicalName() + " must be set");
      }
      return new VipServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VipServiceFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for PlayBackFragment, with the same seed-then-build rule.
   */
  private final class PlayBackSubcomponentBuilder
      extends PlayBackFragmentSubcomponent.Builder {
    private PlayBackFragment fragment;

    @Override
    public PlayBackFragmentSubcomponent build() {
      // An unseeded builder throws IllegalStateException naming PlayBackFragment.
      if (fragment == null) {
        throw new IllegalStateException(PlayBackFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayBackSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayBackFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Builder for PlayBackChatFragment, with the same seed-then-build rule.
   */
  private final class PlayBackChatSubcomponentBuilder
      extends PlayBackChatFragmentSubcomponent.Builder {
    private PlayBackChatFragment fragment;

    @Override
    public PlayBackChatFragmentSubcomponent build() {
      // An unseeded builder throws IllegalStateException naming PlayBackChatFragment.
      if (fragment == null) {
        throw new IllegalStateException(
            PlayBackChatFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayBackChatSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayBackChatFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Collects the component's inputs. It is static because it runs before any LiveComponentImpl
   * exists. application and compoComponent are the interface methods and delegate to the public
   * setters, which reject null with a NullPointerException at once.
   */
  private static final class LiveComponentBuilder implements LiveComponent.Builder {
    private LiveModule liveModule;
    private CompoComponent basecompo;
    private Application appContext;

    @Override
    public LiveComponent build() {
      // LiveModule is optional: a missing one is replaced by a new LiveModule, so this check never
      // throws.
      if (liveModule == null) {
        this.liveModule = new LiveModule();
      }
      // Checked before the application, so when both are missing the message names CompoComponent.
      if (basecompo == null) {
        throw new IllegalStateException(CompoComponent.class.getCanonicalName() + " must be set");
      }
      if (appContext == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own providers. Building twice from one builder
      // gives two separate graphs over the same inputs.
      return new LiveComponentImpl(this);
    }

    @Override
    public Builder application(Application application) {
      // Returns the interface type. Callers that need the concrete builder can use setApplication
      // instead.
      return setApplication(application);
    }

    @Override
    public Builder compoComponent(CompoComponent component) {
      return setBaseComponent(component);
    }

    /**
     * Returns the concrete builder type so calls can be chained, for example
     * setApplication(app).setBaseComponent(base).build().
     */
    public LiveComponentBuilder setApplication(Application appContext) {
      this.appContext = Preconditions.checkNotNull(appContext);
      return this;
    }

    /**
     * Setting the base component twice keeps only the last one passed.
     */
    public LiveComponentBuilder setBaseComponent(CompoComponent basecompo) {
      this.basecompo = Preconditions.checkNotNull(basecompo);
      return this;
    }
  }
}
