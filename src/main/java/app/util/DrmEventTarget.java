package app.util;

/**
 * Told what AssetLoader finds: a compressed asset, and each result code with its data.
 */
public interface DrmEventTarget {
    void onCompressedAsset();

    /**
     * Called once for each result code AssetLoader reports, with that code's data.
     */
    void onResult(int code, Object data);
}
