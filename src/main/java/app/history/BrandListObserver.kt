/*
 * Forwards each product list the LiveData emits to the fragment's brand view update.
 */
package app.history

import androidx.lifecycle.Observer
import app.sale.model.Product

class BrandListObserver(
    val floatingView: LikeProductFragment
) : Observer<List<Product>> {

    override fun onChanged(list: List<Product>) {
        floatingView.updateBarndView(list)
    }
}
