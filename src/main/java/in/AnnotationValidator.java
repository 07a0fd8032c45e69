/*
 * Base class for validators named by the ValidatedBy meta-annotation: each hook takes a class,
 * method or field wrapper and by default reports no errors, so subclasses override only the hooks
 * they need.
 */
package in;

import hn.BaseHolder;
import hn.BrandAdapter;
import hn.EventTracker;

import java.util.Collections;
import java.util.List;

public abstract class AnnotationValidator {
   
  public List<Exception> validateAnnotatedClass(EventTracker annotationValidatorContext) {
    return NO_ERRORS;
  }

  public List<Exception> validateAnnotatedMethod(BrandAdapter method) {
    return NO_ERRORS;
  }

  public List<Exception> validateAnnotatedField(BaseHolder field) {
    return NO_ERRORS;
  }

  /**
   * Shared immutable empty list returned by every default hook.
   */
  public static final List<Exception> NO_ERRORS = Collections.emptyList();
}
