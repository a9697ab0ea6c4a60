package cn.elbenex.litedu;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;

/**
 * The start command (see README): starts the app from its launcher as the host does, against the backend stand-in,
 * and prints the screen it reaches with its visible texts; with -Dphone=.. it logs in with that seeded account
 * (password 123456) and prints the screen after that. Left out of the test run; run it with -Dtest=LaunchApp.
 */
public class LaunchApp extends AppTest {
    @Test
    public void launch() {
        String phone = System.getProperty("phone");
        Activity shown = phone == null || phone.isEmpty() ? launchToLogin() : logIn(phone);
        assertNotNull(shown);
        System.out.println("\n== " + shown.getClass().getSimpleName() + "\n" + String.join("\n", texts(shown)) + "\n");
    }
}
