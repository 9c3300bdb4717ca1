// Stand-in for the Custom Tabs library: the VIEW intent a browser opens.
package android.support.customtabs;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    public Bundle startAnimationBundle;

    public void launchUrl(Context context, Uri url) {
        context.startActivity(intent.setData(url), startAnimationBundle);
    }

    public static final class Builder {
        private final CustomTabsIntent mTab = new CustomTabsIntent();

        /**
         * The session is ignored here, whereas the library's Builder attaches the session to the
         * intent.
         */
        public Builder(CustomTabsSession session) {
        }

        public Builder setToolbarColor(int color) {
            mTab.intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            return this;
        }

        public Builder setStartAnimations(Context context, int enterResId, int exitResId) {
            mTab.startAnimationBundle = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle();
            return this;
        }

        public Builder setExitAnimations(Context context, int enterResId, int exitResId) {
            mTab.intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                    ActivityOptions.makeCustomAnimation(context, enterResId, exitResId).toBundle());
            return this;
        }

        public CustomTabsIntent build() {
            return mTab;
        }
    }
}
