/*
 * Checks that ENumbersData.GetList still returns the entries it read before a later JSON entry
 * fails to parse. The test packs a hand-written JSON asset into a temporary zip archive and adds
 * that archive as an asset path on a new AssetManager. It then passes GetList a context wrapper
 * whose getAssets returns that manager.
 */
package com.daltevo.enumbershalalchecker;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ENumbersDataTest {

    @Test
    public void jsonErrorKeepsTheEntriesReadBeforeIt() throws Exception {
        // The second entry lacks its keys, so getString throws on it.
        String data = "{\"enumbers\": [{\"number\": \"E100\", \"name\": \"Curcumin\", \"category\": \"Colour\","
                + " \"description\": \"Yellow.\", \"type\": \"HALAL\"}, {\"number\": \"E101\"}]}";
        File apk = File.createTempFile("broken", ".apk");
        apk.deleteOnExit();
        // The entry has to sit under assets/ in the archive, because AssetManager looks up
        // enumbers_data.json relative to that folder of each added path.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/enumbers_data.json"));
            zip.write(data.getBytes("UTF-8"));
        }
        final AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());

        // Only getAssets is overridden, so every other context call still reaches the Robolectric
        // application.
        ArrayList<ENumber> list = ENumbersData.GetList(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });

        // Exactly one entry is expected: E100 is kept with HALAL parsed from its type string, and
        // the broken E101 is absent.
        assertEquals(1, list.size());
        assertEquals("E100", list.get(0).Number);
        assertEquals(ENumberType.HALAL, list.get(0).Type);
    }
}
