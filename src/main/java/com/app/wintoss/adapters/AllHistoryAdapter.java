/*
 * Binds wallet and bet history rows into item_all_history, with the constructor's type string
 * deciding what each row shows. onBindViewHolder takes the description and amount unit from that
 * type and the entry's bet_type. It then maps the numeric status to a label and a colored badge,
 * and cuts the server timestamp down to its time of day. filterList swaps the whole backing list
 * and redraws, and row taps go through the holder to the optional OnItemClickListener with the
 * adapter position.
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
import com.app.wintoss.Responsemodel.History;
import com.app.wintoss.listener.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AllHistoryAdapter extends RecyclerView.Adapter<AllHistoryAdapter.MyViewHolder>  {

    OnItemClickListener clickListener;
    List<History.HistoryData> itemList;
    Context c;
    /**
     * Compared case-insensitively against deposit, withdraw and transfer, so Deposit also matches.
     * Any other value takes the final else branches, which hide the description and label status 1
     * as Win instead of Complete.
     */
    String type;

    public AllHistoryAdapter(List<History.HistoryData> dataItems, Context c, String type){
        this.itemList = dataItems;
        this.c = c;
        this.type = type;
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
        View itemView = LayoutInflater.from(c).inflate(R.layout.item_all_history,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AllHistoryAdapter.MyViewHolder holder, int position) {
        History.HistoryData entry = itemList.get(position);
        // Deposit rows describe the entry by transaction id, withdraw rows by wallet address, and
        // transfer rows by name with the phone in parentheses. Joining with the empty string turns
        // the id into text whatever its type.
        if(type.equalsIgnoreCase("deposit")){
            holder.description.setText(""+entry.getTransactionId());
            holder.amount.setText(entry.getAmount()+" USDT");
        }
        else  if(type.equalsIgnoreCase("withdraw")){
            holder.description.setText(entry.getWalletAddress());
            holder.amount.setText(entry.getAmount()+" USDT");
        }
        else if(type.equalsIgnoreCase("transfer")){
            holder.description.setText(entry.getName()+"("+entry.getPhone()+")");
            // Unit rule shared with the else branch: bet_type 0 shows Wincoin, 1 shows USDT, and
            // any other value appends the entry's own currency field. For example, amount 5 with
            // bet_type 2 renders as 5 followed by that currency.
            if(entry.getBet_type()==0){
                holder.amount.setText(entry.getAmount()+" Wincoin");
            }
            else if(entry.getBet_type()==1){
                holder.amount.setText(entry.getAmount()+" USDT");
            }
            else {
                holder.amount.setText(entry.getAmount()+" "+entry.getCurrency());
            }
        }
        else {
            if(entry.getBet_type()==0){
                holder.amount.setText(entry.getAmount()+" Wincoin");
            }
            else if(entry.getBet_type()==1){
                holder.amount.setText(entry.getAmount()+" USDT");
            }
            else {
                holder.amount.setText(entry.getAmount()+" "+entry.getCurrency());
            }
            // Rows of the remaining types show no description line, so its view is hidden.
            holder.description.setVisibility(View.GONE);
        }

        String status;
        // Status codes: 0 gives Pending on a yellow badge, 1 gives Complete on green, and every
        // other value falls to Rejected on red. The text stays black in each case.
        if(type.equalsIgnoreCase("deposit")||type.equalsIgnoreCase("withdraw")){
            if(entry.getStatus()==0){
                status = "Pending";
                holder.status.setBackgroundResource(R.drawable.rounded_shape_yellow);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }else if(entry.getStatus()==1){
                status = "Complete";
                holder.status.setBackgroundResource(R.drawable.round_shape_green);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }
            else {
                status = "Rejected";
                holder.status.setBackgroundResource(R.drawable.round_shape_red);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }
        }
        else if(type.equalsIgnoreCase("transfer")){
            if(entry.getStatus()==0){
                status = "Pending";
                holder.status.setBackgroundResource(R.drawable.rounded_shape_yellow);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }else if(entry.getStatus()==1){
                status = "Complete";
                holder.status.setBackgroundResource(R.drawable.round_shape_green);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }
            else {
                status = "Rejected";
                holder.status.setBackgroundResource(R.drawable.round_shape_red);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }
        }
        else {
            if (entry.getStatus() == 0) {
                status = "Pending";
                holder.status.setBackgroundResource(R.drawable.rounded_shape_yellow);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            } else if (entry.getStatus() == 1) {
                status = "Win";
                holder.status.setBackgroundResource(R.drawable.round_shape_green);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            } else {
                status = "Loss";
                holder.status.setBackgroundResource(R.drawable.round_shape_red);
                holder.status.setTextColor(c.getResources().getColor(R.color.black));
            }
        }
        holder.status.setText(status);

        // Both formatters use the device's default time zone, so the hour shown is the hour
        // written in createdAt. Only the HH:mm:ss part is displayed and the date part is dropped.
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Date createdAt = null;
        try {
            createdAt = serverFormat.parse(entry.getCreatedAt());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        String formatted = timeFormat.format(createdAt);

        holder.datetiem.setText(formatted);
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row. Later
     * edits to that list appear only after another notify call.
     */
    public  void filterList(List<History.HistoryData> filterdNames) {
        this.itemList = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Math.max(itemList.size(), 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView description,amount,status,datetiem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            description =itemView.findViewById(R.id.description);
            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            datetiem = itemView.findViewById(R.id.datetime);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                // removed or laid out again, so the listener can receive -1.
                if (clickListener != null) clickListener.onClick(v,getAdapterPosition());
            });
        }
    }

}
