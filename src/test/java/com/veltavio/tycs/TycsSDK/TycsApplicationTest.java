/*
 * Checks three things about the application Robolectric creates from the manifest, a
 * TycsApplication. It registered itself with the TycsSDK singleton. It read channel 1001 into
 * logicChannel. It installed MultiDex, which is seen through log entries under that tag.
 */
package com.veltavio.tycs.TycsSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TycsApplicationTest {

    @Test
    public void startHandsTheAppToTheCoreAndReadsTheChannel() throws Exception {
        TycsApplication app = (TycsApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TycsSDK.getInstance().getApplication());
        Field channel = TycsSDK.class.getDeclaredField("logicChannel");
        channel.setAccessible(true);
        // The field is read by reflection, and 1001L is used so that it equals the boxed Long
        // stored there.
        assertEquals(1001L, channel.get(TycsSDK.getInstance()));
        assertFalse("androidx MultiDex installed", ShadowLog.getLogsForTag("MultiDex").isEmpty());
    }
}
