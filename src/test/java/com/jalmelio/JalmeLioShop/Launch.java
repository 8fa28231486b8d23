/*
 * Runs the app under Robolectric, starting at SplashActivity, and follows each screen to the next
 * one it starts, printing the name of every screen it reaches. Each screen is built from the
 * intent the one before it fired, so extras are passed along as the app set them. The looper is
 * idled after each start so that delayed or posted starts take place.
 */
package com.jalmelio.JalmeLioShop;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, against the server that -Dshop.baseUrl names, and reports
 * the screens it reaches from SplashActivity (README: "Start the app"). Not run with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + screen.getClass().getSimpleName() + " against " + System.getProperty("shop.baseUrl"));
        // Two seconds of looper time let a delayed start from the splash screen go off.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Stops at the first screen that starts no other screen.
        while (next != null) {
            screen = (Activity) Robolectric.buildActivity(loadClass(next), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("reached " + screen.getClass().getSimpleName());
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The class comes from the intent's component name; an unknown class becomes an
            // unchecked error.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
