/*
 * Holds five untyped fields whose meaning depends on the constructor used. Each method casts the
 * fields to the types that one constructor stores, so a method works only on instances built that
 * way. The no-argument form is a lock-free task queue: a tail cell holds the newest task, a
 * 128-slot ring holds older ones, head and pending count tasks put in and taken out, and stash
 * counts mode-1 tasks. The other forms hold Cast category data, a storage client for loading
 * containers, view helpers, an asset manager, or factories for DeviceConnection.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastStateListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class QueueHolder
{
  public static QueueHolder instance;
  public final Object buffer;
  public final Object head;
  public final Object pending;
  public final Object stash;
  public final Object tail;
  
  /**
   * The category comes from the app id alone when no namespaces are set, and otherwise from the
   * app id plus the namespaces, each of which must be non-null. The category must be non-empty and
   * is stored in stash.
   */
  public QueueHolder(Context paramContext, CastOptions paramCastOptions, CastStateListener paramCastStateListener)
  {
    String str;
    if (paramCastOptions.b().isEmpty())
    {
      str = CastCategoryHelper.categoryForApp(paramCastOptions.a);
    }
    else
    {
      String str2 = paramCastOptions.a;
      List localList = paramCastOptions.b();
      if (str2 == null) {
        throw new IllegalArgumentException("applicationId cannot be null");
      }
      if (localList == null) {
        throw new IllegalArgumentException("namespaces cannot be null");
      }
      str = CastCategoryHelper.categoryForAppAndNamespaces(str2, localList);
    }
    this.pending = new IndexedCallback(this, 3, null);
    CommonUtils.checkNotNull(paramContext);
    this.buffer = paramContext.getApplicationContext();
    CommonUtils.checkNotEmpty(str);
    this.stash = str;
    this.tail = paramCastOptions;
    this.head = paramCastStateListener;
  }
  
  /**
   * The stash map exists before EventForwarder is registered because the forwarder iterates it.
   * head is set before MemoryTrimListener is registered because that listener clears it.
   */
  public QueueHolder(Context paramContext, StorageClient paramDataLayer, TrimmableCache paramTrimmableCache)
  {
    this.buffer = paramContext.getApplicationContext();
    this.head = paramTrimmableCache;
    this.stash = new ConcurrentHashMap();
    this.tail = paramDataLayer;
    EventForwarder localEventForwarder = new EventForwarder(this);
    ((StorageClient)this.tail).registerListener(localEventForwarder);
    AppContextListener localAppContextListener = new AppContextListener((Context)this.buffer);
    ((StorageClient)this.tail).registerListener(localAppContextListener);
    this.pending = new CertListBuilder((char[])null, (byte[])null);
    CommonUtils.checkNotNull(this.buffer);
    MemoryTrimListener localMemoryTrimListener = new MemoryTrimListener(this);
    ((Context)this.buffer).registerComponentCallbacks(localMemoryTrimListener);
    CommonUtils.checkNotNull(this.buffer);
    ContainerInit.initialize((Context)this.buffer);
  }
  
  public QueueHolder(View paramView, String paramString, ViewHelper paramViewHelper, ViewStateStore paramViewStateStore, ViewEventSink paramViewEventSink)
  {
    this.buffer = paramView;
    this.tail = paramString;
    this.stash = paramViewEventSink;
    this.pending = paramViewStateStore;
    this.head = paramViewHelper;
  }
  
  /**
   * buffer stays null, with a warning, when the callback is not a View; otherwise it holds the
   * AssetManager of the view's context.
   */
  public QueueHolder(Drawable.Callback paramCallback)
  {
    this.head = new LookupPair();
    this.tail = new HashMap();
    this.pending = new HashMap();
    this.stash = ".ttf";
    if (!(paramCallback instanceof View))
    {
      com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.");
      this.buffer = null;
      return;
    }
    this.buffer = ((View)paramCallback).getContext().getAssets();
  }
  
  /**
   * The getClass calls are null checks that throw NullPointerException for arguments two to five;
   * the first argument is stored unchecked. The fourth argument is later cast to ScopedProvider,
   * so it must be one.
   */
  public QueueHolder(Factory paramInstanceSource1, Factory paramInstanceSource2, Factory paramInstanceSource3, Factory paramInstanceSource4, Factory paramInstanceSource5)
  {
    this.head = paramInstanceSource1;
    paramInstanceSource2.getClass();
    this.tail = paramInstanceSource2;
    paramInstanceSource3.getClass();
    this.pending = paramInstanceSource3;
    paramInstanceSource4.getClass();
    this.buffer = paramInstanceSource4;
    paramInstanceSource5.getClass();
    this.stash = paramInstanceSource5;
  }
  
  public QueueHolder(ConnectionCoordinator paramConnectionCoordinator, BootstrapEventLogger paramBootstrapEventLogger, PlacesHelper paramPlacesHelper1, PlacesHelper paramPlacesHelper2, TimeSource paramTimeSource, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, byte[] paramArrayOfByte4, byte[] paramArrayOfByte5)
  {
    this.head = paramConnectionCoordinator;
    this.tail = paramBootstrapEventLogger;
    this.pending = paramPlacesHelper1;
    this.stash = paramPlacesHelper2;
    this.buffer = paramTimeSource;
  }
  
  /**
   * buffer is the ring, tail the newest-task cell, head the count of tasks put into the ring,
   * pending the count taken out, and stash the count of mode-1 tasks.
   */
  public QueueHolder()
  {
    this.buffer = new AtomicReferenceArray(128);
    this.tail = Atomics.newCell(null);
    this.head = Atomics.newCounter();
    this.pending = Atomics.newCounter();
    this.stash = Atomics.newCounter();
  }
  
  public final ContainerResult loadContainer(String paramString)
  {
    Object localObject = this.buffer;
    // Needs the storage-client constructor, so that buffer is a Context, pending a CertListBuilder
    // and tail a StorageClient.
    CertListBuilder localCertListBuilder = (CertListBuilder)this.pending;
    Context localContext = (Context)localObject;
    ContainerLoader localContainerLoader = new ContainerLoader(localContext, this, paramString, localCertListBuilder, null, null);
    ContainerStore localContainerStore = localContainerLoader.store;
    LoaderCallback localLoaderCallback = new LoaderCallback(localContainerLoader, 1);
    ((ResourceReader)localContainerStore).callback = localLoaderCallback;
    localContainerLoader.resourceFetcher.setCallback(new LoaderCallback(localContainerLoader, 0));
    SavedResource localSavedResource = localContainerLoader.store.loadSaved();
    // A saved copy gives the loader a usable handle at once, before the stored resource is
    // reloaded on the store's executor.
    if (localSavedResource != null)
    {
      QueueHolder localQueueHolder = localContainerLoader.owner;
      Looper localLooper = localContainerLoader.looper;
      Context localLoaderContext = localContainerLoader.context;
      StorageClient localDataLayer = (StorageClient)localQueueHolder.tail;
      ContainerRuntime localContainerRuntime = new ContainerRuntime(localLoaderContext, localDataLayer, localContainerLoader.containerId, localSavedResource);
      localContainerLoader.handle = new ContainerHandle(localQueueHolder, localLooper, localContainerRuntime);
    }
    ContainerLoader.checkState();
    ResourceReader localFileContainerStore = (ResourceReader)localContainerLoader.store;
    localFileContainerStore.executor.execute(new StoredResourceLoader(localFileContainerStore));
    return localContainerLoader;
  }
  
  public final int size()
  {
    // Example: after 130 puts and 5 takes, the size is 125. The int subtraction stays correct even
    // when the counters wrap past Integer.MAX_VALUE.
    return ((AtomicCounter)this.head).value - ((AtomicCounter)this.pending).value;
  }
  
  public final ScheduledTask acquire()
  {
    // The newest task, held in the tail cell, is preferred; only when that cell is empty does the
    // ring give up its oldest entry.
    ScheduledTask localScheduledTask = (ScheduledTask)((AtomicCell)this.tail).swap(null);
    if (localScheduledTask == null) {
      localScheduledTask = take();
    }
    return localScheduledTask;
  }
  
  public final ScheduledTask take()
  {
    for (;;)
    {
      int i = ((AtomicCounter)this.pending).value;
      if (i - ((AtomicCounter)this.head).value == 0) {
        return null;
      }
      // The ring buffer holds 128 slots
      int j = i & 0x7F;
      // Winning the compare-and-swap claims slot j, so index 130 maps to slot 2. A lost race, or a
      // slot that is already empty, retries with a fresh index.
      if (((AtomicCounter)this.pending).compareAndSwap(i, i + 1))
      {
        ScheduledTask localScheduledTask = (ScheduledTask)((AtomicReferenceArray)this.buffer).getAndSet(j, null);
        if (localScheduledTask != null)
        {
          // Undoes the increment that offer made when this mode-1 task was displaced from the tail
          // cell.
          if (localScheduledTask.taskContext.mode == 1)
          {
            ((AtomicCounter)this.stash).decrement();
            boolean bool = DebugConfig.enabled;
          }
          return localScheduledTask;
        }
      }
    }
  }
  
  public final ScheduledTask offer(ScheduledTask paramScheduledTask)
  {
    // The new task always takes the tail cell, and null is returned when that cell was empty.
    ScheduledTask localScheduledTask = (ScheduledTask)((AtomicCell)this.tail).swap(paramScheduledTask);
    if (localScheduledTask == null) {
      return null;
    }
    if (localScheduledTask.taskContext.mode == 1) {
      ((AtomicCounter)this.stash).increment();
    }
    // The displaced task goes into the ring buffer unless it is full
    if (size() != 127)
    {
      int i = 0x7F & ((AtomicCounter)this.head).value;
      // A consumer advances pending before clearing the slot, so the slot can still hold a claimed
      // task; yielding waits until that task is cleared.
      while (((AtomicReferenceArray)this.buffer).get(i) != null) {
        Thread.yield();
      }
      ((AtomicReferenceArray)this.buffer).lazySet(i, localScheduledTask);
      ((AtomicCounter)this.head).increment();
      localScheduledTask = null;
    }
    return localScheduledTask;
  }
  
  public final DeviceConnection createRenderer(DeviceAddress paramDeviceAddress, int paramInt1, String paramString1, String paramString2, int paramInt2, SetupExtension paramSetupExtension)
  {
    // Each call draws fresh objects from the tail, pending and stash factories and from the buffer
    // provider, and requireNonNull fails fast on any null among them except the provider's result.
    return new DeviceConnection((DeviceAddress)Objects.requireNonNull(paramDeviceAddress), paramInt1, paramString1, paramString2, paramInt2, paramSetupExtension, (WifiConnector)Objects.requireNonNull((WifiConnector)((Factory)this.tail).get()), (ScriptEnvironment)Objects.requireNonNull((ScriptEnvironment)((Factory)this.pending).get()), ((ScopedProvider)this.buffer).get(), (SessionState)Objects.requireNonNull((SessionState)((Factory)this.stash).get()), null, null, null);
  }
  
  public final DeviceConnection createRendererFromParams(String paramString1, int paramInt1, int paramInt2, int paramInt3, String paramString2)
  {
    Object localObject = DeviceConnection.defaults;
    paramString1.getClass();
    WifiConnector localWifiConnector = (WifiConnector)((Factory)this.tail).get();
    localWifiConnector.getClass();
    ScriptEnvironment localScriptEnvironment = (ScriptEnvironment)((Factory)this.pending).get();
    localScriptEnvironment.getClass();
    BootstrapEventLogger localBootstrapEventLogger = ((ScopedProvider)this.buffer).get();
    SessionState localSessionState = (SessionState)((Factory)this.stash).get();
    localSessionState.getClass();
    DeviceAddress localDeviceAddress = new DeviceAddress(paramString1, paramInt1, paramInt2);
    // Uses the fixed value 3 and passes null for the first string and for the setup extension.
    return new DeviceConnection(localDeviceAddress, paramInt3, null, paramString2, 3, null, localWifiConnector, localScriptEnvironment, localBootstrapEventLogger, localSessionState, null, null, null);
  }
  
  /**
   * Returns -2 when the victim's tail cell is empty, or when paramBoolean is set and the task is
   * not mode 1. Returns the remaining wait in nanoseconds when the task is younger than
   * SchedulerSettings.minDelayNanos, and returns -1 after moving the task into this queue.
   */
  public final long trySteal(QueueHolder paramQueueHolder, boolean paramBoolean)
  {
    ScheduledTask localScheduledTask;
    do
    {
      localScheduledTask = (ScheduledTask)((AtomicCell)paramQueueHolder.tail).value;
      if (localScheduledTask == null) {
        return -2L;
      }
      if ((paramBoolean) && (localScheduledTask.taskContext.mode != 1)) {
        return -2L;
      }
      long l1 = SchedulerSettings.minDelayNanos;
      long l2 = System.nanoTime();
      long l3 = localScheduledTask.submissionTime;
      long l4 = l2 - l3;
      long l5 = SchedulerSettings.minDelayNanos;
      // For example, with a minimum of 100 ns and a task submitted 40 ns ago, the result is 60 ns
      // still to wait.
      if (l4 < l5) {
        return l5 - l4;
      }
    } while (!((AtomicCell)paramQueueHolder.tail).compareAndSwap(localScheduledTask, null));
    offer(localScheduledTask);
    return -1L;
  }
}
