/*
 * Runs every annotation-driven check on a test class. The class itself, its annotated methods and
 * its annotated fields are each walked by one member validator. Each annotation whose type carries
 * ValidatedBy gets its validator from a shared factory. All errors are gathered into one list in
 * the order class, method, field.
 */
package in;

import hn.BaseHolder;
import hn.BrandAdapter;
import hn.EventTracker;
import hn.FrameworkMember;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CompositeTestValidator implements TestClassValidator {
  
  public static final List<AnnotatedMemberValidator<?>> VALIDATORS = 
      Arrays.asList(new ClassValidator(), new MethodValidator(), new FieldValidator());

  @Override
  public List<Exception> validateTestClass(EventTracker testClass) {
    List<Exception> errors = new ArrayList<Exception>();
    for (AnnotatedMemberValidator<?> validator : VALIDATORS) {
      errors.addAll(validator.validateTestClass(testClass));
    }
    return errors;
  }

  /**
   * Template base: subclasses choose which elements to walk (collectElements) and which
   * AnnotationValidator hook to call on them (validateElement).
   */
  public static abstract class AnnotatedMemberValidator<T extends FrameworkMember> {
    
    public static final AnnotationValidatorFactory FACTORY = new AnnotationValidatorFactory();

    public List<Exception> validateTestClass(EventTracker testClass) {
      List<Exception> errors = new ArrayList<Exception>();
      for (T element : collectElements(testClass)) {
        List<Exception> elementErrors = new ArrayList<Exception>();
        for (Annotation annotation : element.getAnnotations()) {
          // Only annotations whose own type is meta-annotated with ValidatedBy are checked. An
          // element carrying two such annotations is validated once for each.
          ValidatedBy validationAnnotation = annotation.annotationType().getAnnotation(ValidatedBy.class);
          if (validationAnnotation != null) {
            // The factory caches by annotation, so one validator instance serves every element and
            // class using the same annotation.
            AnnotationValidator validator = FACTORY.createAnnotationValidator(validationAnnotation);
            elementErrors.addAll(validateElement(validator, element));
          }
        }
        errors.addAll(elementErrors);
      }
      return errors;
    }

    public abstract List<T> collectElements(EventTracker context);
    public abstract List<Exception> validateElement(AnnotationValidator validator, T element);
  }

  public static final class ClassValidator extends AnnotatedMemberValidator<EventTracker> {
    @Override
    public List<EventTracker> collectElements(EventTracker testClass) {
      // The class is its own single element, so its class-level annotations are checked exactly
      // once.
      return Collections.singletonList(testClass);
    }
    @Override
    public List<Exception> validateElement(AnnotationValidator validator, EventTracker testClass) {
      return validator.validateAnnotatedClass(testClass);
    }
  }

  public static final class MethodValidator extends AnnotatedMemberValidator<BrandAdapter> {
    @Override
    public List<BrandAdapter> collectElements(EventTracker testClass) {
      // Only members the test class reports as annotated are visited, so unannotated methods never
      // reach a validator.
      return testClass.getAnnotatedMethods();
    }
    @Override
    public List<Exception> validateElement(AnnotationValidator validator, BrandAdapter element) {
      return validator.validateAnnotatedMethod(element);
    }
  }

  public static final class FieldValidator extends AnnotatedMemberValidator<BaseHolder> {
    @Override
    public List<BaseHolder> collectElements(EventTracker testClass) {
      return testClass.getAnnotatedFields();
    }
    @Override
    public List<Exception> validateElement(AnnotationValidator validator, BaseHolder element) {
      return validator.validateAnnotatedField(element);
    }
  }
}
