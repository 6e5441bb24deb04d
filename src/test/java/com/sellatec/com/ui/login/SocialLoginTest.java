/*
 * Starts Google and Facebook sign-in from the login screen and plays the provider's side by
 * answering the activity the library starts for a result. startSignIn taps a button and checks
 * that the AuthServiceImpl host opens. It builds that host and takes the library screen it
 * launches off the start queue, so each test answers that screen through the host's shadow. The
 * tests then follow TestBackend.nextStarted to home or the first profile. Finally they check the
 * backend account and the stored session.
 */
package com.sellatec.com.ui.login;

import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.aboard.AuthServiceImpl;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.bean.CountryBean;
import com.sellatec.com.ui.mine.activity.SelectLanguageActivity;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/**
 * Google and Facebook sign-in from the login screen. The served sign-in libraries run; the
 * test answers their sign-in screen as Google's or Facebook's app would, with an account.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private BackendServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        // A new login screen is built for every test, so overlay state from one test cannot carry
        // into the next.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Clicks the button and opens the sign-in host it starts, which starts the sign-in screen. */
    private Activity startSignIn(int button) {
        tap(login.findViewById(button));
        // Read without waiting, so the host must already have been started by the tap itself.
        Intent host = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthServiceImpl.class.getName(), host.getComponent().getClassName());
        // Building the host with its intent runs its setup, which launches the library's sign-in
        // screen for a result.
        Activity started = Robolectric.buildActivity(AuthServiceImpl.class, host).setup().get();
        // the host starts the library's sign-in screen, also listed as the app's next start
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started;
    }

    private static GoogleSignInAccount googleAccount(String sub, String name) {
        String claims = "{\"sub\":\"" + sub + "\",\"name\":\"" + name + "\",\"email\":\"" + sub + "@example.com\"}";
        // The id token is three dot-separated parts whose middle is the claims JSON in UTF-8,
        // URL-safe Base64 without padding; the account built below expires 3600 seconds after now.
        String idToken = "e30." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".sig";
        // the library's own factory (minified name) for a signed-in account
        return GoogleSignInAccount.zaa(sub, idToken, sub + "@example.com", name, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, "obfuscated-" + sub, new HashSet<>());
    }

    /**
     * A successful Google answer must log in on the backend, open home and leave a session
     * pointing to the account under open id 2:g-1001.
     */
    @Test
    public void googleSignInLogsInOnTheBackendAndOpensHome() throws Exception {
        Activity host = startSignIn(R.id.bt_google);
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // The account goes back with RESULT_OK under the googleSignInAccount extra.
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", googleAccount("g-1001", "Ann")));

        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        // The app's stored user id must be the id of the backend account recorded under 2:g-1001.
        assertEquals(String.valueOf(server.accounts().byOpenId("2:g-1001").id), TestBackend.storedUserId(server.accounts().byOpenId("2:g-1001").id));
        // The token saved in splogin under key_user_token must be one the backend maps back to the
        // same account.
        assertEquals(server.accounts().byOpenId("2:g-1001"), server.accounts().byToken(
                RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0).getString("key_user_token", null)));
    }

    @Test
    public void cancelledGoogleSignInHidesTheOverlayAndLogsNobodyIn() throws Exception {
        Activity host = startSignIn(R.id.bt_google);
        // While the sign-in screen is up, the loading overlay on the login screen is visible.
        seen(login.findViewById(R.id.loding));
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        // The answer is RESULT_CANCELED with a Status under googleSignInStatus instead of an
        // account.
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));

        // Nothing may open within a second, and the overlay must be hidden again.
        assertNull(TestBackend.nextStarted(1000));
        assertEquals(View.GONE, login.findViewById(R.id.loding).getVisibility());
    }

    @Test
    public void signInWithoutANetworkSaysSoAndLeavesTheScreenUsable() {
        // With no active network, the Facebook button must stop before any sign-in starts.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(login.findViewById(R.id.bt_fb));
        assertEquals(login.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.loding).getVisibility());
        // Checked at once, without waiting, since the tap itself must start nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void facebookSignInLogsInRefreshesOpensTheFirstProfileAndStaysLoggedIn() throws Exception {
        Activity host = startSignIn(R.id.bt_fb);
        ShadowActivity.IntentForResult signIn = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(signIn);
        // The login request the library packed into the sign-in intent, needed so the token result
        // below is built for that same request.
        LoginClient.Request request = signIn.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
                .getParcelable(LoginFragment.EXTRA_REQUEST);
        List<String> granted = Arrays.asList("public_profile", "user_photos", "user_videos", "email",
                "user_birthday", "basic_info");
        // A token for user fb-2002 with the listed permissions, expiring an hour after now
        // (3600_000 ms) and refreshed now, for the application id the SDK is set up with.
        AccessToken token = new AccessToken("fb-token-1", FacebookSdk.getApplicationId(), "fb-2002", granted,
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3600_000),
                new Date(), null);
        // Returned under RESULT_KEY as a token result for the same request.
        shadowOf(host).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token)));
        // the profile arrives after the token, as Facebook's profile fetch would bring it
        ShadowLooper.idleMainLooper();
        // The full name given here is what the backend must store as the nickname.
        Profile.setCurrentProfile(new Profile("fb-2002", "Bo", null, "Lee", "Bo Lee", null));

        // The longest wait in the file, covering the token, the profile and the backend login
        // before the first-profile screen opens.
        Intent next = TestBackend.nextStarted(8000);
        assertNotNull(next);
        assertEquals(PreInfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bo Lee", server.accounts().byOpenId("1:fb-2002").nickname);
        assertEquals(String.valueOf(server.accounts().byOpenId("1:fb-2002").id), TestBackend.storedUserId(server.accounts().byOpenId("1:fb-2002").id));

        // The first profile keeps the Facebook picture as its head when no photo is picked.
        String head = server.accounts().byOpenId("1:fb-2002").avatar;
        // The first-profile screen is built from the intent that started it; no nickname is typed
        // and no photo is picked before submit.
        Activity profile = Robolectric.buildActivity(PreInfActivity.class, next).setup().get();
        tap(profile.findViewById(R.id.rl_male));
        tap(profile.findViewById(R.id.rl_birthday));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(profile.findViewById(R.id.rl_country));
        // The country picker the tap opened is answered with EG.
        shadowOf(profile).receiveResult(TestBackend.nextStarted(500), Activity.RESULT_OK,
                new Intent().putExtra("country", new CountryBean("Egypt", "EG", "")));
        tap(profile.findViewById(R.id.tv_ok));
        next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(server.accounts().byOpenId("1:fb-2002").profileSubmitted);
        // The head is non-empty and unchanged, so the Facebook picture stayed without any upload.
        assertFalse(head.isEmpty());
        assertEquals(head, server.accounts().byOpenId("1:fb-2002").avatar);

        // The session stays: the next request (the language, from its screen) is not taken as
        // expired, and the restart it asks for goes home.
        Activity language = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        // Choosing Arabic and confirming sends a request with the session; a restart at the start
        // screen and ar on the backend show that the request was accepted.
        tap(language.findViewById(R.id.rl_select_arabic));
        tap(language.findViewById(R.id.fl_title_right));
        next = TestBackend.nextStarted(5000);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ar", server.accounts().byOpenId("1:fb-2002").language);
        // The start screen, run from the restart intent with the saved login, must route on to
        // home.
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        next = TestBackend.nextStarted(8000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }
}
