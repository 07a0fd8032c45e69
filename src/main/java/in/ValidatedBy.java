/*
 * Meta-annotation naming the AnnotationValidator subclass to apply, kept at runtime so reflection
 * can read it.
 */
package in;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {
  Class<? extends AnnotationValidator> value();
}
