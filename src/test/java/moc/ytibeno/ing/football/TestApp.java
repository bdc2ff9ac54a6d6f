package moc.ytibeno.ing.football;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/** The app under tests (Robolectric picks Test + the application's name): lets each test's calls answer in it. */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.settle();
    }
}
