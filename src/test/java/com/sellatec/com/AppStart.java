package com.sellatec.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.login.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.BackendServer;
import stubs.server.SchemeCrypto;

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`): ApplicationBase under Robolectric,
 * pointed by its settings at the backend stand-in (HTTP, S3 and the call socket), then the launcher, SplashActivity, and each
 * screen it routes to, with a screenshot of each under target/screens. Not a test: surefire's
 * default run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName());
        BackendServer server = new BackendServer().start(0, 0);
        try {
            UserConfig.getInstance().setHttpUrl(server.baseUrl());
            UserConfig.getInstance().setRsaPublicKey(SchemeCrypto.PUBLIC_KEY);
            UserConfig.getInstance().setS3Endpoint(server.baseUrl());
            UserConfig.getInstance().setSocketHost("127.0.0.1");
            UserConfig.getInstance().setSocketPort(server.socketPort());
            File dir = new File("target/screens");
            dir.mkdirs();
            Intent intent = new Intent(app, SplashActivity.class);
            for (int i = 1; i <= 6 && intent != null; i++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                settle();
                shot(activity, new File(dir, i + "-" + screen.getSimpleName() + ".png"));
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets delayed work run: real time for background threads, the main looper's clock for posts. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static void shot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + " -> " + out.getPath());
    }
}
