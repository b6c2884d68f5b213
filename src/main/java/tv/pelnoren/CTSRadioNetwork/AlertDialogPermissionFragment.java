/*
 * Shows a two-button permission dialog whose button labels depend on a flag, either PERMISSION or
 * CUSTOMIZED_PERMISSION, and reports the tapped button to the hosting MainActivity through
 * doPositiveClick or doNegativeClick with that same flag. Callers set the flag, context and
 * message through getInstance before showing the dialog. The flag and message are saved to the
 * bundle so that a recreated dialog rebuilds the same text.
 */
package tv.pelnoren.CTSRadioNetwork;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogPermissionFragment extends DialogFragment {

    /**
     * One shared instance is created when the class loads, and getInstance returns this same
     * object every time, so every caller shares it.
     */
    private static AlertDialogPermissionFragment alertDialogPermissionFragment = new AlertDialogPermissionFragment();
    private static String alertFlag;
    private static Context context;
    private static String message;

    AlertDialog.Builder alert = null;
    private int alert_positive_button;
    private int alert_negative_button;

    /**
     * Overwrites the static flag, context and message, so the most recent call decides what the
     * next onCreateDialog shows.
     */
    public static AlertDialogPermissionFragment getInstance(String flag, Context cont, String msg){
        alertFlag = flag;
        context = cont;
        message = msg;
        return alertDialogPermissionFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // After recreation, the static values are restored from the keys written in
        // onSaveInstanceState.
        if(savedInstanceState != null) {
            alertFlag = savedInstanceState.getString("alertFlag");
            message = savedInstanceState.getString("message");
        }

        // The comparison ignores case, so "permission" selects the same labels as "PERMISSION".
        if(alertFlag.equalsIgnoreCase("PERMISSION")) {
            alert_positive_button = R.string.alert_default_permission_positive_button;
            alert_negative_button = R.string.alert_default_permission_negative_button;
            alert = new AlertDialog.Builder(getActivity());
        } else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
            alert_positive_button = R.string.alert_customized_permission_positive_button;
            alert_negative_button = R.string.alert_customized_permission_negative_button;
            alert = new AlertDialog.Builder(getActivity());
        }

        alert.setTitle("권한 알림");
        alert.setMessage(message);
        // The listener reads the static flag at click time, not when the dialog was built, and
        // casts the host activity to MainActivity.
        alert.setPositiveButton(alert_positive_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which){

                if(alertFlag.equalsIgnoreCase("PERMISSION")) {
                    ((MainActivity) getActivity()).doPositiveClick("PERMISSION");

                } else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
                    ((MainActivity) getActivity()).doPositiveClick("CUSTOMIZED_PERMISSION");

                }
            }
        });
        alert.setNegativeButton(alert_negative_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which){

                if(alertFlag.equalsIgnoreCase("PERMISSION")) {
                    ((MainActivity) getActivity()).doNegativeClick("PERMISSION");

                } else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
                    ((MainActivity) getActivity()).doNegativeClick("CUSTOMIZED_PERMISSION");

                }
            }
        });

        return alert.create();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("alertFlag", alertFlag);
        outState.putString("message", message);
    }
}
