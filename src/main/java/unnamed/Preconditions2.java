package unnamed;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Shared static helpers: argument and state checks, the injected fragments' view-model factory,
 * bundle enum/serializable values, and the combined visibility of the Bluetooth page. An
 * instance carries nothing; the graph hands out fresh ones as placeholders.
 */
public final class Preconditions2 {
    public Preconditions2(Object unused) {
    }

    public Preconditions2(Object unused, Object unused2) {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** The default view-model factory of an injected fragment (see BundleUtils). */
    public static ViewModelProvider.Factory wrapFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return BundleUtils.fragmentViewModelFactory(fragment, delegate);
    }

    public static ViewModelProvider.Factory wrapViewModelFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return BundleUtils.fragmentViewModelFactory(fragment, delegate);
    }

    /** Rethrows the exception of a failed coroutine result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    public static List B(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** True when the device has Bluetooth LE and a Bluetooth adapter. */
    public static boolean isBleScanAvailable(Context context) {
        if (!context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            return false;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null && manager.getAdapter() != null;
    }

    public static Object getSerializable(Bundle bundle, String key, Class type) {
        return BundleUtils.getSerializable(bundle, key, type);
    }

    public static void putSerializable(Bundle bundle, String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    /** The enum constant stored under key by writeEnum, or null when there is none. */
    public static Enum readEnum(Bundle bundle, String key, Class type) {
        String name = bundle == null ? null : bundle.getString(key);
        return name == null ? null : Enum.valueOf(type, name);
    }

    /** Stores the constant's name; null removes the key. */
    public static void writeEnum(Bundle bundle, String key, Enum value) {
        if (value == null) {
            bundle.remove(key);
        } else {
            bundle.putString(key, value.name());
        }
    }

    /**
     * Sets target to true only while all three sources are true. A value passed in replaces the
     * source's current value; bits 0x20, 0x40 and 0x80 of defaults mark which of the three are
     * read from their source instead.
     */
    public static void dispatch(LiveData first, LiveData second, LiveData third, MutableLiveData target,
            Object firstValue, Object secondValue, Object thirdValue, int defaults) {
        if ((defaults & 0x20) != 0) {
            firstValue = first.getValue();
        }
        if ((defaults & 0x40) != 0) {
            secondValue = second.getValue();
        }
        if ((defaults & 0x80) != 0) {
            thirdValue = third.getValue();
        }
        target.setValue(Boolean.TRUE.equals(firstValue) && Boolean.TRUE.equals(secondValue)
            && Boolean.TRUE.equals(thirdValue));
    }

    /**
     * Fills the setup session from the device info read for it (DeviceSetupFragment2 when the
     * session is created, ResultCallback3 after each device-info read): the device's name, id and
     * client id (an explicitly set client id is kept, as SessionRegistry does), whether the device
     * reports its stats turned off, and the time of this update. The extension has no field for
     * the BLE flag or the entry point, so those two only identify the call.
     */
    public static void recordSession(SetupExtension session, DeviceInfo configuration, boolean hasBleDevice, int entryPoint) {
        if (session == null || configuration == null) {
            return;
        }
        if (configuration.name != null) {
            session.name = configuration.name;
        }
        if (configuration.deviceId != null) {
            session.deviceId = configuration.deviceId;
        }
        if (session.clientId == null) {
            session.clientId = configuration.clientId;
        }
        session.isOptedOutOfStats = configuration.statsSupported && !configuration.statsEnabled;
        session.lastUpdated = System.currentTimeMillis();
    }
}
