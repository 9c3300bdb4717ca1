// Stand-in for cardslib: shows each card's title, hands a tap to its listener.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CardArrayAdapter extends ArrayAdapter<Card> {

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Card card = getItem(position);
        // Each row is a plain TextView of the title, not the library's inflated card layout.
        TextView view = new TextView(getContext());
        view.setText(card.getTitle());
        view.setOnClickListener(v -> card.mOnClickListener.onClick(card, v));
        return view;
    }
}
