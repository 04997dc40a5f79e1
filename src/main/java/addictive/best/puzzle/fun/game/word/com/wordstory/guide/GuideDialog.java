package addictive.best.puzzle.fun.game.word.com.wordstory.guide;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;

/**
 * Dialog that shows how to play; the close icon dismisses it.
 */
@SuppressLint("ValidFragment")
public class GuideDialog extends DialogFragment implements View.OnClickListener {
    public static final String CLASS_NAME = "addictive.best.puzzle.fun.game.word.com.wordstory.guide.GuideDialog";

    /**
     * The callers pass the manager they show the dialog with; the dialog itself needs nothing from
     * it.
     */
    public GuideDialog(FragmentManager fragmentManager) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_guide);
        dialog.getWindow().getDecorView().findViewById(R.id.imv_close).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_close) {
            dismiss();
        }
    }

    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }
}
