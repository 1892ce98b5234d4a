/*
 * Retrofit declaration of the backend endpoints for stores and runners. Every call is
 * asynchronous: it returns void and delivers either the parsed envelope or an error to its
 * Callback. POST methods send form-encoded fields, GET methods send query parameters, and JSON
 * answers are parsed by the Gson set up in ApiConfig.
 */
package com.calnenix.bangwosong.api;

import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.FoodType;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.Income;
import com.calnenix.bangwosong.model.Order;
import com.calnenix.bangwosong.model.Store;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The backend's calls, as ApiConfig.getRestService hands them out.
 */
public interface ApiService {

    /**
     * Sends phone and password as form fields. The answer's data is parsed as a Store.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/login")
    void storeLogin(@Field("phone") String phone, @Field("password") String password,
                    Callback<RequestResult<Store>> cb);

    @GET("/NewStoreApi/imageConfig")
    void getImageConfig(Callback<RequestResult<ImageConfig>> cb);

    /**
     * is_settle and page are sent as decimal numbers. The list envelope carries the page of rows
     * along with the totals.
     */
    @GET("/NewStoreApi/profitList")
    void listStoreProfit(@Query("is_settle") int isSettle, @Query("page") int page,
                         Callback<RequestListResult<Income>> cb);

    /**
     * Same query as listStoreProfit, sent to the runner path.
     */
    @GET("/NewRunnerApi/profitList")
    void listRunnerProfit(@Query("is_settle") int isSettle, @Query("page") int page,
                          Callback<RequestListResult<Income>> cb);

    @FormUrlEncoded
    @POST("/NewStoreApi/setFoodOfferStatus")
    void setFoodOfferStatus(@Field("is_offer") int isOffer, @Field("food_id") int foodId,
                            Callback<RequestResult<Object>> cb);

    @GET("/NewStoreApi/foodDetail")
    void foodDetail(@Query("food_id") int foodId, Callback<RequestResult<Food>> cb);

    /**
     * The Java names differ from the wire names: startHour goes out as business_time and endHour
     * as close_time.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/setOpenTime")
    void setOpenTime(@Field("business_time") int startHour, @Field("close_time") int endHour,
                     Callback<RequestResult<Object>> cb);

    @GET("/NewStoreApi/commentList")
    void listComment(@Query("page") int page, @Query("store_id") int storeId,
                     Callback<RequestListResult<Comment>> cb);

    /**
     * Unlike the other POSTs, the answer here is parsed as a list envelope.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/replayComment")
    void replayComment(@Field("comment_id") int commentId, @Field("content") String content,
                       Callback<RequestListResult<Object>> cb);

    @FormUrlEncoded
    @POST("/NewStoreApi/confirmPickupCode")
    void confirmPickupCode(@Field("order_id") int orderId, @Field("code") String code,
                           Callback<RequestResult<Object>> cb);

    @GET("/NewStoreApi/orderDetail")
    void orderDetail(@Query("order_id") int orderId, Callback<RequestResult<Order>> cb);

    /**
     * All three values are sent as numbers, and their meaning is defined by the backend.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/acceptOrRefuseOrder")
    void acceptOrRefuseOrder(@Field("action") int action, @Field("status") int status,
                             @Field("order_id") int orderId, Callback<RequestResult<Object>> cb);

    /**
     * tabIndex is sent under the name tab.
     */
    @GET("/NewStoreApi/orderList")
    void listStoreOrder(@Query("page") int page, @Query("tab") int tabIndex,
                        Callback<RequestListResult<Order>> cb);

    @GET("/NewStoreApi/foodList")
    void listFood(@Query("store_id") int storeId, Callback<RequestListResult<FoodType>> cb);

    @FormUrlEncoded
    @POST("/NewStoreApi/setOpenStatus")
    void setOpenStatus(@Field("open_status") int openStatus, Callback<RequestResult<Object>> cb);

    /**
     * The long value is sent unchanged as last_refresh_time.
     */
    @GET("/NewStoreApi/refresh")
    void storeRefresh(@Query("last_refresh_time") long lastRefreshTime,
                      Callback<RequestResult<Store>> cb);

    /**
     * Year, month and day are strings, so they are sent exactly as the caller formatted them.
     */
    @GET("/NewStoreApi/profit")
    void getStoreProfit(@Query("year") String year, @Query("month") String month,
                        @Query("day") String day, Callback<RequestResult<Income>> cb);

    @GET("/NewRunnerApi/profit")
    void getRunnerProfit(@Query("year") String year, @Query("month") String month,
                         @Query("day") String day, Callback<RequestResult<Income>> cb);

    /**
     * The store and runner variants differ only in path; both send phone, password and code.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/changePassword")
    void storeChangePW(@Field("phone") String phone, @Field("password") String password,
                       @Field("code") String code, Callback<RequestResult<Object>> cb);

    @FormUrlEncoded
    @POST("/NewRunnerApi/changePassword")
    void runnerChangePW(@Field("phone") String phone, @Field("password") String password,
                        @Field("code") String code, Callback<RequestResult<Object>> cb);

    /**
     * Sends phone and sign as form fields. The runner variant below differs only in path.
     */
    @FormUrlEncoded
    @POST("/NewStoreApi/passwordSms")
    void storePasswordSms(@Field("phone") String phone, @Field("sign") String sign,
                          Callback<RequestResult<Object>> cb);

    @FormUrlEncoded
    @POST("/NewRunnerApi/passwordSms")
    void runnerPasswordSms(@Field("phone") String phone, @Field("sign") String sign,
                           Callback<RequestResult<Object>> cb);
}
