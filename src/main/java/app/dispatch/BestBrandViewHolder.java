/*
 * Shows the best brand section as a horizontal list of brand cards with a count that climbs to the
 * total. Create it through newInstance, which stores the parent's context in the shared static
 * mContext before the constructor uses it for the layout manager and the dp spacing. Each bind
 * with data builds a new BestBrandAdapter over the brand list. It also starts a 1.5 s
 * ValueAnimator whose CountAnimatorListener, in mode 0, writes each animated value into countView.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.brand.model.BrandMainList;
import app.home.section.BaseViewHolder;
import app.home.section.HomeClickListener;
import app.model2.MenuItem2;
import app.ui.decor.SpaceItemDecoration;
import app.util2.DisplayUtils;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.ui.ViewInflater;

// View holder for the best brand section with an animated brand count.
public final class BestBrandViewHolder extends BaseViewHolder<MenuItem2<?>> {
    public RecyclerView recyclerView;
    public BrandMainList brandData;
    public TextView countView;

    public static BestBrandViewHolder newInstance(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.layout_brand_best_brand, parent, false);
        mContext = parent.getContext();
        return new BestBrandViewHolder(view);
    }

    public BestBrandViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        recyclerView = itemView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false));
        // 12 dp is converted to pixels for the screen density, and the same value is used for both
        // spacing arguments.
        int padding = DisplayUtils.convertDpToPixel(mContext, 12);
        recyclerView.addItemDecoration(new SpaceItemDecoration(padding, padding));

        countView = itemView.findViewById(R.id.tv_brand_count);

        Button allButton = itemView.findViewById(R.id.brand_all_button);
        allButton.setOnClickListener(IMQAOnClickListener.newInstance(new HomeClickListener(1),56));
    }

    /**
     * Left empty; only the two-argument overload binds this section.
     */
    @Override
    public void onBindView(Context context, MenuItem2<?> data, final boolean expended, int parentPosition) {

    }

    // Binds the brand list and animates the total brand count.
    @Override
    public void onBindView(Context context, MenuItem2<?> data) {

        // Null data leaves the previous adapter and count text in place.
        if(data.getData() != null) {

            brandData = (BrandMainList) data.getData();
            BestBrandAdapter brandAdapter = new BestBrandAdapter(brandData.list);
            recyclerView.setAdapter(brandAdapter);

            // Example: with totalCount 240 the text runs from 0 to 240 over 1500 ms, and each
            // later bind starts another animator from 0.
            ValueAnimator animator = ValueAnimator.ofInt(0, brandData.totalCount);
            animator.setDuration(1500);
            animator.addUpdateListener(new CountAnimatorListener(this,0));
            animator.start();
        }
    }
}
