package com.nortafen.m2mss.view;

import androidx.fragment.app.Fragment;
import android.net.Uri;

/**
 * Base of the scan screens' fragments; the hosting activity hears from them through
 * OnFragmentInteractionListener.
 */
public abstract class SSBaseFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
