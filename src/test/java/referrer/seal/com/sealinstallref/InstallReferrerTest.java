/*
 * Checks under Robolectric that InstallReferrer first reports "notready" with an "Error: "
 * referrer text, then "connected" with the referrer string once a GetInstallReferrerService is
 * registered and the main looper has run. With no such service registered, the status is
 * "notsupported".
 */
package referrer.seal.com.sealinstallref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @Test
    public void connectsAndReadsTheReferrer() throws Exception {
        new GetInstallReferrerService("utm_source=test");
        InstallReferrer referrer = new InstallReferrer(RuntimeEnvironment.getApplication());
        assertEquals("notready", referrer.getStatus());
        assertTrue(referrer.getInstallReferrer().startsWith("Error: "));
        // Running the main looper's queued tasks lets the service binding finish; until then the
        // status stays "notready".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connected", referrer.getStatus());
        assertEquals("utm_source=test", referrer.getInstallReferrer());
    }

    @Test
    public void reportsNotSupportedWithoutAStore() {
        assertEquals("notsupported", new InstallReferrer(RuntimeEnvironment.getApplication()).getStatus());
    }
}
