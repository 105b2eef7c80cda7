/*
 * Keeps shared state for the gem, coin and gold screens. It loads remote lists through
 * apiInterface on the IO dispatcher and publishes them with postValue. It exposes saved gems and
 * coins as DAO-backed LiveData, and it turns rows of a gold-price web page into GoldPriceModel
 * items. Construction starts the page fetch and binds both saved lists, so listGemSaved and
 * listCoinSaved are set before any caller can read them. Remote failures are logged and leave the
 * previous LiveData value as it was, and only the continent-filtered gold-mine call reports
 * failure through a UI state.
 */
package pion.tech.mibevik.framework.presentation.common

import android.graphics.Bitmap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

import pion.tech.mibevik.framework.api.ApiInterface
import pion.tech.mibevik.framework.database.daointerface.CoinDAO
import pion.tech.mibevik.framework.database.daointerface.GemDAO
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.framework.model.CoinModel
import pion.tech.mibevik.framework.model.ContinentModel
import pion.tech.mibevik.framework.model.CountryModel
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.framework.model.GoldMineModel
import pion.tech.mibevik.framework.model.GoldPriceModel
import pion.tech.mibevik.util.Constant

class CommonViewModel @Inject constructor(
    private val gemDAO: GemDAO,
    private val coinDAO: CoinDAO,
    private val apiInterface: ApiInterface,
) : BaseViewModel() {

    var bitmapGemFromCamera: Bitmap? = null
    var bitmapGemFromGallery: Bitmap? = null
    var bitmapCoinFromCamera: Bitmap? = null
    var bitmapCoinFromGallery: Bitmap? = null
    var gemFromCamera = false
    var gemFromGallery = false
    var coinFromCamera = false
    var coinFromGallery = false

    val listGoldPriceLive = MutableLiveData<List<GoldPriceModel>>()

    val listContinent = MutableLiveData<List<ContinentModel>>()
    /**
     * Posts dataResponse only when errors is empty. On reported errors or a thrown exception,
     * listContinent keeps its last value, which is null if it was never set, and the caller gets
     * no signal.
     */
    fun getAllGoldContinent() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val listContinent = apiInterface.getListContinent()
                if (listContinent.errors.isEmpty()) {
                    // The qualified this is needed because the local val shadows the property of
                    // the same name.
                    this@CommonViewModel.listContinent.postValue(listContinent.dataResponse)
                }
            } catch (e: Exception) {
                Log.d("ApiError", e.toString())
            }
        }
    }

    val listCountry = MutableLiveData<List<CountryModel>>()

    val listGoldMine = MutableLiveData<List<GoldMineModel>>()
    fun getAllGoldMine() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val listGoldMine = apiInterface.getListGoldMine()
                if (listGoldMine.errors.isEmpty()) {
                    this@CommonViewModel.listGoldMine.postValue(listGoldMine.dataResponse)
                }
            } catch (e: Exception) {
                Log.d("ApiError", e.toString())
            }
        }
    }

    /**
     * Starts at None, and each call moves it to Standby and then to either Success carrying the
     * list or Error.
     */
    val getGoldMineUiState = MutableLiveData<GetGoldMineUiState>(GetGoldMineUiState.None)
    fun getAllGoldMineByContinentId(continentId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue from the IO thread can merge pending values, so an observer may see
                // only the final Success or Error if the request finishes before the main thread
                // delivers Standby.
                getGoldMineUiState.postValue(GetGoldMineUiState.Standby)
                val listGoldMine = apiInterface.getListGoldMineByContinentId(continentId)
                if (listGoldMine.errors.isEmpty()) {
                    // This also overwrites the shared listGoldMine, so observers of the unfiltered
                    // list see the continent result too, and whichever request finishes last wins.
                    this@CommonViewModel.listGoldMine.postValue(listGoldMine.dataResponse)
                    getGoldMineUiState.postValue(GetGoldMineUiState.Success(listGoldMine.dataResponse))
                } else {
                    getGoldMineUiState.postValue(GetGoldMineUiState.Error)
                }
            } catch (e: Exception) {
                getGoldMineUiState.postValue(GetGoldMineUiState.Error)
                Log.d("ApiError", e.toString())
            }
        }
    }

    val listLibGem = MutableLiveData<List<GemModel>>()
    fun getLibGem() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val listLibGem = apiInterface.getLibGem()
                if (listLibGem.errors.isEmpty()) {
                    this@CommonViewModel.listLibGem.postValue(listLibGem.dataResponse)
                }
            } catch (e: Exception) {
                Log.d("ApiError", e.toString())
            }
        }
    }

    val listLibCoin = MutableLiveData<List<CoinModel>>()
    fun getLibCoin() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val listLibCoin = apiInterface.getLibCoin()
                if (listLibCoin.errors.isEmpty()) {
                    this@CommonViewModel.listLibCoin.postValue(listLibCoin.dataResponse)
                }
            } catch (e: Exception) {
                Log.d("ApiError", e.toString())
            }
        }
    }

    /**
     * The fetch only launches a coroutine, while the two DAO bindings run synchronously here,
     * which is what makes the lateinit lists readable right after construction.
     */
    init {
        fetchHtmlAndExtractData()
        getAllGem()
        getAllCoin()
    }

    /**
     * onSuccess runs on the IO dispatcher thread with the value gemDAO.insert returned, so a
     * callback that touches views must switch to the main thread itself.
     */
    fun insertGem(gemEntity: GemEntity, onSuccess: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = gemDAO.insert(gemEntity)
            onSuccess(id)
        }
    }

    fun deleteGem(gemEntity: GemEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            gemDAO.delete(gemEntity)
        }
    }

    lateinit var listGemSaved: LiveData<List<GemEntity>>
    private fun getAllGem() {
        listGemSaved = gemDAO.getAllGem()
    }

    /**
     * Same threading rule as insertGem: onSuccess is called off the main thread with the id from
     * coinDAO.insert.
     */
    fun insertCoin(coinEntity: CoinEntity, onSuccess: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = coinDAO.insert(coinEntity)
            onSuccess(id)
        }
    }

    fun deleteCoin(coinEntity: CoinEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            coinDAO.delete(coinEntity)
        }
    }

    lateinit var listCoinSaved: LiveData<List<CoinEntity>>
    private fun getAllCoin() {
        listCoinSaved = coinDAO.getAllCoin()
    }

    /**
     * Each matched row becomes one GoldPriceModel in document order. Any exception, including a
     * failure in a single row, drops the whole list, and nothing is posted.
     */
    private fun fetchHtmlAndExtractData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Get the HTML document from the URL
                val doc: Document = Jsoup.connect(Constant.GOLD_PRICE_URL).get()

                val divElements = doc.getElementsByClass("relative h-[41px] after:absolute after:bottom-0 after:left-0 after:right-0 after:h-px after:bg-[#ECEDEF] hover:bg-[#F5F5F5] historical-data-v2_price__atUfP")
                val listGoldPriceModel = arrayListOf<GoldPriceModel>()

                for (element in divElements) {
                    listGoldPriceModel.add(getDayAndPrice(element))
                }

                listGoldPriceLive.postValue(listGoldPriceModel)
            } catch (e: Exception) {
                // Handle the exception (e.g., network error, parsing error)
                Log.d("CHECKDATA", "fetchHtmlAndExtractData: error $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * The date comes from the first time element that has a datetime attribute, the price from the
     * first price cell, and the change from either the falling or the rising cell, whichever
     * matches first.
     */
    private fun getDayAndPrice(element: Element): GoldPriceModel {
        val dayString = element.text()
        val timeElement = element.select("time[datetime]").first()
        val priceElement =
            element.getElementsByClass("min-w-[77px] text-right align-middle text-sm font-normal leading-5 text-v2-black rtl:text-right")
                .first()
        // The change cell has the down class on a falling day and the up class on a rising one.
        val percentElement =
            element.getElementsByClass("datatable_cell__LJp3C datatable_cell--align-end__qgxDQ datatable_cell--down___c4Fq min-w-[82px] whitespace-nowrap text-right align-middle text-sm font-bold leading-5 rtl:text-right text-negative-main")
                .first() ?: element.getElementsByClass("datatable_cell__LJp3C datatable_cell--align-end__qgxDQ datatable_cell--up__hIuZF min-w-[82px] whitespace-nowrap text-right align-middle text-sm font-bold leading-5 rtl:text-right text-positive-main")
                .first()
        // With no time element the text falls back to empty, which the date pattern cannot parse,
        // so the exception ends the whole fetch rather than just this row.
        val dateComponents = extractDateComponents(timeElement?.text() ?: "")
        // Values are not zero-padded: day 7 of month 1 gives a label starting "7/1/" followed by
        // the year.
        val day = dateComponents.first.toString()
        val month = dateComponents.second.toString()
        val year = dateComponents.third.toString()
        // Thousands commas are removed before conversion, so "2,345.60" becomes 2345.6f. A missing
        // cell gives 0f, but non-numeric text throws and fails the fetch.
        val price = priceElement?.text()?.replace(",", "")?.toFloat() ?: 0f
        // The percent is kept as the cell's raw text, sign and percent mark included, and defaults
        // to "0%" when neither change cell exists.
        val percent = percentElement?.text() ?: "0%"
        return GoldPriceModel("$day/$month/$year", day, month, year, price, percent)
    }

    private fun extractDateComponents(dateStr: String): Triple<Int, Int, Int> {
        // The English locale lets abbreviated month names such as "Jan" parse whatever the device
        // language.
        val date = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(dateStr)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return Triple(day, month, year)
    }

}
