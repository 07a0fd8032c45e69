/*
 * Shows search categories as RecyclerView cells, each with a name and an icon. Each cell's child
 * views are looked up once in CategoryViewHolder, then refilled on bind with the category's name
 * and an icon loaded from its image URL. Each cell's clickable layout carries its position as a
 * tag and a click listener wrapped by IMQAOnClickListener.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.amorepacificmall.R;

import io.ralvotro.mpm.event.IMQAOnClickListener;

import app.home3.Category;
import app.util2.ImageUtils;

import java.util.List;

public final class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.CategoryViewHolder> {

    /**
     * Caches the three child views found in the inflated cell, so binding does not search the view
     * tree again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_category_nm;
        public ImageView iv_category_icon;
        public View ly_category;

        public CategoryViewHolder(View view) {
            super(view);
            tv_category_nm = (TextView) view.findViewById(R.id.tv_category_nm);
            iv_category_icon = (ImageView) view.findViewById(R.id.iv_category_icon);
            ly_category = view.findViewById(R.id.ly_category);
        }
    }

    public final Context context;
    public final List<Category> categories;

    public SearchCategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final Category category = categories.get(position);
        holder.tv_category_nm.setText(category.name);

        final String imgUrl = category.imgUrl;
        final Context context = this.context;
        final ImageView iv_category_icon = holder.iv_category_icon;

        // The icon is loaded from the category's image URL through ImageUtils, with fixed option
        // values.
        ImageUtils.displayImage(context, imgUrl, iv_category_icon, -1, "300:*");

        // Reset on every bind, since RecyclerView reuses holders for other positions.
        holder.ly_category.setTag(position);
        holder.ly_category.setOnClickListener(IMQAOnClickListener.newInstance(new ViewClickListener(this, 3), 49));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the cell the parent's layout params
        // while leaving RecyclerView to attach it.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_category, parent, false));
    }
}
