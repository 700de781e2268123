/*
 * Runs one deferred camera action chosen by kind and returns Unit, or a Boolean for the stream use
 * case check. Target and payload are cast to whatever types the chosen branch needs. Kinds 0 to 3
 * remove or unregister a callback from its host or camera manager. Kinds 4 and 5 complete a
 * Completer with false and the given exception. Every other kind reports whether the camera
 * advertises each stream use case named in a list of configurations.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CameraTask implements RealTaskWithoutParams {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The kind must match the types of target and payload that doWork casts them to; a mismatch
     * only shows up as a ClassCastException when doWork runs.
     */
    public CameraTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object doWork() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ((CallbackHost) target).removeCallback((HostCallback) payload);
                    return unit;
                }
            case 1:
                ((CameraManager) target).unregisterAvailabilityCallback((AvailabilityWatcher) payload);
                return unit;
            case 2:
                {
                    CameraManagerHolder holder = (CameraManagerHolder) target;
                    AvailabilityListener listener = (AvailabilityListener) payload;
                    holder.manager.unregisterAvailabilityCallback(listener);
                    return unit;
                }
            case 3:
                ((CameraManager) target).unregisterAvailabilityCallback((AvailabilityListener) payload);
                return unit;
            case 4:
                {
                    Completer completer = (Completer) target;
                    IllegalArgumentException e = (IllegalArgumentException) payload;
                    completer.complete(Boolean.FALSE, e);
                    return unit;
                }
            case 5:
                {
                    Completer completer = (Completer) target;
                    Throwable e = (Throwable) payload;
                    completer.complete(Boolean.FALSE, e);
                    return unit;
                }
            default:
                {
                    StreamUseCaseChecker checker = (StreamUseCaseChecker) target;
                    List configs = (List) payload;
                    DefaultConfig defaults = Defaults.DEFAULT;
                    CharacteristicsProvider characteristics = checker.characteristics;
                    // getClass is called only as a null check, so a null characteristics provider
                    // throws NullPointerException here.
                    characteristics.getClass();
                    int sdk = Build.VERSION.SDK_INT;
                    boolean supported = false;
                    // True only when every requested stream use case is advertised by the camera.
                    if (sdk >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        key.getClass();
                        // The cast assumes the provider is a CharacteristicsWrapper and that the
                        // key's value is a long array.
                        long[] useCases = (long[]) ((CharacteristicsWrapper) characteristics).get(key);
                        // A missing or empty use case list also gives false, even when configs is
                        // empty.
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = configs.iterator();
                            // The loop sets true only once the iterator is exhausted, and stops
                            // with false at the first configuration whose use case id is not in
                            // the set. For example, if the camera lists 1 and 4, configs with ids
                            // 1 and 4 give true, ids 1 and 3 give false, and an empty configs list
                            // gives true.
                            do {
                                if (!iterator.hasNext()) {
                                    supported = true;
                                    break;
                                }
                            } while (set.contains(((StreamConfig) iterator.next()).useCase.getId()));
                        }
                    }
                    return supported;
                }
        }
    }
}
