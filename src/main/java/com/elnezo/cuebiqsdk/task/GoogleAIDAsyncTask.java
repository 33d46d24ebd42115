/*
 * Looks up the Google advertising ID and the limit-ad-tracking flag in the background through
 * AdvertisingIdClient. The result goes to a GoogleAIDCallback once the task finishes: onSuccess
 * with a GoogleAIDInfo, or onError when the lookup failed. The caller passes the Context as the
 * execute argument.
 */
package com.elnezo.cuebiqsdk.task;

import android.content.Context;
import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.elnezo.cuebiqsdk.ElnezoSDKImpl;
import com.elnezo.cuebiqsdk.model.listener.GoogleAIDCallback;
import com.elnezo.cuebiqsdk.model.wrapper.GoogleAIDInfo;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GoogleAIDAsyncTask extends AsyncTask<Context, Void, GoogleAIDInfo> {

    //region variables
    private GoogleAIDCallback callback;
    //endregion

    public GoogleAIDAsyncTask(@NonNull GoogleAIDCallback callback) {
        this.callback = callback;
    }

    @Override
    protected GoogleAIDInfo doInBackground(@NonNull Context ... context) {
        try {
            // Only the first Context is used, so execute must get at least one. An empty array
            // throws ArrayIndexOutOfBoundsException, which none of the catches below handle.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context[0]);
            String advertId = idInfo.getId();
            boolean isOptOut = idInfo.isLimitAdTrackingEnabled();
            ElnezoSDKImpl.log("GoogleTask -> GoogleAID: " + advertId + " isOptOut: " + isOptOut);
            return new GoogleAIDInfo(advertId, isOptOut);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        // Null is the failure signal that onPostExecute turns into callback.onError().
        return null;
    }

    @Override
    protected void onPostExecute(GoogleAIDInfo googleAIDInfo) {
        super.onPostExecute(googleAIDInfo);

        if (googleAIDInfo == null) {callback.onError();}
        else {callback.onSuccess(googleAIDInfo);}
    }
}
