package app.event.model;

import java.util.List;

/**
 * Beauty tester campaigns and the number of all of them.
 */
public class BeautyExpList {
    public int totalCount;
    public List<BeautyExperience> list;
}
