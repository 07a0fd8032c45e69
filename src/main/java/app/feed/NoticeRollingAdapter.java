/*
 * Supplies notice titles to a rolling list view, reading them from the notice_data_title
 * string-array preference at construction and again in refreshNoticeFooter. getView reuses a given
 * row when there is one, sets the title text, and tags it with its position before attaching a
 * click listener. refreshNoticeFooter swaps in the newly read list and posts an
 * AdapterRefreshRunnable, reporting any failure to Crashlytics.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.prefs.PrefHelper;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.ArrayList;

public final class NoticeRollingAdapter extends BaseAdapter {

    public static final int INITIAL_INDEX = 0;

    public final LayoutInflater inflater;
    public final Context context;
    public ArrayList<String> titles;

    public NoticeRollingAdapter(Context context) {
        this.context = context;
        this.titles = PrefHelper.getStringArrayPref(context, "notice_data_title");
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return titles.size();
    }

    /**
     * Returns the position itself, not the title at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_rolling, null);
        }

        TextView textView = view.findViewById(R.id.rolling_tv);
        textView.setText(this.titles.get(position));
        // The position rides on the view as its tag, since the listener is built from only this
        // adapter and a constant and receives no row.
        textView.setTag(position);
        textView.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 1), 64));

        return view;
    }

    public void refreshNoticeFooter() {
        // The list is replaced before the refresh is posted, so getCount and getView read the new
        // titles once the refresh runs.
        this.titles =PrefHelper.getStringArrayPref(context, "notice_data_title");
        try {
            new Handler().post(new androidx.activity.AdapterRefreshRunnable(this, 16));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
