/*
 * Lists the user's currency balances in item_user_currencies rows, each with the currency name and
 * its balance as text. The backing list is kept by reference and swapped by filterList, which
 * redraws all rows. Taps are passed to the optional OnItemClickListener with the adapter position.
 */
package com.app.wintoss.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.listener.OnItemClickListener;

import java.util.List;

public class UserCurrencyAdapter extends RecyclerView.Adapter<UserCurrencyAdapter.MyViewHolder>  {

    OnItemClickListener clickListener;
    List<Currency.Datum> itemList;
    Context c;

    public UserCurrencyAdapter(List<Currency.Datum> dataItems, Context c){
        this.itemList = dataItems;
        this.c = c;
    }

    /**
     * Until it is called, tapping a row does nothing.
     */
    public  void setClickListener(OnItemClickListener itemClickListener){
        clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(c).inflate(R.layout.item_user_currencies,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserCurrencyAdapter.MyViewHolder holder, int position) {
        Currency.Datum currency = itemList.get(position);
        holder.title.setText(currency.getName());
        // Joining with the empty string turns the balance into text whatever its numeric type.
        // Passing a bare int to setText would instead look it up as a string resource id.
        holder.balance.setText(currency.getBalance()+"");
    }

    /**
     * Replaces the backing list without copying it and redraws every row rather than animating
     * individual changes.
     */
    public  void filterList(List<Currency.Datum> filterdNames) {
        this.itemList = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.max(itemList.size(), 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title,balance;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title =itemView.findViewById(R.id.name);
            balance = itemView.findViewById(R.id.balance);

            itemView.setOnClickListener(v -> {
                // The position passed on can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed or laid out again.
                if (clickListener != null) clickListener.onClick(v,getAdapterPosition());
            });
        }
    }

}
