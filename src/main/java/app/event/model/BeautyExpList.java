package app.event.model;

import java.util.List;

import app.model2.EventInfo;

/**
 * Beauty tester campaigns and the number of all of them.
 */
public class BeautyExpList {
    public int totalCount;
    public List<EventInfo> list;
}
