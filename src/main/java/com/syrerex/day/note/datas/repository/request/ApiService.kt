/*
 * Declares the backup, user icon and update-config HTTP endpoints as Retrofit suspend functions
 * and hands out one shared client for them. serverUrl reads the address from a system property on
 * every call, falling back to the default. apiService compares that address with the cached pair
 * and builds a new Retrofit client with a Gson converter only when none is cached or the address
 * differs.
 */
package com.syrerex.day.note.datas.repository.request

import com.google.gson.JsonObject
import com.syrerex.day.note.app.base.ApiResponse
import com.syrerex.day.note.bean.BackUpNodeDetailInfo
import com.syrerex.day.note.bean.BackUpNodeRecord
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The server's address is the system property [SERVER_URL_KEY]; runs and tests point it at the
 * server on 127.0.0.1.
 */
const val SERVER_URL_KEY = "note.server.url"
const val DEFAULT_SERVER_URL = "http://127.0.0.1:8089/"

/**
 * The property is read fresh each time, so setting it at runtime takes effect on the next
 * apiService call. Retrofit's baseUrl rejects an address without a trailing slash, so a custom
 * value needs one, as the default has.
 */
fun serverUrl(): String = System.getProperty(SERVER_URL_KEY, DEFAULT_SERVER_URL)

interface ApiService {
    @GET("backup/records/{userId}")
    suspend fun getNodeRecord(@Path("userId") userId: String): ApiResponse<BackUpNodeRecord>

    @POST("backup/{userId}")
    suspend fun backUp(@Path("userId") userId: String, @Body file: RequestBody): ApiResponse<BackUpNodeDetailInfo>

    // This returns the raw body rather than an ApiResponse, so the caller reads the backup file's
    // bytes itself.
    @GET("backup/file/{userId}/{backUpId}")
    suspend fun getBackUpFile(@Path("userId") userId: String, @Path("backUpId") backUpId: String): ResponseBody

    @DELETE("backup/{userId}")
    suspend fun deleteBackUp(@Path("userId") userId: String): ApiResponse<Int>

    @POST("user/icon/{userId}")
    suspend fun commitUserIcon(@Path("userId") userId: String, @Body image: RequestBody): ApiResponse<Boolean>

    /** data maps each channel name to its update config. */
    @GET("update/config")
    suspend fun getUpdateConfig(): ApiResponse<JsonObject>
}

/**
 * Keeps the address a client was built for next to that client, so a changed address can be
 * detected.
 */
private var service: Pair<String, ApiService>? = null

/** The service for the current address; rebuilt when the address setting changes. */
@Synchronized
fun apiService(): ApiService {
    val url = serverUrl()
    service?.let { if (it.first == url) return it.second }
    val api = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiService::class.java)
    service = url to api
    return api
}
