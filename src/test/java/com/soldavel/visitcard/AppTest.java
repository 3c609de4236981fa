package com.soldavel.visitcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.bumptech.glide.Glide;
import com.soldavel.visitcard.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.base.core.AppManager;
import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.common.ToastUtils;
import app.net.api.PosterApi;
import app.net.http.ResponseCallback;
import app.net.http.ResultListener;
import app.session.PosterDataManager;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the API stand-in serving (stubs/apiserver, back to its seed before each
 * test), ARouter's generated routes registered as the host's build plugin would, and the app's own
 * singletons emptied (Glide's too), since Robolectric makes a new Application for each test but keeps statics.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded accounts of stubs/apiserver/seed.json. */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    @Before
    public void startHost() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        registerRoutes();
        PosterDataManager.getInstance().clearSession();
        ToastUtils.cancel();
        Glide.tearDown();
    }

    /** Also runs what a last click left posted (ButterKnife re-enables its clicks from the looper). */
    @After
    public void finishActivities() {
        AppManager.getInstance().finishAll();
        ShadowLooper.idleMainLooper();
    }

    /**
     * ARouter.init finds routes by scanning the APK's dex files, which Robolectric lacks; on a device the
     * arouter-register plugin registers the compiler's index classes. Here they are found in target/classes.
     */
    public static void registerRoutes() throws Exception {
        File[] index = new File(AppTest.class.getClassLoader().getResource("com/alibaba/android/arouter/routes").toURI()).listFiles();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (File f : index) {
            if (f.getName().matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + f.getName().replace(".class", ""));
            }
        }
        // what ARouter.init does once the map is loaded: its interceptor service (needed to navigate)
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Advances the main looper's clock, e.g. past the splash delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through PosterApi.login and keeps the user as LoginActivity does. */
    public static UserInfo signIn(String phone, String password) {
        final String[] data = new String[1];
        PosterApi.login(-100, phone, password, new ResponseCallback(RuntimeEnvironment.getApplication(), new Listener() {
            @Override
            public void onRawData(int requestCode, String rawData) {
                data[0] = rawData;
            }
        }));
        await("login", () -> data[0] != null);
        UserInfo user = ConvertUtils.fromJson(data[0], UserInfo.class);
        PosterDataManager.getInstance().setUserInfo(user);
        PreferenceUtils.saveLoginInfo(RuntimeEnvironment.getApplication(), phone, data[0]);
        return user;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A ResultListener with empty methods, so a test overrides only what it reads. */
    public static class Listener implements ResultListener {
        public void onStart(int requestCode) {
        }

        public void onRawData(int requestCode, String rawData) {
        }

        public void onData(int requestCode, String data, Response response) {
        }

        public void onError(int requestCode, int errCode, String errMsg) {
        }

        public void onProgress(int requestCode, long currentSize, long totalSize, float progress, long networkSpeed) {
        }
    }
}
