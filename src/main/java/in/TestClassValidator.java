/*
 * Contract for checks over a test class that report problems as a list of exceptions.
 */
package in;

import hn.EventTracker;

import java.util.List;

public interface TestClassValidator {
  
  List<Exception> validateTestClass(EventTracker testClass);
}
