/*
 * Keeps a stack of open activities so they can be finished one at a time or all together, and ends
 * a signed-in session. logout clears the in-memory session in PosterDataManager and the saved user
 * through PreferenceUtils, using the application context that ConvertUtils must already hold.
 * startLogin then opens the login screen and finishes the calling activity when the context is
 * one.
 */
package app.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soldavel.visitcard.ui.user.LoginActivity;

import java.util.Stack;

import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.session.PosterDataManager;

/**
 * 管理所有打开的 Activity
 */
public class AppManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are not checked; adding the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    /**
     * 结束指定的 Activity 并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed even if the activity is already finishing, and finish is only
            // called for those that are not.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, because removing from the stack while
        // iterating it would throw ConcurrentModificationException.
        activityStack.clear();
    }

    /**
     * 清除登录信息：内存中的会话和保存的用户
     */
    public void logout() {
        PosterDataManager.getInstance().clearSession();
        PreferenceUtils.clearUserInfo(ConvertUtils.getContext());
    }

    /**
     * 回到登录页（已打开的登录页复用），结束当前页
     */
    public void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, a login screen already in the task is brought forward
        // and the activities above it are finished, instead of a second one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            finishActivity((Activity) context);
        }
    }
}
