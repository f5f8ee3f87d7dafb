/*
 * Wraps the news-detail endpoints of the shared Retrofit API service. Each method starts one
 * RxJava request, does any reshaping on the io scheduler or in the subscriber, and hands the
 * result or the error message to the given HttpCallback on the main thread. Every chain casts the
 * stored context to RxAppCompatActivity and ends at that activity's DESTROY event, so no callback
 * runs once the screen is gone. getNewsDetail zips the detail and read-count requests into one
 * document, getRecommendData turns a recommendation page into list rows, the two like methods read
 * and raise the like count, and translate fetches a translated document.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.CarouselEntity;
import com.dralenix.android.xinmeng.api.entity.DocPageEntity;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.QueryLikesEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public class NewsDetailService {

    /**
     * Every method casts this to RxAppCompatActivity to bind its request to the activity
     * lifecycle, so any other kind of Context fails with ClassCastException at the first call.
     */
    private final Context mContext;

    public NewsDetailService(Context context) {
        this.mContext = context;
    }


    /**
     * Both requests are subscribed on io threads and run at the same time, and zip waits for one
     * result from each, so the callback fires once, after both finish. A failed detail request
     * reaches onError, but a failed read-count request does not, because it is replaced below.
     */
    public void getNewsDetail(String docId, HttpCallback<NewsDetailEntity.Doc> callback) {
        //合并两次请求结果，获取详情和读取量
        Observable.zip(
                RetrofitFactory.getInstance()
                        .getAPIService()
                        .getDocDetail(docId) //1.获取详情
                        .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                        .map(new ResultFilter<>())
                        .subscribeOn(Schedulers.io()),

                RetrofitFactory.getInstance().getAPIService()
                        .getReadCount(docId)//2.获取阅读量
                        .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                        .map(new ResultFilter<>())
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                            @Override
                            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                                return Observable.just("0");
                            }
                        })
                        .subscribeOn(Schedulers.io()),
                //3.合并详情与阅读量
                new BiFunction<NewsDetailEntity, String, NewsDetailEntity>() {
                    @Override
                    public NewsDetailEntity apply(NewsDetailEntity newsDetailEntity, String readCount) throws Exception {
                        // The read count is written into the detail's own doc, so the single
                        // object passed on carries both results.
                        newsDetailEntity.getDoc().setReadCount(readCount);
                        return newsDetailEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsDetailEntity>() {
                    @Override
                    public void accept(NewsDetailEntity newsDetailEntity) throws Exception {
                        //处理下cover，进行转化http
                        if (newsDetailEntity.getDoc().getCoverImages() != null) {
                            // This cleanup runs on the main thread, after observeOn. Blank entries
                            // are dropped and the rest go through StringUtil.getHttpStr into a new
                            // list that replaces the old one: [" ", "a.jpg"] leaves one cover. A
                            // null cover list stays null.
                            List<String> coverImages = newsDetailEntity.getDoc().getCoverImages();
                            Iterator<String> it = coverImages.iterator();
                            List<String> covers = new ArrayList<>();
                            while (it.hasNext()) {
                                String cover = it.next();
                                if (!StringUtil.isNull(cover.trim())) {
                                    covers.add(StringUtil.getHttpStr(cover));
                                }
                            }
                            newsDetailEntity.getDoc().setCoverImages(covers);
                        }
                        // Only the inner doc reaches the caller; the wrapping NewsDetailEntity is
                        // not passed on.
                        callback.onSuccess(newsDetailEntity.getDoc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is forwarded, and that message may be null.
                        callback.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * data holds the rows already shown and is only read, never changed. The callback gets a new
     * list holding just the rows to add, built on the io thread before the hop to the main thread.
     */
    public void getRecommendData(String docId, int page, List<NewsListEntity> data, HttpCallback<List<NewsListEntity>> callback) {

        RetrofitFactory.getInstance()
                .getAPIService()
                .getDocRecommends(docId, page)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<>())
                .map(new Function<DocPageEntity, List<NewsListEntity>>() {
                    @Override
                    public List<NewsListEntity> apply(DocPageEntity docPageEntity) throws Exception {
                        List<CarouselEntity> carouselList = docPageEntity.getColumnPics();
                        List<NewsListEntity> newsEntityList = new ArrayList<>();
                        // A page with carousel pictures yields one row of item type 6 that holds
                        // them all, and that page's docs are ignored. Only a page without pictures
                        // is turned into news rows.
                        if (carouselList != null && carouselList.size() > 0) {
                            NewsListEntity newsEntity = new NewsListEntity();
                            newsEntity.setItemType(6);
                            newsEntity.setCarouselList(carouselList);
                            newsEntityList.add(newsEntity);
                        } else {
                            List<NewsListEntity> sourceList = docPageEntity.getDocs();
                            for (int i = 0; i < sourceList.size(); i++) {

                                NewsListEntity newsEntity = sourceList.get(i);
                                // Rows already in data are skipped, matched through
                                // NewsListEntity's equals, so a page that overlaps the shown list
                                // adds no duplicates.
                                if (data != null) {
                                    if (data.contains(newsEntity)) {
                                        continue;
                                    }
                                }
                                // The comparison is by id, so a row with a null id throws a
                                // NullPointerException and the whole page goes to onError.
                                if (newsEntity.getId().equals(docId)) {//去除当前新闻
                                    continue;
                                }
                                // Rows whose news type is none of zw, sp or ad are not given an
                                // item type here, but they still get the cover, title, source and
                                // read-flag steps below.
                                if ("zw".equals(newsEntity.getNewsType())) {//内容类型,zw为文字
                                    // For text rows, m1 gives type 2, m2 gives 3, m3 gives 4 and
                                    // any other style gives 0. A null cover style makes the string
                                    // switch throw, which fails the whole page.
                                    switch (newsEntity.getCoverStyle()) {
                                        // With no cover image, the type follows the app style's
                                        // thumbnail setting: 1 gives type 1 and any other value
                                        // gives 8. Video and ad rows repeat this rule.
                                        case "m0":  //0no图
                                            //根据风格区分
                                            //简洁模式是无图
                                            if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                //简洁
                                                newsEntity.setItemType(1);
                                            } else {
                                                //默认或卡片
                                                newsEntity.setItemType(8);
                                            }

                                            break;
                                        case "m1":  //1小图
                                            newsEntity.setItemType(2);

                                            break;
                                        case "m2":  //1more图
                                            newsEntity.setItemType(3);

                                            break;
                                        case "m3":  //1大图
                                            newsEntity.setItemType(4);

                                            break;
                                        default:
                                            newsEntity.setItemType(0);
                                            break;
                                    }

                                } else if ("sp".equals(newsEntity.getNewsType())) { //视频
                                    // For video rows, m1 gives type 5 and also empties
                                    // contentNoTag, and every style other than m0 and m1 gives 0.
                                    switch (newsEntity.getCoverStyle()) {
                                        case "m0":
                                            //根据风格区分
                                            if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                //简洁
                                                newsEntity.setItemType(1);
                                            } else {
                                                //默认或卡片
                                                newsEntity.setItemType(8);
                                            }
                                            break;
                                        case "m1":
                                            newsEntity.setContentNoTag("");
                                            newsEntity.setItemType(5);
                                            break;
                                        default:
                                            newsEntity.setItemType(0);
                                            break;
                                    }
                                } else if ("ad".equals(newsEntity.getNewsType())) {
                                    // For ad rows, m1 gives type 2, the same as a text row with a
                                    // small picture, and every style other than m0 and m1 ends
                                    // with type 0.
                                    switch (newsEntity.getCoverStyle()) {
                                        case "m0":
                                            //根据风格区分
                                            if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                //简洁
                                                newsEntity.setItemType(1);
                                            } else {
                                                //默认或卡片
                                                newsEntity.setItemType(8);
                                            }
                                            break;
                                        case "m1":

                                            newsEntity.setItemType(2);
                                            break;
                                        case "m4":

                                            newsEntity.setItemType(7);
                                            newsEntity.setItemType(0);
                                            break;
                                        default:
                                            newsEntity.setItemType(0);
                                            break;
                                    }
                                }
                                // This is the same cover cleanup as in getNewsDetail, but here it
                                // runs per row on the io thread.
                                if (newsEntity.getCoverImages() != null) {
                                    Iterator<String> it = newsEntity.getCoverImages().iterator();
                                    List<String> list = new ArrayList<>();
                                    while (it.hasNext()) {
                                        String cover = it.next();
                                        if (!StringUtil.isNull(cover.trim())) {
                                            list.add(StringUtil.getHttpStr(cover));
                                        }
                                    }
                                    newsEntity.setCoverImages(list);
                                }
                                //来源,标题进行html语法过滤
                                newsEntity.setTitle(StringUtil.transferHtml(newsEntity.getTitle()));
                                newsEntity.setSource(StringUtil.transferHtml(newsEntity.getSource()));
                                //阅读记录判断
                                newsEntity.setRead(ReadHistoryUtils.isRead(newsEntity.getId()));
                                // Each kept row gets its read flag from ReadHistoryUtils before it
                                // is added.
                                newsEntityList.add(newsEntity);
                            }
                        }
                        return newsEntityList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NewsListEntity>>() {
                    @Override
                    public void accept(List<NewsListEntity> newsEntityList) throws Exception {
                        callback.onSuccess(newsEntityList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * Asks for the like count of one document. The body is {"hmNewsId": [docId]}, an array even
     * for a single id.
     */
    public void queryLikes(String docId, final HttpCallback<Integer> callback) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(docId);
        jsonObject.add("hmNewsId", jsonArray);
        RetrofitFactory.getInstance()
                .getAPIService()
                .queryLikes(jsonObject)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<QueryLikesEntity>>() {
                    @Override
                    public void accept(List<QueryLikesEntity> queryLikesEntities) throws Exception {
                        // The first entry's count is reported, or 0 when the list is empty. A
                        // reply of one entry with likesNum 12 gives 12.
                        int value = 0;
                        if (queryLikesEntities.size() > 0) {
                            value = queryLikesEntities.get(0).getLikesNum().intValue();
                        }
                        callback.onSuccess(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * Unlike queryLikes, the id is sent as a plain string, {"hmNewsId": docId}, and the reply
     * passes through no ResultFilter.
     */
    public void updateLikesNum(String docId, final HttpCallback<Integer> callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hmNewsId", docId);
        RetrofitFactory.getInstance()
                .getAPIService()
                .updateLikes(jsonObject)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) throws Exception {
                        // The reply is ignored and success is reported as 1. With Retrofit's
                        // Response as the element type, a non-2xx status still arrives here, so
                        // only errors such as a network failure reach onError.
                        callback.onSuccess(1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * Fetches the document translated into target and hands its doc to the callback as it is.
     * Unlike getNewsDetail, the cover images are not rewritten and no read count is added.
     */
    public void translate(String docId, String target, final HttpCallback<NewsDetailEntity.Doc> callback) {
        RetrofitFactory.getInstance()
                .getAPIService()
                .translate(docId, target)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsDetailEntity>() {
                    @Override
                    public void accept(NewsDetailEntity newsDetailEntity) throws Exception {
                        callback.onSuccess(newsDetailEntity.getDoc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }
}
