/*
 * Checks how DataBinderMapperImpl handles views with a missing, mismatched or unknown tag, and
 * checks its lookups from tag to layout and from BR id to name.
 */
package com.vellalor.valentin.notificationmaker2;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;

public class DataBinderMapperImplTest extends AppTest {

    @Test
    public void tagsAreCheckedBeforeBinding() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        // A view with no tag fails before any binding, with exactly this message.
        RuntimeException noTag = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        assertEquals("view must have a tag", noTag.getMessage());

        view.setTag("layout/content_main_0");
        // The tag names a different layout than the requested id, which is rejected.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_main));
        // For a layout id the mapper does not bind, it returns null instead of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.about_activity));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_main));

        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        // Only the _0 suffix is known. Any other suffix, or a null tag, gives 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 is named "_all"; id 1 has no name.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
    }
}
