/*
 * Rejects a test class that is not public with one exception naming the class; a public class gets
 * the shared empty list.
 */
package in;

import hn.EventTracker;

import java.util.Collections;
import java.util.List;

public final class PublicClassValidator implements TestClassValidator {
  
  @Override
  public List<Exception> validateTestClass(EventTracker testClass) {
    if (testClass.isPublic()) {
      return NO_ERRORS;
    } else {
      return Collections.singletonList(
          new Exception("The class " + testClass.getName() + " is not public."));
    }
  }
  
  public static final List<Exception> NO_ERRORS = Collections.emptyList();
}
