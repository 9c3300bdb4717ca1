/*
 * Shows one home card in a list whose blank header fills the top half of the screen, with a
 * background image behind it that moves at half the scroll speed. Tapping the card sends an
 * analytics event and opens a fixed channel URL in a Custom Tab with a pink toolbar and slide
 * animations. On view creation the fragment binds to Chrome's Custom Tabs service, and the
 * connection callbacks keep mClient set or cleared. getSession builds sessions from mClient for
 * warmup, prefetch and launch, and onDestroyView unbinds the connection.
 */
package chat.channels.pregnancy.pregnancychatchannels;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public class StartFragmentMain extends Fragment {

    public static String sel = null;
    final private String url = "https://channels.example/channel/pregnancy";
    /**
     * Static, so it is shared by all instances, and its current value as text becomes the home
     * card's content.
     */
    public static int i = 0;
    public static int fl = 0;

    public static String name;
    public static double lat;
    public static double lon;
    public static int j = 0;

    private ImageView mNormalImage;
    Bitmap bmpBlurred;
    WebView mWvPlaceDetails;
    Bitmap image;
    Bitmap newImg;

    private static final String BLURRED_IMG_PATH = "blurred_image.png";

    CardListView listView;
    private ListView mList;
    private Switch mSwitch;
    private View headerView;

    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;
    /**
     * Replaced in each onCreateView with half the screen height, so the 500 value is only a
     * starting value.
     */
    private static int TOP_HEIGHT = 500;


    private float alpha;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.homecardlist, container, false);

        // Binding is asynchronous, so mClient is set only when this callback runs and is cleared
        // again if the service disconnects.
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                mClient = customTabsClient;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
            }
        };

        String packageName = "com.android.chrome";
        // Binds only to the Chrome package, and the connection must be released through
        // unbindService in onDestroyView.
        CustomTabsClient.bindCustomTabsService(getActivity(), packageName, mConnection);
        // Right after binding, the callback may not have run yet, so warmup and the URL hint
        // happen here only if this instance already holds a client.
        if(mClient != null) {
            mClient.warmup(0L);
            CustomTabsSession customTabsSession = getSession();
            customTabsSession.mayLaunchUrl(Uri.parse(url), null, null);
        }

        mNormalImage = rootView.findViewById(R.id.normal_image);

        ArrayList<Card> cards = new ArrayList<Card>();
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

        // Logged and passed to the card, so the card shows whatever value i has when the view is
        // built.
        String text = String.valueOf(i);
        Log.i("textis", text);

        CustomHomeCard homeCard = new CustomHomeCard(getActivity(), text);
        homeCard.setOnClickListener(new Card.OnCardClickListener() {
            @Override
            public void onClick(Card card, View view) {

                // The cast requires the application object to be an AnalyticsHelper, and the event
                // action is the tapped card's title.
                Tracker t = ((AnalyticsHelper) getActivity().getApplication()).getTracker(AnalyticsHelper.TrackerName.GLOBAL_TRACKER);
                t.send(new HitBuilders.EventBuilder().
                        setCategory("Pregnancy channels app - from home screen of pregnancy channel app").
                        setAction(card.getTitle()).
                        setLabel("pregnancy channel app - pregancy channel from home screen").build());


                // The session comes from getSession and is null when no client is connected.
                CustomTabsIntent.Builder mBuilder = new CustomTabsIntent.Builder(getSession());
                mBuilder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.pink));
                mBuilder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
                mBuilder.setExitAnimations(getActivity(), R.anim.slide_in_left, R.anim.slide_out_right);

                CustomTabsIntent mIntent = mBuilder.build();
                mIntent.launchUrl(getActivity(), Uri.parse(url));

            }
        });

        // The card is added after the adapter is built, and it is the only card in the list.
        cards.add(homeCard);

        // An empty view acts as a spacer, so the first card starts below the header area and the
        // image behind it stays visible.
        headerView = new View(getActivity());



        DisplayMetrics displaymetrics = getActivity().getResources().getDisplayMetrics();
        // For example, a screen 1920 pixels tall gives a header height of 960.
        int height = displaymetrics.heightPixels;

        // header takes the top half of the screen
        TOP_HEIGHT = height/2;

        headerView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TOP_HEIGHT));



        listView=rootView.findViewById(R.id.homecards);
        // The header and the adapter are attached only when the layout contains the card list.
        if (listView!=null){
            listView.addHeaderView(headerView);

            //Set the card arrayAdapter
            listView.setAdapter(mCardArrayAdapter);

        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // move the background image at half the scroll speed
                mNormalImage.setTop(headerView.getTop() / 2);

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the service connection made in onCreateView.
        getActivity().unbindService(mConnection);
    }


    /**
     * The View parameter lets this run as a click handler, and it only warms the browser and hints
     * the URL while a client is connected.
     */
    public void prefetchContent(View view) {

        if(mClient != null) {
            mClient.warmup(0L);
            CustomTabsSession customTabsSession = getSession();
            customTabsSession.mayLaunchUrl(Uri.parse(url), null, null);
        }

    }
    /**
     * Opens the same URL with the same styling as the card click, but sends no analytics event.
     */
    public void loadCustomTabs(View view)  {

        CustomTabsIntent.Builder mBuilder = new CustomTabsIntent.Builder(getSession());
        mBuilder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.pink));
        mBuilder.setStartAnimations(getActivity(), R.anim.slide_in_right, R.anim.slide_out_left);
        mBuilder.setExitAnimations(getActivity(), R.anim.slide_in_left, R.anim.slide_out_right);

        CustomTabsIntent mIntent = mBuilder.build();
        mIntent.launchUrl(getActivity(), Uri.parse(url));

    }

    /**
     * Gives no session while no client is connected.
     */
    private CustomTabsSession getSession() {
        // Each call creates a new session, and its callback only forwards navigation events to the
        // base class.
        return mClient == null ? null : mClient.newSession(new CustomTabsCallback() {
            @Override
            public void onNavigationEvent(int navigationEvent, Bundle extras) {
                super.onNavigationEvent(navigationEvent, extras);
            }
        });
    }

}
