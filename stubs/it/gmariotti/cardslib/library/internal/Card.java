// Stand-in for cardslib (no registry here serves it): a card with a title and a tap.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;

public class Card {
    protected String mTitle;
    OnCardClickListener mOnClickListener;

    public Card(Context context) {
    }

    public String getTitle() {
        return mTitle;
    }

    public void setOnClickListener(OnCardClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }
}
