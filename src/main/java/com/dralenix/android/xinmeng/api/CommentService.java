/*
 * Wraps the topic and comment endpoints for an activity. Each method gets the shared service from
 * RetrofitFactory and binds the request to the activity so it is disposed on DESTROY. It then
 * unwraps the BaseEntity with ResultFilter, runs the call on the io scheduler and delivers the
 * result to an HttpCallback on the main thread. A non-zero response code becomes an exception in
 * ResultFilter and reaches the callback as onError with that message. The constructor's Context
 * must be an RxAppCompatActivity, because every method casts it.
 */
package com.dralenix.android.xinmeng.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dralenix.android.xinmeng.api.entity.BaseEntity;
import com.dralenix.android.xinmeng.api.entity.CommentEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.TopicDataEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentService {
    /**
     * Used only for lifecycle binding; a Context that is not an RxAppCompatActivity throws
     * ClassCastException as soon as a method runs.
     */
    private Context mContext;


    public CommentService(Context context) {
        mContext = context;
    }

    /**
     * The callback receives the whole TopicDataEntity loaded by document id and title, not a bare
     * number.
     */
    public void getCommentCount(String docID, String newsTitle, final HttpCallback<TopicDataEntity> callback) {
        // compose binds to the lifecycle before map, so disposal on DESTROY also stops the
        // callbacks. subscribeOn moves the network call onto io, and observeOn moves the callbacks
        // to the main thread.
        RetrofitFactory.getInstance().getAPIService().getTopicData(docID, newsTitle)
                .compose(((RxAppCompatActivity) mContext).<BaseEntity<TopicDataEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<TopicDataEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TopicDataEntity>() {
                    @Override
                    public void accept(TopicDataEntity topicDataEntity) throws Exception {
                        callback.onSuccess(topicDataEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can be null for exceptions built without a message; a
                        // ResultFilter failure carries the server's message.
                        callback.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * @param topicID 话题id
     * @param page    页码
     */
    public void getCommentList(long topicID, int page, final HttpCallback<List<CommentEntity>> callback) {
        // page is sent as page_no, with the page size of 20 fixed in ApiServiceNew.
        RetrofitFactory.getInstance().getAPIService().getCommentList(topicID, page)
                .compose(((RxAppCompatActivity) mContext).<BaseEntity<List<CommentEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<List<CommentEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CommentEntity>>() {
                    @Override
                    public void accept(List<CommentEntity> commentEntities) throws Exception {
                        callback.onSuccess(commentEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * @param content   评论内容
     * @param topicID   话题id
     * @param contentID 内容id
     */
    public void submitComment(String content, long topicID, String contentID, final HttpCallback<String> callback) {
        // addProperty with a string sends the id as a JSON string, so topic 42 goes out as "42"
        // and not as a number.
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("topic_id", "" + topicID);
        jsonParam.addProperty("content", content);
        jsonParam.addProperty("content_id", contentID);

        RetrofitFactory.getInstance().getAPIService().submitComment(jsonParam)
                .compose(((RxAppCompatActivity) mContext).<BaseEntity<NewsListEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new ResultFilter<NewsListEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsListEntity>() {
                    @Override
                    public void accept(NewsListEntity newsListEntity) throws Exception {
                        // Only the id of the returned NewsListEntity reaches the callback.
                        callback.onSuccess(newsListEntity.getId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }
}
