package com.teltelin.swagbucksmobile.view.termsprivacy;

/**
 * This interface allows an external application to interact
 * with the web view and perform specific actions based on the
 * states or transitions in the web.
 */
public interface InAppWebInteractor {

    /**
     * Notifies the external application of the progress of the web page
     * being loaded.
     *
     * @param isComplete {@code true} if the web page is completely loaded
     *                   {@code false} otherwise.
     * @param progress   progress value of the page load.
     */
    void onProgressChanged(boolean isComplete, int progress);

    /**
     * Allows the external application to intercept the error
     * encountered while loading the page.
     *
     * @param errorString error string encountered while
     *                    loading the page.
     */
    void onError(String errorString);

    /**
     * Title of the current page being displayed.
     * This might be helpful when showing the Actionbar from the
     * external application to change the title dynamically
     * during page transitions.
     *
     * @param title title of the current page
     */
    void onTitleUpdate(String title);
}
