package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsManagerTest {

    static class Language {
        String code;
        boolean selected;
    }

    @Test
    public void storesStringsDefaultsAndJsonObjects() {
        PrefsManager prefs = PrefsManager.getInstance();
        assertEquals("none", prefs.get("none", "CAL_EMAIL", String.class));
        assertNull(prefs.get(String.class, "CAL_PASSWORD"));

        prefs.put("1234", "CAL_PASSWORD");
        assertEquals("1234", prefs.get(null, "CAL_PASSWORD", String.class));

        Language language = new Language();
        language.code = "de";
        language.selected = true;
        prefs.put(language, "CAL_LANG");
        Language read = prefs.getObject(Language.class, "CAL_LANG");
        assertEquals("de", read.code);
        assertEquals(true, read.selected);
    }
}
