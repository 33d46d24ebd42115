/*
 * Contract for screens built from a data binding and a layout id, plus dialog callbacks: an OK
 * click carrying string data, and visit or cancel clicks that receive the dialog and a URL.
 */
package com.teltelin.swagbucksmobile.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public interface BaseInterface {

    void initUI(ViewDataBinding dataBinding);

    int getLayout();

    interface OKClickEventInterface {
        void OnClickOKButton(HashMap<String, String> data);
    }

    interface CallBackUrbanDialogDeepLink {
        void onClickVisit(Dialog dialog, Bundle bundle, String url);
    }

    interface CallBackUrbanDialog{
        void onClickVisit(Dialog dialog, String url);

        void onClickCancel();
    }

}
