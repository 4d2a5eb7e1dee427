// Stand-in for the Play Store's install referrer service, installed under Robolectric.
package com.google.android.finsky.externalreferrer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

public class GetInstallReferrerService extends IGetInstallReferrerService.Stub {

    private final String referrer;

    public GetInstallReferrerService(String referrer) throws Exception {
        this.referrer = referrer;
        ComponentName name = new ComponentName("com.android.vending", getClass().getName());
        var packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addServiceIfNotPresent(name);
        packages.getInternalMutablePackageInfo(name.getPackageName()).versionCode = 80837300;
        packages.addIntentFilterForService(name, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, this);
    }

    @Override
    public Bundle c(Bundle request) {
        // The request bundle is ignored and only install_referrer is set, while the Play Store
        // service also returns click and install timestamps.
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        return details;
    }
}
