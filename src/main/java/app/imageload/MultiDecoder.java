package app.imageload;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.work.internal.ActivityHolder;

import arrays.BufferSlice;

import bitmap.BitmapComponent;
import bitmap.BytesResource;
import bitmap.DecodeListener;

import bitmappool.BitmapStore;

import bytes.ByteBuffers;

import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.i_2;
import com.bumptech.glide.manager.n_2;

import encode.DataEncoder;
import encode.EncodeOptions;
import encode.ResourceDataEncoder;

import engine.ResourceHolder;

import gif.AnimatedGif;

import gifdecode.FrameDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import loader.ConverterLoader;
import loader.DataLoader;
import loader.GlideRegistry;
import loader.IdentityLoader;
import loader.LoaderComponent;
import loader.LoaderFactory;
import loader.RemoteUrl;
import loader.UrlStreamLoader;
import loader.WrappingLoader;

import models.ModelConverter;

import pools.ObjectFactory;
import pools.PoolCallback;

import transcode.Transcoder;

/**
 * One class in many roles. `type` selects behaviour only in build and encode; every other method
 * ignores it.
 */
public final class MultiDecoder implements ExceptionHandler, LoaderFactory, DataEncoder, LoaderComponent, DecodeListener, BitmapComponent, ResourceDataEncoder, Transcoder, h_2, g_2, n_2, ObjectFactory, PoolCallback {

    public MultiDecoder() {
        // 14 matches no case in build or encode, so both fall to their default branches.
        this(14);
    }

    public int type;

    public MultiDecoder(int i) {
        this.type = i;
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public DataLoader build(GlideRegistry registry) {
        // Types 8, 9 and 10 wrap the Uri loader for asset descriptors, parcel descriptors and
        // streams. Type 11 and all unlisted types use the RemoteUrl stream loader, 11 through
        // UrlStreamLoader and the rest through WrappingLoader mode 1.
        switch (this.type) {
            case 1:
                return new ConverterLoader(new ModelConverter(this, 21), 0);
            case 2:
                return new ConverterLoader(new ActivityHolder(this, 26), 0);
            case 8:
                return new WrappingLoader(registry.build(Uri.class, AssetFileDescriptor.class), 0);
            case 9:
                return new WrappingLoader(registry.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 10:
                return new WrappingLoader(registry.build(Uri.class, InputStream.class), 0);
            case 11:
                return new UrlStreamLoader(registry.build(RemoteUrl.class, InputStream.class));
            case 4:
                return new IdentityLoader(0);
            default:
                return new WrappingLoader(registry.build(RemoteUrl.class, InputStream.class), 1);
        }
    }

    @Override
    public void d(Bitmap bitmap, BitmapStore bitmapStore) {
    }

    @Override
    public void e(i_2 listener) {
        // onStart is called immediately on whatever listener arrives.
        listener.onStart();
    }

    @Override
    public ResourceHolder transcode(ResourceHolder resource, EncodeOptions options) {
        AnimatedGif gif = (AnimatedGif) resource.get();
        ByteBuffer asReadOnlyBuffer = ((FrameDecoder) gif.state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBuffers.bufferRef;
        byte[] data = null;
        BufferSlice slice = null;
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            slice = new BufferSlice(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit());
        }
        // the backing array is only reused when it covers the whole buffer
        if (slice == null || slice.offset != 0 || ((byte[]) slice.data).length != slice.limit) {
            // A second read-only view is used, so resetting its position leaves the source
            // buffer's position untouched.
            ByteBuffer readOnlyCopy = asReadOnlyBuffer.asReadOnlyBuffer();
            // The copy spans 0 to limit whatever the current position is. A limit of 1024 gives a
            // 1024-byte array.
            byte[] copy = new byte[readOnlyCopy.limit()];
            ((Buffer) readOnlyCopy).position(0);
            readOnlyCopy.get(copy);
            data = copy;
        } else {
            data = asReadOnlyBuffer.array();
        }
        return new BytesResource(data);
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        // Type 3 expects a ByteBuffer; every other type expects a ResourceHolder wrapping an
        // AnimatedGif. Both paths report an IOException as false instead of throwing.
        switch (this.type) {
            case 3:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                try {
                    ByteBuffers.toFile(byteBuffer, file);
                    return true;
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG and 5 below is Log.WARN, matching the d and w calls.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    return false;
                }
            default:
                try {
                    ByteBuffers.toFile(((FrameDecoder) ((AnimatedGif) ((ResourceHolder) data).get()).state.frameLoader.decoder).rawData.asReadOnlyBuffer(), file);
                    return true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                    return false;
                }
        }
    }

    @Override
    public int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public final void handleException(Throwable throwable) {
        // Any throwable is rethrown unchecked, so a failure ends the calling thread's task instead
        // of being swallowed.
        throw new RuntimeException("Request threw uncaught throwable", throwable);
    }

    @Override
    public Object create() {
        // Each call returns a new empty list; nothing is shared between callers.
        return new ArrayList();
    }

    @Override
    public void h() {
    }

    @Override
    public void g(i_2 listener) {
    }
}
