/*
 * Holds how many bitmaps of each type are still wanted and gives them out one at a time, cycling
 * through the types so they interleave. size is the sum of all remaining counts, and keys and
 * countsByType shrink together as each type runs out.
 */
package app.bitmap.pool;

import java.util.ArrayList;
import java.util.Map;

public final class PreFillQueue {
    public final Map<PreFillType, Integer> countsByType;
    public final ArrayList keys;
    public int size;
    public int index;

    public PreFillQueue(Map<PreFillType, Integer> countsByType) {
        this.countsByType = countsByType;
        // keys fixes the visiting order; removing a finished type shifts the types after it down
        // one index.
        this.keys = new ArrayList<PreFillType>(countsByType.keySet());
        for (Integer count : countsByType.values()) {
            this.size += count.intValue();
        }
    }

    public int getSize() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    // Hands out types round-robin until every count is used up.
    public PreFillType remove() {
        ArrayList preFillTypes = this.keys;
        // get throws if the queue is already empty, so callers must check isEmpty first.
        PreFillType preFillType = (PreFillType) preFillTypes.get(index);
        Map<PreFillType, Integer> map = this.countsByType;
        Integer num = map.get(preFillType);
        if (num.intValue() == 1) {
            map.remove(preFillType);
            preFillTypes.remove(index);
        } else {
            map.put(preFillType, num.intValue() - 1);
        }
        this.size--;
        // Example with counts A=2 and B=1: the first remove gives A and moves index to 1; the
        // second gives B, drops it, and wraps index to 0; the third gives A and empties the queue.
        // The order is A, B, A.
        this.index = preFillTypes.isEmpty() ? 0 : (this.index + 1) % preFillTypes.size();
        return preFillType;
    }
}
