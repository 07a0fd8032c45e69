/*
 * Supplies a ViewPager with pages for a list of BrandSection items, each page an image with a
 * title and subtitle. A list of two or more items seems endless because the adapter reports fifty
 * times its size and maps each page position back into the list with a modulo. setData swaps in
 * the list and then runs a ViewActionRunnable on this adapter. Because getItemPosition answers
 * POSITION_NONE, the pager drops and rebuilds every page after a data change, so instantiateItem
 * and destroyItem are the only places where page views are created and removed.
 */
package app.event.pager;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.amorepacificmall.R;

import app.store.ViewActionRunnable;

import app.util2.CommonUtil;
import app.util2.DisplayUtils;
import app.util2.HangulUtils;
import app.util2.ImageUtils;

import app.sale.model.BrandSection;

import clickhandlers.ClickDispatcher;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import java.util.List;

/**
 * NEWS 목록 어댑터
 */
public final class NewProductNewsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Context context;
    /**
     * Held as the list reference passed to setData, and read by index each time a page is built.
     */
    public List<BrandSection> products;

    public NewProductNewsPagerAdapter(Context mContext) {
        super();
        this.context = mContext;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (CommonUtil.isEmpty(products)) {
            return 0;
        } else if (products.size() == 1) {
            return products.size();
        } else {
            // With two or more items the count is multiplied so the user can keep swiping. For 3
            // items the pager has 150 pages, and page 149 shows item 149 % 3 = 2. A single item
            // stays one page.
            return products.size() * 50;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after a data change every existing page is treated
        // as gone and rebuilt from the current list.
        return -2;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 98% of the pager's width, which leaves a sliver of the neighbouring page
        // in view.
        return (float) 0.98;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual page position back into the list, and the result is also stored as the
        // view's tag.
        int mDataPosition = position % products.size();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_page_new_product_news, container, false);
        view.setTag(mDataPosition);

        BrandSection info = products.get(mDataPosition);


        ImageView image = view.findViewById(R.id.large_image);
        ImageUtils.displayImage(context, info.img, image, -1);

        TextView title = view.findViewById(R.id.content_title);
        // A blank title or subtitle leaves the layout's own text in place instead of clearing it.
        if (!HangulUtils.isEmpty(info.title)) {
            title.setText(info.title);
        }

        TextView msg = view.findViewById(R.id.content_msg);
        if (!HangulUtils.isEmpty(info.subTitle)) {
            msg.setText(info.subTitle);
        }

        DisplayUtils.setResolutionHeight(context, image.getLayoutParams(), 204);

        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        image.setOnClickListener(IMQAOnClickListener.newInstance(new ClickDispatcher(11, this, info), 83));

        container.addView(view);
        return view;
    }

    public void setData(List<BrandSection> data) {
        this.products = data;

        try {
            // The pager is told at once: a layout pass between the new count and the notice throws.
            new ViewActionRunnable(this, 23).run();
        } catch (Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
