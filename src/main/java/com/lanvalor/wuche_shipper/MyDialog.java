/*
 * A one-button notice dialog whose title and message are fixed at construction and shown once it
 * is created.
 */
package com.lanvalor.wuche_shipper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog with a title, a message and one confirm button, whose click goes to the given
 * listener.
 */
public class MyDialog extends Dialog {

    private final String mTitle;
    private final String mMessage;
    private final View.OnClickListener mListener;

    public MyDialog(Context context, int themeResId, String title, String message, View.OnClickListener listener) {
        super(context, themeResId);
        mTitle = title;
        mMessage = message;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my);
        // Taps outside do not close it, so the user answers with the button; the back key still
        // cancels, as a Dialog is cancelable by default.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_message)).setText(mMessage);
        // The listener is called with the button's view, and the dialog does not dismiss itself,
        // so the listener has to close it.
        findViewById(R.id.btn_confirm).setOnClickListener(mListener);
    }
}
