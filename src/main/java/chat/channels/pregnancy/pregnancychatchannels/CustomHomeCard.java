/*
 * A cardslib card whose title is the text passed to the constructor.
 */
package chat.channels.pregnancy.pregnancychatchannels;

import android.content.Context;

import it.gmariotti.cardslib.library.internal.Card;

public class CustomHomeCard extends Card {

    public CustomHomeCard(Context context, String text) {
        super(context);
        mTitle = text;
    }
}
