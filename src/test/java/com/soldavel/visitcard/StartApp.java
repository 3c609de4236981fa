package com.soldavel.visitcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app under Robolectric as a user
 * would, from the manifest's MAIN/LAUNCHER activity, with the API stand-in serving, follows the screens
 * it opens and prints the one it reaches. -Dphone=... -Dpassword=... log in first (a saved token).
 * Not a test of its own (surefire's default includes skip it).
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("phone");
        if (phone != null) {
            signIn(phone, System.getProperty("password", PASSWORD));
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("launcher: " + intent.getComponent().getClassName());
        Activity screen = open(intent);
        for (int step = 0; step < 5; step++) {
            long end = System.currentTimeMillis() + 5000;
            Intent next;
            while ((next = started(screen)) == null && System.currentTimeMillis() < end) {
                idleFor(500);
                Thread.sleep(50);
            }
            if (next == null) {
                break;
            }
            System.out.println("opened: " + next.getComponent().getClassName());
            screen = open(next);
        }
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("screen reached: " + screen.getClass().getName() + " " + texts);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
