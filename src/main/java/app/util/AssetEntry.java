package app.util;

/**
 * One chunk of the asset AssetLoader reads.
 */
public final class AssetEntry {
}
