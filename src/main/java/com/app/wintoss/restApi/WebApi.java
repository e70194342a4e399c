/*
 * Holds the relative endpoint paths used in ApiInterface annotations and the absolute image
 * prefixes built on the base URL. The paths have no leading slash, so Retrofit resolves them under
 * the base URL's own path. Most sit below api/auth/, while the password, OTP and config paths sit
 * directly under api/. Fields of an interface are implicitly public static final. Those built only
 * from literals stay compile-time constants, which is what annotation values require.
 */
package com.app.wintoss.restApi;

import com.app.wintoss.utils.Const;

public interface WebApi {
    interface Api {
        String KEY = "YOUR_API_KEY";

        /**
         * The image prefixes below start with BASE and are absolute URLs, unlike the relative
         * endpoint paths. Appending images/ gives a well-formed URL only when BASE ends with a
         * slash.
         */
        String BASE = Const.BASE_URL;
        String IMAGES = Api.BASE+"images/";
        String GAME_THUMB = Api.BASE+"images/games/";
        String USERTHUMB = Api.BASE+"images/user/";
        /**
         * The prefix for most endpoints. Changing it moves every path built from it; for example,
         * Ap is currently api/auth/api.
         */
        String API = "api/auth/";
        String Ap = API + "api";
        String USER_COIN = API +"user_coin";
        String VIDEOS = API + "ofVideo";
        String APPS = API + "ofCustom";
        String APPS_PROGRESS = API + "ofCustomProgress";
        String PROMO_VIDEO = API + "promo_video";
        String PROMO_APP = API + "promo_app";
        String PROMO_WEB = API + "promo_web";
        String PROMO_REPORT = API + "promo_report";
        String WEB = API + "ofWeb";
        String APPINFO = API + "appinfo";
        String DAILY_MISSION = API + "daily_mission";
        String PROMO_COUNT = API + "promo_count";
        String PROMO_INFO = API + "promoinfo";
        String HISTORY = API + "History";
        String REWARD_HISTORY = API + "rewardHistory";
        String STORELIST = API+"coinstores";
        String USER_NOTI = API + "user_noti";
        String USER_CURRENCIES = API + "userCurrencies";
        /**
         * {type} is a placeholder filled by the Path parameter of Faqs, so the two names must
         * match.
         */
        String FAQ =API +"faq/{type}";
        String Quiz_CATEGORY = API + "funQuizcat";
        String COLLECT_BONUS = API + "collect_bonus";
        String SIGNUP = API + "signup";
        String GLogin = API + "gloin";
        String SLIDE_BANNER = API + "Homebanner";
        String dailyoffer = API + "dailyoffer";
        String UPDATE_TRANS = API  + "update_trans";
        String UPDATE_PTOKEN = API  + "updatetoken";
        /**
         * Like UPDATE_PASSWORD, VERIFY_EMAIL, VERIFY_OTP and ABOUT, this path leaves out the auth
         * segment and sits directly under api/.
         */
        String RESET_PASSWORD = "api/reset_password";
        String UPDATE_PASSWORD = "api/update_password";
        String Login = API  + "login";
        String GAMES = API +"funGame";
        String FETCH_OFFERWALLS = API +"funOfferwalls";
        String VERIFY_EMAIL ="api/send_otp";
        String VERIFY_OTP ="api/verify_otp";
        String WITHDRAW = API+"withdraw";
        String getPromoBanner = API+ "promoBanner";
        String supportTicket = API+"supportTicket";
        String create_support_ticket = API+"create_ticket";
        String submit_dailyoffer = API+"submit_dailyoffer";
        String ABOUT = "api/config";
        String ALL_CURRENCIES = API + "getAllCurrencies";
        String ALL_HISTORIES = API + "getAllHistories";
        String ALL_WITHDRAWS = API + "getAllWithdraws";
        String BET_RESULT = API + "betResult";
        String COIN_TO_USDT = API + "convertCoinToUsdt";
        String CONVERT_COIN = API + "convertCoin";
        String CONVERT_CURRENCY = API + "convertCurrencies";
        String CURRENCY_TO_USDT = API + "convertCurrencyToUsdt";
        String BAL_TRANSFER = API + "balanceTransfer";
        String verifyPay = API + "verifyPay";
        /**
         * Keeps a trailing slash, so the request goes to api/auth/popupBanner/ rather than
         * api/auth/popupBanner.
         */
        String HOME_BANNER = API +"popupBanner/";
        String LUCKY_TOSS_HISTORIES = API + "getLuckyTossHistories";
        String PLACE_BET = API + "placeBet";
        String PLACE_LUCKY_TOSS_BETS = API + "placeLuckyTossBet";
        String PLACE_SPIN_BET = API + "placeSpinBet";
            String SPIN_BET_RESULT = API + "spinBetResult";
        String RUNNING_TOURNAMENT = API + "getRunningTournament";
        String LEADERBOARD = API + "leaderboard";
        String MANUAL_DEPOSIT = API + "manualDeposit";

        /**
         * {id} must match the Path name used in getRewardbyID, or Retrofit cannot fill it.
         */
        String REWARDS_BY_ID = API + "funrewards/{id}";

        String REWARD_BY_CATEGORY = API + "rewardCat";
        String CREATE_PROMO = API + "createPromo";
    }
}
