// Stand-in for the Play Install Referrer library's client. Connecting (binding to the Play Store's
// referrer service) is done by the app's own code; a bound service counts as connected. The
// stand-in has no service protocol: the referrer it reports is an empty one.
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public final class InstallReferrerClientImpl extends InstallReferrerClient {
    public final Context applicationContext;
    public int clientState = 0;
    public IBinder service;
    public ServiceConnection serviceConnection;

    public InstallReferrerClientImpl(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public boolean isReady() {
        return clientState == 2 && service != null && serviceConnection != null;
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        // This stub returns an empty referrer and never calls the bound service, so its timestamps
        // read 0; the real client asks the service for these values.
        return new ReferrerDetails(new Bundle());
    }

    @Override
    public void endConnection() {
        clientState = 3;
        if (serviceConnection != null) {
            applicationContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
        service = null;
    }

    public final class InstallReferrerServiceConnection implements ServiceConnection {
        private final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            clientState = 2;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            clientState = 0;
            listener.onInstallReferrerServiceDisconnected();
        }
    }
}
