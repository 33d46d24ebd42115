package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;

/**
 * Empty body; only its Module and InstallTarget annotations are declared.
 */
@Module
@InstallIn(AppWideComponent.class)
public class ProcessorBinding {
}
