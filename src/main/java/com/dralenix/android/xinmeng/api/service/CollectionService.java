/*
 * Stores the user's collected news items in the local greenDAO database and reads them back for
 * display. insertData turns a detail document into a NewsListEntity stamped with the collection
 * time. selectData pages through saved items newest first and prepares each one for the list.
 * selectOne, deleteData and deleteAllCollect work synchronously on the same table, keyed by news
 * id. The two asynchronous methods report through an HttpCallback on the main thread.
 */
package com.dralenix.android.xinmeng.api.service;

import android.content.Context;

import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.entity.NewsDetailEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;
import com.dralenix.android.xinmeng.dao.NewsListEntityDao;
import com.dralenix.android.xinmeng.utils.ReadHistoryUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

//收藏数据逻辑类
public class CollectionService {

    private Context mContext;

    public CollectionService(Context context) {
        this.mContext = context;
    }

    /**
     * Runs a blocking query on the caller's thread. It returns true when any row has this id, and
     * false when the result is null or empty.
     */
    public boolean selectOne(String id) {
        QueryBuilder<NewsListEntity> builder = GreenDaoManager.getInstance().getSession().getNewsListEntityDao().queryBuilder().where(NewsListEntityDao.Properties.Id.eq(id));
        Query<NewsListEntity> query = builder.build();
        List<NewsListEntity> list = query.list();
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

    public void selectData(int page, final HttpCallback<List<NewsListEntity>> callback) {
        // The listener is set before queryList queues the work, so it is in place when the
        // operation completes. setListenerMainThread makes the callback run on the main thread.
        AsyncSession asyncSession = GreenDaoManager.getInstance().getSession().startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    // Builds a new list in which each stored item gets an itemType chosen from its
                    // newsType and coverStyle.
                    List<NewsListEntity> newsList = new ArrayList<>();
                    List<NewsListEntity> list = (List<NewsListEntity>) operation.getResult();
                    for (int i = 0; i < list.size(); i++) {
                        //增加itemType字段
                        NewsListEntity news = list.get(i);
                        if ("zw".equals(news.getNewsType())) {
                            // Switching on a null cover style throws NullPointerException, so
                            // stored "zw" items need a cover style. For style "m0" the global
                            // thumbnail setting decides: a value of 1 gives type 1 and any other
                            // value gives 8.
                            switch (news.getCoverStyle()) {
                                case "m0":
                                    if (GlobalConfig.getAppStyle().getValue().getThumbnail() == 1) {
                                        news.setItemType(1);
                                    } else {
                                        news.setItemType(8);
                                    }
                                    break;
                                case "m1":
                                    news.setItemType(2);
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
                            // For "sp" items, "m0" gives type 1, and "m1" clears the tag-free
                            // content text and gives type 5. Other styles fall back to 0.
                            switch (news.getCoverStyle()) {
                                case "m0":
                                    news.setItemType(1);
                                    break;
                                case "m1":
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
                                    news.setItemType(1);
                                    break;
                                case "m1":
                                    news.setItemType(2);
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
                        // Read state is recomputed from ReadHistoryUtils on every load rather than
                        // stored with the collection.
                        news.setRead(ReadHistoryUtils.isRead(news.getId()));
                        newsList.add(news);
                    }
                    callback.onSuccess(newsList);
                } else if (operation.isFailed()) {
                    // A failed query forwards the throwable's message to onError; that message can
                    // be null.
                    Throwable throwable = operation.getThrowable();
                    callback.onError(throwable.getMessage());
                }
            }
        });
        // Pages are 1-based with 20 rows each, ordered by collection time newest first. Page 3
        // gives offset (3-1)*20 = 40 and returns rows 41 to 60.
        QueryBuilder<NewsListEntity> builder = GreenDaoManager.getInstance().getNewSession().queryBuilder(NewsListEntity.class).offset((page - 1) * 20).limit(20).orderDesc(NewsListEntityDao.Properties.CollectionTime);
        asyncSession.queryList(builder.build());

    }

    /**
     * Converts the document and inserts it asynchronously. The main-thread listener passes the
     * operation's result to onSuccess, or the failure message to onError.
     */
    public void insertData(NewsDetailEntity.Doc news, final HttpCallback<List<NewsListEntity>> callback) {
        NewsListEntity entity = initCollectData(news);
        AsyncSession asyncSession = GreenDaoManager.getInstance().getSession().startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    List<NewsListEntity> list = (List<NewsListEntity>) operation.getResult();
                    callback.onSuccess(list);
                } else if (operation.isFailed()) {
                    Throwable throwable = operation.getThrowable();
                    callback.onError(throwable.getMessage());
                }
            }
        });
        asyncSession.insert(entity);
    }

    /**
     * Removes the row whose key is this news id, synchronously on the caller's thread.
     */
    public void deleteData(String id) {
        GreenDaoManager.getInstance().getNewSession().getNewsListEntityDao().deleteByKey(id);
    }

    /**
     * Clears every collected item synchronously on the caller's thread.
     */
    public void deleteAllCollect() {
        GreenDaoManager.getInstance().getNewSession().getNewsListEntityDao().deleteAll();
    }

    /**
     * Copies the display fields from the detail document and sets collectionTime to now, which
     * makes selectData's descending order list the newest collection first. itemType and the read
     * flag are not copied, because selectData derives them on each load.
     */
    private NewsListEntity initCollectData(NewsDetailEntity.Doc doc) {
        NewsListEntity entity = new NewsListEntity();
        entity.setId(doc.getId());
        entity.setCoverImages(doc.getCoverImages());
        entity.setPubtime(doc.getPubtime());
        entity.setCoverStyle(doc.getCoverStyle());
        entity.setLinkCornerName(doc.getLinkCornerName());
        entity.setLinkCornerUrl(doc.getLinkCornerUrl());
        entity.setNewsType(doc.getNewsType());
        entity.setReadContent(doc.getReadContent());
        entity.setSource(doc.getSource());
        entity.setSpaddress(doc.getSpaddress());
        entity.setTitle(doc.getTitle());
        entity.setCollectionTime(System.currentTimeMillis());
        entity.setContentNoTag(doc.getContentNoTag());
        return entity;
    }
}
