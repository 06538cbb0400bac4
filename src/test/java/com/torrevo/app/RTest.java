/*
 * Checks under Robolectric that every generated R id resolves back to its own type and name, then
 * reads a few resources back to confirm their values and wiring.
 */
package com.torrevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRResolvesToTheResourceOfItsTypeAndName() throws Exception {
    int ids = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Resource names keep dots in the package and style names, as in
        // com.torrevo.app:style/Theme.App.SplashScreen, so dots become underscores to match R's
        // field spelling.
        String name = resources.getResourceName(field.getInt(null)).replace('.', '_');
        assertEquals("com_torrevo_app:" + type.getSimpleName() + "/" + field.getName(), name);
        ids++;
      }
    }
    // Counts fields across all nested R classes, so adding or removing any resource fails here.
    assertEquals(69, ids);

    assertEquals("Torrevo", resources.getString(R.string.app_name));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(Color.WHITE, resources.getColor(R.color.splashscreen_background, null));

    Resources.Theme splash = resources.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray window = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // The theme must reference the splash colour resource itself, not merely a white value.
    assertEquals(R.color.splashscreen_background, window.getResourceId(0, 0));
    window.recycle();

    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      assertTrue(new String(keep.readAllBytes()).contains("tools:keep"));
    }

    XmlPullParser config = resources.getXml(R.xml.network_security_config);
    // Skips the document start and any other leading events to reach the root element.
    while (config.next() != XmlPullParser.START_TAG) {}
    assertEquals("network-security-config", config.getName());
  }
}
