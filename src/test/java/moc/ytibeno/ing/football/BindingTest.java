package moc.ytibeno.ing.football;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import moc.ytibeno.ing.football.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    @Test
    public void splashBindingBindsTheAdLibraryContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(activity));
        assertSame(binding.getRoot(), binding.showSplash);
        assertSame(binding.fl, binding.getRoot().findViewById(com.common.ad_library.R.id.fl));
    }
}
