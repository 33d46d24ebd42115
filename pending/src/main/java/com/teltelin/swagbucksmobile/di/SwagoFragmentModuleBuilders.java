package com.teltelin.swagbucksmobile.di;

import dagger.Module;

/**
 * Fragment modules for the Swago activity.
 */
@Module
public abstract class SwagoFragmentModuleBuilders
{
}
