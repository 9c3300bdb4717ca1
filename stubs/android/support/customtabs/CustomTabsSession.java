// Stand-in for the Custom Tabs library: a session; calls are logged.
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public final class CustomTabsSession {

    public void mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Logs only; the library asks the browser.
        Log.i("CustomTabs", "mayLaunchUrl " + url);
    }
}
