/*
 * Creates the validator named by a ValidatedBy annotation through reflection and caches it by
 * annotation in a shared concurrent map, so later lookups for an equal annotation reuse the same
 * instance.
 */
package in;

import java.util.concurrent.ConcurrentHashMap;

public final class AnnotationValidatorFactory {
  
  public static final ConcurrentHashMap<ValidatedBy, AnnotationValidator> CACHE = new ConcurrentHashMap<ValidatedBy, AnnotationValidator>();

  public AnnotationValidator createAnnotationValidator(ValidatedBy annotation) {
    AnnotationValidator annotationValidator = CACHE.get(annotation);
    if (annotationValidator != null) {
      return annotationValidator;
    }
    Class<? extends AnnotationValidator> annotationValidatorClass = annotation.value();
    if (annotationValidatorClass == null) {
      throw new IllegalArgumentException("Can't create validator, value is null in annotation " + annotation.getClass().getName());
    }
    try {
      // With putIfAbsent followed by get, two threads racing on the same annotation both return
      // the first stored instance, and the other new instance is dropped.
      CACHE.putIfAbsent(annotation, annotationValidatorClass.newInstance());
      annotationValidator = CACHE.get(annotation);
      return annotationValidator;
    } catch (Exception e) {
      // Any reflection failure, such as a missing public no-arg constructor or an abstract class,
      // is rethrown unchecked with the validator class named.
      throw new RuntimeException("Exception received when creating AnnotationValidator class "
                                    + annotationValidatorClass.getName(), e);
    }
  }
}
