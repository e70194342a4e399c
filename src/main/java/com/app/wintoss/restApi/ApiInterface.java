/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method maps to a path
 * constant from WebApi.Api, and that path is resolved against the client's base URL. Form-encoded
 * POSTs send their arguments as body fields, while query-annotated POSTs put them in the URL. GET
 * methods return JSON parsed into the Responsemodel types or into a raw JsonObject. Callers get a
 * Call that they must execute or enqueue, and a Call runs only once, so repeating a request needs
 * a clone or a fresh call.
 */
package com.app.wintoss.restApi;

import com.app.wintoss.Responsemodel.AppsResp;
import com.app.wintoss.Responsemodel.BannerResp;
import com.app.wintoss.Responsemodel.CoinStoreResponse;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.Responsemodel.FaqResp;
import com.app.wintoss.Responsemodel.GameResp;
import com.app.wintoss.Responsemodel.History;
import com.app.wintoss.Responsemodel.HistoryResp;
import com.app.wintoss.Responsemodel.LeaderboardResponse;
import com.app.wintoss.Responsemodel.LoginResp;
import com.app.wintoss.Responsemodel.MissionResponse;
import com.app.wintoss.Responsemodel.OfferwallResp;
import com.app.wintoss.Responsemodel.RewardCatResp;
import com.app.wintoss.Responsemodel.RewardResp;
import com.app.wintoss.Responsemodel.SettingResp;
import com.app.wintoss.Responsemodel.SupportResp;
import com.app.wintoss.Responsemodel.TaskResp;
import com.app.wintoss.Responsemodel.Withdraw;
import com.app.wintoss.Responsemodel.defListResp;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * Takes a full URL that replaces the base URL and returns the raw body unparsed, so the caller
     * reads it itself.
     */
    @GET
    Call<ResponseBody> getApi(@Url String url);

    /**
     * Sends one opaque string in the data field. The path is shared with apiPromo, which parses
     * the reply as a list of TaskResp instead of a single DefResp.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.Ap)
    Call<DefResp> api(@Field(value = "data") String data);

    @FormUrlEncoded()
    @POST(WebApi.Api.Ap)
    Call<List<TaskResp>> apiPromo(@Field(value = "data") String data);

    @FormUrlEncoded()
    @POST(WebApi.Api.VERIFY_OTP)
    Call<DefResp> Verify_OTP(@Field("otp") String otp, @Field(value = "email") String email);


    /**
     * All three values go out as text fields, so the caller formats amount and chooses the type
     * string.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.MANUAL_DEPOSIT)
    Call<DefResp> manualDeposit(@Field(value = "amount") String amount, @Field(value = "transaction_id") String transaction_id, @Field(value = "type") String type);

    @GET(WebApi.Api.ALL_CURRENCIES)
    Call<Currency> getAllCurrencies();

    @GET(WebApi.Api.ALL_HISTORIES)
    Call<History> getAllHistories();

    @GET(WebApi.Api.ALL_WITHDRAWS)
    Call<Withdraw> getAllWithdraws();

    @GET(WebApi.Api.LUCKY_TOSS_HISTORIES)
    Call<History> getLuckyTossHistories();

    /**
     * The int is posted as its decimal text, so an argument of 1 goes out as heads_or_tails=1.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.BET_RESULT)
    Call<DefResp> betResult(@Field(value = "heads_or_tails") int heads_or_tails);

    /**
     * Returned as a plain JsonObject, so the caller reads fields by name without a model class.
     */
    @GET(WebApi.Api.RUNNING_TOURNAMENT)
    Call<JsonObject> getRunningTournament();


    @GET(WebApi.Api.LEADERBOARD)
    Call<LeaderboardResponse> getLeaderbord();

    @FormUrlEncoded()
    @POST(WebApi.Api.CONVERT_COIN)
    Call<DefResp> convertToCoin(@Field(value = "amount") String amount);

    @FormUrlEncoded()
    @POST(WebApi.Api.COIN_TO_USDT)
    Call<DefResp> coinToUsdt(@Field(value = "amount") String amount);

    @FormUrlEncoded()
    @POST(WebApi.Api.CONVERT_CURRENCY)
    Call<DefResp> convertToCurrency(@Field(value = "amount") String amount, @Field(value = "to_currency") int to_currency);


    /**
     * The Java parameter is named to_currency, but it is posted under the field name currency_id,
     * which is what the server receives.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.CURRENCY_TO_USDT)
    Call<DefResp> currencyToUsdt(@Field(value = "amount") String amount, @Field(value = "currency_id") int to_currency);

    /**
     * PromoBanner and promoBanner differ only in letter case. They hit different paths,
     * HOME_BANNER and getPromoBanner, and both parse the reply as BannerResp.
     */
    @GET(WebApi.Api.HOME_BANNER)
    Call<BannerResp> PromoBanner();

    @GET(WebApi.Api.getPromoBanner)
    Call<BannerResp> promoBanner();

    @GET(WebApi.Api.supportTicket)
    Call<List<SupportResp>> supportTicket();

    @FormUrlEncoded()
    @POST(WebApi.Api.create_support_ticket)
    Call<DefResp> createSupportTicket(@Field("email") String email, @Field("subject") String subject, @Field(value = "message") String message);


    /**
     * Has no FormUrlEncoded, so email and type go into the URL query string and the POST carries
     * no form body. VerifyEmail and submit build their requests the same way.
     */
    @POST(WebApi.Api.RESET_PASSWORD)
    Call<DefResp> ResetPass(@Query("email") String email, @Query("type") String type);

    @POST(WebApi.Api.VERIFY_EMAIL)
    Call<DefResp> VerifyEmail(@Query("email") String email);

    @FormUrlEncoded
    @POST(WebApi.Api.verifyPay)
    Call<DefResp> verifyPay(@Field(value = "data") String data);

    @FormUrlEncoded
    @POST(WebApi.Api.BAL_TRANSFER)
    Call<DefResp> balanceTransfer(@Field(value = "email") String email, @Field(value = "amount") String amount, @Field(value = "type") int type, @Field(value = "currency_id") int currency_id);

    /**
     * The bank_slug argument is posted under the field name type.
     */
    @POST(WebApi.Api.WITHDRAW)
    @FormUrlEncoded()
    Call<DefResp> withdraw(@Field(value = "amount") String amount, @Field(value = "wallet_address") String wallet_address, @Field(value = "type") String bank_slug);

    @GET(WebApi.Api.GAMES)
    Call<GameResp> funGame();

    @GET(WebApi.Api.dailyoffer)
    Call<List<TaskResp>> getDailyoffer();

    @GET(WebApi.Api.WEB)
    Call<List<TaskResp>> getWebLink();

    @GET(WebApi.Api.REWARD_BY_CATEGORY)
    Call<List<RewardCatResp>> getRewardCategory();

    /**
     * The id fills the {id} placeholder in REWARDS_BY_ID, so an id of 7 requests
     * api/auth/funrewards/7.
     */
    @GET(WebApi.Api.REWARDS_BY_ID)
    Call<RewardResp> getRewardbyID(@Path(value = "id") String id);


    /**
     * Both getOffers and cpaoffers request APPS. getOffers parses the body as one AppsResp, and
     * cpaoffers parses it as a list.
     */
    @GET(WebApi.Api.APPS)
    Call<AppsResp> getOffers();


    @GET(WebApi.Api.APPS)
    Call<List<AppsResp>> cpaoffers();

    @GET(WebApi.Api.APPS_PROGRESS)
    Call<List<AppsResp>> cpaprogress();


    @GET(WebApi.Api.VIDEOS)
    Call<List<TaskResp>> apivideo();

    @GET(WebApi.Api.DAILY_MISSION)
    Call<MissionResponse> dailyMission();

    @GET(WebApi.Api.HISTORY)
    Call<List<HistoryResp>> History();

    @GET(WebApi.Api.REWARD_HISTORY)
    Call<List<HistoryResp>> RewardHistory();

    @GET(WebApi.Api.STORELIST)
    Call<CoinStoreResponse> StoreList();


    @GET(WebApi.Api.USER_NOTI)
    Call<List<defListResp>> getNoti();

    /**
     * Posts a single form field named i that carries the key.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.Login)
    Call<LoginResp> Login(@Field(value = "i") String key);

    /**
     * The referral code may be empty.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.SIGNUP)
    Call<DefResp> Signup(@Field(value = "name") String name, @Field(value = "email") String email, @Field(value = "password") String password, @Field(value = "refer_code") String refer_code);

    @GET(WebApi.Api.USER_CURRENCIES)
    Call<Currency> getUserCurrencies();

    /**
     * The section argument fills the {type} placeholder of the FAQ path.
     */
    @GET(WebApi.Api.FAQ)
    Call<List<FaqResp>> Faqs(@Path(value = "type") String section);

    @GET(WebApi.Api.FETCH_OFFERWALLS)
    Call<OfferwallResp> Fetch_offerwalls();

    /**
     * Posts the key as the field value to api/config and parses the reply as SettingResp.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.ABOUT)
    Call<SettingResp> getSetting(@Field(value = "field") String key);


    @POST(WebApi.Api.submit_dailyoffer)
    Call<DefResp> submit(@Query("link") String link, @Query("id") String id);


    /**
     * A multipart request. A Part without a name must be a MultipartBody.Part that already carries
     * its form name, while link and id stay in the query string. It shares the submit_dailyoffer
     * path with submit.
     */
    @Multipart
    @POST(WebApi.Api.submit_dailyoffer)
    Call<DefResp> submitWithAttach(@Part MultipartBody.Part attach, @Query("link") String link, @Query("id") String id);


    @POST(WebApi.Api.UPDATE_PASSWORD)
    @FormUrlEncoded()
    Call<DefResp> UpdatePass(@Field(value = "email") String email, @Field(value = "password") String password, @Field(value = "otp") String otp);


    /**
     * placeBet and placeLuckyTossBet post the same four fields to different paths. currency_id,
     * type and heads_or_tails are sent as integers and amount as text.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.PLACE_BET)
    Call<DefResp> placeBet(@Field(value = "amount") String amount, @Field(value = "currency_id") int currency_id, @Field(value = "type") int type, @Field(value = "heads_or_tails") int heads_or_tails);

    @FormUrlEncoded()
    @POST(WebApi.Api.PLACE_LUCKY_TOSS_BETS)
    Call<DefResp> placeLuckyTossBet(@Field(value = "amount") String amount, @Field(value = "currency_id") int currency_id, @Field(value = "type") int type, @Field(value = "heads_or_tails") int heads_or_tails);

    /**
     * Has the same shape as placeBet, except that winx replaces heads_or_tails. spinBetResult then
     * posts winx on its own.
     */
    @FormUrlEncoded()
    @POST(WebApi.Api.PLACE_SPIN_BET)
    Call<DefResp> placeSpinBet(@Field(value = "amount") String amount, @Field(value = "currency_id") int currency_id, @Field(value = "type") int type, @Field(value = "winx") int winx);

    @FormUrlEncoded()
    @POST(WebApi.Api.SPIN_BET_RESULT)
    Call<DefResp> spinBetResult(@Field(value = "winx") int winx);

    /**
     * All six values are text fields, including limit.
     */
    @POST(WebApi.Api.CREATE_PROMO)
    @FormUrlEncoded()
    Call<DefResp> createPromo(@Field(value = "id") String id, @Field(value = "type") String type, @Field(value = "title") String title, @Field(value = "url") String url, @Field(value = "thumb") String thumb, @Field(value = "limit") String limit);
}
