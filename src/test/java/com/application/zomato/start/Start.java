/*
 * Walks the app's screens under Robolectric by draining the queue of intents that the shadow
 * application records. Each intent that names an activity class is built through setup and window
 * focus, and the main looper runs for two simulated seconds. The screen's decor view is then
 * printed and drawn to a numbered PNG. Permission prompts are answered with every permission
 * denied, and a dialog is captured once, when it first appears showing. The loop ends when no
 * started intent is left.
 */
package com.application.zomato.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the program as Android would, with Robolectric as its host: the Application from the
 * manifest, then the launcher activity. It follows every activity the app starts; for each screen
 * (and each dialog on it) it prints the name and the visible texts and saves a PNG under
 * target/start/. A permission request is answered as on a device where nobody allows it.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.test.output=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final File out = new File("target/start");
    /**
     * Numbers the PNGs in the order they are taken, so the files sort by screen order.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Null when the package has no launcher activity, in which case the loop never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The latest dialog can still be the same one on a later screen; remembering the last one
        // captured keeps it from being saved twice.
        Dialog seen = null;
        while (next != null) {
            // The system permission screen is never built; the request is answered below from the
            // requesting activity instead.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                next = shadowOf(app).getNextStartedActivity();
                continue;
            }
            // An intent without a component, such as one that opens a link, is only logged, since
            // no class can be built from it.
            if (next.getComponent() == null) {
                System.out.println("== leaves the app: " + next);
                next = shadowOf(app).getNextStartedActivity();
                continue;
            }
            // Throws if the named class is not an Activity, which stops the walk.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
            settle();
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                System.out.println("  asks for " + Arrays.toString(request.requestedPermissions) + ": not allowed");
                // One result per requested permission, all denied, passed back as Android would
                // after the user refuses.
                int[] results = new int[request.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                settle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void settle() {
        // Runs every main-looper task scheduled within the next two seconds of simulated time, so
        // delayed posts finish before capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // A view that was never laid out has zero width and cannot back a bitmap, so it is given a
        // fixed 480 x 800 frame.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Spaces become dashes: a third shot named "Home dialog" is saved as 03-Home-dialog.png.
        File png = new File(out, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  saved " + png.getPath());
    }

    /**
     * Depth-first walk: hidden views and everything under them are skipped. A TextView prints its
     * text, an empty EditText prints its hint in brackets instead, and groups recurse into their
     * children in order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
