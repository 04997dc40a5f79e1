/*
 * Shows a title-less dialog built from R.layout.dialog_message, filling the message and both
 * button labels from the fragment's arguments under the PARAM_ keys. setOnClickListener must be
 * called before onCreateDialog runs, because the listener is attached to the buttons only at that
 * point.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.dialog;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * A message with two buttons, all three texts from the arguments. Both buttons go to the listener
 * set with setOnClickListener, which tells them apart by id (button1, button2).
 */
public class MessageDialog extends DialogFragment {
    public static final String CLASS_NAME = "addictive.best.puzzle.fun.game.word.com.wordstory.dialog.MessageDialog";
    public static final String PARAM_MESSAGE = "PARAM_MESSAGE";
    public static final String PARAM_BUTTON_1 = "PARAM_BUTTON_1";
    public static final String PARAM_BUTTON_2 = "PARAM_BUTTON_2";

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        // The views are found through the window's decor view, which holds the content set just
        // above.
        View decorView = dialog.getWindow().getDecorView();
        // The arguments must be set before the dialog is shown; a null bundle throws on the first
        // getString.
        Bundle arguments = getArguments();
        ((TextView) decorView.findViewById(R.id.txt_message)).setText(arguments.getString(PARAM_MESSAGE));
        TextView button1 = decorView.findViewById(R.id.button1);
        button1.setText(arguments.getString(PARAM_BUTTON_1));
        // A null listener leaves both buttons without click handling.
        button1.setOnClickListener(onClickListener);
        TextView button2 = decorView.findViewById(R.id.button2);
        button2.setText(arguments.getString(PARAM_BUTTON_2));
        button2.setOnClickListener(onClickListener);
        return dialog;
    }
}
