/*
 * Wraps the Play Install Referrer client. The constructor closes any connection held in the shared
 * static client, builds a new client and starts connecting, with this object as listener. The
 * setup and disconnect callbacks update a status that getStatus maps to a lowercase word.
 * getInstallReferrer reads the referrer string through the shared client.
 */
package referrer.seal.com.sealinstallref;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class InstallReferrer implements InstallReferrerStateListener {

    private STATUS status;
    /**
     * Static, so every instance shares one client; constructing a new instance ends the connection
     * that earlier instances rely on.
     */
    private static InstallReferrerClient referrerClient;

    public InstallReferrer(Context context) {
        status=STATUS.NOT_READY;
        if (referrerClient != null) referrerClient.endConnection();
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Response codes not listed here leave the status unchanged, so a failed setup can still
        // report "notready" from construction.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                status=STATUS.CONNECTED;
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                status=STATUS.NOT_SUPPORTED;
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                status=STATUS.UNAVAILABLE;
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Only the status is reset; nothing here reconnects, so a new instance is needed.
        status=STATUS.NOT_READY;
    }

    public String getStatus(){
        switch (status) {
            case NOT_READY:
                return "notready";
            case NOT_SUPPORTED:
                return "notsupported";
            case UNAVAILABLE:
                return "unavailable";
            case CONNECTED:
                return "connected";
            default:
                return "unknown";
        }
    }

    public String getInstallReferrer(){
        try {
            return referrerClient.getInstallReferrer().getInstallReferrer();
        } catch (RemoteException | IllegalStateException e) {
            // Either exception comes back as text starting with "Error: " instead of being
            // thrown, so callers must check the returned string.
            return "Error: " + e.getMessage();
        }
    }

    enum STATUS{
        NOT_READY,
        CONNECTED,
        NOT_SUPPORTED,
        UNAVAILABLE
    }
}
