/*
 * Holds a Context and offers several helpers on it: it requests an OAID from the source chosen by
 * vendorType, and builds a provider graph around the context. It also stores and clears
 * image-picker results in shared preferences, buckets the screen size and measures the action bar
 * height. Every method reads context, but only buildComponent checks that it has been set. Types
 * 1, 3, 4 and the default branch pass a type-specific reader and the callback to
 * ServiceBinder.bind. Type 6 queries a content provider on the calling thread and reports straight
 * to the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;

import com.cyteza.mowo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import javax.inject.Provider;

public final class VendorOaidRequester implements IdSupplier {

    /**
     * Selects the OAID source in fetchOaid; only 1, 3, 4 and 6 have their own branches.
     */
    public final int vendorType;
    /**
     * Stays null after the single-argument constructor until withContext or the caller sets it.
     */
    public Context context;

    public VendorOaidRequester(Context context, int vendorType) {
        this.vendorType = vendorType;
        this.context = context;
    }

    public VendorOaidRequester(int vendorType) {
        this.vendorType = vendorType;
    }

    public static VendorOaidRequester withContext(Context context) {
        // Type 0 has no case of its own, so a requester built here takes fetchOaid's default
        // branch.
        VendorOaidRequester requester = new VendorOaidRequester(0);
        requester.context = context;
        return requester;
    }

    /**
     * Builds the graph with a single ContextHolder shared by every factory that needs the context.
     * The combined provider is reused for several arguments of the final three factories, and most
     * providers are wrapped by SingletonProvider.wrap. The integer arguments are passed to the
     * factories as they stand.
     */
    public ComponentGraph buildComponent() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ComponentGraph graph = new ComponentGraph();
        graph.rootProvider = SingletonProvider.wrap(RootFactory.INSTANCE);
        ContextHolder contextHolder = new ContextHolder(context);
        graph.contextHolder = contextHolder;
        IndexedFactory indexedFactory = new IndexedFactory(17, contextHolder);
        graph.contextBoundProvider = SingletonProvider.wrap(new PairFactory(26, contextHolder, indexedFactory));
        ContextHolder holder = graph.contextHolder;
        graph.contextFactory = new SingleFactory(28, holder);
        Provider holderProvider = SingletonProvider.wrap(new HolderFactory(20, holder));
        SingleFactory contextFactory = graph.contextFactory;
        Provider combined = SingletonProvider.wrap(new CombinedFactory(11, contextFactory, holderProvider));
        graph.combinedProvider = combined;
        ConstantFactory constant = new ConstantFactory(0);
        ContextHolder sharedHolder = graph.contextHolder;
        TripleFactory triple = new TripleFactory(sharedHolder, combined, constant, 12);
        Provider root = graph.rootProvider;
        Provider bound = graph.contextBoundProvider;
        IdCallback first = new IdCallback(root, bound, triple, combined, combined, 1);
        MultiFactory second = new MultiFactory(sharedHolder, bound, combined, triple, root, combined, combined);
        QuadFactory third = new QuadFactory(root, combined, triple, combined, 28);
        graph.mainProvider = SingletonProvider.wrap(new TripleFactory(first, second, third, 20));
        return graph;
    }

    public void clearPickerPrefs() {
        // Removes every key in the picker preferences file, including all three that
        // savePickerResult writes.
        context.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public int screenSizeClass() {
        Configuration configuration = context.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int height = configuration.screenHeightDp;

        // Once smallestScreenWidthDp is at most 600, the width decides alone: 720 gives 5, 540
        // gives 4, 400 gives 3 and 320 gives 2.
        if (configuration.smallestScreenWidthDp > 600
            || width > 600
            || (width > 960 && height > 720)
            || (width > 720 && height > 960)) {
            return 5;
        }

        if (width >= 500
            || (width > 640 && height > 480)
            || (width > 480 && height > 640)) {
            return 4;
        }

        if (width >= 360) {
            return 3;
        }

        return 2;
    }

    public int actionBarHeight() {
        final int[] attrs = StyleableArrays.ACTION_BAR;
        Context context = this.context;
        TypedArray arr = context.obtainStyledAttributes(null,
                attrs, R.attr.actionBarStyle, 0);
        // Reads the layout dimension at index 13 of the ACTION_BAR styleable array, falling back
        // to 0 when it is absent.
        int actionBarSize = arr.getLayoutDimension(13, 0);

        Resources resources = context.getResources();
        boolean embedTabs = context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
        // Without embedded tabs the height is capped at the stacked maximum.
        if (!embedTabs) {
            int maxHeight = resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height);
            actionBarSize = Math.min(actionBarSize, maxHeight);
        }

        // The TypedArray is recycled only after the last read from it.
        arr.recycle();
        return actionBarSize;
    }

    public void savePickerResult(ArrayList<String> imagePaths, String errorCode, String errorMessage) {
        SharedPreferences preferences = this.context.getSharedPreferences("flutter_image_picker_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Each argument is written only when non-null, so a null leaves any earlier stored value
        // in place.
        if (imagePaths != null) {
            // Stored as a string set, so duplicate paths collapse and the list order is lost.
            HashSet<String> imagePathSet = new HashSet<>(imagePaths);
            editor.putStringSet("flutter_image_picker_image_path", imagePathSet);
        }
        if (errorCode != null) {
            editor.putString("flutter_image_picker_error_code", errorCode);
        }
        if (errorMessage != null) {
            editor.putString("flutter_image_picker_error_message", errorMessage);
        }
        // apply commits the edits asynchronously, without returning a success flag.
        editor.apply();
    }

    /**
     * Requests the OAID from the vendor service selected by {@code vendorType}.
     */
    @Override
    public void fetchOaid(final OaidCallback idCallback) {
        switch (this.vendorType) {
            case 1: {
                final Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
                // An explicit component targets one service class instead of any handler of the
                // action.
                intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
                ServiceBinder.bind(context, intent, idCallback, new AsusOaidReader());
                break;
            }
            case 3: {
                final Intent intent = new Intent("android.service.action.msa");
                // setPackage limits the implicit intent to that one package.
                intent.setPackage("com.android.creator");
                ServiceBinder.bind(context, intent, idCallback, new CreatorOaidReader());
                break;
            }
            case 4: {
                Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
                intent.setPackage("com.google.android.gms");
                ServiceBinder.bind(context, intent, idCallback, new GmsAdIdReader());
                break;
            }
            case 6: {
                final Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                try {
                    // The "oaid" selection argument is sent to the provider, and
                    // try-with-resources closes the cursor on every path.
                    try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null)) {
                        // A null cursor throws here, and the catch below turns it into onError.
                        Objects.requireNonNull(cursor);
                        cursor.moveToFirst();
                        String id = cursor.getString(cursor.getColumnIndex("value"));
                        // A null or empty value is turned into an OaidException, so the callback
                        // receives either a non-empty id or an error.
                        if (id == null || id.length() == 0) {
                            throw new OaidException("OAID query failed");
                        } else {
                            idCallback.onOaid(id);
                        }
                    }
                } catch (Exception ex) {
                    idCallback.onError(ex);
                }
                break;
            }
            // Covers type 0 and every other value without a case of its own.
            default: {
                final Intent intent = new Intent("qiku.service.action.id");
                intent.setPackage("com.qiku.id");
                ServiceBinder.bind(context, intent, idCallback, new OaidReader());
                break;
            }
        }
    }
}
