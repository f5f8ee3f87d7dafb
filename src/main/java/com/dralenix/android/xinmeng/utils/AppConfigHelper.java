/*
 * Builds the app's startup configuration. initAppConfig runs one long RxJava chain: it makes sure
 * the bundled database matches the current PUB_VERSION, reads the stored style or fetches it from
 * the API when that fails, and publishes the style to GlobalConfig. The same chain then merges
 * local user columns with the server columns into the tab list chosen by the style number,
 * restores the saved login, and finally replaces the stored style and columns with the server copy
 * for the next run. Three separate requests also refresh settings and share info, splash ads, and
 * feature switches. Database and network work run on io threads, while GlobalConfig setValue calls
 * run on the main thread.
 */
package com.dralenix.android.xinmeng.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.dralenix.android.xinmeng.api.ResultFilter;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.api.entity.AppConfigEntity;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.BaseEntity;
import com.dralenix.android.xinmeng.api.entity.ConfigEntity;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.entity.NetColumnEntity;
import com.dralenix.android.xinmeng.api.entity.SetAndShareEntity;
import com.dralenix.android.xinmeng.api.entity.SplashAdEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;
import com.dralenix.android.xinmeng.api.service.DownloadService;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.constant.Constants;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no fields; the singleton only gives callers one shared instance to reach initAppConfig
 * through getInstance().
 */
public class AppConfigHelper {

    private AppConfigHelper(){
    }

    public static AppConfigHelper getInstance(){
        return SingletonHolder.sInstance;
    }

    /**
     * Lazy holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that thread-safe without locks.
     */
    private static class SingletonHolder{
        private static final AppConfigHelper sInstance = new AppConfigHelper();
    }

    /**
     * Starts four independent subscriptions and returns at once. Nothing is returned to the
     * caller; the results land in GlobalConfig and in the greenDAO tables.
     */
    public void initAppConfig(){
        // Runs on an io thread because of the subscribeOn further down the chain. It settles the
        // database file and then emits the first stored AppStyleEntity, or signals an error.
        Observable.create(new ObservableOnSubscribe<AppStyleEntity>() {
            @Override
            public void subscribe(ObservableEmitter<AppStyleEntity> emitter) throws Exception {
                Application app = Utils.getApp();
                ApplicationInfo applicationInfo = app.getApplicationInfo();
                String dbDir = applicationInfo.dataDir + "/databases/";
                String dbName = GreenDaoManager.DB_NAME;
                String dbPath = dbDir + File.separator + dbName;
                boolean isDBExist = FileUtils.isFileExists(dbPath);
                // Defaults to 0 when never written, so it differs from any nonzero PUB_VERSION and
                // forces a fresh copy.
                int lastPubVersion = SPUtils.getInstance().getInt("last_pub_version",0);
                try {
                    // Three cases. With no file, copy it from assets. With a file from another
                    // PUB_VERSION, delete it and copy again so the bundled data replaces the old.
                    // With the same version, keep the file as is. The version is saved only after
                    // a copy returns without IOException, so a failed copy is tried again on the
                    // next launch.
                    if (!isDBExist){
                        FileUtils.copyAssetsToDB(dbName);
                        SPUtils.getInstance().put("last_pub_version",GlobalConfig.PUB_VERSION);
                    }else if (lastPubVersion != GlobalConfig.PUB_VERSION){
                        FileUtils.delete(dbPath);
                        FileUtils.copyAssetsToDB(dbName);
                        SPUtils.getInstance().put("last_pub_version",GlobalConfig.PUB_VERSION);
                    }
                    // Only the first row is used. An empty table means the copied database is
                    // unusable, so the file is deleted to force a new copy next time, and the
                    // error hands control to the network fallback below.
                    List<AppStyleEntity> appStyleEntityList = GreenDaoManager.getInstance().getNewSession().getAppStyleEntityDao().loadAll();
                    if (appStyleEntityList != null && !appStyleEntityList.isEmpty()){
                        emitter.onNext(appStyleEntityList.get(0));
                    } else {
                        FileUtils.delete(Utils.getApp().getApplicationInfo().dataDir + "/databases/" + dbName);
                        emitter.onError(new Exception("配置错误，请尝试退出重启"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Same cleanup as for an empty style table; the error also goes to the network
                    // fallback.
                    FileUtils.delete(Utils.getApp().getApplicationInfo().dataDir + "/databases/" + dbName);
                    emitter.onError(new Exception("数据库文件拷贝失败"));
                }

                // Reached in every branch, once the database file is settled.
                ReadHistoryUtils.init();
            }
        })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AppStyleEntity>>() {
                    // Any error from the local step, not only IOException, switches to the server
                    // config. Only its style is kept, so the later steps run the same way
                    // whichever source was used.
                    @Override
                    public ObservableSource<? extends AppStyleEntity> apply(Throwable throwable) throws Exception {
                        return RetrofitFactory.getInstance()
                                .getAPIService()
                                .getAppConfig()
                                .map(new ResultFilter<AppConfigEntity>())
                                .map(new Function<AppConfigEntity, AppStyleEntity>() {
                                    @Override
                                    public AppStyleEntity apply(AppConfigEntity result) throws Exception {
                                        return result.getStyle();
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AppStyleEntity, AppStyleEntity>() {
                    // Switched to the main thread first, because setValue, unlike the postValue
                    // used for the login status, delivers synchronously and must run there.
                    @Override
                    public AppStyleEntity apply(AppStyleEntity appStyleEntity) throws Exception {
                        GlobalConfig.getAppStyle().setValue(appStyleEntity);
                        GlobalConfig.setListViewStyle(appStyleEntity.getListStyle());
                        GlobalConfig.videoStyle = appStyleEntity.getVideoStyle();
                        return appStyleEntity;
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<AppStyleEntity, List<UserColumnEntity>>() {
                    // Back on io for the database reads. The style number picks the tab layout.
                    // Styles 1 and 5 use the level-0 columns the user keeps. Styles 2 and 6 use
                    // the bottom tabs defined in the style. Style 3 does the same but gives one
                    // slot to a settings tab. Style 4 keeps the first two level-0 columns. Any
                    // other number leaves the merged list as it is.
                    @Override
                    public List<UserColumnEntity> apply(AppStyleEntity appStyleEntity) throws Exception {
                        List<UserColumnEntity> localList = GreenDaoManager.getInstance().getNewSession().getUserColumnEntityDao().loadAll();
                        List<NetColumnEntity> netColumnEntityList = GreenDaoManager.getInstance().getNewSession().getNetColumnEntityDao().loadAll();
                        List<UserColumnEntity> userColumnEntityList = AppConfigHelper.this.refreshColumnList(localList, netColumnEntityList);
                        switch (appStyleEntity.getStyle()){
                            case 1:
                            case 5:
                                userColumnEntityList = createStyle1ColumnList(userColumnEntityList);
                                break;
                            case 2:
                            case 6:
                                userColumnEntityList = createStyle2ColumnList(appStyleEntity,userColumnEntityList);
                                break;
                            case 3:{
                                // Lowers bottom so createStyle2ColumnList builds one tab fewer.
                                // For example, bottom 4 gives three column tabs plus the settings
                                // tab, four in all. This mutates the same AppStyleEntity object
                                // already set on GlobalConfig.
                                appStyleEntity.setBottom(appStyleEntity.getBottom() - 1);
                                userColumnEntityList = createStyle2ColumnList(appStyleEntity,userColumnEntityList);
                                // The settings tab gets only a name and the style's icons, with no
                                // id, link or children.
                                UserColumnEntity settingColumn = new UserColumnEntity();
                                settingColumn.setName("设置");
                                settingColumn.setColumnIcon(appStyleEntity.getSettingIcon());
                                settingColumn.setColumnSelectIcon(appStyleEntity.getSettingSelectIcon());
                                userColumnEntityList.add(settingColumn);
                            }
                                break;
                            case 4:
                                userColumnEntityList = createStyle4ColumnList(userColumnEntityList);
                                break;
                        }
                        return userColumnEntityList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<UserColumnEntity>, String>() {
                    @Override
                    public String apply(List<UserColumnEntity> userColumnEntities) throws Exception {
                        // Publishes the finished tabs; the empty string only carries control on to
                        // the next step.
                        GlobalConfig.getTabColumnList().setValue(userColumnEntities);
                        return "";
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Reads the saved login JSON on io, with an empty string when nothing is
                        // stored.
                        return SPUtils.getInstance().getString("user_info","");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String userInfo) throws Exception {
                        // Gson returns null for an empty string, so with no saved login the status
                        // is left untouched.
                        LoginResponseEntity userInfoEntity = new Gson().fromJson(userInfo,LoginResponseEntity.class);
                        if(userInfoEntity != null){
                            GlobalConfig.getLoginStatus().postValue(userInfoEntity);
                        }
                        return "";
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<BaseEntity<AppConfigEntity>>>() {
                    // Fetches the config again, this time only to store it. The style and tabs
                    // shown in this run already came from the local copy or the fallback response.
                    @Override
                    public ObservableSource<BaseEntity<AppConfigEntity>> apply(String s) throws Exception {
                        return RetrofitFactory.getInstance()
                                .getAPIService()
                                .getAppConfig();
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new ResultFilter<AppConfigEntity>())
                .map(new Function<AppConfigEntity, AppConfigEntity>() {
                    // Replaces the stored columns and style with the server version. The tabs are
                    // already built at this point, so refreshColumnList reads these rows on the
                    // next initAppConfig.
                    @Override
                    public AppConfigEntity apply(AppConfigEntity appConfigEntity) throws Exception {
                        GreenDaoManager.getInstance().getNewSession().getNetColumnEntityDao().deleteAll();
                        GreenDaoManager.getInstance().getNewSession().getAppStyleEntityDao().deleteAll();
                        GreenDaoManager.getInstance().getNewSession().getNetColumnEntityDao().insertOrReplaceInTx(appConfigEntity.getColumn());
                        GreenDaoManager.getInstance().getNewSession().getAppStyleEntityDao().insertOrReplace(appConfigEntity.getStyle());
                        return appConfigEntity;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<AppConfigEntity>() {
                    // Needs no handling, because the work was done in the map above.
                    @Override
                    public void accept(AppConfigEntity appConfigEntity) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                           // Any failure along the chain ends here. If it happens before the tab
                           // step, GlobalConfig gets no style or no tabs in this run.
                           @Override
                           public void accept(Throwable e) throws Exception {
                               e.printStackTrace();
                               System.out.println(e.getMessage());
                           }
                       });

        //获取设置和分享数据
        RetrofitFactory.getInstance()
                .getAPIService()
                .getAppSetAndShare()
                .map(new ResultFilter<SetAndShareEntity>())
                .map(new Function<SetAndShareEntity, SetAndShareEntity>() {
                    // Clears and refills the setting and share tables on io; the setting list is
                    // then published on the main thread.
                    @Override
                    public SetAndShareEntity apply(SetAndShareEntity setAndShareEntity) throws Exception {
                        GreenDaoManager.getInstance().getNewSession().getSettingEntityDao().deleteAll();
                        GreenDaoManager.getInstance().getSession().getShareInfoEntityDao().deleteAll();
                        GreenDaoManager.getInstance().getNewSession().getSettingEntityDao().insertOrReplaceInTx(setAndShareEntity.getSetting());
                        GreenDaoManager.getInstance().getSession().getShareInfoEntityDao().insertOrReplaceInTx(setAndShareEntity.getShare());
                        return setAndShareEntity;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SetAndShareEntity>() {
                    @Override
                    public void accept(SetAndShareEntity setAndShareEntity) throws Exception {
                        GlobalConfig.getAppSettingList().setValue(setAndShareEntity.getSetting());
                    }
                }, new Consumer<Throwable>() {
                    // A failed request leaves the tables from an earlier run in place, and this
                    // handler keeps RxJava from treating the error as unhandled.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        // Stores only ads of type "1" and starts a download of each image into PIC_DIR_PATH. The
        // file is named after the last path segment of the URL, so ".../ad/a.jpg" is saved as
        // "a.jpg".
        RetrofitFactory.getInstance()
                .getAPIService()
                .getAdvert()
                .map(new ResultFilter<List<SplashAdEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<SplashAdEntity>>() {
                    @Override
                    public void accept(List<SplashAdEntity> splashAdEntities) throws Exception {
                        // Old ads are removed first, so an ad dropped on the server is no longer
                        // stored; ads of other types are neither stored nor downloaded.
                        GreenDaoManager.getInstance().getSession().getSplashAdEntityDao().deleteAll();
                        for (SplashAdEntity splashAdEntity : splashAdEntities) {
                            if (splashAdEntity.getType().equals("1")) {
                                //图片
                                GreenDaoManager.getInstance().getSession().getSplashAdEntityDao().insert(splashAdEntity);
                                String splashUrl = StringUtil.getHttpStr(splashAdEntity.getAndroidImg());
                                new DownloadService().downloadFile(splashUrl, Constants.PIC_DIR_PATH, splashUrl.substring(splashUrl.lastIndexOf("/") + 1));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the ad table is also cleared, so no ad from an earlier list
                        // is kept.
                        GreenDaoManager.getInstance().getSession().getSplashAdEntityDao().deleteAll();
                    }
                });
        // Defaults to 1.0 when unset. postValue is used because this line runs on the caller's
        // thread.
        GlobalConfig.getTextSize().postValue(SPUtils.getInstance().getFloat("text_size",1.0F));
        // Feature switches for text speaking and translation, plus the language list, are written
        // to GlobalConfig from the io thread.
        RetrofitFactory.getInstance()
                .getAPIService()
                .getConfig()
                .map(new ResultFilter<ConfigEntity>())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ConfigEntity>() {
                    @Override
                    public void accept(ConfigEntity configEntity) throws Exception {
                        GlobalConfig.setOpenTextSpeak(configEntity.isBroadcast());
                        GlobalConfig.setOpenTranslate(configEntity.isContentTranslation());
                        GlobalConfig.setLanguageList(configEntity.getLanguageArray());
                    }
                }, new Consumer<Throwable>() {
                    // Without it a failed call ends in RxJava's handler for errors nobody takes,
                    // which crashes the app.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Returns the first two kept level-0 columns, or as many as there are when fewer exist, so the
     * chain goes on to the user info and config refresh steps.
     */
    private List<UserColumnEntity> createStyle4ColumnList(List<UserColumnEntity> userColumnEntityList) {
        // Sorting first makes "first two" follow the entity's compareTo order.
        Collections.sort(userColumnEntityList);
        List<UserColumnEntity> style4List = new ArrayList<>();
        for (UserColumnEntity entity : userColumnEntityList){
            if (entity.getLevel() == 0 && entity.getIsSelected()){
                style4List.add(entity);
            }
            // Checked after every item, so the loop stops as soon as the second kept column is
            // found.
            if (style4List.size() == 2){
                return style4List;
            }
        }
        return style4List;
    }

    /**
     * Builds up to five tabs from the numbered column fields of the style, with bottom deciding
     * how many. For example, bottom 3 makes tabs one to three, and a bottom below 2 makes none, so
     * an empty list is returned. It then moves labels onto their parent columns and gives each tab
     * its selected child columns.
     */
    private List<UserColumnEntity> createStyle2ColumnList(AppStyleEntity appStyleEntity, List<UserColumnEntity> userColumnEntityList) {
        List<UserColumnEntity> displayList = new ArrayList<>();
        int bottom = appStyleEntity.getBottom();
        if (bottom >= 2){
            UserColumnEntity one = new UserColumnEntity();
            one.setId(appStyleEntity.getColumn1());
            one.setName(appStyleEntity.getColumnText1());
            one.setColumnIcon(appStyleEntity.getColumnIcon1());
            one.setColumnSelectIcon(appStyleEntity.getColumnSelectIcon1());
            one.setLinkUrl(appStyleEntity.getColumnLinkUrl1());
            // A non-empty link marks the tab with aggregation type 1; tabs without a link keep the
            // entity's default.
            if (!StringUtil.isNull(appStyleEntity.getColumnLinkUrl1())){
                one.setAggregationType(1);
            }
            displayList.add(one);
            UserColumnEntity two = new UserColumnEntity();
            two.setId(appStyleEntity.getColumn2());
            two.setName(appStyleEntity.getColumnText2());
            two.setColumnIcon(appStyleEntity.getColumnIcon2());
            two.setColumnSelectIcon(appStyleEntity.getColumnSelectIcon2());
            two.setLinkUrl(appStyleEntity.getColumnLinkUrl2());
            if (!StringUtil.isNull(appStyleEntity.getColumnLinkUrl2())){
                two.setAggregationType(1);
            }
            displayList.add(two);
        }
        if (bottom >= 3){
            UserColumnEntity three = new UserColumnEntity();
            three.setId(appStyleEntity.getColumn3());
            three.setName(appStyleEntity.getColumnText3());
            three.setColumnIcon(appStyleEntity.getColumnIcon3());
            three.setColumnSelectIcon(appStyleEntity.getColumnSelectIcon3());
            three.setLinkUrl(appStyleEntity.getColumnLinkUrl3());
            if (!StringUtil.isNull(appStyleEntity.getColumnLinkUrl3())){
                three.setAggregationType(1);
            }
            displayList.add(three);
        }
        if (bottom >= 4){
            UserColumnEntity four = new UserColumnEntity();
            four.setId(appStyleEntity.getColumn4());
            four.setName(appStyleEntity.getColumnText4());
            four.setColumnIcon(appStyleEntity.getColumnIcon4());
            four.setColumnSelectIcon(appStyleEntity.getColumnSelectIcon4());
            four.setLinkUrl(appStyleEntity.getColumnLinkUrl4());
            if (!StringUtil.isNull(appStyleEntity.getColumnLinkUrl4())){
                four.setAggregationType(1);
            }
            displayList.add(four);
        }
        if (bottom >= 5){
            UserColumnEntity five = new UserColumnEntity();
            five.setId(appStyleEntity.getColumn5());
            five.setName(appStyleEntity.getColumnText5());
            five.setColumnIcon(appStyleEntity.getColumnIcon5());
            five.setColumnSelectIcon(appStyleEntity.getColumnSelectIcon5());
            five.setLinkUrl(appStyleEntity.getColumnLinkUrl5());
            if (!StringUtil.isNull(appStyleEntity.getColumnLinkUrl5())){
                five.setAggregationType(1);
            }
            displayList.add(five);
        }
        // The first pass moves every label out of the column list, so the later loops see only
        // plain columns.
        List<UserColumnEntity> labelColumnEntities = new ArrayList<>();
        Iterator<UserColumnEntity> iterator = userColumnEntityList.iterator();
        while (iterator.hasNext()){
            UserColumnEntity item = iterator.next();
            if (item.isLabel())  {
                labelColumnEntities.add(item);
                iterator.remove();
            }
        }
        for (UserColumnEntity parentColumnEntity : userColumnEntityList){
            Iterator<UserColumnEntity> removeIterator = labelColumnEntities.iterator();
            while (removeIterator.hasNext()){
                UserColumnEntity labelColumnEntitiesItem = removeIterator.next();
                // A label goes to the first remaining column whose id equals its parentId and is
                // then dropped, so it is attached once. Labels with no matching parent are
                // discarded.
                if (parentColumnEntity.getId().equals(labelColumnEntitiesItem.getParentId())){
                    parentColumnEntity.getLabelList().add(labelColumnEntitiesItem);
                    removeIterator.remove();
                }
                // Runs after each label is checked, so the label list ends up sorted.
                Collections.sort(parentColumnEntity.getLabelList());
            }
        }

        // Each tab takes the kept columns whose parentId equals its id as children, and takes the
        // label list of the column with its own id. Matched items are removed, so a column joins at
        // most one tab. Columns that match no tab are dropped.
        for (int i = 0;i < displayList.size();i ++){
            Iterator<UserColumnEntity> columnIterator = userColumnEntityList.iterator();
            UserColumnEntity displayItem = displayList.get(i);
            while (columnIterator.hasNext()){
                UserColumnEntity item = columnIterator.next();
                // For example, with tab id 10, a selected column with parentId 10 becomes its
                // child, an unselected one stays in the list, and the column whose own id is 10
                // gives its labels.
                if (displayItem.getId().equals(item.getParentId()) && item.getIsSelected()){
                    displayItem.getChildrenColumnList().add(item);
                    columnIterator.remove();
                } else if (displayItem.getId().equals(item.getId())){
                    displayItem.setLabelList(item.getLabelList());
                    columnIterator.remove();
                }
            }
            // Children are sorted and numbered; a child with displayOrder 1 is fixed at position
            // 1.
            sortColumnList(displayItem.getChildrenColumnList());
        }
        return displayList;
    }

    /**
     * Level-0 columns the user keeps become tabs and are removed from the input. Labels whose parentId matches a
     * tab are attached to that tab.
     */
    private List<UserColumnEntity> createStyle1ColumnList(List<UserColumnEntity> userColumnEntityList) {
        Iterator<UserColumnEntity> iterator = userColumnEntityList.iterator();
        List<UserColumnEntity> displayList = new ArrayList<>();
        while (iterator.hasNext()){
            UserColumnEntity item = iterator.next();
            if (item.getLevel() == 0 && item.getIsSelected()){
                displayList.add(item);
                iterator.remove();
            }
        }
        // Unlike the style 2 path, labels stay in the input list here. They are added by reference
        // to every tab whose id matches their parentId.
        for (int i = 0; i < displayList.size();i++){
            UserColumnEntity displayItem = displayList.get(i);
            for (int index = 0;index < userColumnEntityList.size();index ++){
                UserColumnEntity item = userColumnEntityList.get(index);
                String parentId = item.getParentId();
                if (displayItem.getId().equals(parentId) && item.isLabel()){
                    displayItem.getLabelList().add(item);
                }
            }
            Collections.sort(displayItem.getLabelList());
        }
        // Tabs are sorted and numbered after their labels are attached.
        sortColumnList(displayList);
        return displayList;
    }

    /**
     * Sorts in place and numbers entries from 1 by position, except that an entry with
     * displayOrder 1 is fixed and gets 1. For example, orders [1, 3, 5] in that sorted order give
     * user orders 1, 2, 3, and [1, 1, 4] give 1, 1, 3. The returned list is the same object that
     * was passed in.
     */
    private List<UserColumnEntity> sortColumnList(List<UserColumnEntity> columnList){
        Collections.sort(columnList);
        for (int i = 0;i < columnList.size();i++){
            UserColumnEntity columnEntity = columnList.get(i);
            int displayOrder = columnList.get(i).getDisplayOrder();
            columnEntity.setIsFixed(displayOrder == 1);
            columnEntity.setUserDisplayOrder(columnEntity.getIsFixed() ? 1 : i + 1);
        }
        return columnList;
    }

    /**
     * Merges the saved user columns with the server list. A null or empty server list returns the
     * local list unchanged. Otherwise, local columns the server no longer lists are removed, kept
     * ones take the server's name and level, disabled ones are removed, and enabled server columns
     * missing locally are added. Matching between the two types relies on contains and indexOf,
     * and so on equals.
     */
    private List<UserColumnEntity> refreshColumnList(List<UserColumnEntity> localList, List<NetColumnEntity> netColumnEntityList){
        if (netColumnEntityList != null && netColumnEntityList.size() > 0){
            Iterator<UserColumnEntity> iterator = localList.iterator();
            while (iterator.hasNext()){
                UserColumnEntity item = iterator.next();
                if (!netColumnEntityList.contains(item)){
                    iterator.remove();
                    continue;
                }
                NetColumnEntity netColumnEntity = netColumnEntityList.get(netColumnEntityList.indexOf(item));
                // displayOrder 1 marks a fixed column. A column newly fixed on the server is
                // forced to be selected and placed at position 1. A column no longer fixed takes
                // the server's order and is unfixed. Otherwise only labels copy the server order,
                // so the user's own order for normal columns survives.
                if (netColumnEntity.getDisplayOrder() == 1 && item.getDisplayOrder() != 1){
                    item.setDisplayOrder(1);
                    item.setUserDisplayOrder(1);
                    item.setIsFixed(true);
                    item.setIsSelected(true);
                } else if (item.getDisplayOrder() == 1 && netColumnEntity.getDisplayOrder() != 1){
                    item.setIsFixed(false);
                    item.setUserDisplayOrder(netColumnEntity.getDisplayOrder());
                    item.setDisplayOrder(netColumnEntity.getDisplayOrder());
                }
                else if (item.isLabel()){
                    item.setDisplayOrder(netColumnEntity.getDisplayOrder());
                }
                item.setName(netColumnEntity.getName());
                item.setLevel(netColumnEntity.getLevel());
                // Disabled columns are removed even when the user had selected them.
                if (netColumnEntity.getDisabled()){
                    iterator.remove();
                }
            }
            for (NetColumnEntity netColumnEntity : netColumnEntityList){
                if (netColumnEntity.getDisabled()){
                    continue;
                }
                // Columns new to the user are appended at the end of the local list.
                if (!localList.contains(netColumnEntity)){
                    localList.add(new UserColumnEntity(netColumnEntity));
                }
            }

        }
        return localList;
    }

}
