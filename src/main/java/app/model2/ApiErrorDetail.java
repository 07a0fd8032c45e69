/*
 * One entry of ApiError's detail list: field, message and value.
 */
package app.model2;

public final class ApiErrorDetail {

    public String field;

    public String message;

    public String value;
}
