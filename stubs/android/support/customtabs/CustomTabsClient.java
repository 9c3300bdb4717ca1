// Stand-in for the Custom Tabs library (no registry serves it); the browser is a host: calls are logged.
package android.support.customtabs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CustomTabsClient {

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        return context.bindService(intent.setPackage(packageName), connection, Context.BIND_AUTO_CREATE);
    }

    public void warmup(long flags) {
        Log.i("CustomTabs", "warmup");
    }

    /**
     * Callback ignored; the library hands it on.
     */
    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession();
    }
}
