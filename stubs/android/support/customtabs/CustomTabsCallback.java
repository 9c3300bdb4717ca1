// Stand-in for the Custom Tabs library: what a browser reports.
package android.support.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
