/*
 * Shows a fixed list of six purchase packs in a dialog with a close button. onCreateView inflates
 * the layout, records the inflater's context and fills listPurchased. It then wires the
 * RecyclerView to a PurchaseAdapter whose callback shows a short toast with the tapped position.
 * onCreateDialog supplies a Dialog without a title, setupDialog makes its window non-focusable,
 * and isShowing reports whether that dialog is currently displayed.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.purchase;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.Purchase;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class PurchaseDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    ArrayList<Purchase> listPurchased;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_purchase, container);
        // This must be set before initView, which needs the context for the layout manager and the
        // toast.
        context = inflater.getContext();
        initListPurchased();
        initView(view);
        return view;
    }
    /**
     * Packs are added in the order the adapter lists them, so position 0 is the first pack added
     * and position 5 is the last.
     */
    private void initListPurchased(){
        listPurchased = new ArrayList<>();
        Purchase p1 = new Purchase(240,0.99f,"");
        Purchase p2 = new Purchase(720,2.99f,"");
        Purchase p3 = new Purchase(1320,4.99f,"10% EXTRA");
        Purchase p4 = new Purchase(2880,9.99f,"20% EXTRA");
        Purchase p5 = new Purchase(6240,19.99f,"30% EXTRA");
        Purchase p6 = new Purchase(18000,49.99f,"50% EXTRA");
        listPurchased.add(p1);
        listPurchased.add(p2);
        listPurchased.add(p3);
        listPurchased.add(p4);
        listPurchased.add(p5);
        listPurchased.add(p6);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        Dialog d = new Dialog(Objects.requireNonNull(getActivity()));
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_purchase);
        return d;
    }

    private void initView(View view) {
        RecyclerView recyclePurchase = view.findViewById(R.id.viewListPurchase);
        recyclePurchase.setHasFixedSize(true);
        recyclePurchase.setLayoutManager(new LinearLayoutManager(context));
        PurchaseAdapter purchaseAdapter = new PurchaseAdapter(listPurchased, position -> {
            Toast.makeText(context,"click at postion purchase " + position,Toast.LENGTH_SHORT).show();
        });
        recyclePurchase.setAdapter(purchaseAdapter);

        View imvClose = view.findViewById(R.id.imv_close);
        imvClose.setOnClickListener(this);
    }
    @Override
    public void setupDialog(Dialog d, int style) {

        super.setupDialog(d, style);

        // FLAG_NOT_FOCUSABLE keeps this dialog window from taking input focus, including keyboard
        // input.
        d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled, and clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;

        }
    }
    public boolean isShowing() {
        // This returns false before the dialog exists, because getDialog is null then.
        if(getDialog() != null) {
            return getDialog().isShowing();
        }
        return  false;

    }
}
