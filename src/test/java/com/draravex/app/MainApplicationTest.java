/*
 * Boots MainApplication under Robolectric and checks what startup leaves behind. It covers the
 * registered font, the error reporter's start log, the installed OkHttp client factory, a crash
 * guard for certain assertion errors, and the React Native host settings. Logs are read back from
 * ShadowLog by tag. Crashes are simulated by handing the default uncaught handler an error with a
 * hand-made stack trace.
 */
package com.draravex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.facebook.react.PackageList;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.views.text.ReactFontManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
  private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

  /**
   * Keeps only each entry's message text, in logging order, so assertions compare plain strings.
   */
  private static List<String> messages(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  @Test
  public void startRegistersFontStartsErrorReportingAndInstallsTheClientFactory() {
    Typeface openSans =
        ReactFontManager.getInstance().getTypeface("Open Sans", Typeface.NORMAL, app.getAssets());
    // The family name "Open Sans" must resolve to the same typeface as the bundled font resource.
    assertEquals(app.getResources().getFont(R.font.opensans), openSans);
    assertTrue(messages("Bugsnag").contains("Started; unhandled rejections reported: true"));
    assertTrue(OkHttpClientProvider.getOkHttpClientFactory() instanceof CorePlaneOkHttpClientFactory);
    assertNotNull(OkHttpClientProvider.createClient());
  }

  /**
   * Replaces e's stack with one frame per class name, the first name on top. Each frame has method
   * apply and no file or line, so a test can choose the class the error appears to be thrown from.
   */
  private static <T extends Throwable> T thrownIn(T e, String... classNames) {
    StackTraceElement[] frames = new StackTraceElement[classNames.length];
    for (int i = 0; i < classNames.length; i++) {
      frames[i] = new StackTraceElement(classNames[i], "apply", null, -1);
    }
    e.setStackTrace(frames);
    return e;
  }

  // Crashes a thread of its own: a thread with a message loop would run that loop again.
  private static void crash(Throwable e) throws InterruptedException {
    // Clears earlier logs, so messages() afterwards reflects this crash alone.
    ShadowLog.clear();
    Thread thread = new Thread(
        () -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e));
    thread.start();
    // join waits until the handler has finished, so its log lines exist before the assertions read
    // them.
    thread.join();
  }

  @Test
  public void crashGuardReportsNativeViewHierarchyOptimizerAssertionsAndHandsOnTheRest()
      throws InterruptedException {
    String optimizer = "com.facebook.react.uimanager.NativeViewHierarchyOptimizer";

    // With the optimizer as the top frame, the test expects the crash to be logged as caught and
    // reported as handled.
    crash(thrownIn(new AssertionError("guarded"), optimizer, "java.lang.Thread"));
    assertEquals(List.of("Reported handled exception"), messages("Bugsnag"));
    assertEquals(List.of("Caught NativeViewHierarchyOptimizer crash"), messages("MainApplication"));

    // Only the top frame counts, and only for an AssertionError.
    crash(thrownIn(new AssertionError("deeper"), "java.lang.Thread", optimizer));
    assertTrue(messages("Bugsnag").contains("Reported unhandled exception"));
    assertTrue(messages("MainApplication").isEmpty());
    // An error other than AssertionError from the optimizer's frame must take the unhandled path
    // as well.
    crash(thrownIn(new IllegalStateException("other"), optimizer));
    assertTrue(messages("Bugsnag").contains("Reported unhandled exception"));
    assertFalse(messages("Bugsnag").contains("Reported handled exception"));
    assertTrue(messages("MainApplication").isEmpty());
  }

  @Test
  public void reactHostsShareThePackagesAndSettings() {
    ReactInstanceManager instance = app.getReactNativeHost().getReactInstanceManager();
    assertEquals("Draravex", instance.getJSMainModulePath());
    assertFalse(instance.getUseDeveloperSupport());
    List<Class<?>> listed = new ArrayList<>();
    // PackageList builds fresh package objects on each call, so the lists are compared by class
    // and order, not by instance.
    for (ReactPackage p : new PackageList(app.getReactNativeHost()).getPackages()) {
      listed.add(p.getClass());
    }
    List<Class<?>> handed = new ArrayList<>();
    for (ReactPackage p : instance.getPackages()) {
      handed.add(p.getClass());
    }
    assertEquals(listed, handed);

    ReactHost host = app.getReactHost();
    // assertSame shows both hosts hold one instance manager, and with it one package list.
    assertSame(instance, host.getReactInstanceManager());
    assertTrue(host.isHermesEnabled());
    assertTrue(host.isNewArchEnabled());
  }

  @Test
  public void mainActivityOpens() {
    // setup() takes the activity through create, start and resume; isFinishing would be true if it
    // closed itself during startup.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertFalse(activity.isFinishing());
  }
}
