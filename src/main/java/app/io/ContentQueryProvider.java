/*
 * Abstraction over a single-URI content query that returns an Android Cursor.
 */
package app.io;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryProvider {
    Cursor query(Uri uri);
}
