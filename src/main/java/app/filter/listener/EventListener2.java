/*
 * Callback that receives one integer event type.
 */
package app.filter.listener;

public interface EventListener2 {
    void onEvent(int type);
}
