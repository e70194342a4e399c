package com.app.wintoss.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;

import java.util.List;

/** The currency spinner's rows: one currency name each, in the list's order. */
public class SpinnerAdapter extends ArrayAdapter<Currency.Datum> {

    public SpinnerAdapter(Context context, List<Currency.Datum> list) {
        super(context, R.layout.item_spinner, list);
        setDropDownViewResource(R.layout.item_spinner);
    }
}
