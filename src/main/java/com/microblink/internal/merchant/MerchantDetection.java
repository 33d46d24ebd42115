/*
 * Holds what a merchant lookup returned: the chosen MerchantResult, the candidates for phone
 * lookup, and a map from string keys to results. All three fields are public and nullable, and
 * toString leaves out phoneLookupMap.
 */
package com.microblink.internal.merchant;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Map;

import androidx.annotation.Nullable;

public class MerchantDetection {

    @Nullable
    public MerchantResult merchantResult;
    @Nullable
    public ArrayList<MerchantResult> candidateForPhoneLookup;
    @Nullable
    public Map<String, MerchantResult> phoneLookupMap;

    @NonNull
    @Override
    public String toString() {
        return "MerchantDetection{" +
                "merchantResult=" + merchantResult +
                ", candidateForPhoneLookup=" + candidateForPhoneLookup +
                '}';
    }
}
