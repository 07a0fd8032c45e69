/*
 * Holds a code and message; not final, so subclasses may extend it.
 */
package app.model2;

public class ResponseStatus {

    public String code;

    public String message;

}
