package com.microblink.camera.ui.internal;

import androidx.annotation.NonNull;

/**
 * The part of a screen that shows what its {@link Presenter} decides.
 */
public interface View<T extends Presenter> {

    void setPresenter(@NonNull T presenter);
}
