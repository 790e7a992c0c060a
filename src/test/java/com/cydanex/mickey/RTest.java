/*
 * Robolectric test that reflects over each nested type of the app's R class and checks that every
 * id maps back to its own package-qualified name. It also checks that drawables load and that
 * other resources match the bytes of their source file, and that ids just past each type's range
 * are unknown.
 */
package com.cydanex.mickey;

import static org.junit.Assert.*;

import android.content.res.Resources;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdResolvesToItsOwnResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Largest id seen in this type; the id one above it must not resolve.
            int last = 0;
            for (Field field : type.getFields()) {
                String name = field.getName();
                int id = field.getInt(null);
                last = Math.max(last, id);
                assertEquals("com.cydanex.mickey:" + type.getSimpleName() + "/" + name, res.getResourceName(id));
                if (type == R.drawable.class) {
                    assertNotNull(res.getDrawable(id, null));
                } else {
                    // Non-drawable types are compared against src/main/res/raw; the first file
                    // named after the field plus a dot is used.
                    File[] files = new File("src/main/res/raw").listFiles((dir, file) -> file.startsWith(name + "."));
                    assertArrayEquals(Files.readAllBytes(files[0].toPath()), res.openRawResource(id).readAllBytes());
                }
            }
            // Copied to an effectively final local so the lambda can capture it.
            int past = last + 1;
            assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(past));
        }
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(0x7f040000));
    }
}
