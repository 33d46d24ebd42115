package com.microblink.camera.ui.internal;

/**
 * The presenter of a scanning screen: it follows the view's attachment and the user's actions.
 */
public interface RecognizerPresenter<V extends View> extends Presenter {

    void onViewAttached(V view);

    void onViewDetached();

    void onCancelScanPressed();

    void onFinishedScanPressed();

    void onRecognizerException();

    void onTorchAvailable(boolean available);

    void onTorchButtonPressed();
}
