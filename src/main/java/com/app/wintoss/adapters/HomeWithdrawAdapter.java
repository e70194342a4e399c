/*
 * Lists withdrawal entries in item_withdraw rows, each showing the user's name and the amount with
 * a dollar sign in front. The list is held by reference and replaced as a whole by filterList,
 * which redraws all rows. Row taps reach an optional OnItemClickListener with the adapter
 * position, and nothing happens until one is set.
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
import com.app.wintoss.Responsemodel.Withdraw;
import com.app.wintoss.listener.OnItemClickListener;

import java.util.List;

public class HomeWithdrawAdapter extends RecyclerView.Adapter<HomeWithdrawAdapter.MyViewHolder>  {

    OnItemClickListener clickListener;
    List<Withdraw.Datum> itemList;
    Context c;

    public HomeWithdrawAdapter(List<Withdraw.Datum> dataItems, Context c){
        this.itemList = dataItems;
        this.c = c;
    }

    public  void setClickListener(OnItemClickListener itemClickListener){
        clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(c).inflate(R.layout.item_withdraw,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeWithdrawAdapter.MyViewHolder holder, int position) {
        Withdraw.Datum withdraw = itemList.get(position);
        // The amount is joined as is, so 25 renders as $25 with no rounding or digit grouping.
        holder.wAmount.setText("$"+withdraw.getAmount());
        holder.username.setText(withdraw.getName());
    }

    /**
     * Replaces the backing list without copying it and redraws every row.
     */
    public  void filterList(List<Withdraw.Datum> filterdNames) {
        this.itemList = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.max(itemList.size(), 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView username,wAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            username =itemView.findViewById(R.id.username);
            wAmount = itemView.findViewById(R.id.wAmount);
            itemView.setOnClickListener(v -> {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed
                // or laid out again.
                if (clickListener != null) clickListener.onClick(v,getAdapterPosition());
            });
        }
    }

}
