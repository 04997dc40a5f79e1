/*
 * Shows a list of drawable names as rows of item_user, one avatar image each. The list is stored
 * as passed, not copied, so its size at each call is the row count and a name is looked up only
 * when its row is bound. The adapter keeps no other state.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.avatar;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One avatar a row, each named by its drawable.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.MyViewHolder> {
    private List<String> listUserImage;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imvAvatar;

        MyViewHolder(View view) {
            super(view);
            // The ImageView is found once per holder, so rebinding a recycled row skips the view
            // search.
            imvAvatar = view.findViewById(R.id.imv_avatar);
        }
    }

    UserAdapter(List<String> listUserImage) {
        this.listUserImage = listUserImage;
    }

    @NonNull
    @Override
    public UserAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are built for it.
        View view = inflater.inflate(R.layout.item_user, parent, false);
        return new UserAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserAdapter.MyViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The drawable is resolved by name at bind time; getIdentifier returns 0 for a name with
        // no drawable.
        int resID = context.getResources().getIdentifier(listUserImage.get(position), "drawable", context.getPackageName());
        holder.imvAvatar.setImageResource(resID);
    }

    @Override
    public int getItemCount() {
        return listUserImage.size();
    }
}
