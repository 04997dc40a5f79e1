/*
 * Shows the settings layout in a title-less dialog whose close image dismisses it, with a window
 * that takes no key focus; isShowing reports false until a dialog exists.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.ui.setting;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SettingDialog extends DialogFragment implements View.OnClickListener {
    public static final String CLASS_NAME = "addictive.best.puzzle.fun.game.word.com.wordstory.ui.setting.SettingDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Window features have to be requested before content is set, hence this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_setting);

        View decorView = dialog.getWindow().getDecorView();

        View imvClose = decorView.findViewById(R.id.imv_close);
        imvClose.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Runs after onCreateDialog has built the dialog; without focus the window leaves key
        // events such as Back to the window beneath.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_close) {
            dismiss();
        }
    }

    public boolean isShowing() {
        // getDialog is null before the dialog is created and after it is torn down.
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }
}
