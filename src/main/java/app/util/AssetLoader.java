/*
 * Keeps an asset name, a target file and an SDK-dependent key, opens asset streams from an
 * AssetManager, and forwards events to a DrmEventTarget. post wraps each event in a DispatchTask
 * of kind 0, which calls listener.onResult whenever the executor runs it. A failed open of an
 * asset stored compressed is reported through onCompressedAsset instead of being thrown.
 */
package app.util;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

import java.util.concurrent.Executor;

/**
 * Opens asset streams and posts results to a listener through an executor.
 * The key in use is picked by the SDK level.
 */
public final class AssetLoader {

    public final Executor executor;
    public final DrmEventTarget listener;
    public final File file;

    public final String assetName;
    public AssetEntry[] chunks;

    public final byte[] key;
    public byte[] keyBytes;
    public boolean closed = false;

    public AssetLoader(
            AssetManager assetManager,
            Executor executor,
            DrmEventTarget listener,
            String assetName,
            File file
    ) {
        this.executor = executor;
        this.listener = listener;
        this.assetName = assetName;
        this.file = file;

        byte[] key = null;
        // Outside API 24 to 33 the key stays null. Within that range each level maps to one of
        // five arrays: API 30 (R) uses forSdk28, and API 32 (S_V2) uses forSdk31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            key = switch (Build.VERSION.SDK_INT) {
                case Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 ->
                        AssetKeyProvider.forSdk24;
                case Build.VERSION_CODES.O -> AssetKeyProvider.forSdk26;
                case Build.VERSION_CODES.O_MR1 -> AssetKeyProvider.forSdk27;
                case Build.VERSION_CODES.P, Build.VERSION_CODES.Q, Build.VERSION_CODES.R ->
                        AssetKeyProvider.forSdk28;
                case Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2, Build.VERSION_CODES.TIRAMISU ->
                        AssetKeyProvider.forSdk31;
                default -> null;
            };
        }
        this.key = key;
    }

    /**
     * Returns null rather than throwing when the asset cannot be opened as a file descriptor.
     * openFd fails on compressed assets, so a message mentioning compressed also alerts the
     * listener. Other IOExceptions propagate to the caller.
     */
    public FileInputStream openAssetStream(final AssetManager assetManager, final String path) throws IOException {
        try {
            return assetManager.openFd(path).createInputStream();
        } catch (final FileNotFoundException e) {
            final var message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                listener.onCompressedAsset();
            }
        }
        return null;
    }

    public void post(final int type, final Serializable data) {
        // The argument order differs from the field order: type becomes the task's index, and the
        // trailing 0 is the kind that routes to listener.onResult.
        final Runnable event = new DispatchTask(this, type, data, 0);
        executor.execute(event);
    }
}
