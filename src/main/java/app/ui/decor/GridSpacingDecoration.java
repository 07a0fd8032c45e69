/*
 * Sets horizontal item offsets for a two-column grid, mirroring inner and outer spacing between
 * the left and right columns. Position 0 gets no horizontal offset, and the other items also
 * depend on the view type of the item before them and of the first item. Top and bottom offsets
 * are set to zero.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int outerSpacing;
    public final int innerSpacing;

    public GridSpacingDecoration(int outerSpacing, int innerSpacing) {
        this.outerSpacing = outerSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int adapterPosition = parent.getChildAdapterPosition(view);

        // Span index 0 marks the left column; the cast requires the view to be laid out by a
        // GridLayoutManager.
        boolean isLeft = ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex() <= 0;

        // If the adapter is missing or a lookup throws, the exception is swallowed and any offsets
        // already written stay as they are.
        try {
            if (adapterPosition > 0 && Objects.requireNonNull(parent.getAdapter()).getItemCount() >= 2) {

                // An item that follows a view of type 14 gets no horizontal offset.
                if (Objects.requireNonNull(parent.getAdapter()).getItemViewType(adapterPosition-1) == 14){

                    outRect.left = 0;
                    outRect.right = 0;

                }else{
                    // With inner spacing 8 and outer spacing 16, a left-column item gets left 8
                    // and right 16, and a right-column item gets left 16 and right 8.
                    if(isLeft) {
                        outRect.left = innerSpacing;      //좌측 Item 일때
                        outRect.right = outerSpacing;
                    }else{
                        outRect.left = outerSpacing;      //우측 Item 일때
                        outRect.right = innerSpacing;
                    }
                }

            }else if(adapterPosition > 0 && (Objects.requireNonNull(parent.getAdapter()).getItemViewType(0) == 11
                    || Objects.requireNonNull(parent.getAdapter()).getItemViewType(0) == 10)){

                outRect.left = 0;
                outRect.right = 0;

            }else{

                if (adapterPosition > 0) {
                    outRect.left = innerSpacing;
                    outRect.right = outerSpacing;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }

            }

            outRect.top = 0;
            outRect.bottom = 0;

        }catch (Exception e){
            //ERROR : 상품목록이 없을경우 예외 발생하는 예외처리 문제.
        }


    }
}
