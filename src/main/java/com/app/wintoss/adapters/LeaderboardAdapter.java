/*
 * Renders leaderboard players into item_leaderboard rows with a name, a compacted balance, a rank
 * and a profile picture loaded by Glide. The rank comes from the row position offset by four.
 * filterList swaps the list by reference and redraws every row, and no click handling is wired
 * here.
 */
package com.app.wintoss.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.LeaderboardResponse;
import com.app.wintoss.restApi.WebApi;
import com.app.wintoss.utils.Fun;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.MyViewHolder>  {

    List<LeaderboardResponse.DataItem> itemList;
    Context c;

    public LeaderboardAdapter(List<LeaderboardResponse.DataItem> dataItems, Context c){
        this.itemList = dataItems;
        this.c = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(c).inflate(R.layout.item_leaderboard,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardAdapter.MyViewHolder holder, int position) {
        LeaderboardResponse.DataItem player = itemList.get(position);

        holder.title.setText(player.getName());
        // The offset makes position 0 show rank 4 and position 2 show rank 6, so this list numbers
        // from fourth place onward.
        holder.rank.setText((position+4)+"");
        holder.point.setText(Fun.coolNumberFormat(player.getBalance()));
        String url;
        // Players whose type is google store a complete image URL in profile. All others store a
        // value that is appended to the USERTHUMB base to form the URL.
        if(player.getType().equals("google")){
            url = player.getProfile();
        }
        else {
            url = WebApi.Api.USERTHUMB+player.getProfile();
        }
        // Glide shows userpro while the image loads or when loading fails, and scales the decoded
        // picture to 150 by 150 pixels before placing it in the circular view.
        Glide.with(holder.itemView.getContext()).load(url).placeholder(R.drawable.userpro).override(150,150).into(holder.image);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show only after
     * another notify call.
     */
    public  void filterList(ArrayList<LeaderboardResponse.DataItem> filterdNames) {
        this.itemList = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title,point,rank;
        public CircleImageView image;
        public RelativeLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title =itemView.findViewById(R.id.tvName);
            point = itemView.findViewById(R.id.coins);
            image = itemView.findViewById(R.id.profile_image);
            layout = itemView.findViewById(R.id.layout);
            rank = itemView.findViewById(R.id.rank);

        }
    }

}
