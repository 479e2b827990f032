package com.vellalor.valentin.notificationmaker2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app in Robolectric as Android does (the Application and the launcher
 * activity from the manifest) and prints what the main screen shows. Run it by name, see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Found through the manifest, so this follows whichever activity is declared as launcher.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        AppCompatActivity main = (AppCompatActivity) Robolectric.buildActivity(type, launch).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Waits at most 50 rounds of 20 ms, about 1 s, for the list to load. An empty list still
        // prints 0 after that.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        TextView empty = main.findViewById(R.id.no_content_placeholder);
        // CenteredToolbar shows its title in a text view of its own.
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // Prints every direct TextView child, since the title view has no id to look up.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView)
                System.out.println("Toolbar: " + ((TextView) toolbar.getChildAt(i)).getText());
        }
        System.out.println("List: " + list.getAdapter().getItemCount() + " notifications");
        System.out.println("Empty list text: " + empty.getText());
    }
}
