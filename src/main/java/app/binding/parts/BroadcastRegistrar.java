package app.binding.parts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.File;

import loaders.GlideRegistry;
import loaders.Loader;
import loaders.LoaderFactory;
import mediastore.MediaUriLoader;

/**
 * Fields mean different things by constructor: with (Context, Class) receiver holds the Context
 * and serviceClass the Class used by create; with FocusRunnable2, serviceClass is the owner and
 * receiver the registered receiver.
 */
public abstract class BroadcastRegistrar implements LoaderFactory {
    public final Object serviceClass;
    public Object receiver;

    public BroadcastRegistrar(Context context, Class cls) {
        this.receiver = context;
        this.serviceClass = cls;
    }

    public BroadcastRegistrar(FocusRunnable2 owner) {
        this.serviceClass = owner;
    }

    public final void unregisterReceiver() {
        Object registered = this.receiver;
        if (((BroadcastReceiver) registered) != null) {
            try {
                FocusRunnable2 owner = (FocusRunnable2) this.serviceClass;
                // Android throws IllegalArgumentException for a receiver that is not registered;
                // it is ignored and the field is cleared anyway.
                owner.context.unregisterReceiver((BroadcastReceiver) registered);
            } catch (IllegalArgumentException e) {
            }
            this.receiver = null;
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getKind();

    public abstract void onEvent();

    @Override
    public final Loader create(GlideRegistry glideRegistry) {
        Class cls = (Class) this.serviceClass;
        return new MediaUriLoader((Context) this.receiver, glideRegistry.build(File.class, cls), glideRegistry.build(Uri.class, cls), cls);
    }

    public final void registerReceiver() {
        // Dropping any earlier registration first means a receiver is never registered twice.
        unregisterReceiver();
        IntentFilter filter = createFilter();
        // A null or empty filter leaves nothing registered.
        if (filter == null || filter.countActions() == 0) {
            return;
        }
        if (((BroadcastReceiver) this.receiver) == null) {
            this.receiver = new DispatchReceiver(this, 0);
        }
        FocusRunnable2 owner = (FocusRunnable2) this.serviceClass;
        owner.context.registerReceiver((BroadcastReceiver) this.receiver, filter);
    }
}
