/*
 * Loads one page of a column's news from the network, turns it into a display-ready list, and
 * keeps the first page of each column in a local cache so it can be shown again later. getNewsList
 * runs the response through a chain of maps on the IO thread: the result filter, saving
 * advertising data to GlobalConfig, building the list with a leading carousel item and per-item
 * itemType, cover and HTML processing, then storing page 1 as JSON. getCacheData reads that JSON
 * back for the same column. Both methods report through an HttpCallback on the main thread.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AdEntity;
import com.dralenix.android.xinmeng.api.entity.CarouselEntity;
import com.dralenix.android.xinmeng.api.entity.DocPageEntity;
import com.dralenix.android.xinmeng.api.entity.NetCacheEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.dao.NetCacheEntityDao;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//获取新闻列表网络请求逻辑类
public class GetNewsListService {

    /**
     * Must be an RxAppCompatActivity for getNewsList, which casts it to bind the request to that
     * activity's lifecycle.
     */
    private Context mContext;
    /**
     * A format pattern with one %s placeholder that receives the column id, so each column gets
     * its own cache key. getNewsList writes with this key and getCacheData reads with it.
     */
    private final String cacheKey="https://app.news-host.example//api/v2/docPage&columnId=%s";
    public GetNewsListService(Context context) {
        this.mContext = context;

    }

    /**
     * historyData holds items already shown. Any fetched item equal to one of them, by
     * NewsListEntity.equals, is left out, so the returned list can be shorter than the response.
     */
    public void getNewsList(final int pageIndex, final String columnId, final List<NewsListEntity> historyData,final HttpCallback<List<NewsListEntity>> callback) {
        // The request is disposed when the activity is destroyed. observeOn(Schedulers.io()) moves
        // every following map onto the IO thread, so parsing and the database write run off the
        // main thread.
        RetrofitFactory.getInstance().getAPIService().getDocPage(columnId, pageIndex)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(Schedulers.io())
                .map(new ResultFilter<DocPageEntity>())
                .map(new Function<DocPageEntity, DocPageEntity>() {
                    @Override
                    public DocPageEntity apply(DocPageEntity docPageEntity) throws Exception {
                        //保存广告数据
                        AdEntity adEntity = docPageEntity.getAdvertisement();
                        // A response without advertising leaves the previously saved value
                        // untouched, and the page is passed on unchanged.
                        if (adEntity != null)
                            GlobalConfig.getAdEntity().postValue(adEntity);
                        return docPageEntity;
                    }
                }).map(new Function<DocPageEntity, List<NewsListEntity>>() {
            @Override
            public List<NewsListEntity> apply(DocPageEntity docPageEntity) throws Exception {
                //处理轮播图数据
                List<CarouselEntity> carouselList = docPageEntity.getColumnPics();
                List<NewsListEntity> newsList = new ArrayList<>();
                // All carousel entries are collapsed into one synthetic item of type 6 placed
                // first in the list. Before that, their image URLs go through getHttpStr and their
                // titles are stripped of HTML by Html.fromHtml. For example, three pictures plus
                // ten new docs give eleven items.
                if (carouselList != null && carouselList.size() > 0) {
                    for (CarouselEntity carousel : carouselList) {
                        carousel.setImgUrl(StringUtil.getHttpStr(carousel.getImgUrl()));
                        carousel.setTitle(Html.fromHtml(carousel.getTitle()).toString());
                    }
                    NewsListEntity newsListEntity = new NewsListEntity();
                    newsListEntity.setItemType(6);
                    newsListEntity.setCarouselList(carouselList);
                    newsList.add(newsListEntity);
                }
                //处理新闻列表数据
                List<NewsListEntity> list = docPageEntity.getDocs();
                for (int i = 0; i < list.size(); i++) {
                    //增加itemType字段
                    NewsListEntity news = list.get(i);
                    if (historyData != null && historyData.contains(news)) {
                        continue;
                    }
                    // The type depends on newsType and coverStyle. A null coverStyle throws
                    // NullPointerException inside the switch, and that error reaches onError.
                    // Items of any other newsType keep their existing itemType.
                    if ("zw".equals(news.getNewsType())) {
                        switch (news.getCoverStyle()) {
                            case "m0":
                                // The global app style's thumbnail setting gives type 1 when it is
                                // 1 and type 8 for any other value; getValue() must not be null
                                // here.
                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                    news.setItemType(1);
                                } else {
                                    news.setItemType(8);
                                }
                                break;
                            case "m1":
                                // A "zw" or "ad" item with style "m1" becomes type 5 when it has
                                // an spaddress, and type 2 when StringUtil.isNull reports the
                                // spaddress empty.
                                if (StringUtil.isNull(news.getSpaddress())) {
                                    news.setItemType(2);
                                } else {
                                    news.setItemType(5);
                                }
                                break;
                            case "m2":
                                news.setItemType(3);
                                break;
                            case "m3":
                                news.setItemType(4);
                                break;
                            default:
                                news.setItemType(0);
                                break;
                        }
                    } else if ("sp".equals(news.getNewsType())) {
                        switch (news.getCoverStyle()) {
                            case "m0":
                                if(GlobalConfig.getAppStyle().getValue().getThumbnail() ==1){
                                    news.setItemType(1);
                                }else {
                                    news.setItemType(8);
                                }
                                break;
                            case "m1":
                                // "sp" items with style "m1" always get type 5, and their tag-free
                                // content is cleared.
                                news.setContentNoTag("");
                                news.setItemType(5);
                                break;
                            default:
                                news.setItemType(0);
                                break;
                        }
                    } else if ("ad".equals(news.getNewsType())) {
                        switch (news.getCoverStyle()) {
                            case "m0":
                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() ==1){
                                    news.setItemType(1);
                                }else {
                                    news.setItemType(8);
                                }
                                break;

                            case "m1":
                                if (StringUtil.isNull(news.getSpaddress())) {
                                    news.setItemType(2);
                                } else {
                                    news.setItemType(5);
                                }
                                break;
                            case "m4":
                                news.setItemType(7);
                                news.setItemType(0);
                                break;
                            default:
                                news.setItemType(0);
                                break;
                        }
                    }
                    //图片路径处理
                    if (news.getCoverImages() != null) {
                        Iterator<String> it = news.getCoverImages().iterator();
                        List<String> coverImages = new ArrayList<>();
                        while (it.hasNext()) {
                            String cover = it.next();
                            if (StringUtil.isNull(cover.trim())) {
                                continue;
                            }
                            cover = StringUtil.getHttpStr(cover);
                            coverImages.add(cover);
                        }
                        news.setCoverImages(coverImages);
                    }
                    //文字HTML转义处理
                    news.setTitle(StringUtil.transferHtml(news.getTitle()));
                    news.setSource(StringUtil.transferHtml(news.getSource()));
                    // The read flag is taken at load time. Cached copies keep the flag they had
                    // when saved, because getCacheData does not recompute it.
                    news.setRead(ReadHistoryUtils.isRead(news.getId()));
                    newsList.add(news);
                }
                return newsList;
            }
        }).map(new Function<List<NewsListEntity>, List<NewsListEntity>>() {
            @Override
            public List<NewsListEntity> apply(List<NewsListEntity> newsListEntities) throws Exception {
                //缓存列表
                if(pageIndex == 1){
                    NetCacheEntity cacheEntity = new NetCacheEntity();
                    cacheEntity.setUrl(String.format(cacheKey,columnId));
                    cacheEntity.setTime(System.currentTimeMillis());
                    Gson gson =new Gson();
                    String json = gson.toJson(newsListEntities);
                    cacheEntity.setJson(json);
                    GreenDaoManager.getInstance().getSession().getNetCacheEntityDao().insertOrReplace(cacheEntity);
                }
                return newsListEntities;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<NewsListEntity>>() {
            @Override
            public void accept(List<NewsListEntity> result) throws Exception {
                callback.onSuccess(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.w("测试","列表接口---------: "+throwable.getMessage());

                callback.onError(throwable.getMessage());
            }
        });
    }

    /**
     * The lookup and parsing run on the IO thread because of subscribeOn, and the result is
     * delivered on the main thread. uniqueOrThrow throws when the column has no cached row or has
     * more than one, and that error arrives at onError. This request is not bound to an activity
     * lifecycle.
     */
    public void getCacheData(String columnId,final HttpCallback<List<NewsListEntity>> callback){
        Observable.just(columnId).map(new Function<String, String>() {
            @Override
            public String apply(String columnId) throws Exception {
                NetCacheEntity entity =   GreenDaoManager.getInstance().getSession().getNetCacheEntityDao()
                        .queryBuilder()
                        .where(NetCacheEntityDao.Properties.Url.eq(String.format(cacheKey,columnId)))
                        .uniqueOrThrow();
                return entity.getJson();
            }
        }).map(new Function<String, List<NewsListEntity>>() {
            @Override
            public List<NewsListEntity> apply(String json) throws Exception {
               Gson gson = new Gson();
               // The TypeToken keeps the generic List<NewsListEntity> type, so Gson builds
               // NewsListEntity elements. Each element keeps the itemType and read values saved
               // with it.
               return gson.fromJson(json, new TypeToken<List<NewsListEntity>>(){}.getType());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<NewsListEntity>>() {
            @Override
            public void accept(List<NewsListEntity> result) throws Exception {
                callback.onSuccess(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callback.onError(throwable.getMessage());
            }
        });
    }
}
