// Stand-in for the Custom Tabs library: hands the bound browser on as a client.
package android.support.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Binder ignored, unlike the library.
        onCustomTabsServiceConnected(name, new CustomTabsClient());
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
