/*
 * Declares the Retrofit endpoints the app calls; each method returns an unexecuted Call, and the
 * Retrofit instance that creates the proxy supplies the host and the Gson converter that decodes
 * the reply. @FormUrlEncoded methods send @Field values as a form body, @Body methods send a
 * Gson-serialized JSON object, and GET methods put @Query values in the query string. Paths with a
 * leading slash resolve from the host root, paths without one are appended to the base URL's path,
 * and an @Url argument replaces the URL, so one interface can target different hosts.
 */
package com.braviria.techiapplib.retrofit;

import com.braviria.techiapplib.models.AppDetailModel;
import com.braviria.techiapplib.models.CategoryModel;
import com.braviria.techiapplib.models.PostModel;
import com.braviria.techiapplib.models.ReciveBanner;
import com.braviria.techiapplib.models.SendReportErrorModel;
import com.braviria.techiapplib.models.UserLoginAndReg;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;
import com.braviria.techiapplib.models.currentAffairs.ReciveNewsModel;
import com.braviria.techiapplib.models.homeModel.ResponseHomeModel;
import com.braviria.techiapplib.models.paymentGatway.ResponsePGOrderGurukul;
import com.braviria.techiapplib.models.sessionAndCoupon.ReciveSessionData;
import com.braviria.techiapplib.models.sessionAndCoupon.sendSessionCreateData;
import com.braviria.techiapplib.models.testModel.ReciveTestPriceList;
import com.braviria.techiapplib.models.testModel.ResponseCourse;
import com.braviria.techiapplib.models.testModel.ResponseSection;
import com.braviria.techiapplib.models.testModel.TestCatModel;
import com.braviria.techiapplib.models.testModel.TestQuestionModel;
import com.braviria.techiapplib.models.testModel.TestSetsModel;
import com.braviria.techiapplib.models.videos.ResponceVideo;
import com.braviria.techiapplib.noticeboard.NoticeBoardResponseModel;
import com.braviria.techiapplib.quizBraviRia.activity.QuizQuestionModel;
import com.braviria.techiapplib.testBraviRia.payment.model.ResponseCouponVerficationDTO;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Both session endpoints post the same JSON body type and decode the same ReciveSessionData
     * reply; they differ only in path.
     */
    @POST("/user/api/user_ssc_sample/check_session.php")
    Call<ReciveSessionData> checkSessionAPI(@Body sendSessionCreateData session);

    @POST("/user/api/user_ssc_sample/create_session.php")
    Call<ReciveSessionData> createSessionAPI(@Body sendSessionCreateData session);

    /**
     * Credentials and the package name go as form fields; the reply decodes into UserLoginAndReg,
     * the type shared with registration and social login.
     */
    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/login.php")
    Call<UserLoginAndReg> loginUserToServer(@Field("email") String email, @Field("password") String password,
                                            @Field("package") String package_name);

    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/reg.php")
    Call<UserLoginAndReg> regUserToServer(@Field("name") String name, @Field("email") String email,
                                          @Field("password") String password, @Field("package") String package_name);

    /**
     * No password is posted here, only name, email, a caller-chosen type string and the package.
     */
    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/socialLogin.php")
    Call<UserLoginAndReg> socialLoginAPI(@Field("name") String name, @Field("email") String email,
                                         @Field("type") String type, @Field("package") String package_name);

    /**
     * The jobs, news and GK endpoints share one field list and the ReciveNewsModel reply,
     * differing only in path; is_hindi is posted as an int, not a string.
     */
    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/getJobs.php")
    Call<ReciveNewsModel> getJobAlertFromServer(@Field("code") String code, @Field("cat_type") String cat_type,
                                                @Field("total_records") int total_records, @Field("page_num") int page_num,
                                                @Field("is_hindi") int is_hindi);

    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/getNews.php")
    Call<ReciveNewsModel> getCurrentAffairsFromServer(@Field("code") String code, @Field("cat_type") String cat_type,
                                                      @Field("total_records") int total_records, @Field("page_num") int page_num,
                                                      @Field("is_hindi") int is_hindi);

    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/getGK.php")
    Call<ReciveNewsModel> getGKFromServer(@Field("code") String code, @Field("cat_type") String cat_type,
                                          @Field("total_records") int total_records, @Field("page_num") int page_num,
                                          @Field("is_hindi") int is_hindi);

    /**
     * English and Hindi home data come from separate paths with identical fields and reply type,
     * so the caller picks the path.
     */
    @FormUrlEncoded
    @POST("/user/api/home/home_english.php")
    Call<ResponseHomeModel> getHomeEnglish(@Field("code") String code, @Field("app_package") String app_package);

    @FormUrlEncoded
    @POST("/user/api/home/home_hindi.php")
    Call<ResponseHomeModel> getHomeHindi(@Field("code") String code, @Field("app_package") String app_package);

    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/getNotice.php")
    Call<NoticeBoardResponseModel> getNoticeBoardFromServer(@Field("code") String code, @Field("app_id") String app_id);


    /**
     * Feedback replies reuse UserLoginAndReg; rating_int is declared as a String, so the caller
     * formats the number before posting.
     */
    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/feedback.php")
    Call<UserLoginAndReg> sendFeedBackToServer(@Field("user_id") String user_id, @Field("email") String email,
                                               @Field("rating_int") String rating_int, @Field("rating_str") String rating_str,
                                               @Field("suggestion_comment") String suggestion_comment, @Field("app_id") String app_id);

    /**
     * This path has no leading slash, so it is appended to the base URL's path; id, count and page
     * all travel as query strings.
     */
    @GET("api/get_category_posts")
    Call<PostModel> getPostByCat(@Query("id") String id, @Query("count") String count, @Query("page") String page);

    @GET("/api/get_category_index/")
    Call<CategoryModel> getCategory();

    /**
     * The caller supplies the whole URL; when it is absolute, the client's base URL is ignored.
     */
    @GET
    Call<CategoryModel> getCategoryByURL(@Url String api_url);

    /**
     * Same path as getCategory; this variant only adds a parent query parameter.
     */
    @GET("/api/get_category_index/")
    Call<CategoryModel> getSubCategoryByParentId(@Query("parent") String parent_category_id);

    @GET
    Call<PostModel> getPostByCatDynamicURL(@Url String url, @Query("id") String id, @Query("count") String count, @Query("page") String page);

    /**
     * The leading slash keeps only the base URL's host; every filter, including the API key, is a
     * query parameter, and pageToken continues a previous result page.
     */
    @GET("/youtube/v3/search")
    Call<ResponceVideo> getVideos(@Query("order") String order, @Query("part") String part,
                                  @Query("maxResults") String maxResults, @Query("key") String key,
                                  @Query("channelId") String channelId, @Query("pageToken") String pageToken);

    /**
     * Relative path, so any path prefix in the base URL is kept for this call.
     */
    @FormUrlEncoded
    @POST("user/api/user_ssc_sample/getAppDetails.php")
    Call<AppDetailModel> getAppDetailsFromServer(@Field("appId") String key);

    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/getSetsPriceList.php")
    Call<ReciveTestPriceList> getPriceListBySetIdByServer(@Field("set_id") String set_id, @Field("code") String key,
                                                          @Field("package") String package_name);

    /**
     * Each hash input, including the four udf fields, is posted as its own form field, and the
     * reply decodes into the session type ReciveSessionData.
     */
    @FormUrlEncoded
    @POST("/user/api/user_ssc_sample/coupon/payu_hash.php")
    Call<ReciveSessionData> getPayUHashFromServer(@Field("key") String key, @Field("txnid") String txnid, @Field("amount") String amount,
                                                  @Field("productInfo") String productInfo, @Field("firstName") String firstName,
                                                  @Field("email") String email, @Field("udf1") String udf1,
                                                  @Field("udf2") String udf2, @Field("udf3") String udf3, @Field("udf4") String udf4);

    /**
     * All six order fields, amount included, are posted as strings, and the reply decodes into
     * ResponsePGOrderGurukul.
     */
    @FormUrlEncoded
    @POST("/user/api/paymentGatway/GurukulHubInstaMojo/getOrder.php")
    Call<ResponsePGOrderGurukul> getOrderIdGurukulHub(@Field("purpose") String purpose, @Field("name") String name,
                                                      @Field("email") String email, @Field("mobile") String mobile,
                                                      @Field("amount") String amount, @Field("key") String key);


    /**
     * The coupon code fills the {COUPON_CODE} segment of a Firestore REST document path; Retrofit
     * encodes it, so a slash in the code stays inside one segment.
     */
    @GET("v1/projects/YOUR_FIREBASE_PROJECT_ID/databases/(default)/documents/coupon_code_test/{COUPON_CODE}")
    Call<ResponseCouponVerficationDTO> verifyCoupon(@Path("COUPON_CODE") String couponCode);

    /**
     * PATCH sends the DTO as the document body, and the updateMask query limits the write to used,
     * used_date, used_by_mobile and used_app_id, leaving other document fields untouched.
     */
    @PATCH("v1/projects/YOUR_FIREBASE_PROJECT_ID/databases/(default)/documents/coupon_code_test/{COUPON_CODE}?updateMask.fieldPaths=used&updateMask.fieldPaths=used_date&updateMask.fieldPaths=used_by_mobile&updateMask.fieldPaths=used_app_id")
    Call<ResponseCouponVerficationDTO> updateCoupon(@Path("COUPON_CODE") String couponCode, @Body ResponseCouponVerficationDTO responseCouponVerficationDTO);

    @FormUrlEncoded
    @POST("user/api/user_ssc_sample/regDeviceId.php")
    Call<UserLoginAndReg> registerDeviceIdForPush(@Field("user_id") String user_id, @Field("device_token") String device_token);

    @FormUrlEncoded
    @POST("user/api/getCourse.php")
    Call<ResponseCourse> getRootCourse(@Field("code") String package_name);

    /**
     * Filters by course_id; getAllSets below posts only appId to a different path but decodes the
     * same TestSetsModel.
     */
    @FormUrlEncoded
    @POST("user/api/getSets.php")
    Call<TestSetsModel> getSets(@Field("appId") String appId, @Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("user/api/getSection.php")
    Call<ResponseSection> getSectionsByCatId(@Field("code") String code, @Field("cat_id") String catId);

    /**
     * Posts setId in camel case while the section call posts cat_id; field names must match the
     * server exactly.
     */
    @FormUrlEncoded
    @POST("user/api/getCatBySetId.php")
    Call<TestCatModel> getCatBySetId(@Field("setId") String setId);

    /**
     * The section and category question calls both decode TestQuestionModel but post different
     * keys, section_id versus catId.
     */
    @FormUrlEncoded
    @POST("user/api/getTestBySectionId.php")
    Call<TestQuestionModel> getQuestionsByScectionId(@Field("code") String code, @Field("section_id") String section_id);

    @FormUrlEncoded
    @POST("user/api/getTestByCatId.php")
    Call<TestQuestionModel> getQuestionsByCatId(@Field("code") String code, @Field("catId") String catId);

    @FormUrlEncoded
    @POST("user/api/getAllSets.php")
    Call<TestSetsModel> getAllSets(@Field("appId") String appId);

    /**
     * Unlike the other set calls, set_id is posted as an int.
     */
    @FormUrlEncoded
    @POST("user/api/getSetDetailsById.php")
    Call<TestSetsModel> getSetDetails(@Field("set_id") int setId);

    /**
     * The report goes as a Gson-serialized JSON body rather than form fields.
     */
    @POST("user/api/user_ssc_sample/insert_report_data.php")
    Call<UserLoginAndReg> sendErrorReportToServer(@Body SendReportErrorModel errorReportData);

    @FormUrlEncoded
    @POST("user/api/getBanner.php")
    Call<ReciveBanner> getBanners(@Field("appId") String appId);


    /*
     * QuizApp Api
     * */

    @FormUrlEncoded
    @POST("quiz/api/getSets.php")
    Call<TestSetsModel> getQuizSets(@Field("appId") String appId);

    /**
     * The quiz calls mirror the test ones under the quiz/ prefix and reuse TestSetsModel and
     * TestCatModel, but questions decode into QuizQuestionModel.
     */
    @FormUrlEncoded
    @POST("quiz/api/getCatBySetId.php")
    Call<TestCatModel> getQuizCatBySetId(@Field("setId") String setId);

    /**
     * Only catId is posted; unlike getQuestionsByCatId there is no code field.
     */
    @FormUrlEncoded
    @POST("quiz/api/getTestByCatId.php")
    Call<QuizQuestionModel> getQuizQuestionsByCatId(@Field("catId") String catId);

    /**
     * Takes a full caller-supplied URL and expects a bare JSON array, decoded straight into an
     * ArrayList of PostData with no wrapper object.
     */
    @GET
    Call<ArrayList<PostData>> getCurrentAffairsThirdParty(@Url String api_url);

}
