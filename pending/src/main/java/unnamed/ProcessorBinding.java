package unnamed;

import dagger.hilt.InstallIn;

/**
 * Empty body; only its InstallTarget annotation is declared.
 */
@InstallIn(AppWideComponent.class)
public class ProcessorBinding {
}
