package com.tordenex.bus;

import static org.robolectric.Shadows.shadowOf;
import com.tordenex.bus.activity.MainActivity;
import com.tordenex.bus.utils.PreferencesUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchMainTest {
    @Test
    public void run() throws Exception {
        TestBackend.start();
        PreferencesUtils.put(RuntimeEnvironment.getApplication(), "authority", "Authority");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await("x", () -> false);
    }
}
