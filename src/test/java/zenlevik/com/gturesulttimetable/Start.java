/*
 * Launches the app's launcher activity under Robolectric, as a home screen would, and walks its
 * view tree to collect button texts; AppTest reuses launch and labels, while the start test prints
 * each label. launch finds the activity class from the package's launch intent, so it follows the
 * manifest rather than a fixed class.
 */
package zenlevik.com.gturesulttimetable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the launcher does, Robolectric being the device, and prints its button labels. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        for (String label : labels(launch().findViewById(android.R.id.content))) {
            System.out.println(label);
        }
    }

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws ClassNotFoundException if the launch intent names a class missing
        // from the test classpath.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static List<String> labels(View view) {
        List<String> labels = new ArrayList<>();
        // Buttons are checked first and are never ViewGroups; any other leaf view adds nothing.
        if (view instanceof Button) {
            labels.add(((Button) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labels.addAll(labels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return labels;
    }
}
