/*
 * Builds the brand now section. Each bind turns the BrandNowItem list into two lists of
 * BrandGroupModel, ranked from "1". In the first list every entry shares a one-item product list
 * and feeds the group rows. In the second, each entry carries that brand's real products for the
 * expanded children. Both lists go into a new BrandTrendNowAdapter. When there are brands, a
 * one-shot layout listener then starts that adapter's rotating selection from position zero.
 */
package app.dispatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import app.brand.model.BrandNowItem;
import app.feed.SearchItemClickListener;
import app.home.section.BaseViewHolder;
import app.model2.MenuItem2;
import app.sale.model.Product;
import app.util2.CommonUtil;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.brand.trend.BrandGroupModel;
import app.brand.trend.ProductModel;
import app.ui.expandable.model.BrandGroupItem;

import app.ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

// View holder for the brand now section with the expandable trending brand list.
public final class BrandNowViewHolder extends BaseViewHolder<MenuItem2<?>> {

    public LinearLayout expandButtonLayout;
    public RecyclerView recyclerView;
    public BrandTrendNowAdapter adapter;
    public List<BrandNowItem> brands = new ArrayList<>();

    public static BrandNowViewHolder newInstance(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.layout_brand_brand_now, parent, false);
        // onBindView builds its layout manager from this shared static context, so it must be set
        // before the first bind.
        mContext = parent.getContext();
        return new BrandNowViewHolder(view);
    }

    public BrandNowViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        recyclerView = itemView.findViewById(R.id.recycler_view);
        final RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turns off change animations on a SimpleItemAnimator, so updated rows redraw in place.
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        expandButtonLayout = itemView.findViewById(R.id.expand_btn_layout);
        TextView text = itemView.findViewById(R.id.expand_text);
        ImageView img = itemView.findViewById(R.id.expand_more);

        expandButtonLayout.setOnClickListener(IMQAOnClickListener.newInstance(new SearchItemClickListener(BrandNowViewHolder.this, 1,text,img),67));
    }

    /**
     * Left empty; the section binds through the two-argument overload.
     */
    @Override
    public void onBindView(Context context, MenuItem2<?> data, final boolean b, int position) {

    }

    @Override
    public void onBindView(Context context, MenuItem2<?> data) {
        if(data.getData() != null) {
            // This is an unchecked cast, so a list of another element type fails only when an
            // element is read as BrandNowItem below.
            brands = (List<BrandNowItem>) data.getData();


            // An empty list starts no timer, because there is no group to select.
            if(!CommonUtil.isEmpty(brands))
            {
                // The callback runs after this method returns and the list lays out, so it starts
                // the adapter assigned at the end of this bind, not an earlier one.
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the callback runs once per bind; without this, every
                        // later layout pass would start another timer.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        adapter.startTimerToggle(true);
                    }
                });
            }

            // placeholder product used by the group list
            ArrayList<ProductModel> productModels = new ArrayList<>();
            // The main-list loop below passes this same list instance to every entry.
            productModels.add(new ProductModel(
                    "",
                    "",
                    0,
                    0,
                    ""));
            

            // MainList 데이터 식별

            List<BrandGroupItem> tmpMainList = new ArrayList<>();
            // Both loops rank entry i as i + 1, so index 0 is labelled "1" and index 4 is labelled
            // "5".
            final int mainSize = brands.size();
            for( int i = 0 ; i < mainSize ; i++ )
            {
                tmpMainList.add( new BrandGroupModel(
                        String.valueOf(i + 1),
                        brands.get(i).brandName,
                        brands.get(i).brandStoryName,
                        brands.get(i).brandMainImgThumbnailUrl,
                        Long.valueOf(brands.get(i).brandSn),
                        brands.get(i).brandRepColor,
                        productModels));
            }            


            List<BrandGroupItem> tmpSubList = new ArrayList<>();
            for( int i = 0 ; i < mainSize ; i++ )
            {
                try{
                    // a brand without products borrows the next brand's products
                    if( brands.get(i).products == null )
                        brands.get(i).products = (i + 1 < mainSize && brands.get(i+1).products != null) ? brands.get(i+1).products : new ArrayList<Product>();
                    // The products field is written back onto the bound item, so a borrowed list
                    // is shared with the next brand, and a rebind sees it as this brand's own.
                    final int subSize = brands.get(i).products.size();  
                    final List<Product> products = brands.get(i).products;
                    // Each Product is copied field by field into a ProductModel: image URL, name,
                    // discounted price, serial and code.
                    final ArrayList<ProductModel> productList = new ArrayList<ProductModel>();
                    for( int j = 0 ; j < subSize ; j++ )
                    {
                        productList.add( new ProductModel(
                                products.get(j).imgUrl,
                                products.get(j).onlineProdName,
                                products.get(j).discountedPrice,
                                products.get(j).onlineProdSn,
                                products.get(j).onlineProdCode));
                    }
                    tmpSubList.add( new BrandGroupModel(
                            String.valueOf(i + 1),
                            brands.get(i).brandName,
                            brands.get(i).brandStoryName,
                            brands.get(i).brandMainImgThumbnailUrl,
                            Long.valueOf(brands.get(i).brandSn),
                            brands.get(i).brandRepColor,
                            productList));
                } catch (Exception e){

                }

            }

            // The adapter shows five groups until expanded, so with five or fewer brands the
            // expand row would add nothing. Example: 5 brands hide it and 6 keep it.
            if(brands.size()< 6)
            {
                expandButtonLayout.setVisibility(View.GONE);
            }
            // A new adapter each bind, after the previous one's timer is cancelled. The layout
            // callback above reads this field.
            if (adapter != null)
                adapter.cancelTimerToggle();
            adapter = new BrandTrendNowAdapter(context, tmpMainList, tmpSubList);
            // Uses the static mContext rather than the bind's context argument. The adapter gets
            // the argument, and its timer casts that to an Activity.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }

}
