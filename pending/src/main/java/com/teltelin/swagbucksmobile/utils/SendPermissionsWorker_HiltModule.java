package com.teltelin.swagbucksmobile.utils;

import androidx.work.d;

import unnamed.E42;
import unnamed.E82;
import unnamed.II4;
import unnamed.Kq3;
import unnamed.PH;
import unnamed.QX2;
import unnamed.YD5;
import unnamed.Yy4;

@QX2
@E42(Yy4.class)
@Kq3(
    topLevelClass = SendPermissionsWorker.class
)
public interface SendPermissionsWorker_HiltModule {
  /**
   * Binds the assisted factory under the worker's fully qualified class name, so the key must stay
   * in step with that class.
   */
  @E82
  @II4("com.teltelin.swagbucksmobile.utils.SendPermissionsWorker")
  @PH
  YD5<? extends d> bind(SendPermissionsWorker_AssistedFactory factory);
}
