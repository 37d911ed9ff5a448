/*
 * Robolectric tests check that generated resource ids resolve to matching resource types and entry
 * names, and that the manifest label, theme and icon use those resources. They also check that the
 * AdsAttrs styleable reads ad attributes from an attribute set.
 */
package com.fenbenor.run.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachIdNamesItsResourceAndTheAppUsesThem() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : new Class<?>[] {R.attr.class, R.integer.class, R.mipmap.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // R fields are static, so reflection reads them with a null instance.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Style entry names contain dots that become underscores in field names, so a
                // field named Foo_Bar must map to entry "Foo.Bar". For other types, replacing '_'
                // with '_' leaves the name unchanged.
                assertEquals(field.getName().replace('_', type == R.style.class ? '.' : '_'), resources.getResourceEntryName(id));
            }
        }
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()));
        assertEquals(R.style.UnityThemeSelector, context.getApplicationInfo().theme);
        assertEquals(R.mipmap.app_icon, context.getApplicationInfo().icon);
    }

    @Test
    public void readsAdAttributesThroughAdsAttrs() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        // Only the attributes listed in AdsAttrs are resolved, indexed by the AdsAttrs_ constants.
        TypedArray values = context.obtainStyledAttributes(attributes, R.styleable.AdsAttrs);
        assertEquals("BANNER", values.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", values.getString(R.styleable.AdsAttrs_adUnitId));
        // adSizes was never added to the set, so it must read as absent.
        assertFalse(values.hasValue(R.styleable.AdsAttrs_adSizes));
    }
}
