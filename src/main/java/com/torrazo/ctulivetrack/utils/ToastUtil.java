package com.torrazo.ctulivetrack.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;
    /**
     * Shows a short toast, cancelling the one shown before
     * @param context       context to show the toast in
     * @param textMessage   message that will display on toast
     */
    public static void showToast(Context context, String textMessage)
    {
        // Cancelling the previous toast makes rapid calls replace it instead of queuing behind it.
        if(toast!=null)
        {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(context,
                textMessage, Toast.LENGTH_SHORT);
        toast.show();
   }
}
