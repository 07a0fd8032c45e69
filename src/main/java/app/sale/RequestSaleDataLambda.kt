/*
 * Shows the progress dialog, then asks the view model to load sale data.
 */
package app.sale

import com.alvobex.amorepacificmall.app.screen.sale.SaleTabFragment

private fun SaleTabFragment.requestSaleDataAccordingToOption() {
    this.showProgressDialog()
    viewModel.requestSaleData(mActivity)
}
