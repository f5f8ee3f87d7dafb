/*
 * Fetches one page of news items from the Retrofit API service for one of three sources (article
 * recommendations, a column's page or a keyword search) and turns the response into list entries,
 * each tagged with a numeric itemType. Every request is an RxJava chain that does four things. The
 * body goes through ResultFilter. A mapping step picks itemType from newsType and coverStyle,
 * rebuilds the cover image list, converts title and source with StringUtil.transferHtml and sets
 * the read flag. The finished list then reaches the HttpCallback on the Android main thread.
 * Shared state involved is GlobalConfig, whose thumbnail setting is read and whose advertisement
 * holder the column branch writes, plus the read history.
 */
package com.dralenix.android.xinmeng.api.service;

import android.text.Html;
import android.util.Log;

import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AdEntity;
import com.dralenix.android.xinmeng.api.entity.CarouselEntity;
import com.dralenix.android.xinmeng.api.entity.DocPageEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.NewsSearchEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so calls share no state here. Each call to getSpeakList builds and subscribes its
 * own independent chain, and concurrent calls do not interfere within this class.
 */
public class GetSpeakListService {

    /**
     * 获取说列表（栏目列表、推荐、搜索列表）
     *
     * @param index    页码
     * @param zwid     详情id
     * @param columnId 栏目id
     * @param key      搜索关键词
     * @param type     标识符（1为文章推荐、2为栏目列表、3为搜索列表）
     * @param callback 回调
     */
    public void getSpeakList(int index, String zwid, String columnId, String key, int type, HttpCallback<List<NewsListEntity>> callback) {
        // Only type 1, 2 and 3 are handled. Any other value starts no request and never calls the
        // callback. Each branch uses only its own inputs: type 1 uses zwid, type 2 uses columnId,
        // type 3 uses key, and all three pass index as the page number.
        switch (type) {
            case 1: // 文章推荐
                // Recommendation request keyed by zwid and page index. The subscribeOn(io) further
                // down runs the request and this mapping off the main thread, and
                // observeOn(mainThread) moves only the final callback back.
                RetrofitFactory.getInstance().getAPIService()
                        .getDocRecommends(zwid, index)
                        .map(new ResultFilter<DocPageEntity>())
                        .map(new Function<DocPageEntity, List<NewsListEntity>>() {
                            // Produces either a single carousel entry or the processed docs, never
                            // both. When columnPics is non-empty, the docs in the same response
                            // are ignored entirely.
                            @Override
                            public List<NewsListEntity> apply(DocPageEntity result) throws Exception {
                                List<CarouselEntity> columnPics = result.getColumnPics();
                                List<NewsListEntity> newsList = new ArrayList<>();
                                // A null or empty columnPics both fall through to the docs branch,
                                // so an empty carousel list is treated the same as no carousel.
                                if (columnPics != null && columnPics.size() > 0) {
                                    NewsListEntity newsListEntity = new NewsListEntity();
                                    // itemType 6 marks the wrapper entry that carries the whole
                                    // carousel list. Unlike the column branch, carousel URLs and
                                    // titles are left as received here.
                                    newsListEntity.setItemType(6);
                                    newsListEntity.setCarouselList(columnPics);
                                    newsList.add(newsListEntity);
                                } else {
                                    // Builds a fresh list rather than reusing docs, because
                                    // entries are filtered out. For example, with docs [A(id equal
                                    // to zwid), B(zw, m2)] the result is [B] with itemType 3.
                                    List<NewsListEntity> docs = result.getDocs();
                                    for (int i = 0; i < docs.size(); i++) {
                                        NewsListEntity data = docs.get(i);
                                        // Drops the entry whose id matches zwid, so the item the
                                        // recommendations are requested for does not recommend
                                        // itself. Only this branch filters this way.
                                        if (data.getId().equals(zwid)) {
                                            continue;
                                        }
                                        // itemType comes from the pair newsType and coverStyle. An
                                        // entry whose newsType is not zw, sp or ad skips all three
                                        // switches and keeps whatever itemType it arrived with.
                                        if ("zw".equals(data.getNewsType())) {
                                            switch (data.getCoverStyle()) {
                                                case "m0":
                                                    // The m0 style depends on the app-wide thumbnail
                                                    // setting, read once per item. A value of exactly 1
                                                    // gives itemType 1, and any other value gives 8. The
                                                    // same rule repeats for every newsType and in all
                                                    // three branches.
                                                    if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                        data.setItemType(1);
                                                    } else {
                                                        data.setItemType(8);
                                                    }
                                                    break;
                                                // In recommendations a zw m1 entry always gets 2.
                                                // The column and search branches instead choose
                                                // between 2 and 5 depending on spaddress.
                                                case "m1":
                                                    data.setItemType(2);
                                                    break;
                                                case "m2":
                                                    data.setItemType(3);
                                                    break;
                                                case "m3":
                                                    data.setItemType(4);
                                                    break;
                                                default:
                                                    data.setItemType(0);
                                                    break;
                                            }
                                        } else if ("sp".equals(data.getNewsType())) {
                                            switch (data.getCoverStyle()) {
                                                case "m0":
                                                    if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                        data.setItemType(1);
                                                    } else {
                                                        data.setItemType(8);
                                                    }
                                                    break;
                                                case "m1":
                                                    // An sp m1 entry has its contentNoTag cleared before
                                                    // taking itemType 5. This happens in all three
                                                    // branches.
                                                    data.setContentNoTag("");
                                                    data.setItemType(5);
                                                    break;
                                                default:
                                                    data.setItemType(0);
                                                    break;
                                            }

                                        } else if ("ad".equals(data.getNewsType())) {
                                            switch (data.getCoverStyle()) {
                                                case "m0":
                                                    if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                        data.setItemType(1);
                                                    } else {
                                                        data.setItemType(8);
                                                    }
                                                    break;
                                                case "m1":
                                                    data.setItemType(2);
                                                    break;
                                                case "m4":
                                                    data.setItemType(7);
                                                    data.setItemType(0);
                                                    break;
                                                default:
                                                    data.setItemType(0);
                                                    break;
                                            }
                                        }

                                        // Replaces the cover list with a new one rather than
                                        // editing it in place. A null cover list is left null. For
                                        // example, if one of three covers is rejected by
                                        // StringUtil.isNull, the entry ends up with two URLs.
                                        if (null != data.getCoverImages()) {
                                            Iterator<String> sListIterator = data.getCoverImages().iterator();
                                            List<String> list = new ArrayList<>();
                                            while (sListIterator.hasNext()) {
                                                String cover = sListIterator.next();
                                                // The trim is used only for the emptiness test. The
                                                // untrimmed string is what goes through
                                                // StringUtil.getHttpStr.
                                                if (!StringUtil.isNull(cover.trim())) {
                                                    list.add(StringUtil.getHttpStr(cover));
                                                }
                                            }
                                            data.setCoverImages(list);
                                        }

                                        // Title and source are converted together with the other
                                        // per-item work, so every entry that reaches the list has
                                        // been through transferHtml.
                                        data.setTitle(StringUtil.transferHtml(data.getTitle()));
                                        data.setSource(StringUtil.transferHtml(data.getSource()));

                                        // The read flag is taken from ReadHistoryUtils at mapping
                                        // time. It reflects the history as it stood when the page
                                        // was fetched, not later reads.
                                        data.setRead(ReadHistoryUtils.isRead(data.getId()));
                                        newsList.add(data);
                                    }
                                }
                                // Either one carousel entry, or the docs minus the zwid match. The
                                // list can be empty if the only doc was the zwid item.
                                return newsList;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<NewsListEntity>>() {
                            @Override
                            public void accept(List<NewsListEntity> result) throws Exception {
                                // Runs on the Android main thread because of the
                                // observeOn(mainThread) before subscribe.
                                callback.onSuccess(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Receives any throwable from the request, from ResultFilter or
                                // from the mapping step. Only the message text is forwarded, so
                                // the callback never sees the exception type.
                                callback.onError(throwable.getMessage());
                            }
                        });
                // Without this break, execution would fall into the column request and a second
                // request would start.
                break;
            case 2: // 栏目列表
                // Column page request keyed by columnId and page index. The observeOn(io) right
                // after moves the following map steps onto the io scheduler whatever thread emits
                // the response.
                RetrofitFactory.getInstance().getAPIService()
                        .getDocPage(columnId, index)
                        .observeOn(Schedulers.io())
                        .map(new ResultFilter<DocPageEntity>())
                        .map(new Function<DocPageEntity, DocPageEntity>() {
                            // Side-effect step that passes the entity through unchanged. It runs
                            // after ResultFilter, so only a response that made it through
                            // ResultFilter can publish an advertisement.
                            @Override
                            public DocPageEntity apply(DocPageEntity docPageEntity) throws Exception {
                                AdEntity advertisement = docPageEntity.getAdvertisement();
                                if (advertisement != null) {
                                    // postValue is used because this step runs on an io thread,
                                    // not the main thread. A response without an advertisement
                                    // leaves the previously published value in place.
                                    GlobalConfig.getAdEntity().postValue(advertisement);
                                }
                                return docPageEntity;
                            }
                        })
                        .map(new Function<DocPageEntity, List<NewsListEntity>>() {
                            @Override
                            public List<NewsListEntity> apply(DocPageEntity result) throws Exception {
                                // Unlike recommendations, the column branch keeps both parts: the
                                // carousel entry first, then all docs. For example, 2 carousel
                                // pictures and 3 docs give a list of 4 entries, and the first has
                                // itemType 6.
                                List<CarouselEntity> columnPics = result.getColumnPics();
                                List<NewsListEntity> newsList = new ArrayList<>();
                                if (columnPics != null && columnPics.size() > 0) {
                                    for (CarouselEntity carousel : columnPics) {
                                        // Each carousel item is changed in place. imgUrl goes
                                        // through StringUtil.getHttpStr, and
                                        // Html.fromHtml(...).toString() turns the title into plain
                                        // text without markup.
                                        carousel.setImgUrl(StringUtil.getHttpStr(carousel.getImgUrl()));
                                        carousel.setTitle(Html.fromHtml(carousel.getTitle()).toString());
                                    }
                                    NewsListEntity newsListEntity = new NewsListEntity();
                                    newsListEntity.setItemType(6);
                                    newsListEntity.setCarouselList(columnPics);
                                    newsList.add(newsListEntity);
                                }
                                // Docs are processed whether or not a carousel was present. No id
                                // filtering happens here, unlike the recommendation branch.
                                List<NewsListEntity> docs = result.getDocs();
                                for (int i = 0; i < docs.size(); i++) {
                                    NewsListEntity data = docs.get(i);
                                    if ("zw".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // A zw m1 entry becomes 2 when
                                                // StringUtil.isNull(spaddress) is true and 5
                                                // otherwise. So the same coverStyle gives different
                                                // itemTypes depending on whether spaddress is set.
                                                if (StringUtil.isNull(data.getSpaddress())) {
                                                    data.setItemType(2);
                                                } else {
                                                    data.setItemType(5);
                                                }
                                                break;
                                            case "m2":
                                                data.setItemType(3);
                                                break;
                                            case "m3":
                                                data.setItemType(4);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    } else if ("sp".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // Same sp m1 handling as in the other branches:
                                                // contentNoTag cleared, itemType 5.
                                                data.setContentNoTag("");
                                                data.setItemType(5);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    } else if ("ad".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // ad m1 uses the same spaddress rule as zw m1 in
                                                // this branch, whereas in recommendations an ad m1
                                                // entry always gets 2.
                                                if (StringUtil.isNull(data.getSpaddress())) {
                                                    data.setItemType(2);
                                                } else {
                                                    data.setItemType(5);
                                                }
                                                break;
                                            case "m4":
                                                data.setItemType(7);
                                                data.setItemType(0);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    }
                                    // Same cover rebuild as in recommendations: entries rejected
                                    // by isNull after trim are dropped, and the rest go through
                                    // getHttpStr untrimmed.
                                    if (null != data.getCoverImages()) {
                                        Iterator<String> sListIterator = data.getCoverImages().iterator();
                                        List<String> list = new ArrayList<>();
                                        while (sListIterator.hasNext()) {
                                            String cover = sListIterator.next();
                                            if (!StringUtil.isNull(cover.trim())) {
                                                list.add(StringUtil.getHttpStr(cover));
                                            }
                                        }
                                        data.setCoverImages(list);
                                    }

                                    data.setTitle(StringUtil.transferHtml(data.getTitle()));
                                    data.setSource(StringUtil.transferHtml(data.getSource()));

                                    // Read state comes from the history at the moment this page is
                                    // mapped.
                                    data.setRead(ReadHistoryUtils.isRead(data.getId()));
                                    newsList.add(data);
                                }
                                // A new list holding the optional carousel entry followed by every
                                // doc in server order.
                                return newsList;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<NewsListEntity>>() {
                            @Override
                            public void accept(List<NewsListEntity> result) throws Exception {
                                // Delivered on the main thread, after the advertisement side
                                // effect has already been posted.
                                callback.onSuccess(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // This branch also logs the failure message as a warning before
                                // forwarding it to the callback, as the other branches do.
                                Log.w("测试", "列表接口---------: "+throwable.getMessage());
                                callback.onError(throwable.getMessage());
                            }
                        });
                break;
            case 3: // 搜索列表
                // Search request keyed by the keyword and page index. It has no carousel handling
                // and no advertisement publishing.
                RetrofitFactory.getInstance().getAPIService()
                        .docSearch(key, index)
                        .map(new ResultFilter<NewsSearchEntity>())
                        .map(new Function<NewsSearchEntity, List<NewsListEntity>>() {
                            @Override
                            public List<NewsListEntity> apply(NewsSearchEntity result) throws Exception {
                                // Unlike the other branches, the docs list is edited in place and
                                // returned as is. Every doc is kept, and each keeps its position.
                                List<NewsListEntity> docs = result.getDocs();
                                for (int i = 0; i < docs.size(); i++) {
                                    NewsListEntity data = docs.get(i);
                                    if ("zw".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // Same spaddress rule as in the column branch: 2
                                                // when StringUtil.isNull(spaddress) is true, else 5.
                                                if (StringUtil.isNull(data.getSpaddress())) {
                                                    data.setItemType(2);
                                                } else {
                                                    data.setItemType(5);
                                                }
                                                break;
                                            case "m2":
                                                data.setItemType(3);
                                                break;
                                            case "m3":
                                                data.setItemType(4);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    } else if ("sp".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // Same sp m1 handling: contentNoTag cleared and
                                                // itemType 5.
                                                data.setContentNoTag("");
                                                data.setItemType(5);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    } else if ("ad".equals(data.getNewsType())) {
                                        switch (data.getCoverStyle()) {
                                            case "m0":
                                                if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                                    data.setItemType(1);
                                                } else {
                                                    data.setItemType(8);
                                                }
                                                break;
                                            case "m1":
                                                // ad m1 follows the column branch rule, choosing 2
                                                // or 5 by spaddress.
                                                if (StringUtil.isNull(data.getSpaddress())) {
                                                    data.setItemType(2);
                                                } else {
                                                    data.setItemType(5);
                                                }
                                                break;
                                            case "m4":
                                                data.setItemType(7);
                                                data.setItemType(0);
                                                break;
                                            default:
                                                data.setItemType(0);
                                                break;
                                        }
                                    }

                                    // Cover cleanup identical to the other branches, replacing the
                                    // list with the filtered and converted copy.
                                    if (null != data.getCoverImages()) {
                                        Iterator<String> sListIterator = data.getCoverImages().iterator();
                                        List<String> list = new ArrayList<>();
                                        while (sListIterator.hasNext()) {
                                            String cover = sListIterator.next();
                                            if (!StringUtil.isNull(cover.trim())) {
                                                list.add(StringUtil.getHttpStr(cover));
                                            }
                                        }
                                        data.setCoverImages(list);
                                    }

                                    data.setTitle(StringUtil.transferHtml(data.getTitle()));
                                    data.setSource(StringUtil.transferHtml(data.getSource()));

                                    // No add call here, because the entries already sit in docs,
                                    // which is what gets returned.
                                    data.setRead(ReadHistoryUtils.isRead(data.getId()));
                                }
                                // Returns the response's own docs list, so the caller receives the
                                // same list object held by the NewsSearchEntity.
                                return docs;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<NewsListEntity>>() {
                            @Override
                            public void accept(List<NewsListEntity> result) throws Exception {
                                // Runs on the main thread with the edited docs list.
                                callback.onSuccess(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // As in the other branches, only the throwable's message reaches
                                // the callback.
                                callback.onError(throwable.getMessage());
                            }
                        });
                // Ends the search branch. Because no default case exists, unknown type values
                // leave the method without any callback.
                break;
        }
    }

}
