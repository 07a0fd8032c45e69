package io.ralvotro.core.eventpath;

/**
 * One user event on the way to a crash: when, in which class and method, and at which line.
 */
public class EventPathItem {
    private final long datetime;
    private final String className;
    private final String methodName;
    private final String eventLabel;
    private final int lineNum;

    public EventPathItem(long datetime, String className, String methodName, String eventLabel, int lineNum) {
        this.datetime = datetime;
        this.className = className;
        this.methodName = methodName;
        this.eventLabel = eventLabel;
        this.lineNum = lineNum;
    }

    public long getDatetime() { return datetime; }
    public String getClassName() { return className; }
    public String getMethodName() { return methodName; }
    public String getEventLabel() { return eventLabel; }
    public int getLineNum() { return lineNum; }
}
