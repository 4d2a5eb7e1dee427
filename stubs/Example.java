// The game's part, run as the README says.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import referrer.seal.com.sealinstallref.InstallReferrer;

@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        if (System.getProperty("referrer") != null) {
            new GetInstallReferrerService(System.getProperty("referrer"));
        }
        InstallReferrer referrer = new InstallReferrer(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(referrer.getStatus());
        if (referrer.getStatus().equals("connected")) {
            System.out.println(referrer.getInstallReferrer());
        }
    }
}
