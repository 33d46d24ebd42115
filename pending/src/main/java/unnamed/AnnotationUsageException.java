/*
 * Checked exception for annotation misuse, with a message built as "The @<annotation simple name>
 * '<element name>' <msg>".
 */
package unnamed;

import java.lang.annotation.Annotation;

public class AnnotationUsageException extends Exception {
  private static final long serialVersionUID = 3176511008672645574L;

  public AnnotationUsageException(
      final Element<?> el,
      final Class<? extends Annotation> anno,
      final String msg
  ) {
    super(String.format("The @%s '%s' %s", anno.getSimpleName(), el.getName(), msg));
  }
}
