package app.util;

/**
 * The version tag AssetLoader uses for each SDK range, four bytes each.
 */
public final class AssetKeyProvider {
    /**
     * Each tag is three ASCII digits followed by a zero byte, four bytes in all.
     */
    public static final byte[] forSdk24 = {'0', '0', '1', '\0'};
    public static final byte[] forSdk26 = {'0', '0', '5', '\0'};
    public static final byte[] forSdk27 = {'0', '0', '9', '\0'};
    public static final byte[] forSdk28 = {'0', '1', '0', '\0'};
    public static final byte[] forSdk31 = {'0', '1', '5', '\0'};

    /**
     * Holds only constants, so it is never instantiated.
     */
    private AssetKeyProvider() {
    }
}
