/*
 * Shows a mixed list of HistoryResp entries with two row layouts: credit and debit transactions in
 * item_history, and reward requests in item_reward_history. getItemViewType picks the layout for
 * each entry, and onCreateViewHolder inflates the matching holder. onBindViewHolder casts back to
 * that holder, whose bindData reads the entry from the shared list by position. Both holders mark
 * themselves non-recyclable, so each bound row keeps its own views.
 */
package com.app.wintoss.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.HistoryResp;
import com.app.wintoss.listener.OnItemClickListener;
import com.app.wintoss.utils.Fun;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    RecyclerView.ViewHolder viewHolder;
    OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    LayoutInflater inflater;
    List<HistoryResp> list;
    Context ctx;

    public HistoryAdapter(Context c, List<HistoryResp> dataItems) {
        inflater = LayoutInflater.from(c);
        list = dataItems;
        ctx = c;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        viewHolder = null;
        // View type 0 gives the transaction holder and 1 the reward holder. This switch must agree
        // with getItemViewType, or the cast in onBindViewHolder fails.
        switch (viewType) {
            case 0:
                View v = inflater.inflate(R.layout.item_history, parent, false);
                viewHolder = new MyViewHolder(v);
                break;
            case 1:
                View rewardView = inflater.inflate(R.layout.item_reward_history, parent, false);
                viewHolder = new RewardHistoryHolder(rewardView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((MyViewHolder) holder).bindData(position);
                break;
            case 1:
                ((RewardHistoryHolder) holder).bindData(position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with viewType 0 becomes a reward row (1) when it carries a request id, and a
        // plain row (0) otherwise. A non-zero viewType is returned unchanged; for example,
        // viewType 0 with a request id set yields 1.
        return list.get(position).getViewType() == 0 ? list.get(position).getRequestId() != null ? 1 : 0 : list.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmt, tvRemarks, tvDate;

        public MyViewHolder(View view) {
            super(view);
            tvAmt = itemView.findViewById(R.id.amount);
            tvDate = itemView.findViewById(R.id.date);
            tvRemarks = itemView.findViewById(R.id.remark);
        }

        public void bindData(int position) {
            // Opting out of recycling keeps the colors set below from carrying over into another
            // row, so RecyclerView creates fresh holders instead of reusing this one.
            setIsRecyclable(false);
            HistoryResp resp = list.get(position);
            tvRemarks.setText(resp.getRemarks());
            tvDate.setText(resp.getType() + " | " + Fun.getFormatedDateSimple(resp.getInsertedAt()));
            int colorGreen = Color.parseColor("#2ABF88");
            int colorRed = Color.parseColor("#ff0000");
            String mtype = resp.getTranType();
            // Credit amounts show green with a plus sign and debit amounts red with a minus sign.
            // Any other tran type leaves the amount text and color as inflated.
            if (mtype.equals("credit")) {
                tvAmt.setTextColor(colorGreen);
                tvAmt.setText("+" + resp.getAmount());
            } else if (mtype.equals("debit")) {
                tvAmt.setTextColor(colorRed);
                tvAmt.setText("-" + resp.getAmount());
            }
        }
    }

    public class RewardHistoryHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView coinUsed;
        TextView date;
        TextView remark;
        TextView status;
        LinearLayout more_detail;
        LinearLayout lyt_remark;

        public RewardHistoryHolder(View view) {
            super(view);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            coinUsed = itemView.findViewById(R.id.coinUsed);
            date = itemView.findViewById(R.id.date);
            remark = itemView.findViewById(R.id.remark);
            status = itemView.findViewById(R.id.status);
            more_detail = itemView.findViewById(R.id.more_detail);
            lyt_remark = itemView.findViewById(R.id.lyt_remark);

        }

        public void bindData(final int position) {
            setIsRecyclable(false);
            HistoryResp resp = list.get(position);
            tvTitle.setText(resp.getType());
            int colorRed = Color.parseColor("#ff0000");
            // The amount is prefixed with the coin_used string and is red for every reward row,
            // whatever its status.
            coinUsed.setText(ctx.getString(R.string.coin_used) + " " + resp.getAmount());
            coinUsed.setTextColor(colorRed);
            date.setText(Fun.getFormatedDateSimple(resp.getDate()));
            remark.setText(resp.getRemarks());
            // Only Success and Reject reveal more_detail and set a colored status. Other statuses
            // keep the inflated status text and more_detail visibility.
            if (resp.getStatus().equals("Success")) {
                more_detail.setVisibility(View.VISIBLE);
                status.setText(ctx.getString(R.string.completed));
                status.setTextColor(ctx.getResources().getColor(R.color.green));
            } else if (resp.getStatus().equals("Reject")) {
                more_detail.setVisibility(View.VISIBLE);
                status.setText(ctx.getString(R.string.reject));
                status.setTextColor(ctx.getResources().getColor(R.color.red));
            }

            // Tapping more_detail reveals the remark block, and nothing in this adapter hides it
            // again.
            more_detail.setOnClickListener(v -> {
                lyt_remark.setVisibility(View.VISIBLE);
            });
        }
    }
}
