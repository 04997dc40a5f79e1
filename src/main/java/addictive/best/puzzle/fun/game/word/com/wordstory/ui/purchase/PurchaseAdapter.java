/*
 * Shows purchase packs as rows in a RecyclerView and reports which row's buy button was tapped.
 * Each bound row stores its position in the buy button's tag and uses this adapter as the click
 * listener for that button. A click first plays a bounce animation. Only when the animation ends
 * does the adapter read the tag and pass that position to the PurchaseInterface given at
 * construction. The adapter keeps a reference to the list it was given and reads rows from it
 * directly.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.animation.AnimationManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Purchase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.MyViewHolder> implements View.OnClickListener {
    private ArrayList<Purchase> listPurchased;
    private PurchaseInterface purchaseInterface;

    @Override
    public void onClick(final View view) {
        // The callback waits for onAnimationEnd so the bounce plays fully before the caller
        // reacts, and the cast needs the Integer tag stored in onBindViewHolder.
        AnimatorSet animation = AnimationManager.getInstance().getBounceInButtonAnimation(view, AnimationManager.ANIMATION_TIME_500);
        animation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int position =(int) view.getTag();
                purchaseInterface.callBackPurchased(position);
                super.onAnimationEnd(animation);
            }
        });
        animation.start();

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtNumber;
        TextView txtPrice;
        TextView txtExtra;
        View btnBuy;


        MyViewHolder(View view) {
            super(view);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtExtra = view.findViewById(R.id.txtExtra);
            btnBuy = view.findViewById(R.id.viewBtnBuy);
        }
    }

    PurchaseAdapter(ArrayList<Purchase> listPurchased, PurchaseInterface purchaseInterface) {
        this.listPurchased = listPurchased;
        this.purchaseInterface = purchaseInterface;
    }

    @NonNull
    @Override
    public PurchaseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_purchase, parent, false);
        return new PurchaseAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PurchaseAdapter.MyViewHolder holder, int position) {
        // Appending "" turns the number into text, and the price gets a "$ " prefix, so a price of
        // 0.99 shows as "$ 0.99".
        holder.txtNumber.setText(listPurchased.get(position).getNumber()+"");
        holder.txtPrice.setText("$ " +listPurchased.get(position).getPrice());
        String extra = listPurchased.get(position).getProfit();
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // row with no extra text could keep a label that was shown for an earlier row.
        if(extra != null && !extra.equalsIgnoreCase("")){
            holder.txtExtra.setText(extra);
            holder.txtExtra.setVisibility(View.VISIBLE);
        }else{
            holder.txtExtra.setVisibility(View.GONE);
        }

        // The tag holds the position at bind time, which onClick later hands to the callback.
        holder.btnBuy.setTag(position);
        holder.btnBuy.setOnClickListener(this);
    }



    @Override
    public int getItemCount() {
        return listPurchased.size();
    }
}
