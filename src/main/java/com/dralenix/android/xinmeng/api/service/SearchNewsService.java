/*
 * Runs keyword searches and fetches the hot-search list through the shared Retrofit API service.
 * Each request is bound to the activity's DESTROY event, and its result goes to an HttpCallback on
 * the main thread. Search results are filtered and reshaped on the io thread. Rows already shown
 * are dropped, and each remaining row gets an item type from its news type and cover style,
 * cleaned cover URLs, an HTML-filtered title and source, and a read flag. The stored context must
 * be an RxAppCompatActivity, because both methods cast it.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.NewsSearchEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchNewsService {

    private Context mContext;
    private PublishSubject<String> mPublishSubject = PublishSubject.create();

    public SearchNewsService(Context context) {
        this.mContext = context;
    }

    /**
     * 新闻搜索
     */
    public void getSearchList(String keyword, int page, List<NewsListEntity> data, HttpCallback<List<NewsListEntity>> callback) {

        // Entries are rewritten in place on the io thread. The list returned is the response's own
        // list, less the entries already shown.
        RetrofitFactory.getInstance()
                .getAPIService()
                .docSearch(keyword, page)
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<>())
                .map(new Function<NewsSearchEntity, List<NewsListEntity>>() {
                    // Unlike the recommendation mapping, there is no carousel case and no row is
                    // excluded by id. The docs list must be non-null, since its size is read.
                    @Override
                    public List<NewsListEntity> apply(NewsSearchEntity newsSearchEntity) throws Exception {

                        List<NewsListEntity> newsEntityList = newsSearchEntity.getDocs();

                        for (int i = 0; i < newsEntityList.size(); i++) {

                            NewsListEntity newsEntity = newsEntityList.get(i);
                            // data is only read here, and rows are matched against it through
                            // NewsListEntity's equals.
                            if (data != null) {
                                // An entry already shown leaves the returned list, so it is not
                                // shown twice.
                                if (data.contains(newsEntity)) {
                                    // Lowering i after the removal makes the loop check the same
                                    // index again, which now holds the next row. With [A, B, C]
                                    // and B already shown, B is removed at i = 1, i drops to 0,
                                    // the loop raises it back to 1, and C is checked next.
                                    newsEntityList.remove(i--);
                                    continue;
                                }
                            }
                            // Rows whose news type is none of zw, sp or ad are not given an item
                            // type, but they still go through the cover, title, source and
                            // read-flag steps.
                            if ("zw".equals(newsEntity.getNewsType())) {//内容类型,zw为文字
                                switch (newsEntity.getCoverStyle()) {
                                    // With no cover image, a thumbnail setting of 1 in the app
                                    // style gives type 1 and any other value gives 8. Video and ad
                                    // rows follow the same rule.
                                    case "m0":  //0no图
                                        //根据风格区分
                                        if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                            //简洁
                                            newsEntity.setItemType(1);
                                        } else {
                                            //默认或卡片
                                            newsEntity.setItemType(8);
                                        }

                                        break;
                                    case "m1":  //1小图
                                        // A text row with a small picture becomes type 2 when
                                        // StringUtil.isNull finds no spaddress, and type 5 when it
                                        // has one. This is the one place where text typing differs
                                        // from the recommendation list.
                                        if(StringUtil.isNull(newsEntity.getSpaddress())){
                                            newsEntity.setItemType(2);
                                        }
                                        else{
                                            newsEntity.setItemType(5);
                                        }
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

                            }else if ("sp".equals(newsEntity.getNewsType())) { //视频
                                // For video rows, m1 gives type 5 and blanks contentNoTag, and
                                // every style other than m0 and m1 gives 0.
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
                            }  else if ("ad".equals(newsEntity.getNewsType())) {
                                // For ad rows, m1 follows the same spaddress rule as text, and
                                // every style other than m0 and m1 ends with type 0.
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

                                        if(StringUtil.isNull(newsEntity.getSpaddress())){
                                            newsEntity.setItemType(2);
                                        }
                                        else{
                                            newsEntity.setItemType(5);
                                        }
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
                            // Blank cover entries are dropped and the others pass through
                            // StringUtil.getHttpStr into a new list: [" ", "b.png"] becomes a
                            // single entry. A null cover list is left as it is.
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
                            // Title and source are filtered before the read flag is set, and all
                            // of this runs on the io thread, before observeOn.
                            newsEntity.setSource(StringUtil.transferHtml(newsEntity.getSource()));
                            //阅读记录判断
                            newsEntity.setRead(ReadHistoryUtils.isRead(newsEntity.getId()));
                        }
                        return newsEntityList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NewsListEntity>>() {
                    @Override
                    public void accept(List<NewsListEntity> newsEntityList) throws Exception {
                        // The list may be empty when every result was already shown, and it is
                        // passed on as it is.
                        callback.onSuccess(newsEntityList);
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
     * The hot-search list is passed to the callback unchanged, with no step beyond ResultFilter.
     */
    public void getHotSearch(final HttpCallback<List<String>> callback) {
        //hot
        RetrofitFactory.getInstance()
                .getAPIService()
                .appHotSearch()
                .compose(((RxAppCompatActivity) mContext).bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> hotList) throws Exception {
                        callback.onSuccess(hotList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }
}
