/*
 * Binds item_notification rows to the list that NotificationActivity fills, one row per element,
 * and recycles row views through MyViewHolder.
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
import com.app.wintoss.Responsemodel.defListResp;
import com.app.wintoss.utils.Fun;

import java.util.List;

/**
 * Shows notifications as a title, a message and a date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * The caller's own list; after the caller adds items, it must call notifyDataSetChanged before
     * they appear.
     */
    List<defListResp> itemList;
    Context c;

    public NotificationAdapter(List<defListResp> dataItems, Context c) {
        this.itemList = dataItems;
        this.c = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it; the RecyclerView attaches the row
        // itself.
        View itemView = LayoutInflater.from(c).inflate(R.layout.item_notification, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.MyViewHolder holder, int position) {
        defListResp noti = itemList.get(position);
        holder.title.setText(noti.getTitle());
        holder.msg.setText(noti.getMsg());
        // The created_at value goes through Fun.getFormatedDateSimple before it is shown.
        holder.date.setText(Fun.getFormatedDateSimple(noti.getCreated_at()));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title, msg, date;

        /**
         * Looks up the three views once per row view, so binding a row only sets text.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            msg = itemView.findViewById(R.id.msg);
            date = itemView.findViewById(R.id.date);
        }
    }

}
