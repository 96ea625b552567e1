/*
 * Checks that the packaged archive target/resources.ap_ agrees with the generated Manifest and R
 * classes by running aapt and searching its text output.
 */
package com.telsator.audiserviceapp;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class PackagedResourcesTest {
    private static String dump(String what) throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", what, "target/resources.ap_").start();
        // Output is read to the end before waitFor, so aapt is not left blocked on a full stdout
        // pipe.
        String out = new String(aapt.getInputStream().readAllBytes());
        aapt.waitFor();
        return out;
    }

    @Test
    public void manifestPermissionIsPackaged() throws Exception {
        // The trailing newline stops a longer permission name from matching as a prefix.
        assertTrue(dump("permissions").contains("permission: " + Manifest.permission.C2D_MESSAGE + "\n"));
    }

    @Test
    public void everyIdOfRIsPackagedWithItsNumber() throws Exception {
        String resources = dump("resources");
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // For example, a drawable field icon holding 0x7f020000 must appear as "0x7f020000
                // com.telsator.audiserviceapp:drawable/icon:".
                String line = String.format("0x%08x com.telsator.audiserviceapp:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(line, resources.contains(line));
            }
        }
    }
}
