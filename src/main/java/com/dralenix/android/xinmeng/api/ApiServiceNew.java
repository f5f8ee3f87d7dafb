/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that
 * RetrofitFactory implements against one base URL. Relative paths resolve against that base, while
 * the absolute URLs on the account calls replace it. Most responses come wrapped in BaseEntity,
 * which ResultFilter or BaseObserver unwrap by treating code 0 as success. Calls that act on a
 * signed-in user pass the token in the apptoken header instead of the body.
 */
package com.dralenix.android.xinmeng.api;

import com.google.gson.JsonObject;
import com.dralenix.android.xinmeng.api.entity.AboutEntity;
import com.dralenix.android.xinmeng.api.entity.AppConfigEntity;
import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.api.entity.AuthEntity;
import com.dralenix.android.xinmeng.api.entity.BaseEntity;
import com.dralenix.android.xinmeng.api.entity.CommentEntity;
import com.dralenix.android.xinmeng.api.entity.ConfigEntity;
import com.dralenix.android.xinmeng.api.entity.DocPageEntity;
import com.dralenix.android.xinmeng.api.entity.FeedbackEntity;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.NewsSearchEntity;
import com.dralenix.android.xinmeng.api.entity.QueryLikesEntity;
import com.dralenix.android.xinmeng.api.entity.RegisterVerifyCodeEntivity;
import com.dralenix.android.xinmeng.api.entity.SetAndShareEntity;
import com.dralenix.android.xinmeng.api.entity.SplashAdEntity;
import com.dralenix.android.xinmeng.api.entity.TopicDataEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络访问api接口
 */
public interface ApiServiceNew {

    /**
     * This path has no leading slash while others have one; because the base URL's path is only
     * the root, both forms resolve to the same place.
     */
    @GET("api/v3/advert")
    Observable<BaseEntity<List<SplashAdEntity>>> getAdvert();

    @POST("/api/v2/app")
    Observable<BaseEntity<AppConfigEntity>> getAppConfig();

    @GET("/api/v2/appVersion")
    Observable<BaseEntity<List<AppVersionEntity>>> getAppVersion();

    /**
     * pageSize is fixed at 20 in the path's query string and Retrofit appends columnId and pageNum
     * after it, so callers page only through pageNum.
     */
    @GET("/api/v2/docPage?pageSize=20")
    Observable<BaseEntity<DocPageEntity>> getDocPage(@Query("columnId") String columnId, @Query("pageNum") int pageNum);

    @GET("/api/v2/docDetail")
    Observable<BaseEntity<NewsDetailEntity>> getDocDetail(@Query("newsId") String newsId);

    /**
     * Same shape as getDocPage but with a fixed page size of 10, paged by pageNum for the given
     * newsId.
     */
    @GET("/api/v2/docRecommends?pageSize=10")
    Observable<BaseEntity<DocPageEntity>> getDocRecommends(@Query("newsId") String newsId, @Query("pageNum") int pageNum);

    @GET("/api/v2/docSearch")
    Observable<BaseEntity<NewsSearchEntity>> docSearch(@Query("keyword") String keyword, @Query("pageNum") int pageNum);

    @GET("/api/v3/config")
    Observable<BaseEntity<ConfigEntity>> getConfig();

    @GET("/api/v3/appHotSearch")
    Observable<BaseEntity<List<String>>> appHotSearch();

    /**
     * Returns the same entity type as getDocDetail, for the given newsId and target value.
     */
    @GET("/api/v3/translate")
    Observable<BaseEntity<NewsDetailEntity>> translate(@Query("newsId") String docID, @Query("target") String target);

    /**
     * The caller chooses the last path segment, so any endpoint under /api/v2/ that answers in the
     * AboutEntity shape can be fetched through this one method.
     */
    @GET("/api/v2/{method}")
    Observable<BaseEntity<AboutEntity>> getAbout(@Path("method") String method);

    @POST
    Observable<BaseEntity<FeedbackEntity>> sendFeedback(@Url String url, @Body FeedbackEntity feedbackEntity);

    @Streaming
    @GET
    Observable<ResponseBody> downloadImg(@Url String fileUrl);

    @Streaming
    @GET
    Observable<ResponseBody> downloadBitmap(@Url String fileUrl);

    /**
     * Absolute URLs override the base URL, so the account calls from here through authenticate go
     * to a different host than the content calls. The JsonObject is sent as-is, so the caller
     * decides the field names.
     */
    @POST("https://www.news-portal.example//api/v3/sys/authenticate/sendVerifyCode")
    Observable<BaseEntity<String>> getVerify(@Body JsonObject body);

    @POST("https://www.news-portal.example//api/v3/sys/sendVerifyCodeNew")
    Observable<BaseEntity<RegisterVerifyCodeEntivity>> getRegisterVerify(@Body JsonObject body);

    @POST("https://www.news-portal.example//api/v3/user/reg")
    Observable<BaseEntity<String>> sendReg(@Body JsonObject body);

    @POST("https://www.news-portal.example//api/v3/user/login")
    Observable<BaseEntity<LoginResponseEntity>> sendLogin(@Body JsonObject body);

    /**
     * The token travels in the apptoken header; cancel, update and upload all take it the same
     * way.
     */
    @POST("https://www.news-portal.example/api/v2/user/cancel")
    Observable<BaseEntity<String>> cancel(@Header("apptoken") String header);

    @POST("https://www.news-portal.example/api/v2/user/update")
    Observable<BaseEntity<LoginResponseEntity.User>> update(@Header("apptoken") String header, @Body JsonObject user);

    @Multipart
    @POST("https://www.news-portal.example/api/v2/user/upload")
    Observable<BaseEntity<String>> upload(@Header("apptoken") String header, @Part MultipartBody.Part file);

    @POST("https://www.news-portal.example//api/v3/user/authenticate")
    Observable<BaseEntity<AuthEntity>> authenticate(@Body JsonObject body);

    @GET("api/v3/appSetAndShare")
    Observable<BaseEntity<SetAndShareEntity>> getAppSetAndShare();

    /**
     * Response<Void> keeps only the HTTP status and headers, so success here is judged from the
     * HTTP code and not from BaseEntity.code.
     */
    @POST("api/v3/updateLikes")
    Observable<Response<Void>> updateLikes(@Body JsonObject params);

    @GET("api/v3/queryReadings")
    Observable<BaseEntity<String>> getReadCount(@Query("docId") String docId);

    @POST("api/v3/queryLikes")
    Observable<BaseEntity<List<QueryLikesEntity>>> queryLikes(@Body JsonObject params);

    @GET("api/v3/topic/load")
    Observable<BaseEntity<TopicDataEntity>> getTopicData(@Query("topic_source_id") String docId, @Query("topic_title") String title);

    /**
     * page_size is fixed at 20; the topic is chosen by its numeric topic_id, whereas getTopicData
     * looks it up by source document id and title.
     */
    @GET("api/v3/topic/comments?page_size=20")
    Observable<BaseEntity<List<CommentEntity>>> getCommentList(@Query("topic_id") long topicId, @Query("page_no") int pageNo);

    @POST("api/v3/comment/submit")
    Observable<BaseEntity<NewsListEntity>> submitComment(@Body JsonObject params);
}
