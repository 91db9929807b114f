package model;

/**
 * One entry of the language picker: a language code ("sys" = follow the device) and whether it is the chosen one.
 * Saved as JSON under CAL_LANG; two items are the same language when their codes are equal.
 */
public final class LanguageItem {
    public String code;
    public boolean selected;

    public LanguageItem(String code) {
        this.code = code;
    }

    /**
     * Equality ignores selected, so a lookup finds the language whether or not it is the chosen
     * one.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof LanguageItem && java.util.Objects.equals(code, ((LanguageItem) other).code);
    }

    @Override
    public int hashCode() {
        // Hashes only the code, to match equals; a null code gives 0.
        return java.util.Objects.hashCode(code);
    }
}
