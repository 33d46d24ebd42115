package unnamed;

/**
 * Empty body; only its InstallTarget annotation is declared.
 */
@InstallTarget(AppWideComponent.class)
public class ProcessorBinding {
}
