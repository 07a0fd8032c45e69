/*
 * Orders threads so the thread given at construction sorts last and all others sort by name,
 * descending.
 */
package thread.util;

import java.util.Comparator;

/**
 * 쓰레드 이름 정렬용 (지정된 쓰레드는 맨 뒤, 나머지는 이름 역순)
 */
public final class ThreadNameComparator implements Comparator<Thread> {

    public final Thread thread;

    public ThreadNameComparator(Thread thread) {
        this.thread = thread;
    }

    @Override
    public int compare(Thread o1, Thread o2) {
        // Checked first so the given thread compared with itself yields 0, not 1.
        if (o1 == o2) {
            return 0;
        }

        if (o1 == thread) {
            return 1;
        }

        if (o2 == thread) {
            return -1;
        }

        // The arguments are swapped for descending order, so "b" sorts before "a".
        return o2.getName().compareTo(o1.getName());
    }
}
