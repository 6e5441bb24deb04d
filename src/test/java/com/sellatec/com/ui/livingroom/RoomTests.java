package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.hyphenate.chat.EMClient;
import com.sellatec.com.OnScreen;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** What the voice room tests share: a login as the login screens leave it, and reading a text the app fills. */
final class RoomTests {

    private RoomTests() {
    }

    /** Logs the account in as the login screens leave it: session, tokens, profile, IM. */
    static void logIn(BackendServer server, Accounts.Account account) throws Exception {
        Accounts.Session session = server.accounts().login(account);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setAgoraToken(session.agoraToken);
        UserConfig.getInstance().setUserBean(null);
        // UserConfig writes its prefs on an io thread; the requests read them from there.
        assertTrue(waitFor(() -> session.accessToken.equals(UserConfig.getInstance().getUserToken())
                && session.agoraToken.equals(UserConfig.getInstance().getAgoraToken())
                && UserConfig.getInstance().getUserBean() == null, 5000));
        new GetUserInfoHelper(RuntimeEnvironment.getApplication(), null).fetchUserInfo(account.id);
        assertTrue(waitFor(() -> UserConfig.getInstance().getUserBean() != null, 5000));
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().loginWithToken(String.valueOf(account.id), session.huanxinToken, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        ShadowLooper.idleMainLooper();
    }


    /** The text a view shows once the app has filled it (it has no area while empty). */
    static String filled(TextView view) throws Exception {
        assertTrue(waitFor(() -> view.length() > 0, 5000));
        return OnScreen.text(view);
    }
}
