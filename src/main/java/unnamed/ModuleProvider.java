/*
 * Builds one of many dependencies, chosen by a type code fixed at construction. get() switches on
 * that code and uses factory as the input, casting it to whatever the branch expects: a plain
 * Factory result, a ContextProvider, an ApplicationFactory, a MapFactory or a ConstantFactory.
 * Most branches create a new object on each call. Branch 4 instead returns a QueueHolder kept in a
 * static field and created lazily under a class lock. A type code whose factory has a different
 * runtime class fails with ClassCastException only when get() is called.
 */
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.wifi.WifiManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ModuleProvider implements Supplier3 {
    /**
     * Selects the branch in get(); any value outside 0 to 19 reaches the default branch.
     */
    private final int type;
    /**
     * Its runtime class must match the cast made by the branch that type selects.
     */
    private final Factory factory;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                ScriptEnvironment config = (ScriptEnvironment) this.factory.get();
                SetupLogger logger = new SetupLogger(config, null);
                return logger;
            case 1:
                // Reuses this same factory for a TaskFactory with code 1, wrapped in a one-element
                // immutable set.
                return ImmutableSet.of(new TaskFactory(this.factory, 1));
            case 2:
                Application app = ((ApplicationFactory) this.factory).get();
                LocationReceiverHolder holder = new LocationReceiverHolder(app);
                return holder;
            case 3:
                Context ctx3 = ((ContextProvider) this.factory).get();
                AnnouncementSource service3 = new AnnouncementSource(ctx3);
                return service3;
            case 4:
                Context ctx4 = ((ContextProvider) this.factory).get();
                QueueHolder queueHolder;
                // The class lock keeps two concurrent calls here from both creating an instance;
                // once one exists, the context passed by later calls is not used.
                synchronized (QueueHolder.class) {
                    if (QueueHolder.instance == null) {
                        ContextStorage storage = new ContextStorage(ctx4);
                        QueueHolder.instance = new QueueHolder(ctx4, new StorageClient(storage), ServiceDefaults.create());
                    }
                    // Read inside the lock, so the returned holder is the one this block saw or
                    // created.
                    queueHolder = QueueHolder.instance;
                }
                BundleUtils.checkNotNull(queueHolder);
                return queueHolder;
            case 5:
                Context ctx5 = ((ContextProvider) this.factory).get();
                Geocoder geocoder = new Geocoder(ctx5);
                return geocoder;
            case 6:
                SharedPreferences prefs6 = (SharedPreferences) this.factory.get();
                ViewModelProviderHelper helper6 = new ViewModelProviderHelper(prefs6);
                return helper6;
            case 7:
                RequestDispatcher dispatcher7 = (RequestDispatcher) this.factory.get();
                MemoryTrimmer trimmer7 = new MemoryTrimmer(dispatcher7);
                return trimmer7;
            case 8:
                Context ctx8 = ((ContextProvider) this.factory).get();
                // Cases 8 and 9 both yield SharedPreferences, but from two different sources, so
                // the code picks which file a consumer reads.
                SharedPreferences prefs8 = DefaultPrefs.get(ctx8);
                BundleUtils.checkNotNull(prefs8);
                return prefs8;
            case 9:
                Context ctx9 = ((ContextProvider) this.factory).get();
                SharedPreferences prefs9 = PrefsProvider.getPrefs(ctx9);
                BundleUtils.checkNotNull(prefs9);
                return prefs9;
            case 10:
                Context ctx10 = ((ContextProvider) this.factory).get();
                // Looked up by its service name string; the cast to BluetoothManager assumes the
                // context returns that type for this name.
                BluetoothManager bm = (BluetoothManager) ctx10.getSystemService("bluetooth");
                BundleUtils.checkNotNull(bm);
                return bm;
            case 11:
                Context ctx11 = ((ContextProvider) this.factory).get();
                LocalBroadcastManager contextService = LocalBroadcastManager.getInstance(ctx11);
                BundleUtils.checkNotNull(contextService);
                return contextService;
            case 12:
                Context ctx12 = ((ContextProvider) this.factory).get();
                WifiManager wm = (WifiManager) ctx12.getSystemService("wifi");
                BundleUtils.checkNotNull(wm);
                return wm;
            case 13:
                // Reads the factory's map field directly instead of calling get() on it.
                Map map = ((MapFactory) this.factory).map;
                ModelFactory mf = new ModelFactory(map);
                return mf;
            case 14:
                ((ContextProvider) this.factory).get();
                return new NightModeSettings();
            case 15:
                AuthTokenInvalidator locationClient = (AuthTokenInvalidator) this.factory.get();
                return new PlacesHelper(locationClient);
            case 16:
                ThreadFactory tf = (ThreadFactory) this.factory.get();
                // Two core threads, each created by the supplied ThreadFactory.
                ScheduledExecutorService exec = Executors.newScheduledThreadPool(2, tf);
                BundleUtils.checkNotNull(exec);
                return exec;
            case 17:
                Handler handler = (Handler) this.factory.get();
                return new HandlerScheduler(handler, 4, null);
            case 18:
                Context ctx18 = ((ContextProvider) this.factory).get();
                return new GoogleAuthTokenInvalidator(ctx18);
            case 19:
                Handler handler19 = (Handler) this.factory.get();
                return new MapSession();
            default:
                // The factory must hold an Optional; getClass() makes a null value fail here at
                // once with NullPointerException.
                Optional opt = (Optional) ((ConstantFactory) this.factory).value;
                opt.getClass();
                HeaderMap map2 = new HeaderMap();
                
                BundleUtils key = HeaderMap.KEY_CODEC;
                HeaderKey entry = new HeaderKey(key, null, null, null, null);
                
                Locale locale = Locale.getDefault();
                // The default locale turns into a tag string, stored below as the value paired
                // with the header key.
                String val = LogConstants.toTag(locale);

                // Grow the backing array when it is empty or full
                if (map2.length() == 0 || map2.length() == (map2.entries != null ? map2.entries.length : 0)) {
                    // Capacity doubles from the current length, with at least 8 slots: length 0
                    // gives 8 and length 8 gives 16.
                    int newCap = map2.length();
                    Object[] newArr = new Object[Math.max(newCap + newCap, 8)];
                    // With size 0 there are no earlier entries to carry over, so the copy is
                    // skipped.
                    if (map2.size != 0) {
                        System.arraycopy(map2.entries, 0, newArr, 0, map2.length());
                    }
                    map2.entries = newArr;
                }
                // Each entry takes two adjacent slots, the key at 2*size and the value at
                // 2*size+1; with size 0 these are slots 0 and 1.
                int idx = map2.size;
                byte[] keyBytes = entry.name;
                map2.entries[idx * 2] = keyBytes;
                
                // The value is stored as UTF-8 bytes, in the same byte-array form as the key.
                byte[] valBytes = val.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                map2.entries[(idx * 2) + 1] = valBytes;
                
                // size counts key-value pairs, not array slots.
                map2.size = idx + 1;
                
                // Returns the Optional's list when present; otherwise a one-element list holding a
                // new BundleUtils.
                Object result = opt.orElse(ImmutableList.of(new BundleUtils()));
                result.getClass();
                return (List) result;
        }
    }

    /**
     * The argument order is factory and then type; both are final, so one instance always builds
     * the same kind of object.
     */
    public ModuleProvider(Factory factory, int type) {
        this.type = type;
        this.factory = factory;
    }
}
