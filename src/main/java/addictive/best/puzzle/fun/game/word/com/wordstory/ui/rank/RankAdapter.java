/*
 * Lists leaders in a RecyclerView and reports a tapped row's position through a RankInterface
 * after a bounce animation. The constructor fixes currentLeaderId once. Binding compares each
 * leader's id with currentLeaderId to choose between the noname portrait and the leader's own
 * drawable. It also compares each rank with the current rank, which it reads again on every bind,
 * to show or hide the close marker.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.rank;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Leader;
import addictive.best.puzzle.fun.game.word.com.wordstory.widget.FontButtonView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.MyViewHolder> implements View.OnClickListener{
    private ArrayList<Leader> listRank;
    private RankInterface rankInterface;
    private Context context;
    /**
     * This is the id of the first leader whose rank equals the current rank at construction, or 0
     * when none does, and it is not updated later.
     */
    private int currentLeaderId;

    @Override
    public void onClick(final View view) {

        AnimatorSet animation = AnimationManager.getInstance().getBounceInButtonAnimation(view, AnimationManager.ANIMATION_TIME_500);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the position stored in the row's tag by onBindViewHolder, so the callback
                // fires only after the animation ends.
                int position =(int) view.getTag();
                rankInterface.callBackRank(position);
                super.onAnimationEnd(animation);
            }
        });
        animation.start();

    }

  static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtPersonal;
        TextView txtBrand;
        FontButtonView btnPoint;

        FontButtonView btnSalary;

      ImageView imvLeader;

      ImageView imvCloseLeader;

      View viewBg;


      MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtPersonal = view.findViewById(R.id.txtPersonal);
            txtBrand = view.findViewById(R.id.txtBrand);
            btnPoint = view.findViewById(R.id.btnPoint);
            btnSalary = view.findViewById(R.id.btnSalary);
            imvLeader = view.findViewById(R.id.imvLeader);
            imvCloseLeader = view.findViewById(R.id.imvCloseLeader);
            viewBg = view.findViewById(R.id.view_bg);
        }
    }

    RankAdapter(ArrayList<Leader> listRank, Context context, RankInterface rankInterface) {
        this.listRank = listRank;
        this.rankInterface = rankInterface;
        this.context = context;
        this.currentLeaderId = calculateCurrentLeaderId(listRank);
    }
    /**
     * Returns the first match in list order. In the list RankingActivity builds, the inserted user
     * entry carries the current rank and the id of the leader placed just before it, so that entry
     * matches unless an earlier entry already did.
     */
    private int calculateCurrentLeaderId(ArrayList<Leader> listRank){
        long currentRank = AppDataManager.getInstance().getCurrentRank();
        for(Leader leader:listRank){
            if(leader.getRank() == currentRank){
                return leader.getId();
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RankAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_rank, parent, false);
        return new RankAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RankAdapter.MyViewHolder holder, int position) {
        holder.txtName.setText(listRank.get(position).getName()+"");
        holder.txtBrand.setText(listRank.get(position).getBrand());
        holder.txtPersonal.setText(listRank.get(position).getPersonality());
        holder.btnPoint.setText("Point : " + listRank.get(position).getRank());
        holder.btnSalary.setText(listRank.get(position).getSalary());
        // The whole row is clickable, and its tag carries the bind-time position that onClick
        // passes on.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // With currentLeaderId 5, id 6 gives 6 - 5 = 1 and takes this branch, while ids of 5 and
        // below show their own image. When currentLeaderId is 0, every id of 1 or more takes this
        // branch.
        if(listRank.get(position).getId() - currentLeaderId >= 1){
            holder.imvLeader.setBackground(context.getResources().getDrawable(R.drawable.noname));
            holder.viewBg.setBackground(context.getResources().getDrawable(R.drawable.bg_rank_noname));
        }else{
            String imageName = listRank.get(position).getImage();

            // getIdentifier looks up the drawable by the name from getImage and returns 0 when
            // none matches, and setBackgroundResource(0) then clears the background. A user entry
            // that supplied currentLeaderId has a difference of 0, so it lands here and shows the
            // user's image.
            int resID = context.getResources().getIdentifier(imageName , "drawable", context.getPackageName());
            holder.imvLeader.setBackgroundResource(resID);
            holder.viewBg.setBackground(context.getResources().getDrawable(R.drawable.bg_rank_defeat));
        }
        // Mark leaders whose rank is below the user's current rank

        long currentRank = AppDataManager.getInstance().getCurrentRank();
        // Each branch sets visibility so a recycled holder does not keep the marker from an
        // earlier row. The user entry's rank equals the current rank, so its marker stays hidden.
        if(listRank.get(position).getRank()<currentRank){
            holder.imvCloseLeader.setVisibility(View.VISIBLE);
        }else{
            holder.imvCloseLeader.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return listRank.size();
    }
}
