/*
 * Sets up app-wide libraries once per process: defaults for every pull-to-refresh layout, then in
 * onCreate the conversion helper, ARouter routing, the shared OkHttp client, JPush push messaging
 * and the X5 web engine. The refresh defaults sit in a static block, so they are set when this
 * class loads, before onCreate and before any refresh layout is built. Order in onCreate matters
 * where noted: ARouter's log and debug switches precede ARouter.init, and the X5 settings map is
 * handed over before the X5 environment starts.
 */
package com.soldavel.visitcard.application;

import app.common.ConvertUtils;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bluestone.bondai.R;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends Application {


    static {
        // Lets vector drawables be used from resources on older platform versions through
        // AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Applied to each SmartRefreshLayout as it is set up.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                //自动加载
                layout.setEnableAutoLoadMore(true);
                //禁用过度滚动
                layout.setEnableOverScrollDrag(false);
                //过度回弹的滚动效果
                layout.setEnableOverScrollBounce(true);
                //内容不满一页时也可以上拉加载
                layout.setEnableLoadMoreWhenContentNotFull(true);
                //下拉刷新后,滚动到完成刷新位置
                layout.setEnableScrollContentWhenRefreshed(true);
            }
        });
        //设置刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //设置全局颜色样式
                layout.setPrimaryColorsId(android.R.color.transparent, R.color.black_999999);
                // A new header instance is made for each layout, so headers are not shared.
                return new MaterialHeader(context);//指定为Material风格Header
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, ahead of the routing, network and push setup below.
        ConvertUtils.init(this);

        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        // 使用 ARouter 之前，首先要调用init
        ARouter.init(this);
        //  okHttp网络框架初始化
        okHttpInit();

        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);

        /* 开启X5内核的快速类加载 */
        Map<String,Object> map = new HashMap();
        map.put("use_speedy_classloader",true);
        // The settings map goes in before initX5Environment, and the null callback means nothing
        // is told when that setup finishes.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this,null);

    }

    
    /***
     * okHttpinit
     */
    private void okHttpInit() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();

        // The library is initialised with the application before its shared instance is configured
        // below.
        OkHttpUtils.init(this);
        try {
            // Every setting here is global; each timeout is 30000 ms, that is 30 seconds, and the
            // params and headers added are the empty objects made above.
            OkHttpUtils.getInstance()//
                    .debug("OkHttpUtils", true)                                              //是否开启调试
                    .setConnectTimeout(30000)                  						//全局的连接超时时间
                    .setReadTimeOut(30000)                     							 //全局的读取超时时间
                    .setWriteTimeOut(30000)                    							 //全局的写入超时时间
                    .setCacheMode(CacheMode.NO_CACHE)              							//设置缓存模式
                    .setCacheTime(-1)                                        				//设置缓存过期时间
                    .addUrlParams(params)
                    .addCommonHeaders(headers);							//设置全局公共头
        } catch (Exception e) {
            // If the chain throws, the trace is printed and startup goes on with only the settings
            // applied before the failure.
            e.printStackTrace();
        }
    }


}
