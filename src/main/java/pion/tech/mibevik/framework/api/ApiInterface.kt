/*
 * Declares the Retrofit GET endpoints for continents, gold mines, countries, and the coin and
 * stone valuables. Each suspend call must run in a coroutine and returns an ApiObjectResponse
 * wrapping a list of the matching model.
 */
package pion.tech.mibevik.framework.api

import pion.tech.mibevik.framework.model.CoinModel
import pion.tech.mibevik.framework.model.ContinentModel
import pion.tech.mibevik.framework.model.CountryModel
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.framework.model.GoldMineModel
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterface {
    @GET("api/continent")
    suspend fun getListContinent(): ApiObjectResponse<List<ContinentModel>>

    @GET("api/gold-mine")
    suspend fun getListGoldMine(): ApiObjectResponse<List<GoldMineModel>>

    /**
     * If the caller omits id, Kotlin passes the default, so the request goes to
     * api/gold-mine/continentId/0.
     */
    @GET("api/gold-mine/continentId/{id}")
    suspend fun getListGoldMineByContinentId(@Path("id") id: Int = 0): ApiObjectResponse<List<GoldMineModel>>

    @GET("api/country")
    suspend fun getListCountry(): ApiObjectResponse<List<CountryModel>>

    @GET("api/valuables/coin")
    suspend fun getLibCoin(): ApiObjectResponse<List<CoinModel>>

    @GET("api/valuables/stone")
    suspend fun getLibGem(): ApiObjectResponse<List<GemModel>>
}
