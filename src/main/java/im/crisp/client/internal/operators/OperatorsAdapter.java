package im.crisp.client.internal.operators;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.data.Operator;

import java.net.URL;
import java.util.List;

/**
 * Avatars of the operators available, shown in the header while no one has answered yet; at most
 * count of them.
 */
public final class OperatorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Operator> operators;
    private final int count;

    public OperatorsAdapter(List<Operator> operators, int count) {
        this.operators = operators;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return Math.min(count, operators.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crisp_row_operator, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        URL avatar = operators.get(position).getAvatarUrl();
        Glide.with(holder.itemView).load(avatar != null ? avatar.toString() : null).circleCrop()
                .into((ImageView) holder.itemView);
    }
}
