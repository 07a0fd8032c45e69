/*
 * Holds sale tab data for the UI as two StateFlows, each starting at null. Each request function
 * launches a collector on the IO dispatcher over a repository flow. Each emitted response is then
 * written to the matching mutable flow through a separate launch on the main dispatcher. Both
 * coroutines run in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.alvobex.amorepacificmall.app.screen.sale

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sale.model.ProductList
import app.sale.SaleDataResponse
import saledata.SaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SaleTabViewModel @Inject constructor(
    private val saleRepository: SaleRepository,
) : ViewModel() {
    // 세일 관련 데이터
    val _saleList = MutableStateFlow<SaleDataResponse?>(null)
    /**
     * Read-only view of _saleList for observers; it stays null until the first response is
     * written.
     */
    val saleList: StateFlow<SaleDataResponse?> = _saleList.asStateFlow()

    val _saleProductList = MutableStateFlow<ProductList?>(null)
    val saleProductList: StateFlow<ProductList?> = _saleProductList.asStateFlow()


    /**
     * 세일 탭 gnb 텝 호출
     */
    fun requestSaleData(context: Context) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // collectLatest cancels handling of the previous value when a new one arrives, but
                // handling here only launches a main-thread write.
                saleRepository.requestSaleData(context).collectLatest { response ->
                    responseSaleData(response)
                }
            }

        } catch (e: Exception) {

        }
    }

    // 메인 스레드에서 세일 데이터 갱신
    private fun responseSaleData(data: SaleDataResponse?) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                _saleList.value = data
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 세일 상품 데이터 요청
     * @param map Map<String, String>
     */
    fun requestSaleProduct(context: Context, map: Map<String, String>) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                // Repeated calls start separate collectors that all write to the same flow, so
                // whichever write lands last wins.
                saleRepository.requestSaleProductData(context, map).collectLatest { response ->
                    responseSaleProductData(response)
                }
            }

        } catch (e: Exception) {

        }
    }

    // 메인 스레드에서 세일 상품 데이터 갱신
    private fun responseSaleProductData(data: ProductList?) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                _saleProductList.value = data
            }
        } catch (e: Exception) {

        }
    }

}
